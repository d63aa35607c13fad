/*
 * Declares a view model with no members that takes a saved-state handle.
 */
package com.rl.transcribe.ui.forgotpin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ForgotPinViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : ViewModel()
