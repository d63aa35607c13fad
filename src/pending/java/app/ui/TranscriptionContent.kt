/*
 * Renders one of four composable pieces, chosen by mode, from three untyped arguments that each
 * branch casts to its own types. Mode 0 wraps a transcription list, a callback and a string state
 * into a remembered TranscriptListLambda and passes it to Za.d_2.e. Mode 1 lays out a quoted text,
 * five star icons, a title and a subtitle. Mode 2 lays out a row with an icon box, a name and
 * description column and a trailing arrow. Any other mode calls u0_2.b with a remembered dismiss
 * action and PremiumDialogContent. The two vector icons are built on first use and kept in shared
 * fields, so every instance reuses them.
 */
package app.ui

import A.h0_2
import A.k0_2
import A.l0_2
import E8.m0_2
import O0.L_2
import R.N
import R.U1_2
import R.j2_2
import R.k2
import T0.A_2
import U.Y_2
import U.l_2
import U.m_2
import U.q_2
import U8.B_2
import com.rl.transcribe.data.model.Ai
import com.rl.transcribe.data.model.Transcription
import g0.p_2
import h6.u0_2
import h9.k_2
import h9.o_2
import n0.O_2
import n0.X_2
import n0.v_2
import app.ui.util2.J_2
import t0.G_2
import app.transcribe.ui.TranscriptListLambda
import app.options.ui.ZeroArgActionLambda
import app.premium.PremiumDialogContent

/**
 * arg1, arg2 and arg3 have no fixed type; their meaning depends on mode, and an argument of the
 * wrong type for the chosen mode fails with ClassCastException at its cast.
 */
class TranscriptionContent(val arg1: Any?, val arg2: Any?, val arg3: Any?, val mode: Int) : o_2 {

    /**
     * Builds the mode 3 variant by reordering its parameters: transcription goes to arg1,
     * onDismiss to arg2 and action to arg3, which matches the casts in the else branch; any mode
     * other than 0, 1 or 2 also takes that branch.
     */
    constructor(onDismiss: k_2, transcription: Transcription, action: h9.a_2) : this(transcription, onDismiss, action, 3)

