package com.rl.transcribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Activity-wide state: the PIN timeout (pinStateFlow emits when the app must lock) and the
 * selected tab of the tab bar (0 history, 1 record, 2 settings).
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(val pinRepository: PinRepository) : ViewModel() {
    var lastTouchTime: Long? = null
    val pinStateFlow = MutableSharedFlow<Unit>()
    val selectedTab = MutableStateFlow(1)

    init {
        viewModelScope.launch { PinTimeoutCoroutine(this@MainActivityViewModel).run() }
    }

    /**
     * Called by the tab bar when it is shown; its content collects selectedTab itself, so there is
     * nothing more to observe here.
     */
    suspend fun observeTabs() {}
}
