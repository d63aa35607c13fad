package app.ui.actions

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ai.AiOptionsLoader
import app.ai.RunAiCoroutine
import com.rl.transcribe.ui.ai.AiOptionsViewModel
import com.rl.transcribe.ui.ai.AiOutcomeViewModel
import kotlinx.coroutines.launch

/**
 * Each instance is one bound action. kind picks the branch in invoke, and receiver must be of the
 * type that branch casts to, or invoke throws ClassCastException.
 */
class ViewModelActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    /**
     * Results differ by kind. Most branches yield Unit, kind 2 yields the J0.d_2 result or null,
     * kind 4 yields whatever t() returns, and kinds 15 to 17 yield a Boolean.
     */
    override fun invoke(): Any? =
        when (kind) {
            // These are true only on threads whose names start with the given prefixes; a renamed
            // thread fails the check.
            15 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            16 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            // This is true on any thread other than the main looper's.
            17 -> !Looper.getMainLooper().isCurrentThread
            20 -> {
                val viewModel = receiver as AiOptionsViewModel
                viewModel.viewModelScope.launch { AiOptionsLoader(viewModel).run() }
                Unit
            }
            else -> {
                // Every kind not listed above, including values past 20, lands here and needs an
                // AiOutcomeViewModel receiver.
                val viewModel = receiver as AiOutcomeViewModel
                viewModel.viewModelScope.launch { RunAiCoroutine(viewModel).run() }
                Unit
            }
        }
}
