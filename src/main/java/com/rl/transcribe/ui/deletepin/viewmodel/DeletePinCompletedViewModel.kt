/*
 * Holds no state: a ViewModel whose constructor takes a SavedStateHandle and ignores it.
 */
package com.rl.transcribe.ui.deletepin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DeletePinCompletedViewModel(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle
) : ViewModel()