    @Override
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (this.mode) {
            0 -> {
                val composer = p2 as m_2
                val res = (p3 as Number).toInt()
                // Skipping is considered only when bit 0x10 is set and bit 0x01 is clear. For p3 =
                // 16, 16 and 17 gives 16, so B() is asked and, if it is true, P() runs and nothing
                // is emitted; p3 = 17 or 0 always falls through to full rendering.
                if ((res and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.B()) {
                        skipComposer.P()
                        return B_2.a
                    }
                }
                val composerImpl = composer as q_2
                // This V group is closed by the p(false) once the remembered lambda is resolved;
                // the two calls must stay paired.
                composerImpl.V(-684314592)
                val state = arg1 as List<Transcription>
                val lambda = arg2 as k_2
                val isActiveState = arg3 as Y_2<String>
                // The three checks are joined with the non-short-circuit or, so every one of them
                // runs on each pass even when an earlier one already reports a change.
                val changed = composerImpl.h(state) or composerImpl.f(lambda) or composerImpl.f(isActiveState)
                var remembered = composerImpl.K()
                // A new TranscriptListLambda of kind 1 is created and stored through f0 only when
                // an input changed or K() returned the l_2.a marker; otherwise the instance stored
                // on an earlier pass is reused, so listContent stays the same object.
                if (changed || remembered === l_2.a) {
                    remembered = TranscriptListLambda(state, lambda, isActiveState, 1)
                    composerImpl.f0(remembered)
                }
                val listContent = remembered as k_2
                composerImpl.p(false)
                // listContent and composerImpl are the only values passed in from this branch;
                // every other argument is a constant or null.
                Za.d_2.e(
                    0,
                    255,
                    null,
                    null,
                    null,
                    composerImpl,
                    null,
                    null,
                    listContent,
                    null,
                    false
                )
                return B_2.a
            }
            1 -> {
                val composer = p2 as m_2
                val res = (p3 as Number).toInt()
                if ((res and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.B()) {
                        skipComposer.P()
                        return B_2.a
                    }
                }
                val cardModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 16f)
                val outerArrangement = A.l_2.g
                val startAlignment = g0.b_2.F
                val outerPolicy = A.B_2.a(outerArrangement, startAlignment, composer, 6)
                val composerImpl = composer as q_2
                // outerHash is captured before Z() opens the node and is later compared with K()
                // to decide whether setHash must be written.
                val outerHash = composerImpl.P
                val outerLocals = composerImpl.m()
                val outerModifier = g0.a_2.d(composer, cardModifier)
                val factory = F0.h_2.b
                // Every layout node in modes 1 and 2 is emitted the same way: Z() opens it,
                // l(factory) runs when O_3 is true and i0() otherwise, then the policy, locals,
                // hash and modifier are written, and a later p(true) closes it. Opens and closes
                // must stay paired and in nesting order.
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.h_2.f
                U.d_2.V(composer, setMeasurePolicy, outerPolicy)
                val setLocals = F0.h_2.e
                U.d_2.V(composer, setLocals, outerLocals)
                val setHash = F0.h_2.i
                // The hash is written only when O_3 is true or the value K() returns differs from
                // the captured hash; otherwise the existing one is kept.
                if (composerImpl.O_3 || composerImpl.K() != outerHash) {
                    e2.E_2.n(outerHash, composerImpl, outerHash, setHash)
                }
                val setModifier = F0.h_2.c
                U.d_2.V(composer, setModifier, outerModifier)
                // arg1 must be a String and is shown wrapped in double quotes, so a text abc
                // renders as "abc".
                val quoted = "\"" + (arg1 as String) + "\""
                val typography = k2.a
                // The quote style starts from typography field k and supplies O4.a_2.J(18) in one
                // slot, with the other arguments fixed.
                val quoteStyle = L_2.b((composerImpl.k(typography) as j2_2).k, 0L, 0L, null, null, 0L, O4.a_2.J(18), null, null, 16646143)
                U1_2.b(quoted, null, (composerImpl.k(N.a) as R.L_2).q, 0L, null, 0L, null, 0L, 0, false, 4, 0, null, quoteStyle, composer, 0,
                    3072, 57338)
                // Second node, nested in the outer one; it holds the star row and the details node
                // and is closed by the middle one of the last three p(true) calls.
                val innerPolicy = A.B_2.a(A.l_2.c, startAlignment, composer, 0)
                val innerHash = composerImpl.P
                val innerLocals = composerImpl.m()
                val innerModifier = g0.a_2.d(composer, p_2.a)
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, setMeasurePolicy, innerPolicy)
                U.d_2.V(composer, setLocals, innerLocals)
                if (composerImpl.O_3 || composerImpl.K() != innerHash) {
                    e2.E_2.n(innerHash, composerImpl, innerHash, setHash)
                }
                U.d_2.V(composer, setModifier, innerModifier)
                // Star row node built with h0_2.a and A.l_2.g(2f); it is closed by the p(true)
                // that directly follows the loop's p(false).
                val starRowPolicy = h0_2.a(A.l_2.g(2f), g0.b_2.k, composer, 54)
                val starRowHash = composerImpl.P
                val starRowLocals = composerImpl.m()
                val starRowModifier = g0.a_2.d(composer, p_2.a)
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, setMeasurePolicy, starRowPolicy)
                U.d_2.V(composer, setLocals, starRowLocals)
                if (composerImpl.O_3 || composerImpl.K() != starRowHash) {
                    e2.E_2.n(starRowHash, composerImpl, starRowHash, setHash)
                }
                U.d_2.V(composer, setModifier, starRowModifier)
                // The loop runs inside this V group, which is closed by p(false) after the fifth
                // icon and before the row's p(true); swapping those two closes would break the
                // nesting.
                composerImpl.V(-53733287)
                // Emits five identical icons, each sized through c_2.k with 12f, with content
                // description Star and a fixed color.
                for (i in 0 until 5) {
                    var star = J_2.c
                    // The star vector is built once and cached.
                    if (star == null) {
                        val builder = t0.e_2("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = G_2.a
                        val fill = X_2(v_2.b)
                        val path = m0_2(6)
                        path.l(12.0f, 17.27f)
                        path.j(18.18f, 21.0f)
                        path.k(-1.64f, -7.03f)
                        path.j(22.0f, 9.24f)
                        path.k(-7.19f, -0.61f)
                        path.j(12.0f, 2.0f)
                        path.j(9.19f, 8.63f)
                        path.j(2.0f, 9.24f)
                        path.k(5.46f, 4.73f)
                        path.j(5.82f, 21.0f)
                        path.d()
                        t0.e_2.a(builder, path.b, fill)
                        star = builder.b()
                        // Storing the vector in the shared field J_2.c means the path is assembled
                        // only on the first iteration of the first rendering; later iterations and
                        // other instances read it back.
                        J_2.c = star
                    }
                    val starColor = O_2.d(4294956800L)
                    R.i0_2.b(star, "Star", androidx.compose.foundation.layout.c_2.k(p_2.a, 12f), starColor, composer, 3504, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                // A.c_2.b with c_2.e and 6f is emitted between the star row and the details node,
                // inside the second node.
                A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(p_2.a, 6f))
                val detailsPolicy = A.B_2.a(A.l_2.c, startAlignment, composer, 0)
                val detailsHash = composerImpl.P
                val detailsLocals = composerImpl.m()
                val detailsModifier = g0.a_2.d(composer, p_2.a)
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, setMeasurePolicy, detailsPolicy)
                U.d_2.V(composer, setLocals, detailsLocals)
                if (composerImpl.O_3 || composerImpl.K() != detailsHash) {
                    e2.E_2.n(detailsHash, composerImpl, detailsHash, setHash)
                }
                U.d_2.V(composer, setModifier, detailsModifier)
                // The title style is typography field l with A_2.h supplied in one slot, while the
                // subtitle uses field l unchanged; both colors come from the N.a value, fields q
                // and s respectively.
                val titleStyle = L_2.b((composerImpl.k(typography) as j2_2).l, 0L, 0L, A_2.h, null, 0L, 0L, null, null, 16777211)
                val colors = N.a
                val titleColor = (composerImpl.k(colors) as R.L_2).q
                // arg2 is the title and arg3 the subtitle; both must be Strings.
                U1_2.b(arg2 as String, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)
                val subtitleStyle = (composerImpl.k(typography) as j2_2).l
                val subtitleColor = (composerImpl.k(colors) as R.L_2).s
                U1_2.b(arg3 as String, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
                // These three closes end, in order, the details node, the second node and the
                // outer node opened earlier in this branch.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                return B_2.a
            }
            2 -> {
                val composer = p2 as m_2
                val res = (p3 as Number).toInt()
                if ((res and 0x11) == 16) {
                    val skipComposer = composer as q_2
                    if (skipComposer.B()) {
                        skipComposer.P()
                        return B_2.a
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.c_2.c(p_2.a, 1.0f)
                val spacing = 16f
                // spacing 16f is used twice: here in rowModifier, and later as the width passed to
                // c_2.o for the gap after the icon box.
                val rowModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, spacing)
                val centerVertically = g0.b_2.k
                val rowPolicy = h0_2.a(A.l_2.a, centerVertically, composer, 48)
                val composerImpl = composer as q_2
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = g0.a_2.d(composer, rowModifier)
                val factory = F0.h_2.b
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.h_2.f
                U.d_2.V(composer, setMeasurePolicy, rowPolicy)
                val setLocals = F0.h_2.e
                U.d_2.V(composer, setLocals, rowLocals)
                val setHash = F0.h_2.i
                if (composerImpl.O_3 || composerImpl.K() != rowHash) {
                    e2.E_2.n(rowHash, composerImpl, rowHash, setHash)
                }
                val setModifier = F0.h_2.c
                U.d_2.V(composer, setModifier, rowMaterialized)
                val rowScope = l0_2.a
                // The icon box is sized with 40f, and its second input is n0.E_2 built from arg1,
                // which must be a List, together with H.f_2.a.
                val iconBoxModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.k(p_2.a, 40f),
                    n0.E_2(arg1 as List<*>, 0L, 9187343241974906880L), H.f_2.a, 4)
                val boxPolicy = A.s_2.e(g0.b_2.e, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composer, iconBoxModifier)
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, setMeasurePolicy, boxPolicy)
                U.d_2.V(composer, setLocals, boxLocals)
                if (composerImpl.O_3 || composerImpl.K() != boxHash) {
                    e2.E_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                U.d_2.V(composer, setModifier, boxMaterialized)
                // arg2 must be an Ai; its name serves both as the icon's content description and,
                // further down, as the title text.
                val ai = arg2 as Ai
                val name = ai.name
                val iconTint = v_2.f
                val iconSize = 20f
                val iconModifier = androidx.compose.foundation.layout.c_2.k(p_2.a, iconSize)
                // arg3 must be a t0.f_2 vector, drawn at iconSize 20f with tint v_2.f; the p(true)
                // right after it closes the box node.
                R.i0_2.b(arg3 as t0.f_2, name, iconModifier, iconTint, composer, 3456, 0)
                composerImpl.p(true)
                A.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(p_2.a, spacing))
                // The text column gets k0_2.a with 1.0f in rowScope, and its node is closed by the
                // p(true) after the description, before the arrow is drawn directly in the row.
                val textModifier = k0_2.a(rowScope, p_2.a, 1.0f)
                val columnPolicy = A.B_2.a(A.l_2.c, g0.b_2.F, composer, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composer, textModifier)
                composerImpl.Z()
                if (composerImpl.O_3) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.V(composer, setMeasurePolicy, columnPolicy)
                U.d_2.V(composer, setLocals, columnLocals)
                if (composerImpl.O_3 || composerImpl.K() != columnHash) {
                    e2.E_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.V(composer, setModifier, columnMaterialized)
                val title = ai.name
                val typography = k2.a
                val titleStyle = L_2.b((composerImpl.k(typography) as j2_2).i, 0L, 0L, A_2.h, null, 0L, 0L, null, null, 16777211)
                val colors = N.a
                U1_2.b(title, null, (composerImpl.k(colors) as R.L_2).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0,
                    0, 65530)
                A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(p_2.a, 4f))
                val description = ai.description
                val descriptionStyle = (composerImpl.k(typography) as j2_2).l
                U1_2.b(description, null, (composerImpl.k(colors) as R.L_2).s, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, descriptionStyle,
                    composer, 0, 3072, 57338)
                composerImpl.p(true)
                var arrow = u0_2.c
                // The arrow vector is built once and cached.
                if (arrow == null) {
                    val builder = t0.e_2("Outlined.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = G_2.a
                    val fill = X_2(v_2.b)
                    val path = m0_2(6)
                    path.l(12.0f, 4.0f)
                    path.k(-1.41f, 1.41f)
                    path.j(16.17f, 11.0f)
                    path.g(4.0f)
                    path.p(2.0f)
                    path.i(12.17f)
                    path.k(-5.58f, 5.59f)
                    path.j(12.0f, 20.0f)
                    path.k(8.0f, -8.0f)
                    path.k(-8.0f, -8.0f)
                    path.d()
                    t0.e_2.a(builder, path.b, fill)
                    arrow = builder.b()
                    // Stored in the shared field u0_2.c, so later rows and other instances reuse
                    // it, as the star does with J_2.c.
                    u0_2.c = arrow
                }
                // arrowTint comes from v_2.b applied to 0.6f and color field s, and the arrow
                // reuses iconSize, so it is sized with the same 20f as the leading icon.
                val arrowTint = v_2.b(0.6f, (composerImpl.k(colors) as R.L_2).s)
                R.i0_2.b(arrow, "Select", androidx.compose.foundation.layout.c_2.k(p_2.a, iconSize), arrowTint, composer, 432, 0)
                // Closes the row node; with this, all three nodes opened in this branch are
                // closed.
                composerImpl.p(true)
                return B_2.a
            }
            else -> {
                val composer = p2 as m_2
                // Unlike the other branches, this one does not test the p3 flags and always emits.
                val composerImpl = composer as q_2
                // This group holds only the remember step; p(false) closes it before u0_2.b is
                // called, so that call sits outside the group.
                composerImpl.V(-481993103)
                val onDismiss = arg2 as k_2
                val changed = composerImpl.f(onDismiss)
                var remembered = composerImpl.K()
                // ZeroArgActionLambda(onDismiss, 8) is rebuilt only when f reports that onDismiss
                // changed or K() returns l_2.a; otherwise the stored one is reused as
                // onDismissRequest.
                if (changed || remembered === l_2.a) {
                    remembered = ZeroArgActionLambda(onDismiss, 8)
                    composerImpl.f0(remembered)
                }
                val onDismissRequest = remembered as h9.a_2
                composerImpl.p(false)
                // The content is built by c0.b_2.c from a constant int and a PremiumDialogContent
                // of kind 1 holding the transcription, onDismiss and the arg3 action; arg1 must be
                // a Transcription and arg3 an h9.a_2.
                u0_2.b(
                    onDismissRequest,
                    null,
                    c0.b_2.c(
                        344552874,
                        PremiumDialogContent(arg1 as Transcription, onDismiss, arg3 as h9.a_2, 1),
                        composerImpl
                    ),
                    composerImpl,
                    384,
                    2
                )
                return B_2.a
            }
        }
    }
}
