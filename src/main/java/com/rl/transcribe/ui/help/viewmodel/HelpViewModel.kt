/*
 * Hilt-built ViewModel with no state or behaviour; Hilt passes in a SavedStateHandle that is not
 * kept.
 */
package com.rl.transcribe.ui.help.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
}
