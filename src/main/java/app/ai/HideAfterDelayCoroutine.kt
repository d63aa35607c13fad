/*
 * After a 2000 ms delay, sets the shared state to false; cancelling the coroutine before then
 * leaves it unchanged.
 */
package app.ai

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class HideAfterDelayCoroutine(
    private val viewState: MutableState<Boolean>
) {

    suspend fun run() {
        delay(2000L)
        viewState.value = false
    }
}
