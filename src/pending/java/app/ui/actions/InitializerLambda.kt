/*
 * Runs one of 29 numbered jobs, or a default one, against a single stored target, picked by the
 * kind fixed at construction. Every branch casts the target to the type its job needs, so a kind
 * paired with the wrong target throws ClassCastException. Some branches hand back the target typed
 * as a fragment. Others call another provider (FragmentArgumentsProvider, InitializerLambda,
 * ActivityViewModelSource) and require its result to be a ViewModelStoreOwner, which lets these
 * objects wrap one another. The rest change the target in place and return Unit, or build a new
 * value from it, and nothing is cached between calls.
 */
package app.ui.actions

import D.S_2
import D0.Z_2
import D0.v_2
import F0.D_2
import F0.J_2
import F0.L_2
import F0.b0_2
import G0.X_2
import G0.Y_2
import I.E0_2
import android.app.job.JobScheduler
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.lifecycle.ViewModelStoreOwner
import app.history.edit.ActivityViewModelSource
import com.rl.transcribe.ui.export.SelectTranscriptionsFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment
import com.rl.transcribe.ui.forgotpin.ForgotPinFragment
import com.rl.transcribe.ui.history.EditTranscriptionFragment
import g0.r_2
import java.io.File
import java.util.HashSet
import kotlin.jvm.functions.Function0
import x.P

class InitializerLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // The wrapped provider must return an owner. FragmentArgumentsProvider's kind 0
            // returns the arguments Bundle, which is not one, so only its other branch, which
            // returns the fragment, can pass this cast.
            0 -> return (target as FragmentArgumentsProvider).invoke() as ViewModelStoreOwner
            // Kinds 1, 12, 17 and 25 return the target unchanged; the cast only checks its type.
            1 -> return target as SelectTranscriptionsFragment
            // Kinds 2, 13, 18 and 26 unwrap another InitializerLambda. If the inner one has kind
            // 1, for example, its SelectTranscriptionsFragment comes back and must itself be a
            // ViewModelStoreOwner.
            2 -> return (target as InitializerLambda).invoke() as ViewModelStoreOwner
            3 -> return S_2(
                target as d0.i_2,
                V8.y_2.a
            )
            4 -> {
                val state = (target as Z_2).a()
                val placed = state.a
                val currentId = (placed.p() as W.a_2).a.c
                val placementId = state.G
                // Work happens only when the stored G no longer matches the id read through p();
                // with equal ids the branch returns Unit and changes nothing.
                if (placementId != currentId) {
                    for (it in state.f.entries) {
                        ((it.value) as v_2).d = true
                    }
                    if (!placed.M.d) {
                        D_2.V(placed, false, 7)
                    }
                }
                return Unit
            }
            5 -> {
                val manager = target as E0.d_2
                manager.f = false
                val hashSet = HashSet<BackwardsCompatNode>()
                val scatterSet = manager.d
                val size = scatterSet.c
                val scatterMap = manager.e
                // Each do-while is guarded by size > 0, so an empty set never reads index 0.
                if (size > 0) {
                    val objects = scatterSet.a
                    var i = 0
                    do {
                        val layoutNode = objects[i]
                        // The i-th element of the set and the i-th slot of the map's array are
                        // treated as a pair, so the two must stay index-aligned.
                        val entry = scatterMap.a[i]
                        val headNode = (layoutNode as D_2).L.f as r_2
                        if (headNode.E) {
                            E0.d_2.b(headNode, entry as E0.h_2, hashSet)
                        }
                        i++
                    } while (i < size)
                }
                // Both containers are cleared only after the loop, so every pending element is
                // handled before it is dropped.
                scatterSet.h()
                scatterMap.h()
                val scatterSet2 = manager.b
                val size2 = scatterSet2.c
                val scatterMap2 = manager.c
                if (size2 > 0) {
                    val objects2 = scatterSet2.a
                    var i2 = 0
                    do {
                        val node = objects2[i2] as BackwardsCompatNode
                        val entry = scatterMap2.a[i2]
                        if (node.E) {
                            E0.d_2.b(node, entry as E0.h_2, hashSet)
                        }
                        i2++
                    } while (i2 < size2)
                }
                scatterSet2.h()
                scatterMap2.h()
                // O0 runs after both passes, once per distinct node, because the HashSet holds no
                // duplicates.
                val iterator = hashSet.iterator()
                while (iterator.hasNext()) {
                    iterator.next().O0()
                }
                return Unit
            }
            6 -> {
                val lookaheadPassDelegate = (target as D_2).M
                // r.P is set unconditionally; s is optional and gets its M flag only when present.
                lookaheadPassDelegate.r.P = true
                val lookaheadPassDelegate2 = lookaheadPassDelegate.s
                if (lookaheadPassDelegate2 != null) {
                    lookaheadPassDelegate2.M = true
                }
                return Unit
            }
            7 -> {
                val linksManagingLinePlacer = target as J_2
                linksManagingLinePlacer.a0.k = 0
                val scatterSet = linksManagingLinePlacer.a0.a.x()
                val size = scatterSet.c
                if (size > 0) {
                    val objects = scatterSet.a
                    var i = 0
                    do {
                        val child = objects[i]
                        val linksManagingLinePlacer2 = (child as D_2).M.r
                        // Each child's previous h moves into g and h resets to Integer.MAX_VALUE.
                        // For example, h = 5 becomes g = 5 and h = MAX_VALUE, and a k of 2 becomes
                        // 3.
                        linksManagingLinePlacer2.g = linksManagingLinePlacer2.h
                        linksManagingLinePlacer2.h = Integer.MAX_VALUE
                        linksManagingLinePlacer2.M = false
                        if (linksManagingLinePlacer2.k == 2) {
                            linksManagingLinePlacer2.k = 3
                        }
                        i++
                    } while (i < size)
                }
                val nodeCoordinator = linksManagingLinePlacer.a0
                val scatterSet2 = nodeCoordinator.a.x()
                val size2 = scatterSet2.c
                if (size2 > 0) {
                    val objects2 = scatterSet2.a
                    var i2 = 0
                    do {
                        ((objects2[i2]) as D_2).M.r.N_2.d = false
                        i2++
                    } while (i2 < size2)
                }
                // The passes after placeChildren call x() and child.v() again, so they see the
                // state it leaves behind.
                linksManagingLinePlacer.k().z0().placeChildren()
                val layoutNode = nodeCoordinator.a
                val scatterSet3 = layoutNode.x()
                val size3 = scatterSet3.c
                if (size3 > 0) {
                    val objects3 = scatterSet3.a
                    var i3 = 0
                    do {
                        val child = objects3[i3]
                        val lookaheadPassDelegate = (child as D_2).M.r
                        // Continuing the example: if v() now returns 5, nothing happens; 7
                        // triggers M() and A() on the parent; MAX_VALUE also triggers s0() on the
                        // child.
                        if (lookaheadPassDelegate.g != child.v()) {
                            layoutNode.M()
                            layoutNode.A()
                            if (child.v() == Integer.MAX_VALUE) {
                                child.M.r.s0()
                            }
                        }
                        i3++
                    } while (i3 < size3)
                }
                val scatterSet4 = layoutNode.x()
                val size4 = scatterSet4.c
                if (size4 > 0) {
                    val objects4 = scatterSet4.a
                    var i4 = 0
                    do {
                        val alignmentLines = ((objects4[i4]) as D_2).M.r.N_2
                        // The last pass copies each child's N_2.d into N_2.e; the second pass had
                        // cleared d before placement.
                        alignmentLines.e = alignmentLines.d
                        i4++
                    } while (i4 < size4)
                }
                return Unit
            }
            8 -> {
                val delegate = target as L_2
                delegate.a().a(delegate.t)
                return Unit
            }
            9 -> {
                val nodeCoordinator2 = (target as b0_2).F
                if (nodeCoordinator2 != null) {
                    nodeCoordinator2.Y0()
                }
                return Unit
            }
            10 -> {
                val scope = b0_2.X
                (target as Function1<Any, Unit>).invoke(scope)
                scope.I = scope.j.createOutline(scope.E, scope.G, scope.F)
                return Unit
            }
            11 -> {
                val systemService = (target as F3.e_2).a.getSystemService("jobscheduler")
                // Looks up the system service named "jobscheduler"; a null result makes the cast
                // throw rather than return null.
                return systemService as JobScheduler
            }
            12 -> return target as FeedbackFragment
            13 -> return (target as InitializerLambda).invoke() as ViewModelStoreOwner
            14 -> {
                val numberPickerDialog = target as G.b_2
                numberPickerDialog.a0.invoke(!numberPickerDialog.Z)
                return Unit
            }
            15 -> {
                za.w_2.f((target as X_2).c, null)
                return Unit
            }
            16 -> {
                (target as Y_2).b = null
                return Unit
            }
            17 -> return target as ForgotPinFragment
            18 -> return (target as InitializerLambda).invoke() as ViewModelStoreOwner
            // Returns a message built from the file's name only; the file itself is not read.
            19 -> return "readBytes(): file = " + (target as File).getName()
            20 -> return target as O0.f_2
            21 -> {
                (target as w.l_2).a.setValue(w.i_2.a)
                return Unit
            }
            22 -> return (target as I.b0_2).d()
            23 -> return E0_2(target as P, 0.0f)
            24 -> return c1.h_2(F2.w_2.b((target as c1.i_2).a, target.b))
            25 -> return target as EditTranscriptionFragment
            26 -> return (target as InitializerLambda).invoke() as ViewModelStoreOwner
            27 -> return (target as ActivityViewModelSource).invoke() as ViewModelStoreOwner
            // Returns an all-null array of the same length as the target array; for example, 3
            // elements in gives 3 nulls out.
            28 -> return arrayOfNulls<J2.c_2>((target as Array<Ca.h_2>).size)
            else -> {
                // Kinds above 28 and negatives land here, so the target must be a Ja.d_2. It is
                // passed both whole and through its a field.
                return La.b_2(
                    O4.a_2.m("kotlinx.serialization.Polymorphic", La.c_2.h, emptyArray<La.g_2>(), A3.e_2(20, (target as Ja.d_2))),
                    target.a
                )
            }
        }
    }
}
