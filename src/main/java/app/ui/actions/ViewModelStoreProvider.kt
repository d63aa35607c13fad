/*
 * Supplies one of two values from the same Lazy, picked by kind: the ViewModelStore of the lazily
 * produced owner, or that owner's default CreationExtras with CreationExtras.Empty as the
 * fallback. Kinds 0 to 28 alternate store, extras, store and so on, ending with a store at 28.
 * Every other kind, including negatives and anything above 28, takes the final branch and gets
 * extras. Reading value forces the Lazy on first use, and later calls reuse the initialized owner,
 * so the store and extras branches see the same object.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Even kinds return the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelStoreProvider(private val lazyViewModel: Lazy<*>, private val kind: Int) : Function0<Any> {
    /**
     * Every branch reads lazyViewModel.value at call time, and the constructor only stores the
     * Lazy, so the first invoke is what triggers initialization.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Store branch: the value must be a ViewModelStoreOwner. A null value or any other
                // type makes the cast throw instead of returning.
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            1 -> {
                val value = lazyViewModel.value
                // Extras branch: the safe cast gives null for a value that does not implement
                // HasDefaultViewModelProviderFactory, which short-circuits to Empty. The second
                // test also sends null extras to Empty.
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    // The check above smart-casts value, so the property can be read without
                    // another explicit cast.
                    return value.defaultViewModelCreationExtras
                }
                // Because of this fallback, the odd kinds return a non-null CreationExtras instead
                // of failing.
                return CreationExtras.Empty
            }
            // Kind 2 behaves exactly like kind 0; kinds 2 and 3, for example, form a store and
            // extras pair over the same owner.
            2 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            3 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            // Kinds 4, 6, 8 and every even kind up to 28 repeat the store branch unchanged.
            4 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            5 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            6 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            // The odd kinds 1 through 27 repeat the extras branch with the same two-step null
            // check.
            7 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            8 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            9 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            10 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            11 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            12 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            13 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            14 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            15 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            16 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            17 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            // For example, kind 18 returns the owner's viewModelStore, while kind 19 just below
            // returns its creation extras or Empty.
            18 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            19 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            20 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            21 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            22 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            23 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            // A change to how the store is obtained must be made in all fifteen even branches, 0
            // through 28, to keep them in step.
            24 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            25 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            26 -> {
                val value = lazyViewModel.value
                return (value as ViewModelStoreOwner).viewModelStore
            }
            27 -> {
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                return CreationExtras.Empty
            }
            28 -> {
                val value = lazyViewModel.value
                // Kind 28 is the last explicit case and the last kind that yields a store; kind 29
                // has no case of its own.
                return (value as ViewModelStoreOwner).viewModelStore
            }
            else -> {
                // Default branch: reached by 29, 30, -1 or any other unlisted kind. It returns
                // extras, so an even kind such as 30 gets extras, not a store.
                val value = lazyViewModel.value
                if (value as? HasDefaultViewModelProviderFactory != null && (value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras != null) {
                    return value.defaultViewModelCreationExtras
                }
                // As in the odd branches, a value without default extras yields Empty here rather
                // than an exception.
                return CreationExtras.Empty
            }
        }
    }
}
