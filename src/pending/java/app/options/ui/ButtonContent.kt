/*
 * Draws one of two button labels through the composer passed as the second argument, with the kind
 * fixed by the two companion instances. Kind 0 shows a plain "Delete" text. Any other kind opens a
 * row node by hand and draws the analysis text inside it. Both kinds return U8.B_2.a.
 */
package app.options.ui

import A.h0_2
import R.U1_2
import R.j2_2
import R.k2

class ButtonContent(val kind: Int) : h9.o_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val m = o2 as U.m_2
        val flags = o3 as Number
        val flags3 = flags.toInt()
        // When flags & 0x11 equals 16 and B() is true, only P() runs and nothing is drawn. Flags
        // 16 and 18 take that path; 17 does not.
        when (kind) {
            0 -> when {
                (flags3 and 0x11) == 16 && (m as U.q_2).B() -> m.P()
                else -> U1_2.b(
                    "Delete",
                    null,
                    0L,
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
                    null,
                    m,
                    6,
                    0,
                    131070
                )
            }
            else -> when {
                (flags3 and 0x11) == 16 && (m as U.q_2).B() -> m.P()
                else -> {
                    val s = h0_2.a(
                        A.l_2.a,
                        g0.b_2.k,
                        m,
                        48
                    )
                    val composer = m as U.q_2
                    // The P value is read before Z() so that it can be compared with K() once the
                    // node has been started. When O_3 is set or the two differ, e2.E_2.n receives
                    // it with setKey.
                    val z = composer.P
                    val locals = composer.m()
                    val g = g0.a_2.d(m, g0.p_2.a)
                    val constructor = F0.h_2.b
                    composer.Z()
                    if (composer.O_3) {
                        composer.l(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.V(m, F0.h_2.f, s)
                    U.d_2.V(m, F0.h_2.e, locals)
                    val setKey = F0.h_2.i
                    if (composer.O_3 || composer.K() != z) {
                        e2.E_2.n(z, composer, z, setKey)
                    }
                    U.d_2.V(m, F0.h_2.c, g)
                    U1_2.b(
                        "\u2728 Apply A.I. Analysis",
                        null,
                        0L,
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
                        (composer.k(k2.a) as j2_2).m,
                        m,
                        6,
                        0,
                        65534
                    )
                    // p(true) is paired with the Z() above. The V calls and the label must stay
                    // between the two.
                    composer.p(true)
                }
            }
        }
        return U8.B_2.a
    }

    companion object {
        @JvmField
        val deleteText = ButtonContent(0)

        @JvmField
        val analysisButtonContent = ButtonContent(1)
    }
}
