/*
 * Renders one clickable entry per item, and an empty list emits nothing. The entry equal to
 * selected gets a tinted background. Each entry's click handler is cached in the composer and
 * rebuilt only when onSelect or the item changes.
 */
package app.options.ui

import R.L_2
import R.N
import U.Y_2
import n0.O_2

class LanguageMenuContent(val items: List<Any?>, val onSelect: h9.k_2, val selected: Any?, val onLabelClick: h9.k_2, val menuShape: Y_2<Boolean>) : h9.o_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val m = o2 as U.m_2
        val flags = o3 as Number
        val flags3 = flags.toInt()
        when {
            (flags3 and 0x11) == 16 && (m as U.q_2).B() -> m.P()
            else -> items.forEach { item ->
                val itemText = c0.b_2.c(
                    -609423896,
                    J7.m_2(onLabelClick, 3, item),
                    m
                )
                val composer = m as U.q_2
                composer.V(-2125562800)
                val changed = composer.f(onSelect) or composer.h(item)
                var onClick = composer.K()
                // A new W7.d_2 handler is stored with f0 when f(onSelect) or h(item) reports a
                // change, or when K() returns U.l_2.a. Otherwise the cached handler is reused.
                if (changed || onClick == U.l_2.a) {
                    onClick = W7.d_2(onSelect, item, menuShape, 1)
                    composer.f0(onClick)
                }
                val onClickAction = onClick as h9.a_2
                composer.p(false)
                val itemModifier = h8.l_2.i(
                    g0.p_2.a,
                    H.f_2.a(8)
                )
                val background: Long
                // Items are compared with equals, so every item equal to selected is highlighted.
                // Each branch has its own V key, closed by p(false).
                if (item == selected) {
                    composer.V(-2125551211)
                    background = n0.v_2.b(
                        0.1f,
                        (composer.k(N.a) as L_2).a
                    )
                    composer.p(false)
                } else {
                    composer.V(-2125547638)
                    background = (composer.k(N.a) as L_2).p
                    composer.p(false)
                }
                R.n_2.b(
                    itemText,
                    onClickAction,
                    androidx.compose.foundation.a_2.b(
                        itemModifier,
                        background,
                        O_2.a
                    ),
                    false,
                    null,
                    null,
                    composer,
                    6
                )
            }
        }
        return U8.B_2.a
    }
}
