/*
 * Maps an integer router code to one fixed zero-argument action over a single captured object, so
 * one class can stand in for many small lambdas. Codes 0, 2, 4, 9, 11, 15, 24 and 26 hand back the
 * captured fragment itself. Codes 1, 3, 5, 10, 12, 16, 25 and 27 run another DispatchLambda and
 * cast its result to ViewModelStoreOwner, so the nested instance must yield one. The remaining
 * codes cast to their own type and call into it, build a SQLiteOpenHelper, or walk a node tree.
 * Every branch casts compoundModule unchecked, so a mismatched code and object fails with
 * ClassCastException on invoke.
 */
package app.di.lambda

import F0.k_2
import X4.M0_2
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.ViewModelStoreOwner
import app.ai.AiOptionsFragmentLambda
import app.ai.AiOutcomeFragmentLambda
import app.producer.OwnerProducerLambda
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.changepin.ChangePinFragment
import com.rl.transcribe.ui.deletepin.DeletePinCompletedFragment
import com.rl.transcribe.ui.deletepin.DeletePinEntryFragment
import com.rl.transcribe.ui.setuppin.SetupPinCompletedFragment
import com.rl.transcribe.ui.setuppin.SetupPinStep1Fragment
import com.rl.transcribe.ui.setuppin.SetupPinStep2Fragment
import com.rl.transcribe.ui.upload.UploadFragment
import g0.r_2
import ha.x_2
import java.io.File
import kotlin.jvm.internal.Lambda
import t0.I_2
import u.d0_2
import v.L_2
import v.j
import za.u_2

/**
 * Lambda's constructor argument 0 is the arity, matching Function0; router picks the branch, and
 * compoundModule is the only input any branch reads.
 */
