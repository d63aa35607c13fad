/*
 * Keeps the selected app style in memory and saves changes through SettingsRepository. The style
 * starts as Classic, and selectAppStyle updates the flow before the save runs in viewModelScope.
 */
package com.rl.transcribe.ui.appstyle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppStyleViewModel @Inject constructor(
    internal val settingsRepository: SettingsRepository
) : ViewModel() {

    val appStyleState = MutableStateFlow<String>("Classic")
    /**
     * This is a read-only view of appStyleState for the UI; both names refer to the same flow.
     */
    val appStyleFlow: StateFlow<String> = appStyleState

    init {
        viewModelScope.launch {
            AppStyleCollector(this@AppStyleViewModel)
        }
    }

    /** Shows the chosen style at once and saves it (SettingsRepository.selectedStyle too). */
    fun selectAppStyle(style: String) {
        appStyleState.value = style
        viewModelScope.launch {
            // The save runs in viewModelScope, so it is cancelled along with the scope if the
            // ViewModel is cleared before it finishes.
            settingsRepository.setSelectedAppStyle(style)
        }
    }
}
