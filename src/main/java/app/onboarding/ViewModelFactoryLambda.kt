/*
 * Supplies the view model factory for a lazily resolved store owner as a no-argument function;
 * both id branches evaluate the identical expression.
 */
package app.onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.rl.transcribe.ui.setup.SetupLanguageFragment

class ViewModelFactoryLambda(
    private val fragment: SetupLanguageFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
    private val id: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's default factory and falls back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory = when (id) {
        // owner.value initializes the Lazy on the first call. The safe cast gives null for owners
        // that lack a default factory, and the elvis then falls back to the fragment's factory.
        0 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        else -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
