/*
 * Holds the PIN typed during onboarding and saves it through PinRepository. UI events are emitted
 * into pinEvents and reach the state only while collectPinEvents runs. PinChanged replaces the
 * stored pin, while Submit writes the current pin to the repository and then sets pinSaved.
 * observeOnboardingPin suspends until that flag is true and then pops the back stack.
 */
package com.rl.transcribe.ui.onboardingsecurepin.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingSecurePinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle, private val pinRepository: PinRepository
) : ViewModel() {

    /**
     * With no replay or buffer, an emit with no collector is dropped, and with a collector it
     * suspends until the event is received.
     */
    val pinEvents = MutableSharedFlow<PinEvent>()

    private val _uiState = MutableStateFlow(OnboardingSecurePinUiState())
    val uiState: StateFlow<OnboardingSecurePinUiState> = _uiState

    fun onEvent(event: PinEvent) {
        viewModelScope.launch { pinEvents.emit(event) }
    }

    suspend fun collectPinEvents() {
        pinEvents.collect { event ->
            when (event) {
                is PinEvent.PinChanged -> _uiState.update { it.copy(pin = event.pin) }
                PinEvent.Submit -> {
                    // pinSaved is set only after setPin returns, so the screen is left only once
                    // the save has completed.
                    pinRepository.setPin(_uiState.value.pin)
                    _uiState.update { it.copy(pinSaved = true) }
                }
            }
        }
    }

    /** Leaves the onboarding PIN step once the PIN is saved. */
    suspend fun observeOnboardingPin(fragment: Fragment) {
        // Returns at once if pinSaved is already true, for example when a new fragment starts
        // observing after the save.
        uiState.first { it.pinSaved }
        fragment.findNavController().popBackStack()
    }
}
