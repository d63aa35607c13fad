/*
 * Polls once a second for as long as its coroutine runs, and checks lastTouchTime for inactivity
 * only while a PIN is set.
 */
package com.rl.transcribe

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.delay

class PinTimeoutCoroutine(private val viewModel: MainActivityViewModel) {
    suspend fun run() {
        while (true) {
            if (viewModel.pinRepository.hasSetupPin()) {
                val lastTouch = viewModel.lastTouchTime
                if (lastTouch != null) {
                    val longValue = lastTouch.toLong()
                    // Emit once more than five minutes have passed since lastTouchTime
                    if (System.currentTimeMillis() - longValue > 300000L) {
                        val pinStateFlow: MutableSharedFlow<Unit> = viewModel.pinStateFlow
                        pinStateFlow.emit(Unit)
                        // Clearing it makes one idle period emit once: a touch at 0 s emits on the
                        // first check after 300 s, then nothing until lastTouchTime is set again.
                        viewModel.lastTouchTime = null
                    }
                }
            }
            delay(1000L)
        }
    }
}
