/*
 * Serves either the ViewModelStore or the CreationExtras of one lazily resolved
 * ViewModelStoreOwner, and the id fixed at construction chooses which. The result is typed Any, so
 * each caller must cast it to the type its id yields, and a mismatched id fails only at that cast.
 * Lazy keeps the owner after the first read, so repeated calls reach the same owner.
 */
package app.onboarding

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val id: Int,
) : () -> Any {
    /**
     * Even ids yield the owner's ViewModelStore, the others its default
     * CreationExtras (or empty extras when it has no default factory).
     */
    override fun invoke(): Any = when (id) {
        // Reading owner.value initializes the Lazy on the first invocation, whatever its id, and
        // later calls reuse that owner.
        0 -> owner.value.viewModelStore
        // The safe cast returns null for owners without a default factory, and the elvis then
        // supplies CreationExtras.Empty, so this branch never returns null.
        1 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // From here through id 27 the pairs repeat ids 0 and 1 exactly: for example, id 14 returns
        // the store and id 15 the extras.
        2 -> owner.value.viewModelStore
        3 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        4 -> owner.value.viewModelStore
        5 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        6 -> owner.value.viewModelStore
        7 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        8 -> owner.value.viewModelStore
        9 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        10 -> owner.value.viewModelStore
        11 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        12 -> owner.value.viewModelStore
        13 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        14 -> owner.value.viewModelStore
        15 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        16 -> owner.value.viewModelStore
        17 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        18 -> owner.value.viewModelStore
        19 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        20 -> owner.value.viewModelStore
        21 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        22 -> owner.value.viewModelStore
        23 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        24 -> owner.value.viewModelStore
        25 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        26 -> owner.value.viewModelStore
        27 -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // 28 is the last id mapped to the store. Ids 29 and 30 and any negative id all reach else
        // and receive extras, so an even id above 28 does not get the store.
        28 -> owner.value.viewModelStore
        else -> owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
