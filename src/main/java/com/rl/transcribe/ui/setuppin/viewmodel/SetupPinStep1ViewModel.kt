/*
 * Keeps the step 1 PIN in SavedStateHandle, so it survives process recreation.
 */
package com.rl.transcribe.ui.setuppin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetupPinStep1ViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Reads key "pin" and falls back to an empty string until a value is stored.
     */
    val pin = savedStateHandle.getStateFlow("pin", "")
}
