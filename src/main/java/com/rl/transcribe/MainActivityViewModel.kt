package com.rl.transcribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.pin.PinRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Activity-wide state: the PIN timeout (pinStateFlow emits when the app must lock).
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(val pinRepository: PinRepository) : ViewModel() {
    var lastTouchTime: Long? = null
    val pinStateFlow = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch { PinTimeoutCoroutine(this@MainActivityViewModel).run() }
    }
}
