package app.ui.actions

import androidx.compose.foundation.layout.FillElement
import app.theme.ThemeSelector
import app.ui.screens.SelectTranscriptionsScreens
import app.viewstate.SelectTranscriptionsLoading
import app.viewstate.SelectableTranscriptionsState
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel

/**
 * Kind 0 renders the transcription list. Any other kind renders the configuration screen, which
 * wraps kind 0 as its themed content.
 */
class SelectTranscriptionsContent(
    val fragment: SelectTranscriptionsFragment,
    val kind: Int,
) : (U.m_2, Int) -> Unit {
    override fun invoke(composer: U.m_2, changed: Int) {
        when (kind) {
            0 -> fragment.renderSelectTranscriptionsContent(composer, changed)
            else -> fragment.renderConfigurationScreen(composer, changed)
        }
    }
}

private fun SelectTranscriptionsFragment.renderSelectTranscriptionsContent(composer: U.m_2, changed: Int) {
    // When the low two bits of changed equal 2 and B() is true, this call takes the P() path and
    // the body is not run.
    if ((changed and 3) == 2 && (composer as U.q_2).B()) {
        (composer as U.q_2).P()
    } else {
        val state = U.d_2.w(viewModel.value.viewState, composer, 0).value
        // While loading, only a fill-size layout holding U1_2.a is emitted, and no actions are
        // built.
        if (state is SelectTranscriptionsLoading) {
            val composerImpl = composer as U.q_2
            composerImpl.V(-1918396533)
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = A.s_2.e(g0.b_2.e, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = g0.a_2.d(composerImpl, fillModifier)
            val constructor = F0.h_2.b
            composerImpl.Z()
            if (composerImpl.O_3) {
                composerImpl.l(constructor)
            } else {
                composerImpl.i0()
            }
            U.d_2.V(composerImpl, F0.h_2.f, measurePolicy)
            U.d_2.V(composerImpl, F0.h_2.e, localMap)
            val setCompositeKeyHash = F0.h_2.i
            // The composite key hash is written when O_3 is set or when the stored value differs
            // from compositeKeyHash.
            if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
                e2.E_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.V(composerImpl, F0.h_2.c, materialized)
            app.ui.util.U1_2.a(0L, 0L, composerImpl, 0)
            // p(true) closes the node opened above, and p(false) closes the group started with V.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            // A state that is neither loading nor selectable closes the group it opened before
            // throwing.
            if (state !is SelectableTranscriptionsState) {
                val composerImpl = composer as U.q_2
                composerImpl.V(-2001547649)
                composerImpl.p(false)
                throw C8.T_2()
            }
            val composerImpl = composer as U.q_2
            composerImpl.V(-1918094500)
            val items = state.items
            val viewModelLazy = viewModel
            val empty = U.l_2.a

            val selectAllViewModel = viewModelLazy.value
            composerImpl.V(-2001525495)
            val selectAllChanged = composerImpl.h(selectAllViewModel)
            var selectAllAction = composerImpl.K()
            // The action is reused from the slot unless the view model changed or the slot holds
            // the empty marker. The same instance therefore survives recomposition while the view
            // model stays the same.
            if (selectAllChanged || selectAllAction === empty) {
                // Kind 0 is select-all in ViewModelActionReference. The name and signature strings
                // are only passed on to the superclass.
                val reference = ViewModelActionReference(
                    0, selectAllViewModel, SelectTranscriptionsViewModel::class.java, "onSelectAllClicked",
                    "onSelectAllClicked()V", 0, 0,
                )
                composerImpl.f0(reference)
                selectAllAction = reference
            }
            val onSelectAllClicked = selectAllAction as () -> Unit
            composerImpl.p(false)

            val selectNoneViewModel = viewModelLazy.value
            composerImpl.V(-2001522774)
            val selectNoneChanged = composerImpl.h(selectNoneViewModel)
            var selectNoneAction = composerImpl.K()
            if (selectNoneChanged || selectNoneAction === empty) {
                // Kind 1 is select-none.
                selectNoneAction = ViewModelActionReference(
                    0, selectNoneViewModel, SelectTranscriptionsViewModel::class.java, "onSelectNoneClicked",
                    "onSelectNoneClicked()V", 0, 1,
                )
                composerImpl.f0(selectNoneAction)
            }
            val onSelectNoneClicked = selectNoneAction as () -> Unit
            composerImpl.p(false)

            composerImpl.V(-2001531531)
            val itemActionChanged = composerImpl.h(this)
            var itemAction = composerImpl.K()
            if (itemActionChanged || itemAction === empty) {
                itemAction = FragmentItemAction(0, this)
                composerImpl.f0(itemAction)
            }
            val onItemAction = itemAction as (Any?) -> Unit
            composerImpl.p(false)

            composerImpl.V(-2001519358)
            // This action is also keyed on state, so a new state object rebuilds it with that
            // state.
            val stateActionChanged = composerImpl.h(this) or composerImpl.f(state)
            var stateAction = composerImpl.K()
            if (stateActionChanged || stateAction === empty) {
                stateAction = FragmentStateAction(this, 0, state)
                composerImpl.f0(stateAction)
            }
            val onStateAction = stateAction as () -> Unit
            composerImpl.p(false)

            composerImpl.V(-2001500206)
            val fragmentActionChanged = composerImpl.h(this)
            var fragmentAction = composerImpl.K()
            if (fragmentActionChanged || fragmentAction === empty) {
                fragmentAction = FragmentAction(0, this)
                composerImpl.f0(fragmentAction)
            }
            val onFragmentAction = fragmentAction as () -> Unit
            composerImpl.p(false)

            SelectTranscriptionsScreens.SelectTranscriptionsScreen(
                items,
                onItemAction,
                onStateAction,
                onFragmentAction,
                onSelectAllClicked,
                onSelectNoneClicked,
                composerImpl,
                0,
                0,
            )
            composerImpl.p(false)
        }
    }
}

private fun SelectTranscriptionsFragment.renderConfigurationScreen(composer: U.m_2, changed: Int) {
    if ((changed and 3) == 2 && (composer as U.q_2).B()) {
        (composer as U.q_2).P()
    } else {
        // The themed content is SelectTranscriptionsContent with kind 0, which is the list
        // renderer above.
        ThemeSelector.AppTheme(
            false,
            null,
            false,
            c0.b_2.c(600971526, SelectTranscriptionsContent(this, 0), composer),
            composer,
            3072,
            7,
        )
    }
}
