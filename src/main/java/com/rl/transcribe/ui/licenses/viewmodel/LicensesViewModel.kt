/*
 * An empty Hilt-injected view model: it keeps no state and offers no methods, since the saved
 * state handle is only a constructor parameter.
 */
package com.rl.transcribe.ui.licenses.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LicensesViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
}
