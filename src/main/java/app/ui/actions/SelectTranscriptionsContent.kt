/*
 * Draws the transcription-selection screen for a fragment through a function object that Compose
 * can call with a composer and change flags. SelectTranscriptionsContent picks a body by kind:
 * kind 0 renders the selection content, and any other kind wraps that same content in a themed
 * surface by re-entering with kind 0. The content collects the view model's state, shows a loading
 * box while loading, and otherwise builds remembered callbacks that it hands to the selection
 * screen. Each callback lives in its own replace group, and each group has to open and close in
 * the same order on every composition.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.theme.ThemeSelector
import app.ui.screens.SelectTranscriptionsScreens
import common.Loading
import export.SelectTranscriptionsViewState.Loading as SelectTranscriptionsLoading
import export.SelectTranscriptionsViewState.Loaded as SelectableTranscriptionsState
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel

/**
 * The kind field only selects the body, so one class serves both the outer themed call and the
 * inner content call.
 */
class SelectTranscriptionsContent(
    val fragment: SelectTranscriptionsFragment,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The change flags go on to the body unchanged, so Compose's skipping decisions belong to the
     * caller.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The bodies are composable functions; a composable lambda carries the call with this
        // composer.
        val body: @Composable () -> Unit = {
        when (kind) {
            0 -> fragment.renderSelectTranscriptionsContent()
            else -> fragment.renderConfigurationScreen()
        }
        }
        // The cast lets the composable body run with this composer and these flags, without a new
        // composition scope.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun SelectTranscriptionsFragment.renderSelectTranscriptionsContent() {
    val composer = currentComposer
    run {
        // Reading the collected value subscribes this scope, so each new view state recomposes it.
        val state = viewModel.value.viewState.collectAsState().value
        // While loading, only a fill-size box holding the loading indicator is shown, and no actions are
        // built.
        if (state is SelectTranscriptionsLoading) {
            Box(Modifier.fillMaxSize()) {
            Loading(0L, 0L)
            }
        } else {
            // A state that is neither loading nor selectable throws.
            if (state !is SelectableTranscriptionsState) {
                throw NoWhenBranchMatchedException()
            }
            val composerImpl = composer
            // This outer group wraps all the callback groups and the screen call, and it is closed
            // after the screen call.
            composerImpl.startReplaceGroup(-1918094500)
            val items = state.items
            val viewModelLazy = viewModel
            // Composer.Empty marks a slot that has never been written, which happens on first
            // composition.
            val empty = Composer.Empty

            val selectAllViewModel = viewModelLazy.value
            // Each callback follows the same pattern: the remembered reference is rebuilt only
            // when its key changed or its slot is empty. Otherwise the same instance is reused, so
            // the screen gets stable callbacks across recompositions.
            composerImpl.startReplaceGroup(-2001525495)
            val selectAllChanged = composerImpl.changedInstance(selectAllViewModel)
            var selectAllAction = composerImpl.rememberedValue()
            if (selectAllChanged || selectAllAction === empty) {
                // Kind 0 binds the view model's select-all action, which marks every loaded item
                // as selected.
                val reference = ViewModelActionReference(
                    0, selectAllViewModel, SelectTranscriptionsViewModel::class.java, "onSelectAllClicked",
                    "onSelectAllClicked()V", 0, 0,
                )
                composerImpl.updateRememberedValue(reference)
                selectAllAction = reference
            }
            val onSelectAllClicked = selectAllAction as () -> Unit
            composerImpl.endReplaceGroup()

            val selectNoneViewModel = viewModelLazy.value
            composerImpl.startReplaceGroup(-2001522774)
            val selectNoneChanged = composerImpl.changedInstance(selectNoneViewModel)
            var selectNoneAction = composerImpl.rememberedValue()
            if (selectNoneChanged || selectNoneAction === empty) {
                // Kind 1 binds select-none, which clears the selection on every loaded item.
                selectNoneAction = ViewModelActionReference(
                    0, selectNoneViewModel, SelectTranscriptionsViewModel::class.java, "onSelectNoneClicked",
                    "onSelectNoneClicked()V", 0, 1,
                )
                composerImpl.updateRememberedValue(selectNoneAction)
            }
            val onSelectNoneClicked = selectNoneAction as () -> Unit
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-2001531531)
            val itemActionChanged = composerImpl.changedInstance(this)
            var itemAction = composerImpl.rememberedValue()
            if (itemActionChanged || itemAction === empty) {
                // This callback is keyed only on the fragment, so new items alone do not rebuild
                // it.
                itemAction = SwitchFunction1(0, this)
                composerImpl.updateRememberedValue(itemAction)
            }
            val onItemAction = itemAction as (Any?) -> Unit
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-2001519358)
            // The non-short-circuit or makes both changed checks run every time, which keeps the
            // slot reads in the same order. With a short-circuit, a changed fragment would skip
            // the state check and shift the slots.
            val stateActionChanged = composerImpl.changedInstance(this) or composerImpl.changed(state)
            var stateAction = composerImpl.rememberedValue()
            if (stateActionChanged || stateAction === empty) {
                stateAction = SwitchRunnable(this, 0, state)
                composerImpl.updateRememberedValue(stateAction)
            }
            val onStateAction = stateAction as () -> Unit
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-2001500206)
            val fragmentActionChanged = composerImpl.changedInstance(this)
            var fragmentAction = composerImpl.rememberedValue()
            if (fragmentActionChanged || fragmentAction === empty) {
                fragmentAction = DeferredAction(0, this)
                composerImpl.updateRememberedValue(fragmentAction)
            }
            val onFragmentAction = fragmentAction as () -> Unit
            composerImpl.endReplaceGroup()

            // The screen receives the items, then the item, state and fragment callbacks, then
            // select-all and select-none, in that order.
            SelectTranscriptionsScreens.SelectTranscriptionsScreen(
                items,
                onItemAction,
                onStateAction,
                onFragmentAction,
                onSelectAllClicked,
                onSelectNoneClicked,
            )
            // This closes the outer group. The loading branch never opens it, so neither branch
            // leaves a group unbalanced.
            composerImpl.endReplaceGroup()
        }
    }
}

@Composable
private fun SelectTranscriptionsFragment.renderConfigurationScreen() {
    val composer = currentComposer
    run {
        // The content lambda is remembered under a fixed key and wraps SelectTranscriptionsContent
        // with kind 0. The themed surface therefore hosts the selection content, not this
        // configuration screen again.
        ThemeSelector.ThemedSurface(
            false,
            null,
            false,
            rememberComposableLambda(600971526, true, SelectTranscriptionsContent(this, 0)) as (Composer, Int) -> Unit,
            composer,
            3072,
            7,
        )
    }
}
