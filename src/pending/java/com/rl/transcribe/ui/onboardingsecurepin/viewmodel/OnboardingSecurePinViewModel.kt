package com.rl.transcribe.ui.onboardingsecurepin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class OnboardingSecurePinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle, private val pinRepository: PinRepository
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * event. An event emitted while nothing collects is dropped.
     */
    val pinEvents = MutableSharedFlow<PinEvent>()
}
