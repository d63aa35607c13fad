/*
 * Empty Hilt view model obtained by EditNameFragment; it declares no body, state or methods.
 */
package com.rl.transcribe.ui.editname.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditNameViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    ViewModel()
