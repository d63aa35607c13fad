/*
 * One class implements many single-method callback interfaces. The kind passed to the constructor
 * picks the branch in apply, c, h and i, while the other overrides behave the same for every kind.
 * Any kind not matched explicitly falls to that method's else branch.
 */
package app.callbacks

import G6.n_2
import Z6.u_2
import b5.r_2
import com.google.android.material.textfield.B_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.storage.o_2
import com.google.firebase.storage.p_2
import com.revenuecat.purchases.PurchasesOrchestrator
import h6.O0_2
import t.K_2
import u.z_2
import v3.s_2
import y2.l_2

// Central callback hub for lambda expressions
class CallbackHub(val kind: Int) :
    Y5.d_2,
    I6.a_2,
    B_2,
    o_2,
    s_2,
    v3.a_2,
    r4.d_2,
    o0.i_2,
    z_2,
    r4.f_2,
    y2.k_2,
    b5.a_2,
    n_2 {

    override fun a(o: Any?, p: p_2) {
        throw K_2.d(o)
    }

    /**
     * Kind 12 returns the UTF-8 bytes of the string L builds from an O0_2. Any other kind wraps an
     * x6.k_2 in a new z6.k_2, so an argument of the wrong type fails at the cast.
     */
    override fun apply(o: Any?): Any {
        return when (kind) {
            12 -> {
                val a = o as O0_2
                i6.a_2.a.L(a).toByteArray(charset("UTF-8"))
            }
            else -> {
                val a = o as x6.k_2
                z6.k_2(a)
            }
        }
    }

    override fun b(billingResult: v3.i_2) {}

    /**
     * Kind 0 reads ExecutorsRegistrar.a, discards it and returns RegistrarExecutor.INSTANCE. Kinds
     * 16, 17 and 18 each use one TransportRegistrar factory, and every other kind goes to
     * FirestoreRegistrar.a.
     */
    override fun c(container: F6.s_2): Any {
        return when (kind) {
            0 -> {
                ExecutorsRegistrar.a
                RegistrarExecutor.INSTANCE
            }
            16 -> TransportRegistrar.c(container)
            17 -> TransportRegistrar.b(container)
            18 -> TransportRegistrar.a(container)
            else -> FirestoreRegistrar.a(container)
        }
    }

    override fun d(o: Any?) {}

    override fun e(f: Float): Float = f

    override fun f(provider: I6.b_2) {
        provider.get()
        throw ClassCastException()
    }

    override fun g(e: Exception) {}

    override fun h(listener: y2.j, event: l_2) {
        when (kind) {
            25 -> listener.b(event)
            24 -> listener.f(event)
            23 -> listener.a(event)
            26 -> listener.c()
            else -> listener.d()
        }
    }

    override fun i(d: Double): Double {
        return when (kind) {
            13 -> {
                // Kind 13 inverts kind 14 segment by segment: 0.4166666666666667 is 1/2.4, and
                // 0.0031308 is about 0.04045 × 0.0773994. Example: d = 0.001 is below the
                // threshold and gives 0.001 / 0.0773994 ≈ 0.01292.
                val a = if (d < 0.0) -d else d
                val b: Double
                val c: Double
                if (a < 0.0031308049535603718) {
                    c = 0.07739938080495357
                    b = a
                } else {
                    val t = Math.pow(a, 0.4166666666666667) - 0.05213270142180095
                    c = 0.9478672985781991
                    b = t
                }
                Math.copySign(b / c, d)
            }
            14 -> {
                // Only the magnitude is mapped and copySign restores the sign. For example, d =
                // -0.02 gives -(0.02 × 0.0773994) ≈ -0.00155, and d = 1.0 gives (0.9478673 +
                // 0.0521327)^2.4 = 1.0.
                val a = if (d < 0.0) -d else d
                Math.copySign(
                    when {
                        a < 0.04045 -> a * 0.07739938080495357
                        else -> Math.pow(0.9478672985781991 * a + 0.05213270142180095, 2.4)
                    },
                    d
                )
            }
            else -> d
        }
    }

    override fun j(task: b5.h_2): Any? = when {
        task.n() -> u_2.q((task.k() as U5.b_2).a)
        else -> r_2().also { it.q(task.j()) }
    }

    override fun onPurchasesUpdated(billingResult: v3.i_2, list: List<*>) {
        val companion: PurchasesOrchestrator.Companion? = null
        companion!!.a(billingResult, list)
    }
}
