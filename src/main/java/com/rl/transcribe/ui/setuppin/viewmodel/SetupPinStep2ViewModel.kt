/*
 * Holds the step 2 state as StateFlows read from SavedStateHandle, with PinRepository injected
 * alongside.
 */
package com.rl.transcribe.ui.setuppin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetupPinStep2ViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val pinRepository: PinRepository,
): ViewModel() {
    /**
     * "pin" is filled from the navigation argument, while "newPin" and "pinNotMatchError" stay
     * empty and false until written under the same keys.
     */
    val pin = savedStateHandle.getStateFlow("pin", "")
    val newPin = savedStateHandle.getStateFlow("newPin", "")
    val pinNotMatchError = savedStateHandle.getStateFlow("pinNotMatchError", false)
}
