/*
 * Runs one of two actions on a receiver chosen by actionIndex. Case 19 works through three node
 * sets held by the receiver in a fixed order. First, for each attached entry of propertiesNodes,
 * the q0.s_2 nodes in its own chain and below it are added to targetNodes. Next, each entry of
 * eventNodes gets a state through w from the targets it reaches. Last, each attached target is
 * updated and passed to q0.d_2.A when needed. After that, b() is called on each set, manager.b
 * runs, and the sets are checked with g(). The default case acts on one receiver.
 */
package app.main;

/**
 * The library part of the first commit's SettingsAction, moved out of it: case 19 is compose-ui's
 * FocusInvalidationManager.invalidateNodes over its private node sets, and the default case a focus
 * owner's clear; compose-ui 1.10.3 keeps those members private, so this file stays out of the build.
 */
final class SettingsFocusAction {
    /**
     * Both cases return Unit. The receiver must be a q0.e_2 for index 19 and an
     * androidx.compose.ui.focus.b_2 for any other index, or the first cast throws
     * ClassCastException.
     */
    static Object invoke(int actionIndex, Object receiver) {
        // Read once and used three ways: as the state given to detached event nodes, as the
        // fallback when an event node reaches no target, and as the value the default case
        // compares against.
        q0.r_2 inactive = q0.r_2.Inactive;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (actionIndex) {
            case 19:
                {
                    q0.e_2 manager = (q0.e_2) receiver;
                    v.D_2 propertiesNodes = manager.e;
                    Object[] propertiesElements = propertiesNodes.b;
                    long[] propertiesMetadata = propertiesNodes.a;
                    // The last group to scan is two below the metadata length, so a one-word
                    // metadata array gives -1 and the whole scan is skipped.
                    int propertiesLastGroup = propertiesMetadata.length - 2;
                    // Filled in this first pass and read by the two later passes. This is why the
                    // order properties, events, targets matters: event nodes can only see targets
                    // gathered here.
                    v.D_2 targetNodes = manager.c;
                    // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot
                    if (propertiesLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = propertiesMetadata[group];
                            // A group whose mask test matches the constant is skipped without
                            // looking at its slots; every other group is walked one byte at a
                            // time.
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last has eight slots. At group ==
                                // propertiesLastGroup, ~0 >>> 31 is 1, so the last group has
                                // seven.
                                int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        // The element index is group times eight plus slot, so
                                        // group 2, slot 5 reads element 21.
                                        l0.q_2 propertiesNode = (l0.q_2) (q0.m_2) propertiesElements[(group << 3) + slot];
                                        l0.q_2 node = propertiesNode.a;
                                        // Only entries whose a node has m set are walked; the
                                        // others add nothing to targetNodes.
                                        if (node.m) {
                                            b0.d_2 pending = null;
                                            // Walks the entry's own chain. A q0.s_2 node goes into
                                            // targetNodes, and a K0.n_2 whose c has the 0x400 bit
                                            // is opened into its delegates.
                                            while (node != null) {
                                                if (node instanceof q0.s_2) {
                                                    targetNodes.a((q0.s_2) node);
                                                } else if ((node.c & 0x400) != 0 && node instanceof K0.n_2) {
                                                    // Of the delegates linked through f, only those with
                                                    // the 0x400 bit in c count. With exactly one, the
                                                    // walk continues on it directly. From the second one
                                                    // on, the current node and every further match are
                                                    // pushed onto pending, which starts with room for
                                                    // 16, and node is set to null.
                                                    l0.q_2 delegate = ((K0.n_2) node).o;
                                                    int found = 0;
                                                    for (; delegate != null; delegate = delegate.f) {
                                                        if ((delegate.c & 0x400) != 0) {
                                                            if (++found == 1) {
                                                                node = delegate;
                                                            } else {
                                                                if (pending == null) {
                                                                    pending = new b0.d_2(new l0.q_2[16]);
                                                                }
                                                                if (node != null) {
                                                                    pending.c(node);
                                                                    node = null;
                                                                }
                                                                pending.c(delegate);
                                                            }
                                                        }
                                                    }
                                                    // found == 1 means node has been replaced by its
                                                    // single matching delegate, so the loop checks that
                                                    // delegate next without taking anything from
                                                    // pending.
                                                    if (found == 1) {
                                                        continue;
                                                    }
                                                }
                                                // Every other path, including a plain node or a
                                                // holder with no matching delegate, continues with
                                                // whatever K0.f_2.f gives for pending; the walk
                                                // stops when that is null.
                                                node = K0.f_2.f(pending);
                                            }
                                            l0.q_2 root = propertiesNode.a;
                                            if (!root.m) {
                                                throw new IllegalStateException("visitChildren called on an unattached node"
                                                        .toString());
                                            }
                                            // The second walk covers the nodes below root, using
                                            // branches as a stack with room for 16. It starts from
                                            // root's f when that is set; otherwise root is handed
                                            // to K0.f_2.b.
                                            b0.d_2 branches = new b0.d_2(new l0.q_2[16]);
                                            l0.q_2 firstChild = root.f;
                                            if (firstChild == null) {
                                                K0.f_2.b(branches, root);
                                            } else {
                                                branches.c(firstChild);
                                            }
                                            while (branches.m()) {
                                                // Always takes the entry at index c - 1, so branches
                                                // is worked from its end.
                                                l0.q_2 branch = (l0.q_2) branches.o(branches.c - 1);
                                                // A branch whose d field lacks the 0x400 bit is not
                                                // scanned itself; it is passed to K0.f_2.b and the
                                                // loop moves on.
                                                if ((branch.d & 0x400) == 0) {
                                                    K0.f_2.b(branches, branch);
                                                    continue;
                                                }
                                                // Along the f links, only the first node whose c has
                                                // the 0x400 bit is walked, with the same delegate
                                                // handling as above. The break then leaves that
                                                // chain, so nodes after it in the chain are not
                                                // visited here.
                                                for (; branch != null; branch = branch.f) {
                                                    if ((branch.c & 0x400) != 0) {
                                                        b0.d_2 nestedPending = null;
                                                        while (branch != null) {
                                                            if (branch instanceof q0.s_2) {
                                                                targetNodes.a((q0.s_2) branch);
                                                            } else if ((branch.c & 0x400) != 0 && branch instanceof K0.n_2) {
                                                                l0.q_2 delegate = ((K0.n_2) branch).o;
                                                                int found = 0;
                                                                for (; delegate != null; delegate = delegate.f) {
                                                                    if ((delegate.c & 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (nestedPending == null) {
                                                                                nestedPending = new b0.d_2(new l0.q_2[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                nestedPending.c(branch);
                                                                                branch = null;
                                                                            }
                                                                            nestedPending.c(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (found == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = K0.f_2.f(nestedPending);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifts the next slot's control byte into the low eight bits
                                    // tested above.
                                    controlBytes >>= 8;
                                }
                                // Only the last group is short, so this ends the scan after it. If
                                // the last group is skipped, the group check below stops the scan
                                // instead.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == propertiesLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // propertiesNodes is fully walked and has b() called on it before any event
                    // node is read.
                    propertiesNodes.b();
                    v.D_2 eventNodes = manager.d;
                    Object[] eventElements = eventNodes.b;
                    long[] eventMetadata = eventNodes.a;
                    int eventLastGroup = eventMetadata.length - 2;
                    // Collects the targets that an event node found through targetNodes.c; the
                    // target pass reads it as a second reason to call q0.d_2.A.
                    v.D_2 changedTargets = manager.f;
                    if (eventLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = eventMetadata[group];
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        // The same element is used as a q0.c_2 for w and as an
                                        // l0.q_2 to reach its a node.
                                        q0.c_2 eventNode = (q0.c_2) eventElements[(group << 3) + slot];
                                        l0.q_2 eventModifier = (l0.q_2) eventNode;
                                        l0.q_2 node = eventModifier.a;
                                        // An event node whose a node is not attached is given the
                                        // shared Inactive state at once, with no walk.
                                        if (!node.m) {
                                            eventNode.w(inactive);
                                        } else {
                                            // notQueued starts at 1 and drops to 0 once any
                                            // reached target passes targetNodes.c. multipleTargets
                                            // becomes 1 when a second target is met.
                                            int notQueued = 1;
                                            int multipleTargets = 0;
                                            q0.s_2 lastTarget = null;
                                            b0.d_2 pending = null;
                                            while (node != null) {
                                                if (node instanceof q0.s_2) {
                                                    q0.s_2 target = (q0.s_2) node;
                                                    if (lastTarget != null) {
                                                        multipleTargets = 1;
                                                    }
                                                    // A target that passes targetNodes.c is added to
                                                    // changedTargets, and the event node's own w call is
                                                    // then skipped.
                                                    if (targetNodes.c(target)) {
                                                        changedTargets.a(target);
                                                        notQueued = 0;
                                                    }
                                                    lastTarget = target;
                                                } else if ((node.c & 0x400) != 0 && node instanceof K0.n_2) {
                                                    l0.q_2 delegate = ((K0.n_2) node).o;
                                                    int found = 0;
                                                    for (; delegate != null; delegate = delegate.f) {
                                                        if ((delegate.c & 0x400) != 0) {
                                                            if (++found == 1) {
                                                                node = delegate;
                                                            } else {
                                                                if (pending == null) {
                                                                    pending = new b0.d_2(new l0.q_2[16]);
                                                                }
                                                                if (node != null) {
                                                                    pending.c(node);
                                                                    node = null;
                                                                }
                                                                pending.c(delegate);
                                                            }
                                                        }
                                                    }
                                                    if (found == 1) {
                                                        continue;
                                                    }
                                                }
                                                node = K0.f_2.f(pending);
                                            }
                                            l0.q_2 root = eventModifier.a;
                                            if (!root.m) {
                                                throw new IllegalStateException("visitChildren called on an unattached node"
                                                        .toString());
                                            }
                                            b0.d_2 branches = new b0.d_2(new l0.q_2[16]);
                                            l0.q_2 firstChild = root.f;
                                            if (firstChild == null) {
                                                K0.f_2.b(branches, root);
                                            } else {
                                                branches.c(firstChild);
                                            }
                                            while (branches.m()) {
                                                l0.q_2 branch = (l0.q_2) branches.o(branches.c - 1);
                                                // As in the first pass, a branch whose d lacks the
                                                // 0x400 bit is handed to K0.f_2.b instead of being
                                                // scanned; here the else branch takes the place of
                                                // continue, with the same effect.
                                                if ((branch.d & 0x400) == 0) {
                                                    K0.f_2.b(branches, branch);
                                                } else {
                                                    for (; branch != null; branch = branch.f) {
                                                        if ((branch.c & 0x400) != 0) {
                                                            b0.d_2 nestedPending = null;
                                                            while (branch != null) {
                                                                if (branch instanceof q0.s_2) {
                                                                    q0.s_2 target = (q0.s_2) branch;
                                                                    // Targets below the node count together with those
                                                                    // in its own chain, so one target in the chain plus
                                                                    // one below sets multipleTargets.
                                                                    if (lastTarget != null) {
                                                                        multipleTargets = 1;
                                                                    }
                                                                    if (targetNodes.c(target)) {
                                                                        changedTargets.a(target);
                                                                        notQueued = 0;
                                                                    }
                                                                    lastTarget = target;
                                                                } else if ((branch.c & 0x400) != 0 && branch instanceof K0.n_2) {
                                                                    l0.q_2 delegate = ((K0.n_2) branch).o;
                                                                    int found = 0;
                                                                    for (; delegate != null; delegate = delegate.f) {
                                                                        if ((delegate.c & 0x400) != 0) {
                                                                            if (++found == 1) {
                                                                                branch = delegate;
                                                                            } else {
                                                                                if (nestedPending == null) {
                                                                                    nestedPending = new b0.d_2(new l0.q_2[16]);
                                                                                }
                                                                                if (branch != null) {
                                                                                    nestedPending.c(branch);
                                                                                    branch = null;
                                                                                }
                                                                                nestedPending.c(delegate);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (found == 1) {
                                                                        continue;
                                                                    }
                                                                }
                                                                branch = K0.f_2.f(nestedPending);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only event nodes that reached no target passing
                                            // targetNodes.c get a state here. No target reached
                                            // gives Inactive; exactly one gives that target's
                                            // A0(); two or more give q0.d_2.p(eventNode).
                                            if (notQueued != 0) {
                                                eventNode.w(multipleTargets != 0 ? q0.d_2.p(eventNode)
                                                        : lastTarget != null ? lastTarget.A0() : inactive);
                                            }
                                        }
                                    }
                                    controlBytes >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == eventLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // b() is called on eventNodes before the target pass, while targetNodes is
                    // still read below.
                    eventNodes.b();
                    Object[] targetElements = targetNodes.b;
                    long[] targetMetadata = targetNodes.a;
                    int targetLastGroup = targetMetadata.length - 2;
                    if (targetLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = targetMetadata[group];
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        q0.s_2 target = (q0.s_2) targetElements[(group << 3) + slot];
                                        // Detached targets get no update, but they still go
                                        // through the b() call on the set afterwards.
                                        if (target.m) {
                                            q0.r_2 previousState = target.A0();
                                            target.D0();
                                            // A0() is read before and after D0(). q0.d_2.A runs
                                            // when the two values differ, and also when they match
                                            // but changedTargets.c accepts the target.
                                            if (previousState != target.A0() || changedTargets.c(target)) {
                                                q0.d_2.A(target);
                                            }
                                        }
                                    }
                                    controlBytes >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == targetLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // b() is called on both remaining sets before manager.b runs, so that callback
                    // comes after all three passes.
                    targetNodes.b();
                    changedTargets.b();
                    manager.b.invoke();
                    // Each set must pass g() once it has been processed. They are tested in the
                    // order properties, event, target, and a failing set ends in an exception
                    // whose message names it.
                    if (!propertiesNodes.g()) {
                        i.a_2.h0("Unprocessed FocusProperties nodes");
                        throw null;
                    }
                    if (!eventNodes.g()) {
                        i.a_2.h0("Unprocessed FocusEvent nodes");
                        throw null;
                    }
                    if (!targetNodes.g()) {
                        i.a_2.h0("Unprocessed FocusTarget nodes");
                        throw null;
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) receiver;
                    // Default case: the receiver's c is invoked only when f.A0() returns the same
                    // Inactive instance; any other state leaves the receiver unchanged.
                    if (focusOwner.f.A0() == inactive) {
                        focusOwner.c.invoke();
                    }
                    return unit;
                }
        }
    }
}
