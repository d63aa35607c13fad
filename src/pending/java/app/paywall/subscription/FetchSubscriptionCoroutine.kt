/*
 * Takes only the first item list the repository emits and stores it in the owner as a new ItemList
 * flagged true.
 */
package app.paywall.subscription

import V8.S
import app.data.ItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class FetchSubscriptionCoroutine(
    private val owner: ItemListHolder
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val resultData = owner.repository.itemListFlow().first()
        owner.updateItemList(ItemList(resultData.items.S(), true))
    }
}
