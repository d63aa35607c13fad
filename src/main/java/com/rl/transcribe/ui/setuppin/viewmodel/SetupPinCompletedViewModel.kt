/*
 * Serves the completed screen as a fragment-scoped view model that keeps no state and exposes no
 * members.
 */
package com.rl.transcribe.ui.setuppin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetupPinCompletedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
): ViewModel() {
}
