/*
 * Draws one of two composable bodies, picked by `variant`: 0 draws one row of a history list, and
 * any other value draws the notification setup screen. The constructor stores a captured value and
 * a callback, and what they hold depends on the variant. The row reads a list of HistoryItem and a
 * toggle callback. The screen reads a navigation object and a finish callback. invoke casts its
 * four untyped arguments, then either emits nested layout nodes for the row or resolves a
 * SetupNotificationViewModel for the screen, keeping handler objects until their inputs change.
 */
package app.setup.ui

import A.B_2
import A.h0_2
import A.k0_2
import A.l0_2
import A.l_2

import R.K_2
import R.N
import R.O0_2
import R.U1_2
import R.j2_2
import R.k2

import U.m_2
import U.q_2

import Z6.u_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.rl.transcribe.ui.setup.SetupNotificationViewModel

import common.UiActions

import e2.E_2

import history.HistoryItem

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import kotlin.reflect.KFunction

import n0.O_2

import setup.SetupActions

import setupnotification.SetupNotificationActions
import setupnotification.SetupNotificationUi
import setupnotification.SetupNotificationUiState

/**
 * One Function4 class serves both bodies, so the meaning of `captured` and `callback` is fixed by
 * `variant` rather than by their declared types.
 */
class SetupNotificationContent(
    captured: Any?,
    callback: Function<*>,
    variant: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. 0 selects the history row and any other value, such as 1 or
     * -3, selects the setup screen. No range check is done.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Variant 0 casts this to List<*> of HistoryItem, while other variants cast it to e2.D_2. A
     * mismatched value fails with ClassCastException only when invoke runs, not at construction.
     */
    @JvmField
    val captured: Any? = captured

    /**
     * Variant 0 casts this to Function1 and wraps it with the row index in HistoryItemToggle.
     * Other variants cast it to a no-argument function that is handed to SetupActions.
     */
    @JvmField
    val callback: Function<*> = callback

    /**
     * p3 is always cast to the composer m_2 and p4 to a Number. In variant 0, p2 is the row index.
     * Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                // History list row: a date header when the day changes, then a clickable row with a checkbox and the title.
                p1 as B.c_2
                // The index picks the item from `captured` and also feeds `dirty` and the toggle
                // handler. It must lie within the list, or items[index] throws.
                val index = (p2 as Number).toInt()
                val composer = p3 as m_2
                val changed = (p4 as Number).toInt()
                // When bits 0x30 of `changed` are clear, d(index) sets 32 or 16. For example,
                // changed = 0 gives dirty = 32 when d returns true, or 16 otherwise. Any nonzero
                // 0x30 bits keep `changed` as it is.
                val dirty = if ((changed and 0x30) == 0) changed or (if ((composer as q_2).d(index)) 32 else 16) else changed
                // The body is skipped only when dirty masked by 0x91 equals 144 and B() is true.
                // With changed = 0 this never happens: 32 and 16 both lack bit 128. With changed =
                // 144 it can, because 144 and 0x91 = 144.
                if ((dirty and 0x91) == 144 && (composer as q_2).B()) {
                    (composer as q_2).P()
                } else {
                    val modifier = g0.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, 24f, 0.0f, 2)
                    val verticalArrangement = l_2.c
                    val horizontalAlignment = g0.b_2.F
                    val columnPolicy = B_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val composerImpl = composer as q_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = g0.a_2.d(composer, columnModifier)
                    val nodeFactory = F0.h_2.b
                    // Each of the four nodes (column, box, row, title column) repeats the same
                    // steps. It calls Z(), then l(nodeFactory) if O_3 is true or i0() otherwise,
                    // then sets the policy, locals, key hash and modifier. The key hash is set
                    // only when O_3 is true or K() differs from it.
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = F0.h_2.f
                    U.d_2.V(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.h_2.e
                    U.d_2.V(composer, setLocals, columnLocals)
                    val setKeyHash = F0.h_2.i
                    if (composerImpl.O_3 || composerImpl.K() != columnKeyHash) {
                        E_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = F0.h_2.c
                    U.d_2.V(composer, setModifier, columnMaterialized)
                    val items = captured as List<*>
                    val item = items[index] as HistoryItem
                    composerImpl.V(2135200649)
                    // The first item always gets a date header. Each later item gets one only when
                    // its recording is not on the same day as the previous item's. For example,
                    // items dated Mon, Mon, Tue show headers at indices 0 and 2.
                    if (index == 0 || !item.recording.isSameDay((items[index - 1] as HistoryItem).recording)) {
                        // ofLocalizedDate with MEDIUM follows the locale of the running system, so
                        // the header text changes with device language.
                        val dateText = item.recording.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                        val typographyLocal = k2.a
                        val headerStyle = (composerImpl.k(typographyLocal) as j2_2).h
                        val headerSize = O4.a_2.J(14)
                        U1_2.b(dateText, androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, headerSize,
                            null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 3120, 0, 65524)
                        A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    }
                    composerImpl.p(false)
                    // The same 8f value is used for the outer vertical padding, the box padding,
                    // three sides of the row padding and the trailing spacer, so changing it
                    // changes all of them together.
                    val spacing = 8f
                    val rowOuterModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, spacing, 1)
                    val colorSchemeLocal = N.a
                    val backgroundModifier = androidx.compose.foundation.a_2.b(rowOuterModifier,
                        (composerImpl.k(colorSchemeLocal) as R.L_2).r, O_2.a)
                    composerImpl.V(2135236190)
                    var clickRef = composerImpl.K()
                    val empty = U.l_2.a
                    // UiActions(13) depends on no input, so it is built only when K() returns the
                    // `empty` marker. After that the stored instance is reused on every call.
                    if (clickRef === empty) {
                        clickRef = UiActions(13)
                        composerImpl.f0(clickRef)
                    }
                    val onClick = clickRef as () -> Unit
                    composerImpl.p(false)
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(7, backgroundModifier, onClick,
                        null, false), spacing)
                    val boxPolicy = A.s_2.e(g0.b_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = g0.a_2.d(composer, boxModifier)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, boxPolicy)
                    U.d_2.V(composer, setLocals, boxLocals)
                    if (composerImpl.O_3 || composerImpl.K() != boxKeyHash) {
                        E_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    U.d_2.V(composer, setModifier, boxMaterialized)
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(modifier,
                        1.0f), spacing, spacing, 0.0f, spacing, 4)
                    val centerVertically = g0.b_2.k
                    val rowPolicy = h0_2.a(l_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = g0.a_2.d(composer, rowModifier)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, rowPolicy)
                    U.d_2.V(composer, setLocals, rowLocals)
                    if (composerImpl.O_3 || composerImpl.K() != rowKeyHash) {
                        E_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    U.d_2.V(composer, setModifier, rowMaterialized)
                    val rowScope = l0_2.a
                    val selected = item.isSelected
                    composerImpl.V(-857716717)
                    val onToggle = callback as Function1<*, *>
                    // `or` is a non-short-circuit Boolean function in Kotlin, so f(onToggle)
                    // always runs. The second term is true when dirty masked by 0x70 is 32, e.g.
                    // dirty = 32, but not when dirty = 16.
                    val toggleChanged = composerImpl.f(onToggle) or ((dirty and 0x70) == 32)
                    var toggleRef = composerImpl.K()
                    // A new HistoryItemToggle capturing the current callback and index replaces
                    // the stored one whenever either changes. Without this, a reused row would
                    // report toggles for a stale index.
                    if (toggleChanged || toggleRef === empty) {
                        toggleRef = HistoryItemToggle(onToggle, index)
                        composerImpl.f0(toggleRef)
                    }
                    val onCheckedChange = toggleRef as (Boolean) -> Unit
                    composerImpl.p(false)
                    K_2.a(selected, onCheckedChange, null, false, O0_2.m(0L, (composerImpl.k(colorSchemeLocal) as R.L_2).g, composer, 59), composer, 0)
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 16f))
                    val titleModifier = k0_2.a(rowScope, modifier, 1.0f)
                    val titlePolicy = B_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val titleKeyHash = composerImpl.P
                    val titleLocals = composerImpl.m()
                    val titleMaterialized = g0.a_2.d(composer, titleModifier)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, titlePolicy)
                    U.d_2.V(composer, setLocals, titleLocals)
                    if (composerImpl.O_3 || composerImpl.K() != titleKeyHash) {
                        E_2.n(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
                    }
                    U.d_2.V(composer, setModifier, titleMaterialized)
                    val displayTitle = item.recording.displayTitle
                    val titleStyle = (composerImpl.k(k2.a) as j2_2).k
                    U1_2.b(displayTitle, null, (composerImpl.k(colorSchemeLocal) as R.L_2).o, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                        titleStyle, composer, 0, 3120, 55290)
                    // The four p(true) calls close the four nodes opened by Z(), in reverse order:
                    // title column, row, box, column. The spacer is placed between the first two
                    // so it sits inside the row after the title. Adding or removing a node needs a
                    // matching change here.
                    composerImpl.p(true)
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Notification setup destination: resolves the view model and shows the setup screen.
                p1 as t.h_2
                p2 as e2.m_2
                val composer = p3 as m_2
                (p4 as Number).toInt()
                val composerImpl = composer as q_2
                composerImpl.W(1890788296)
                // A missing store owner fails fast with IllegalStateException before any view
                // model lookup.
                val storeOwner = b2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val scope = u_2.k(storeOwner, composerImpl)
                composerImpl.W(1729797275)
                // Creation extras come from the owner only when it is an androidx.lifecycle.i_2.
                // Any other owner gets a2.a_2.b.
                val extras: a2.c_2 = if (storeOwner is androidx.lifecycle.i_2)
                    storeOwner.defaultViewModelCreationExtras else a2.a_2.b
                val viewModel = Q4.h_2.g0(SetupNotificationViewModel::class.java, storeOwner, scope, extras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                val model = viewModel as SetupNotificationViewModel
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                // The UI state is read from model.uiState through U.d_2.w on each call and cast to
                // SetupNotificationUiState.
                val state = U.d_2.w(model.uiState, composerImpl, 0).value as SetupNotificationUiState
                composerImpl.V(-345709135)
                val modelChanged = composerImpl.h(model)
                var toggleRef = composerImpl.K()
                val empty = U.l_2.a
                // The method reference to onNotificationToggled is rebuilt only when h(model)
                // reports a change or nothing is stored yet. It is passed on later as a (Boolean)
                // -> Unit.
                if (modelChanged || toggleRef === empty) {
                    toggleRef = model::onNotificationToggled
                    composerImpl.f0(toggleRef)
                }
                val onNotificationToggled = toggleRef as KFunction<*>
                composerImpl.p(false)
                composerImpl.V(-345707211)
                val navController = captured as e2.D_2
                val navChanged = composerImpl.h(navController)
                var navigateRef = composerImpl.K()
                // The navigation handler SetupActions... is tied to the captured navController and
                // is replaced when h(navController) reports a change.
                if (navChanged || navigateRef === empty) {
                    navigateRef = SetupNotificationActions(4, navController)
                    composerImpl.f0(navigateRef)
                }
                val onNavigate = navigateRef as () -> Unit
                composerImpl.p(false)
                val onToggled = onNotificationToggled as (Boolean) -> Unit
                composerImpl.V(-345703903)
                // `or` rather than `||` makes h(model), h(context) and f(onFinished) all run on
                // every call. With `||`, later checks would be skipped once an earlier one
                // returned true.
                val contextChanged = composerImpl.h(model) or composerImpl.h(context)
                val onFinished = callback as () -> Unit
                val anyChanged = contextChanged or composerImpl.f(onFinished)
                var continueRef = composerImpl.K()
                if (anyChanged || continueRef === empty) {
                    // The continue handler captures model, context and the finish callback, so a
                    // change in any of the three rebuilds it.
                    continueRef = SetupActions(model, context, onFinished, 2)
                    composerImpl.f0(continueRef)
                }
                val onContinue = continueRef as () -> Unit
                composerImpl.p(false)
                // The screen receives the navigation handler, the current state, the toggle
                // handler and the continue handler in that order.
                SetupNotificationUi.SetupNotificationScreen(onNavigate, state, onToggled, onContinue, composerImpl, 0)
                return Unit
            }
        }
    }
}
