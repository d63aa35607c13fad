/*
 * Supplies a view-model dependency from the fragment's host activity, chosen by kind: zero gives
 * the store, one the creation extras, two the factory, and any other value the fragment itself.
 */
package app.history.edit

import com.rl.transcribe.ui.history.HistoryFragment

class ActivityViewModelSource(
  val fragment: HistoryFragment,
  val kind: Int,
) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    2 -> fragment.requireActivity().defaultViewModelProviderFactory
    else -> fragment
  }
}
