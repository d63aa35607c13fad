/*
 * Empty Hilt view model; it receives a SavedStateHandle but neither stores nor uses it.
 */
package com.rl.transcribe.ui.recordingcompleted.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DisregardRecordingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel()
