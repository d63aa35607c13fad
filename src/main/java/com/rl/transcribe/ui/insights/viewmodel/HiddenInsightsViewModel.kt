/*
 * A Hilt-injected view model with an empty body: it receives a SavedStateHandle but keeps no state
 * and exposes nothing.
 */
package com.rl.transcribe.ui.insights.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HiddenInsightsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel()
