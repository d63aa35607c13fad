/*
 * Builds the settings panel. Any non-zero kind draws a rounded surface and places a kind-0
 * instance inside it as content. Kind 0 lays out the panel itself, opening four nested nodes by
 * hand: a padded column, a header row, a title row and an icon box. Each node uses the same Z(), l
 * or i0, V and key sequence, and the four are closed in reverse by four p(true) calls. Below the
 * header, two setting rows for speech language and text size follow, separated by spacers.
 */
package app.options.ui

import A.h0_2
import E8.m0_2
import R.B1_2
import R.L_2
import R.N
import R.O0_2
import R.U1_2
import R.j2_2
import R.k2
import n0.X_2

/**
 * Only kind 0 reads onBack, settings, onLanguage, state and onTextSizeChange. Kind 1 passes all
 * five unchanged to the kind-0 instance it creates.
 */
class SettingsContent(val onBack: h9.k_2, val settings: X7.a_2, val onLanguage: h9.k_2, val state: SettingsState, val onTextSizeChange: h9.k_2, val kind: Int) : h9.n_2 {
    override fun invoke(o1: Any?, o2: Any?): Any {
        val u = U8.B_2.a
        when (kind) {
            0 -> {
                val m = o1 as U.m_2
                val i = o2 as Number
                // When flags & 3 equals 2 and B() is true, only P() runs. Flags 0, 1 and 3 always
                // compose the panel.
                val flags = i.toInt()
                when {
                    (flags and 3) == 2 && (m as U.q_2).B() -> m.P()
                    else -> {
                        val modifier = g0.p_2.a
                        // The same 24f is used for the column padding and for the spacer under the
                        // header row.
                        val padding = 24f
                        val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                        val columnPolicy = A.B_2.a(
                            A.l_2.c,
                            g0.b_2.F,
                            m,
                            0
                        )
                        val composer = m as U.q_2
                        // Each node's P value is read before its Z() and compared with K()
                        // afterwards. When O_3 is set or the two differ, e2.E_2.n is called with
                        // setKey.
                        val columnKey = composer.P
                        val columnLocals = composer.m()
                        val columnModifier = g0.a_2.d(m, paddedModifier)
                        val constructor = F0.h_2.b
                        // This is the first of four nested nodes. O_3 selects l(constructor) over
                        // i0(). After that, the policy and locals are set, then the key check
                        // runs, then the modifier is set.
                        composer.Z()
                        if (composer.O_3) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        val setPolicy = F0.h_2.f
                        U.d_2.V(m, setPolicy, columnPolicy)
                        val setLocals = F0.h_2.e
                        U.d_2.V(m, setLocals, columnLocals)
                        val setKey = F0.h_2.i
                        if (composer.O_3 || composer.K() != columnKey) {
                            e2.E_2.n(columnKey, composer, columnKey, setKey)
                        }
                        val setModifier = F0.h_2.c
                        U.d_2.V(m, setModifier, columnModifier)

                        // Header row
                        val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val arrangement = A.l_2.g
                        val centerVertically = g0.b_2.k
                        // The header row is full width through c_2.c(modifier, 1.0f), uses
                        // arrangement g and alignment k, and holds the title row followed by the
                        // back button.
                        val headerPolicy = h0_2.a(arrangement, centerVertically, m, 54)
                        val headerKey = composer.P
                        val headerLocals = composer.m()
                        val headerContentModifier = g0.a_2.d(m, headerModifier)
                        composer.Z()
                        if (composer.O_3) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        U.d_2.V(m, setPolicy, headerPolicy)
                        U.d_2.V(m, setLocals, headerLocals)
                        if (composer.O_3 || composer.K() != headerKey) {
                            e2.E_2.n(headerKey, composer, headerKey, setKey)
                        }
                        U.d_2.V(m, setModifier, headerContentModifier)

                        // Title row
                        val titlePolicy = h0_2.a(A.l_2.a, centerVertically, m, 48)
                        // The title row holds the icon box, a spacer and the "Settings" text.
                        val titleKey = composer.P
                        val titleLocals = composer.m()
                        val titleModifier = g0.a_2.d(m, modifier)
                        composer.Z()
                        if (composer.O_3) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        U.d_2.V(m, setPolicy, titlePolicy)
                        U.d_2.V(m, setLocals, titleLocals)
                        if (composer.O_3 || composer.K() != titleKey) {
                            e2.E_2.n(titleKey, composer, titleKey, setKey)
                        }
                        U.d_2.V(m, setModifier, titleModifier)

                        // Icon box
                        val s2 = androidx.compose.foundation.layout.c_2.k(
                            modifier,
                            32f
                        )
                        val colors = N.a
                        // The box background is colour a of the N.a value at 0.1f through
                        // n0.v_2.b, the same call the language menu uses for its selected entry.
                        val boxModifier = androidx.compose.foundation.a_2.b(
                            s2,
                            n0.v_2.b(
                                0.1f,
                                (composer.k(colors) as L_2).a
                            ),
                            H.f_2.a
                        )
                        val boxPolicy = A.s_2.e(
                            g0.b_2.e,
                            false
                        )
                        val boxKey = composer.P
                        val boxLocals = composer.m()
                        val boxContentModifier = g0.a_2.d(m, boxModifier)
                        composer.Z()
                        if (composer.O_3) {
                            composer.l(constructor)
                        } else {
                            composer.i0()
                        }
                        U.d_2.V(m, setPolicy, boxPolicy)
                        U.d_2.V(m, setLocals, boxLocals)
                        if (composer.O_3 || composer.K() != boxKey) {
                            e2.E_2.n(boxKey, composer, boxKey, setKey)
                        }
                        U.d_2.V(m, setModifier, boxContentModifier)
                        // The same j9.a_2.C() icon is used again for the speech language row.
                        val settingsIcon = j9.a_2.C()
                        val tint = (composer.k(colors) as L_2).a
                        // The icon uses colour a, the same colour that tints the box, sized 18f
                        // inside the 32f box.
                        R.i0_2.b(
                            settingsIcon,
                            "Settings",
                            androidx.compose.foundation.layout.c_2.k(modifier, 18f),
                            tint,
                            m,
                            432,
                            0
                        )
                        // Closes the icon box. The next three p(true) calls close the title row,
                        // the header row and the column, in that order.
                        composer.p(true)
                        A.c_2.b(
                            m,
                            androidx.compose.foundation.layout.c_2.o(
                                modifier,
                                12f
                            )
                        )
                        // The title style is built from g of the k2.a value, with T0.A_2.h as its
                        // fourth argument.
                        val titleStyle = O0.L_2.b(
                            (composer.k(k2.a) as j2_2).g,
                            0L,
                            0L,
                            T0.A_2.h,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777211
                        )
                        U1_2.b(
                            "Settings",
                            null,
                            (composer.k(colors) as L_2).q,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            titleStyle,
                            m,
                            6,
                            0,
                            65530
                        )
                        // Closes the title row, so the back button that follows sits directly in
                        // the header row.
                        composer.p(true)

                        // Header button
                        composer.V(1760492659)
                        // The ClickActions(onBack, 3) handler is cached between V(1760492659) and
                        // p(false). It is rebuilt only when f(onBack) reports a change or K()
                        // returns U.l_2.a.
                        val backChanged = composer.f(onBack)
                        var remembered = composer.K()
                        if (backChanged || remembered == U.l_2.a) {
                            remembered = ClickActions(onBack, 3)
                            composer.f0(remembered)
                        }
                        val onClick = remembered as h9.a_2
                        composer.p(false)
                        // The button content comes from the shared
                        // SettingsComposables.iconButtonContent rather than from this class.
                        O0_2.g(
                            onClick,
                            null,
                            false,
                            null,
                            SettingsComposables.iconButtonContent,
                            m,
                            196608,
                            30
                        )
                        composer.p(true)
                        A.c_2.b(
                            m,
                            androidx.compose.foundation.layout.c_2.e(
                                modifier,
                                padding
                            )
                        )
                        // Each setting row receives an icon, two strings and a content lambda. The
                        // language row's lambda closes over settings and onLanguage under key
                        // 596909344.
                        E2.B_2.e(
                            j9.a_2.C(),
                            "Speech Language",
                            "Language for transcription accuracy",
                            c0.b_2.c(
                                596909344,
                                J7.m_2(settings, 4, onLanguage),
                                m
                            ),
                            m,
                            3504
                        )
                        A.c_2.b(
                            m,
                            androidx.compose.foundation.layout.c_2.e(
                                modifier,
                                16f
                            )
                        )

                        // Text size icon, built once and cached
                        var textFieldsIcon = N2.f_2.d
                        // N2.f_2.d acts as a static cache: the first composition builds the vector
                        // icon and stores it there, and later compositions reuse the stored value.
                        if (textFieldsIcon == null) {
                            val builder = t0.e_2("Outlined.TextFields", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            t0.G_2.a
                            val fill = X_2(n0.v_2.b)
                            val path = m0_2(6)
                            path.l(2.5f, 4.0f)
                            path.p(3.0f)
                            path.i(5.0f)
                            path.p(12.0f)
                            path.i(3.0f)
                            path.j(10.5f, 7.0f)
                            path.i(5.0f)
                            path.j(15.5f, 4.0f)
                            path.i(-13.0f)
                            // Two subpaths are drawn, each started by l and ended by d. Both are
                            // then added to the builder with the fill X_2(n0.v_2.b).
                            path.d()
                            path.l(21.5f, 9.0f)
                            path.i(-9.0f)
                            path.p(3.0f)
                            path.i(3.0f)
                            path.p(7.0f)
                            path.i(3.0f)
                            path.p(-7.0f)
                            path.i(3.0f)
                            path.j(21.5f, 9.0f)
                            path.d()
                            t0.e_2.a(builder, path.b, fill)
                            textFieldsIcon = builder.b()
                            N2.f_2.d = textFieldsIcon
                        }
                        val s7 = "Adjust text size for better readability"
                        // The text-size row's lambda closes over state and onTextSizeChange under
                        // key -1872104119.
                        val n7 = c0.b_2.c(
                            -1872104119,
                            J7.m_2(state, 5, onTextSizeChange),
                            m
                        )
                        val s9 = "Transcription Text Size"
                        E2.B_2.e(
                            textFieldsIcon,
                            s9,
                            s7,
                            n7,
                            m,
                            3504
                        )
                        // Closes the column opened first, then returns before reaching the shared
                        // return at the end.
                        composer.p(true)
                        return u
                    }
                }
            }
            else -> {
                val m = o1 as U.m_2
                val i = o2 as Number
                val i3 = i.toInt()
                when {
                    (i3 and 3) == 2 && (m as U.q_2).B() -> m.P()
                    else -> {
                        val composer = m as U.q_2
                        // Kind 1 draws a surface with shape H.f_2.a(20), colour p of the N.a value
                        // and elevation argument 8f.
                        val shape = H.f_2.a(20)
                        val containerColor = (composer.k(N.a) as L_2).p
                        // A new kind-0 SettingsContent carrying all five values is built on every
                        // pass of this branch and handed to c0.b_2.c under key 875141320.
                        B1_2.a(
                            null,
                            shape,
                            containerColor,
                            0L,
                            0.0f,
                            8f,
                            null,
                            c0.b_2.c(
                                875141320,
                                SettingsContent(onBack, settings, onLanguage, state, onTextSizeChange, 0),
                                m
                            ),
                            m,
                            12779520,
                            89
                        )
                    }
                }
            }
        }
        return u
    }
}
