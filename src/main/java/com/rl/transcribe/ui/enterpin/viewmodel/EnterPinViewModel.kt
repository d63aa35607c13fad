/*
 * Exposes PIN entry state as three StateFlows read from SavedStateHandle keys, so whatever is
 * stored under those keys survives process recreation alongside the injected PinRepository.
 */
package com.rl.transcribe.ui.enterpin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterPinViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val pinRepository: PinRepository
) : ViewModel() {
    /**
     * Each flow begins at its default, an empty string or false, until something writes the key
     * "pin", "pinError" or "pinSuccess".
     */
    val pin = savedStateHandle.getStateFlow("pin", "")
    val pinError = savedStateHandle.getStateFlow("pinError", false)
    val pinSuccess = savedStateHandle.getStateFlow("pinSuccess", false)
}
