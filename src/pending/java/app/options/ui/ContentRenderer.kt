/*
 * Renders one of two composable bodies chosen by kind, reading the four constructor fields as
 * different types in each. Kind 0 emits a single layout node holding an O0_2.j call whose click
 * action is a remembered TooltipLaunchAction built from scope, state, payload and viewModel. Other
 * kinds, unless the flags allow a skip, emit a padded column with an icon-and-texts header row and
 * then invoke scope as trailing content. Every node follows one fixed order: policy, P, m() and
 * materialized modifier first, then Z(), then l(factory) or i0(), then the policy, locals, hash
 * and modifier writes.
 */
package app.options.ui

import A.h0_2
import A.k0_2
import A.l0_2
import R.L_2
import R.N
import R.O0_2
import R.U1_2
import R.g2_2
import R.j2_2
import R.k2
import model.OptionsModel
import tooltip.TooltipLaunchAction

class ContentRenderer(
    private val scope: Any?,
    private val state: Any?,
    private val payload: Any?,
    private val viewModel: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // If the fields do not match the branch chosen by kind, the first cast fails with
        // ClassCastException: kind 0 expects za.u_2, g2_2, a function and OptionsModel, and other
        // kinds expect c0.a_2, t0.f_2 and two Strings.
        when (kind) {
            0 -> {
                val composer = p2 as U.m_2
                val modifier = g0.p_2.a
                val measurePolicy = A.B_2.a(A.l_2.c, g0.b_2.F, composer, 0)
                val composerImpl = composer as U.q_2
                // compositeKeyHash is read before Z() and used twice below: as the value compared
                // with K(), and as the argument given to e2.E_2.n.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = g0.a_2.d(composer, modifier)
                val factory = F0.h_2.b
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, F0.h_2.f, measurePolicy)
                U.d_2.V(composer, F0.h_2.e, localMap)
                val setHash = F0.h_2.i
                // The O_3 flag that chose l(factory) also forces e2.E_2.n here; otherwise it runs
                // only when K() differs from compositeKeyHash.
                if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
                    e2.E_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                U.d_2.V(composer, F0.h_2.c, materialized)

                // Remembered click action, recreated when any captured value changes
                composerImpl.V(1331109104)
                val coroutineScope = scope as za.u_2
                val tooltipState = state as g2_2
                val onResult = payload as (Any?) -> Unit
                val model = viewModel as OptionsModel
                // Using or rather than || evaluates all four h and f checks on every pass, even
                // when an earlier one is already true.
                val changed = composerImpl.h(coroutineScope) or
                    composerImpl.h(tooltipState) or
                    composerImpl.f(onResult) or
                    composerImpl.f(model)
                var action = composerImpl.K()
                // A new TooltipLaunchAction is built and handed to f0 only on a change or when K()
                // returns U.l_2.a; otherwise the object K() returned is passed on unchanged.
                if (changed || action == U.l_2.a) {
                    action = TooltipLaunchAction(coroutineScope, tooltipState, onResult, model, 1)
                    composerImpl.f0(action)
                }
                // p(false) pairs with the V(1331109104) call above.
                composerImpl.p(false)
                // OptionsComposables.tooltipButtonContent is supplied as content, and action, new
                // or reused, as the click lambda.
                O0_2.j(action as () -> Unit, null, false, null, null, null, OptionsComposables.tooltipButtonContent, composer, 805306368, 510)
                // This p(true) pairs with the only Z() in this branch.
                composerImpl.p(true)
            }
            else -> {
                val composer = p2 as U.m_2
                val changedFlags = (p3 as Number).toInt()
                // Skipping needs bit 4 set, bit 0 clear and a true B(): flags 16 give 16 and 17 ==
                // 16, so with B() true only P() runs, while flags 17 give 17 and draw everything.
                if ((changedFlags and 0x11) == 16 && (composer as U.q_2).B()) {
                    composer.P()
                } else {
                    val modifier = g0.p_2.a
                    val fillModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // padding feeds both paddedModifier and, through c_2.k, iconModifier, so one
                    // value governs both.
                    val padding = 20f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(fillModifier, padding)
                    val verticalArrangement = A.l_2.c
                    val startAlignment = g0.b_2.F

                    // Outer vertical layout node
                    val columnPolicy = A.B_2.a(verticalArrangement, startAlignment, composer, 0)
                    val composerImpl = composer as U.q_2
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val factory = F0.h_2.b
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = F0.h_2.f
                    U.d_2.V(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.h_2.e
                    U.d_2.V(composer, setLocals, columnLocals)
                    val setHash = F0.h_2.i
                    if (composerImpl.O_3 || composerImpl.K() != columnHash) {
                        e2.E_2.n(columnHash, composerImpl, columnHash, setHash)
                    }
                    val setModifier = F0.h_2.c
                    U.d_2.V(composer, setModifier, columnModifier)

                    // Header row: icon and texts
                    val rowFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val centerVertically = g0.b_2.k
                    val rowPolicy = h0_2.a(A.l_2.a, centerVertically, composer, 48)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = g0.a_2.d(composer, rowFill)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, rowPolicy)
                    U.d_2.V(composer, setLocals, rowLocals)
                    if (composerImpl.O_3 || composerImpl.K() != rowHash) {
                        e2.E_2.n(rowHash, composerImpl, rowHash, setHash)
                    }
                    U.d_2.V(composer, setModifier, rowModifier)
                    val rowScope = l0_2.a
                    val colorSchemeLocal = N.a
                    val iconTint = (composerImpl.k(colorSchemeLocal) as L_2).a
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(modifier, padding)
                    val icon = state as t0.f_2
                    val title = payload as String
                    // title goes both to R.i0_2.b beside the icon and to the first U1_2.b call
                    // below.
                    R.i0_2.b(icon, title, iconModifier, iconTint, composer, 384, 0)
                    // The row's children come in order: icon, a c_2.o item of 12f, then the text
                    // column.
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 12f))

                    // Text column taking the remaining width
                    val textColumnModifier = k0_2.a(rowScope, modifier, 1.0f)
                    val textPolicy = A.B_2.a(verticalArrangement, startAlignment, composer, 0)
                    val textHash = composerImpl.P
                    val textLocals = composerImpl.m()
                    val textModifier = g0.a_2.d(composer, textColumnModifier)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, textPolicy)
                    U.d_2.V(composer, setLocals, textLocals)
                    if (composerImpl.O_3 || composerImpl.K() != textHash) {
                        e2.E_2.n(textHash, composerImpl, textHash, setHash)
                    }
                    U.d_2.V(composer, setModifier, textModifier)
                    val typographyLocal = k2.a
                    // The title style copies typography h with weight T0.A_2.g and uses
                    // color-scheme q, whereas the subtitle takes typography l and color s
                    // unchanged.
                    val titleStyle = O0.L_2.b((composerImpl.k(typographyLocal) as j2_2).h, 0L, 0L, T0.A_2.g, null, 0L, 0L, null, null, 16777211)
                    U1_2.b(title, null, (composerImpl.k(colorSchemeLocal) as L_2).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        65530)
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                    val subtitleStyle = (composerImpl.k(typographyLocal) as j2_2).l
                    val subtitleColor = (composerImpl.k(colorSchemeLocal) as L_2).s
                    U1_2.b(viewModel as String, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                        65530)
                    // These two p(true) calls pair with the text column's and the header row's
                    // Z(), innermost first; the one after the content pairs with the outer column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    // After this 16f item, scope runs last with flags 0, so its content ends the
                    // outer column.
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
                    (scope as c0.a_2).invoke(composer, 0)
                    composerImpl.p(true)
                }
            }
        }
    }
}
