/*
 * Empty Hilt view model; the injected SavedStateHandle is only a constructor parameter, so it
 * keeps no state.
 */
package com.rl.transcribe.ui.profilesetup.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PromptSetupPinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
): ViewModel()