class DispatchLambda(val router: Int, val compoundModule: Any) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any router outside 0 to 28, negatives included, falls to the final branch, which casts to
     * y0.f_2 and calls K0().
     */
    override fun invoke(): Any? = when (router) {
        0 -> compoundModule as SetupPinCompletedFragment
        // The inner lambda runs on every call, and a result that is not a ViewModelStoreOwner
        // throws ClassCastException here rather than later.
        1 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        2 -> compoundModule as SetupPinStep1Fragment
        3 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        4 -> compoundModule as SetupPinStep2Fragment
        5 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        6 -> (compoundModule as AiOptionsFragmentLambda).invoke() as ViewModelStoreOwner
        7 -> (compoundModule as AiOutcomeFragmentLambda).invoke() as ViewModelStoreOwner
        8 -> {
            val fragment = compoundModule as AiSelectLanguageFragment
            // Returns the arguments Bundle; a fragment created without arguments fails fast with
            // an IllegalStateException that names the fragment.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        9 -> compoundModule as AppStyleFragment
        10 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        11 -> compoundModule as UploadFragment
        12 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        13 -> (compoundModule as x_2).b()
        14 -> p4.a_2(0, compoundModule as p4.b_2)
        15 -> compoundModule as ChangePinFragment
        16 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        17 -> {
            val state = compoundModule as I_2
            val index = state.k
            val counter = state.h
            // Bumps the counter only when it equals k: with k = 3 and h() = 3 it becomes 4, while
            // h() = 5 is left untouched, so a repeat call after the bump does nothing.
            if (index == counter.h()) {
                counter.i(counter.h() + 1)
            }
            Unit
        }
        18 -> (compoundModule as OwnerProducerLambda).invoke() as ViewModelStoreOwner
        19 -> u.d_2.m((compoundModule as u_2).d())
        20 -> {
            val owner = compoundModule as d0_2
            val source = owner.f
            // Number.toLong accepts any boxed numeric value, e.g. an Int 42 becomes 42L; a null f
            // resets g to 0.
            owner.g = if (source != null) (source.l.value as Number).toLong() else 0L
            Unit
        }
        21 -> {
            val config = compoundModule as u2.f_2
            val name = config.b
            val context = config.a
            val helper: SQLiteOpenHelper
            // A name is moved under noBackupFilesDir only when it is non-null and d is set, e.g.
            // "x.db" becomes the absolute path of x.db in that directory; otherwise b is passed
            // through unchanged, null included.
            if (name != null && config.d) {
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, config.b).absolutePath
                helper = u2.e_2(context, absolutePath, u2.b_2(), config.c, config.e)
            } else {
                helper = u2.e_2(context, config.b, u2.b_2(), config.c, config.e)
            }
            // The write-ahead logging choice from g is applied after construction on both paths,
            // before the helper is returned.
            helper.setWriteAheadLoggingEnabled(config.g)
            helper
        }
        22 -> {
            (compoundModule as j).M.invoke()
            // Always reports true; anything thrown by M propagates instead.
            true
        }
        23 -> {
            val focusNode: r_2 = compoundModule as L_2
            // Starts at focusNode.a itself; delegates is a stack created only when a node has more
            // than one delegate whose c has bit 0x400.
            var node: r_2? = focusNode.a
            var delegates: W.d_2<r_2>? = null
            // found holds 0 or 1 and becomes the Boolean result.
            var found = 0
            // Searches the node's own delegates first, then its children
            while (true) {
                val direction = l0.h_2.k
                // found is cleared on every pass, so only the pass that ends the loop decides it.
                found = 0
                // A null node means the delegate walk is exhausted, so the search moves to the
                // descendants of focusNode.a.
                if (node == null) {
                    val root = focusNode.a
                    // The descendant search is only allowed on a node whose E is true.
                    if (!root.E) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // An explicit stack with initial capacity 16 gives a depth-first walk without
                    // recursion.
                    val branches = W.d_2(arrayOfNulls<r_2>(16))
                    val firstChild = root.f
                    if (firstChild == null) {
                        F0.e_2.b(branches, root)
                    } else {
                        branches.c(firstChild)
                    }
                    search@ while (branches.n()) {
                        // Takes the entry at index c - 1, the last one, so branches behaves last
                        // in, first out.
                        val branch = branches.p(branches.c - 1)
                        // A branch whose d lacks bit 0x400 is not inspected itself; F0.e_2.b is
                        // called on it and the loop moves to the next entry.
                        if ((branch.d and 0x400) == 0) {
                            F0.e_2.b(branches, branch)
                            continue
                        }
                        var child: r_2? = branch
                        while (child != null) {
                            // Only the first sibling along the f chain with bit 0x400 in c is
                            // examined; the break after its walk stops the sibling scan.
                            if ((child.c and 0x400) != 0) {
                                var stack: W.d_2<r_2>? = null
                                var current: r_2? = child
                                while (current != null) {
                                    if (current is l0.r_2) {
                                        // K0().a chooses the check: B(current) when set, else
                                        // i(current, 7, direction); either way the whole search
                                        // ends with this answer.
                                        found = if (current.K0().a) {
                                            if (l0.d_2.B(current)) 1 else 0
                                        } else {
                                            if (l0.d_2.i(current, 7, direction)) 1 else 0
                                        }
                                        break@search
                                    }
                                    if ((current.c and 0x400) != 0 && current is k_2) {
                                        var delegate: r_2? = current.G
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = W.d_2(arrayOfNulls<r_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.c(current)
                                                        current = null
                                                    }
                                                    stack.c(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        // count == 1 re-enters the loop with the lone delegate;
                                        // zero or several matches take the next node from
                                        // F0.e_2.f(stack), and a null there ends the walk.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = F0.e_2.f(stack)
                                }
                                break
                            }
                            child = child.f
                        }
                    }
                    // Both a hit through break@search and an exhausted stack land here, ending the
                    // outer loop with found as last set.
                    break
                }
                // The same choice between B and i as in the descendant search, applied to the node
                // or delegate reached directly.
                if (node is l0.r_2) {
                    found = if (node.K0().a) {
                        if (l0.d_2.B(node)) 1 else 0
                    } else {
                        if (l0.d_2.i(node, 7, direction)) 1 else 0
                    }
                    break
                }
                // Mirrors the descendant walk: the G chain is followed through f, and node becomes
                // the lone match or is pushed with the others onto delegates.
                if ((node.c and 0x400) != 0 && node is k_2) {
                    var delegate: r_2? = node.G
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.c and 0x400) != 0) {
                            if (++count == 1) {
                                node = delegate
                            } else {
                                if (delegates == null) {
                                    delegates = W.d_2(arrayOfNulls<r_2>(16))
                                }
                                if (node != null) {
                                    delegates.c(node)
                                    node = null
                                }
                                delegates.c(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    if (count == 1) {
                        continue
                    }
                }
                // A null from here, with no l0.r_2 met yet, sends the next pass into the
                // descendant search.
                node = F0.e_2.f(delegates)
            }
            // True only when the check on the first l0.r_2 reached returned true.
            found != 0
        }
        24 -> compoundModule as DeletePinCompletedFragment
        25 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        26 -> compoundModule as DeletePinEntryFragment
        27 -> (compoundModule as DispatchLambda).invoke() as ViewModelStoreOwner
        // Reads the field d of M0_2 and casts it; no call is made.
        28 -> (compoundModule as M0_2).d as u_2
        else -> (compoundModule as y0.f_2).K0()
    }
}
