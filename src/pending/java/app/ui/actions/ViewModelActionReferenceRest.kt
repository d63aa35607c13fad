// Moved out of app/ui/actions/ViewModelActionReference.kt (lines kept): the kinds of other issues
// (view internals 2-4, RecordViewModel 9-12, library 13-19, AI 20/else) and the focus traversal pass.
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.ai.AiOptionsLoader
import app.ai.RunAiCoroutine
import app.history.state.EditSignalEmitterAlt
import app.history.state.EditStateCollectorAlt
import app.history.state.FinaliseTranscriptionJob
import app.viewstate.SelectableTranscriptionsState
import b.u_2
import com.rl.transcribe.ui.ai.AiOptionsViewModel
import com.rl.transcribe.ui.ai.AiOutcomeViewModel
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
            2 -> {
                val view = receiver as View
                // Only API 30 and above get the J0.g_2.a(view, 1) call; the capture-session part
                // below needs API 29.
                if (Build.VERSION.SDK_INT >= 30) {
                    J0.g_2.a(view, 1)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val session: ContentCaptureSession? = J0.f_2.a(view)
                    // Null rather than Unit comes back when the view has no session or the device
                    // is below API 29.
                    if (session != null) {
                        val parentView = view
                        J0.d_2(session, parentView)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            3 -> {
                val view = receiver as G0.v_2
                // Checking hasFocus() as well means focus held by a descendant is also cleared,
                // not only focus on the view itself.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                Unit
            }
            4 -> (receiver as G0.v_2).t()
            9 -> {
                (receiver as RecordViewModel).isPausedFlow.value = false
                Unit
            }
            10 -> {
                val viewModel = receiver as RecordViewModel
                // The paused flag is already false by the time the last transcription is deleted.
                viewModel.isPausedFlow.value = false
                viewModel.transcriber.deleteLastTranscription()
                Unit
            }
            11 -> {
                (receiver as RecordViewModel).transcriber.closeTranscription()
                Unit
            }
            12 -> {
                (receiver as RecordViewModel).isPausedFlow.value = true
                Unit
            }
            13 -> {
                (receiver as u_2).e()
                Unit
            }
            14 -> {
                (receiver as u_2).e()
                Unit
            }
            18 -> {
                (receiver as l0.e_2).focusTraversalPass()
                Unit
            }
            19 -> {
                val focusNode = receiver as androidx.compose.ui.focus.b_2
                // c runs only when f reports Inactive; any other state leaves the node untouched.
                if (focusNode.f.L0() == l0.q_2.Inactive) {
                    focusNode.c.invoke()
                }
                Unit
            }
            20 -> {
                val viewModel = receiver as AiOptionsViewModel
                viewModel.viewModelScope.launch(block = AiOptionsLoader(viewModel, null))
                Unit
            }
            else -> {
                // Every kind not listed above, including values past 20, lands here and needs an
                // AiOutcomeViewModel receiver.
                val viewModel = receiver as AiOutcomeViewModel
                viewModel.viewModelScope.launch(block = RunAiCoroutine(viewModel, null))
                Unit
            }
        }
    // Processes the pending focus properties, focus event and focus target invalidations.
    // The scatter sets are scanned group by group through their metadata words; kind bit 0x400
    // marks focus target nodes.
    private fun l0.e_2.focusTraversalPass() {
        // The three passes run in a fixed order. Properties nodes add their focus targets to
        // focusTargetNodes, event nodes check their targets against that set and fill
        // invalidatedTargets, and the target pass reads both sets. Reordering them would give
        // later passes incomplete sets.
        val focusPropertiesNodes = this.e
        val propertiesElements = focusPropertiesNodes.b
        val propertiesMetadata = focusPropertiesNodes.a
        // There is one extra metadata word past the last group, hence size - 2. A 3-word array
        // scans groups 0 and 1; fewer than 2 words skips the scan.
        val propertiesLastGroup = propertiesMetadata.size - 2
        val focusTargetNodes = this.c
        if (propertiesLastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = propertiesMetadata[group]
                // A byte with its high bit clear marks an occupied slot. The group is skipped when
                // every byte has the high bit set and the low bit clear, since no such byte is
                // occupied.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group before the last has 8 slots and the last has 7. With lastGroup
                    // 2, group 0 gives 8 - ((-2).inv() ushr 31) = 8 - 0 = 8, and group 2 gives 8 -
                    // ((0).inv() ushr 31) = 8 - 1 = 7.
                    val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            // Elements sit eight per group, so group 2, slot 3 reads element 19.
                            val propertiesNode = (propertiesElements[(group shl 3) + slot] as l0.l_2) as g0.r_2
                            val self = propertiesNode.a
                            // Detached properties nodes are skipped, and their targets are not
                            // collected.
                            if (self.E) {
                                var node: g0.r_2? = self
                                var stack: W.d_2<g0.r_2>? = null
                                while (node != null) {
                                    if (node is l0.r_2) {
                                        focusTargetNodes.a(node)
                                    } else if ((node.c and 0x400) != 0 && node is F0.k_2) {
                                        var delegate: g0.r_2? = node.G
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    node = delegate
                                                } else {
                                                    if (stack == null) {
                                                        // The stack is created only when a second match
                                                        // appears. The pending node and each further match
                                                        // are pushed onto it.
                                                        stack = W.d_2(arrayOfNulls<g0.r_2>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.c(node)
                                                        node = null
                                                    }
                                                    stack.c(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        // With exactly one match, the loop runs again on that
                                        // delegate directly instead of consulting the stack.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // Otherwise the walk continues with whatever F0.e_2.f gives
                                    // from the stack and ends when that is null, including when no
                                    // stack was ever made.
                                    node = F0.e_2.f(stack)
                                }
                                val root = propertiesNode.a
                                // The node is read again here and must still be attached before
                                // its children are visited.
                                if (!root.E) {
                                    throw IllegalStateException("visitChildren called on an unattached node")
                                }
                                val branches = W.d_2(arrayOfNulls<g0.r_2>(16))
                                val child = root.f
                                // With no f, F0.e_2.b seeds the branch stack from root; otherwise
                                // the scan starts at root.f.
                                if (child == null) {
                                    F0.e_2.b(branches, root)
                                } else {
                                    branches.c(child)
                                }
                                while (branches.n()) {
                                    val popped = branches.p(branches.c - 1)
                                    // A node whose d lacks the 0x400 bit is not scanned itself;
                                    // F0.e_2.b is called on it instead.
                                    if ((popped.d and 0x400) == 0) {
                                        F0.e_2.b(branches, popped)
                                        continue
                                    }
                                    var branch: g0.r_2? = popped
                                    while (branch != null) {
                                        // Only the first node along an f chain with the 0x400 bit
                                        // is scanned before the break, and nothing beneath it is
                                        // pushed. Targets nested under that node are therefore not
                                        // reached from this branch.
                                        if ((branch.c and 0x400) != 0) {
                                            var descendant: g0.r_2? = branch
                                            var descendantStack: W.d_2<g0.r_2>? = null
                                            while (descendant != null) {
                                                if (descendant is l0.r_2) {
                                                    focusTargetNodes.a(descendant)
                                                } else if ((descendant.c and 0x400) != 0 && descendant is F0.k_2) {
                                                    var delegate: g0.r_2? = descendant.G
                                                    var matches = 0
                                                    while (delegate != null) {
                                                        if ((delegate.c and 0x400) != 0) {
                                                            matches++
                                                            if (matches == 1) {
                                                                descendant = delegate
                                                            } else {
                                                                if (descendantStack == null) {
                                                                    descendantStack = W.d_2(arrayOfNulls<g0.r_2>(16))
                                                                }
                                                                if (descendant != null) {
                                                                    descendantStack.c(descendant)
                                                                    descendant = null
                                                                }
                                                                descendantStack.c(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.f
                                                    }
                                                    if (matches == 1) {
                                                        continue
                                                    }
                                                }
                                                descendant = F0.e_2.f(descendantStack)
                                            }
                                            break
                                        }
                                        branch = branch.f
                                    }
                                }
                            }
                        }
                        // This shifts the next slot's byte into the low eight bits.
                        slots = slots shr 8
                    }
                    // A group with fewer than 8 slots is the last one, so the scan stops after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == propertiesLastGroup) {
                    break
                }
                group++
            }
        }
        focusPropertiesNodes.b()

        val focusEventNodes = this.d
        val eventElements = focusEventNodes.b
        val eventMetadata = focusEventNodes.a
        val eventLastGroup = eventMetadata.size - 2
        val invalidatedTargets = this.f
        if (eventLastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = eventMetadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val eventNode = eventElements[(group shl 3) + slot] as l0.c_2
                            val eventModifierNode = eventNode as g0.r_2
                            val self = eventModifierNode.a
                            val attached = self.E
                            val inactive = l0.q_2.Inactive
                            // A detached event node is set to Inactive and its subtree is not
                            // searched.
                            if (!attached) {
                                eventNode.H(inactive)
                            } else {
                                var hasMultipleTargets = false
                                var needsStateUpdate = true
                                var focusTarget: l0.r_2? = null
                                var node: g0.r_2? = self
                                var stack: W.d_2<g0.r_2>? = null
                                while (node != null) {
                                    if (node is l0.r_2) {
                                        val target: l0.r_2 = node
                                        // A second target found anywhere in the walk sets
                                        // hasMultipleTargets, and focusTarget keeps the last one
                                        // seen.
                                        if (focusTarget != null) {
                                            hasMultipleTargets = true
                                        }
                                        // When the target is found in focusTargetNodes, it is
                                        // added to invalidatedTargets and this event node is not
                                        // updated here. The target pass below then calls l0.d_2.A
                                        // for that target.
                                        if (focusTargetNodes.c(target)) {
                                            invalidatedTargets.a(target)
                                            needsStateUpdate = false
                                        }
                                        focusTarget = target
                                    } else if ((node.c and 0x400) != 0 && node is F0.k_2) {
                                        var delegate: g0.r_2? = node.G
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x400) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    node = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = W.d_2(arrayOfNulls<g0.r_2>(16))
                                                    }
                                                    if (node != null) {
                                                        stack.c(node)
                                                        node = null
                                                    }
                                                    stack.c(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    node = F0.e_2.f(stack)
                                }
                                val root = eventModifierNode.a
                                if (!root.E) {
                                    throw IllegalStateException("visitChildren called on an unattached node")
                                }
                                val branches = W.d_2(arrayOfNulls<g0.r_2>(16))
                                val child = root.f
                                if (child == null) {
                                    F0.e_2.b(branches, root)
                                } else {
                                    branches.c(child)
                                }
                                while (branches.n()) {
                                    val popped = branches.p(branches.c - 1)
                                    if ((popped.d and 0x400) == 0) {
                                        F0.e_2.b(branches, popped)
                                    } else {
                                        var branch: g0.r_2? = popped
                                        while (branch != null) {
                                            if ((branch.c and 0x400) != 0) {
                                                var descendant: g0.r_2? = branch
                                                var descendantStack: W.d_2<g0.r_2>? = null
                                                while (descendant != null) {
                                                    if (descendant is l0.r_2) {
                                                        val target: l0.r_2 = descendant
                                                        if (focusTarget != null) {
                                                            hasMultipleTargets = true
                                                        }
                                                        if (focusTargetNodes.c(target)) {
                                                            invalidatedTargets.a(target)
                                                            needsStateUpdate = false
                                                        }
                                                        focusTarget = target
                                                    } else if ((descendant.c and 0x400) != 0 && descendant is F0.k_2) {
                                                        var delegate: g0.r_2? = descendant.G
                                                        var matches = 0
                                                        while (delegate != null) {
                                                            if ((delegate.c and 0x400) != 0) {
                                                                matches++
                                                                if (matches == 1) {
                                                                    descendant = delegate
                                                                } else {
                                                                    if (descendantStack == null) {
                                                                        descendantStack = W.d_2(arrayOfNulls<g0.r_2>(16))
                                                                    }
                                                                    if (descendant != null) {
                                                                        descendantStack.c(descendant)
                                                                        descendant = null
                                                                    }
                                                                    descendantStack.c(delegate)
                                                                }
                                                            }
                                                            delegate = delegate.f
                                                        }
                                                        if (matches == 1) {
                                                            continue
                                                        }
                                                    }
                                                    descendant = F0.e_2.f(descendantStack)
                                                }
                                                break
                                            }
                                            branch = branch.f
                                        }
                                    }
                                }
                                // The event node gets l0.d_2.o(eventNode) when more than one
                                // target was found, the single target's L0() when exactly one was
                                // found, and Inactive when none was found.
                                if (needsStateUpdate) {
                                    eventNode.H(
                                        if (hasMultipleTargets) {
                                            l0.d_2.o(eventNode)
                                        } else if (focusTarget != null) {
                                            focusTarget.L0()
                                        } else {
                                            inactive
                                        }
                                    )
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == eventLastGroup) {
                    break
                }
                group++
            }
        }
        focusEventNodes.b()

        val targetElements = focusTargetNodes.b
        val targetMetadata = focusTargetNodes.a
        val targetLastGroup = targetMetadata.size - 2
        if (targetLastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = targetMetadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 0x80L) {
                            val target = targetElements[(group shl 3) + slot] as l0.r_2
                            // Detached targets are skipped and never passed to l0.d_2.A.
                            if (target.E) {
                                // State is read before and after O0, so l0.d_2.A runs only when O0
                                // changed it or the event pass put the target in
                                // invalidatedTargets.
                                val previousState = target.L0()
                                target.O0()
                                if (previousState != target.L0() || invalidatedTargets.c(target)) {
                                    l0.d_2.A(target)
                                }
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == targetLastGroup) {
                    break
                }
                group++
            }
        }
        focusTargetNodes.b()
        invalidatedTargets.b()
        this.b.invoke()
        // These checks run after this.b has been invoked, so anything still in the sets, or added
        // during that callback, is reported through Za.l_2.V.
        if (!focusPropertiesNodes.g()) {
            Za.l_2.V("Unprocessed FocusProperties nodes")
        }
        if (!focusEventNodes.g()) {
            Za.l_2.V("Unprocessed FocusEvent nodes")
        }
        if (!focusTargetNodes.g()) {
            Za.l_2.V("Unprocessed FocusTarget nodes")
        }
    }
