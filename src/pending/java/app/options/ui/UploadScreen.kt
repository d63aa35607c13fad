/*
 * Draws a panel titled "Other options" with a close icon and an "Upload audio:" row, switching on
 * kind. Any kind other than 0 is the outer entry: unless skipped, it calls B1_2.a with shape
 * H.f_2.a(16) and color-scheme color n, passing a new kind-0 UploadScreen with the same callbacks
 * as content. Kind 0 builds the body as nested nodes: outer box, padded column, header row, upload
 * row, and a box holding "+". onSelect and onAdd are reached only through remembered click
 * actions: OnBack for the close icon and CallbackAction for the "+" box.
 */
package app.options.ui

import A.h0_2
import A.k0_2
import A.l0_2
import R.B1_2
import R.L_2
import R.N
import R.U1_2
import actions.CallbackAction

class UploadScreen(private val onSelect: (String) -> Unit, private val onAdd: () -> Unit, private val kind: Int) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Both branches read p1 as the composer and p2 as flags, unlike ContentRenderer, which
        // takes them from p2 and p3.
        when (kind) {
            0 -> {
                val composer = p1 as U.m_2
                // Only the low two bits decide skipping: flags 2 and 6 both give 2 and fall to P()
                // when B() is true, while flags 3 give 3 and always draw.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as U.q_2).B()) {
                    composer.P()
                } else {
                    val center = g0.b_2.e
                    val modifier = g0.p_2.a

                    // Outer box node
                    val boxPolicy = A.s_2.e(center, false)
                    val composerImpl = composer as U.q_2
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = g0.a_2.d(composer, modifier)
                    // factory and the four setters fetched just below are read once and shared by
                    // all five nodes in this branch.
                    val factory = F0.h_2.b
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = F0.h_2.f
                    U.d_2.V(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = F0.h_2.e
                    U.d_2.V(composer, setLocals, boxLocals)
                    val setHash = F0.h_2.i
                    // As for each node here, the hash write runs on the O_3 path or when K()
                    // differs from the hash captured before Z().
                    if (composerImpl.O_3 || composerImpl.K() != boxHash) {
                        e2.E_2.n(boxHash, composerImpl, boxHash, setHash)
                    }
                    val setModifier = F0.h_2.c
                    U.d_2.V(composer, setModifier, boxModifier)

                    // Padded vertical layout
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 20f)
                    val columnPolicy = A.B_2.a(A.l_2.c, g0.b_2.F, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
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
                    U.d_2.V(composer, setModifier, columnModifier)

                    // Header row: title and close icon
                    val headerFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val spaceBetween = A.l_2.g
                    val centerVertically = g0.b_2.k
                    // The header row uses spaceBetween (A.l_2.g) and flag 54, where the upload row
                    // uses A.l_2.a and 48.
                    val headerPolicy = h0_2.a(spaceBetween, centerVertically, composer, 54)
                    val headerHash = composerImpl.P
                    val headerLocals = composerImpl.m()
                    val headerModifier = g0.a_2.d(composer, headerFill)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, headerPolicy)
                    U.d_2.V(composer, setLocals, headerLocals)
                    if (composerImpl.O_3 || composerImpl.K() != headerHash) {
                        e2.E_2.n(headerHash, composerImpl, headerHash, setHash)
                    }
                    U.d_2.V(composer, setModifier, headerModifier)
                    val colorSchemeLocal = N.a
                    val titleColor = (composerImpl.k(colorSchemeLocal) as L_2).o
                    val titleSize = O4.a_2.J(24)
                    val fontFamily = T0.p_2.a
                    val titleWeight = T0.A_2.h
                    // All three labels build O0.L_2 with the same fontFamily and mask 16777177,
                    // differing only in size (24, 16, 20) and weight (h, e, i).
                    U1_2.b("Other options", null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        O0.L_2(0L, titleSize, titleWeight, null, fontFamily, 0L, 0, 0L, 16777177), composer, 6, 0, 65530)
                    val closeIcon = Za.d_2.D()
                    // iconColor, labelColor and the button background each look up 2131034146
                    // separately; only the "+" uses 2131034948.
                    val iconColor = O4.a_2.s(composer, 2131034146)
                    val iconSize = 30f
                    // Both c_2.o and c_2.e receive iconSize, so one 30f value feeds both calls.
                    val iconModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(modifier,
                        iconSize), iconSize)
                    composerImpl.V(468231723)
                    val selectCallback = onSelect
                    val selectChanged = composerImpl.f(selectCallback)
                    var closeAction = composerImpl.K()
                    val empty = U.l_2.a
                    // OnBack is rebuilt only when f reports onSelect changed or K() returns empty;
                    // a change to onAdd does not affect it.
                    if (selectChanged || closeAction == empty) {
                        closeAction = OnBack(selectCallback, 1)
                        composerImpl.f0(closeAction)
                    }
                    composerImpl.p(false)
                    // The icon gets an empty content string, and its click comes from a_2.e
                    // wrapping iconModifier with closeAction.
                    R.i0_2.b(closeIcon, "", androidx.compose.foundation.a_2.e(7, iconModifier, closeAction as () -> Unit, null, false), iconColor, composer, 48, 0)
                    composerImpl.p(true)
                    // The p(true) just above pairs with the header row's Z(), so this 32f item
                    // sits in the column between the header and upload rows.
                    A.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32f))

                    // Upload row: label and add button
                    val uploadFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val uploadPolicy = h0_2.a(A.l_2.a, centerVertically, composer, 48)
                    val uploadHash = composerImpl.P
                    val uploadLocals = composerImpl.m()
                    val uploadModifier = g0.a_2.d(composer, uploadFill)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, uploadPolicy)
                    U.d_2.V(composer, setLocals, uploadLocals)
                    if (composerImpl.O_3 || composerImpl.K() != uploadHash) {
                        e2.E_2.n(uploadHash, composerImpl, uploadHash, setHash)
                    }
                    U.d_2.V(composer, setModifier, uploadModifier)
                    val rowScope = l0_2.a
                    val labelColor = O4.a_2.s(composer, 2131034146)
                    val labelSize = O4.a_2.J(16)
                    val labelWeight = T0.A_2.e
                    U1_2.b("Upload audio:", null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        O0.L_2(0L, labelSize, labelWeight, null, fontFamily, 0L, 0, 0L, 16777177), composer, 6, 0, 65530)
                    // An A.c_2.b item built from k0_2.a with rowScope and 1.0f sits between the
                    // label and the button box.
                    A.c_2.b(composer, k0_2.a(rowScope, modifier, 1.0f))
                    val buttonBackground = androidx.compose.foundation.a_2.b(modifier, O4.a_2.s(composer, 2131034146), H.f_2.a)
                    val buttonSize = 24f
                    val buttonSized = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(buttonBackground,
                        buttonSize), buttonSize)
                    composerImpl.V(468264269)
                    val addCallback = onAdd
                    val addChanged = composerImpl.f(addCallback)
                    var addAction = composerImpl.K()
                    // Same rule as the close action, keyed on onAdd alone and compared against the
                    // shared empty value.
                    if (addChanged || addAction == empty) {
                        addAction = CallbackAction(addCallback, 11)
                        composerImpl.f0(addAction)
                    }
                    composerImpl.p(false)
                    // buttonModifier chains the background, the 24f size applied twice and the add
                    // click, and becomes the modifier of the button box.
                    val buttonModifier = androidx.compose.foundation.a_2.e(7, buttonSized, addAction as () -> Unit, null, false)

                    // Add button box
                    val buttonPolicy = A.s_2.e(center, false)
                    val buttonHash = composerImpl.P
                    val buttonLocals = composerImpl.m()
                    val buttonMaterialized = g0.a_2.d(composer, buttonModifier)
                    composerImpl.Z()
                    if (composerImpl.O_3) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.V(composer, setMeasurePolicy, buttonPolicy)
                    U.d_2.V(composer, setLocals, buttonLocals)
                    if (composerImpl.O_3 || composerImpl.K() != buttonHash) {
                        e2.E_2.n(buttonHash, composerImpl, buttonHash, setHash)
                    }
                    U.d_2.V(composer, setModifier, buttonMaterialized)
                    val plusColor = O4.a_2.s(composer, 2131034948)
                    val plusSize = O4.a_2.J(20)
                    val plusWeight = T0.A_2.i
                    U1_2.b("+", null, plusColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        O0.L_2(0L, plusSize, plusWeight, null, fontFamily, 0L, 0, 0L, 16777177), composer, 6, 0, 65530)
                    // The four true arguments match the four Z() calls still without a p(true):
                    // button box, upload row, column and outer box.
                    ai.onnxruntime.b_2.u(composerImpl, true, true, true, true)
                }
            }

            else -> {
                val composer = p1 as U.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as U.q_2).B()) {
                    composer.P()
                } else {
                    val shape = H.f_2.a(16)
                    val colorSchemeLocal = N.a
                    // A fresh kind-0 UploadScreen sharing onSelect and onAdd is created on every
                    // pass that is not skipped and given to c0.b_2.c with 1201759447.
                    B1_2.a(null, shape, ((composer as U.q_2).k(colorSchemeLocal) as L_2).n, 0L, 0.0f, 0.0f, null,
                        c0.b_2.c(1201759447, UploadScreen(onSelect, onAdd, 0), composer), composer, 12582912, 121)
                }
            }
        }
    }
}
