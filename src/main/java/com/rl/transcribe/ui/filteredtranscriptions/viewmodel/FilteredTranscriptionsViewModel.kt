/*
 * Hilt-injected ViewModel that holds no state; its SavedStateHandle parameter is supplied by Hilt
 * but is not stored.
 */
package com.rl.transcribe.ui.filteredtranscriptions.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilteredTranscriptionsViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
}
