/*
 * A Hilt view model with no state and no dependencies.
 */
package com.rl.transcribe.ui.setup

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetupIntroViewModel @Inject constructor() : ViewModel()
