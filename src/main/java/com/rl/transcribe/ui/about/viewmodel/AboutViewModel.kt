/*
 * Empty Hilt view model obtained by AboutFragment; it holds no state or methods of its own.
 */
package com.rl.transcribe.ui.about.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    ViewModel() {
}
