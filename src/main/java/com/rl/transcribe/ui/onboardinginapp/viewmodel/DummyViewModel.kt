/*
 * Hilt-injected view model that receives a SavedStateHandle but neither keeps nor reads it.
 */
package com.rl.transcribe.ui.onboardinginapp.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DummyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel()
