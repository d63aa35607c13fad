/*
 * Holds the change-PIN state as three StateFlows read from the SavedStateHandle, and exposes the
 * handle and PinRepository for the screen's PIN check.
 */
package com.rl.transcribe.ui.changepin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangePinViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val pinRepository: PinRepository,
) : ViewModel() {
    /**
     * Each flow starts at its initial value and then follows later writes to the same key.
     */
    val pin = savedStateHandle.getStateFlow(
        key = "pin",
        initialValue = "",
    )

    val pinError = savedStateHandle.getStateFlow(
        key = "pinError",
        initialValue = false,
    )

    val pinSuccess = savedStateHandle.getStateFlow(
        key = "pinSuccess",
        initialValue = false,
    )
}
