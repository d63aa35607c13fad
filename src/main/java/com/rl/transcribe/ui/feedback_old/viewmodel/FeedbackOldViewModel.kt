/*
 * Hilt-built ViewModel with no state or methods; Hilt supplies the SavedStateHandle, which the
 * class does not keep.
 */
package com.rl.transcribe.ui.feedback_old.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackOldViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
}
