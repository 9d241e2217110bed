/*
 * Handles a search field's back press by first logging the focus flag and then branching on the
 * query. With an empty query it walks each node registered with the FocusRequester in
 * secondaryState. For each node it looks at the node and its delegate chain, then among its
 * children, and it stops all searching at the first node for which q0.d_2.l returns true. With a
 * non-empty query it passes "" to the callback in callbackState and writes a Boolean derived from
 * textState into valueState. Every path that does not throw returns Unit.
 */
package calendar.viewmodel.tasks;

import androidx.compose.ui.focus.FocusRequester;
import app.logging.AdsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The app's own part of NotesActionLambda that doesn't compile yet (this file stays in leftout.txt):
 * the default case, a search field's back press (an empty query moves the focus, any other is
 * cleared), inlines Compose's focus search under shortened names (b0.d_2, l0.q_2, q0.p_2/s_2/d_2,
 * K0.n_2/f_2) that aren't served, and Xh.j_2.j1 exists nowhere; nothing creates it. Moved out of
 * NotesActionLambda.java unchanged.
 */
final class NotesActionLambdaUnbuilt extends Lambda implements Function0 {
    public final int actionKind;
    public final Object primaryState;
    /**
     * Cast to FocusRequester, and its requester list drives the empty-query search.
     */
    public final Object secondaryState;
    /**
     * Must be a Function1 taking a String, and it is called only when the query is non-empty.
     */
    public final Object callbackState;
    public final Object textState;
    /**
     * Must be a MutableState holding a Boolean. It is read only for the log line.
     */
    public final Object flagState;
    public final Object valueState;

    public NotesActionLambdaUnbuilt(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int n) {
        super(0);
        this.actionKind = n;
        this.primaryState = obj;
        this.secondaryState = obj2;
        this.callbackState = obj3;
        this.textState = obj4;
        this.flagState = obj5;
        this.valueState = obj6;
    }

    @Override
    public final Object invoke() {
        switch (this.actionKind) {
            default: {
                // Runs on every back press, before either branch. The cast throws if flagState
                // holds a value that is not a Boolean.
                AdsLogger.log("BackHandler isFocused: " + ((Boolean) ((androidx.compose.runtime.MutableState) this.flagState).getValue()).booleanValue());
                String string = (String) this.primaryState;
                // Only an exactly empty string takes the search path. A query of two spaces has
                // length 2, so it is cleared instead.
                if (string.length() == 0) {
                    b0.d_2 requesterNodes = ((FocusRequester) this.secondaryState).a;
                    // When m() returns false, nothing is searched and the exception below lists
                    // the usual setup mistakes.
                    if (!requesterNodes.m()) {
                        throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n".toString());
                    }
                    // size and content are read once, so the loop covers entries 0 to size-1 as
                    // they stood here.
                    int size = requesterNodes.c;
                    if (size > 0) {
                        Object[] content = requesterNodes.a;
                        int index = 0;
                        search:
                        do {
                            l0.q_2 requesterNode = (l0.q_2) (q0.p_2) content[index];
                            // Look for a focus target on the requester node itself and its delegates
                            l0.q_2 node = requesterNode.a;
                            // stack is created only when some node has more than one delegate with
                            // the 0x400 bit set.
                            b0.d_2 stack = null;
                            while (node != null) {
                                if (node instanceof q0.s_2) {
                                    if (q0.d_2.l((q0.s_2) node)) {
                                        break search;
                                    }
                                } else if ((node.c & 0x400) != 0 && node instanceof K0.n_2) {
                                    l0.q_2 delegate = ((K0.n_2) node).o;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.f) {
                                        if ((delegate.c & 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new b0.d_2(new l0.q_2[16]);
                                                }
                                                if (node != null) {
                                                    stack.c(node);
                                                    node = null;
                                                }
                                                stack.c(delegate);
                                            }
                                        }
                                    }
                                    // continue skips the K0.f_2.f call, so a lone delegate is
                                    // visited directly rather than taken from stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Reached when node matched nothing or had zero or several
                                // qualifying delegates. The walk ends once K0.f_2.f returns null.
                                node = K0.f_2.f(stack);
                            }
                            // Then search the child nodes, depth first
                            l0.q_2 root = requesterNode.a;
                            // The child search requires the root's m flag; an unattached root
                            // throws instead of being searched.
                            if (!root.m) {
                                throw new IllegalStateException("visitChildren called on an unattached node".toString());
                            }
                            b0.d_2 children = new b0.d_2(new l0.q_2[16]);
                            l0.q_2 firstChild = root.f;
                            // Without a first child f, K0.f_2.b fills children from the root
                            // itself. Otherwise the search starts at f.
                            if (firstChild == null) {
                                K0.f_2.b(children, root);
                            } else {
                                children.c(firstChild);
                            }
                            while (children.m()) {
                                // Always takes entry c - 1, so the most recently added child is
                                // handled first.
                                l0.q_2 child = (l0.q_2) children.o(children.c - 1);
                                // A child whose d field lacks the 0x400 bit is not tested itself.
                                // K0.f_2.b adds entries from it, so the search goes deeper below
                                // it.
                                if ((child.d & 0x400) == 0) {
                                    K0.f_2.b(children, child);
                                    continue;
                                }
                                // Along the f chain, only the first entry with the 0x400 bit in c
                                // is examined. The break after it ends this chain, so later
                                // siblings are not tested from here.
                                for (; child != null; child = child.f) {
                                    if ((child.c & 0x400) != 0) {
                                        b0.d_2 childStack = null;
                                        // Repeats the delegate walk with its own childStack, so
                                        // one child's pending entries never mix with another's.
                                        while (child != null) {
                                            if (child instanceof q0.s_2) {
                                                if (q0.d_2.l((q0.s_2) child)) {
                                                    break search;
                                                }
                                            } else if ((child.c & 0x400) != 0 && child instanceof K0.n_2) {
                                                l0.q_2 delegate = ((K0.n_2) child).o;
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.f) {
                                                    if ((delegate.c & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            child = delegate;
                                                        } else {
                                                            if (childStack == null) {
                                                                childStack = new b0.d_2(new l0.q_2[16]);
                                                            }
                                                            if (child != null) {
                                                                childStack.c(child);
                                                                child = null;
                                                            }
                                                            childStack.c(delegate);
                                                        }
                                                    }
                                                }
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            child = K0.f_2.f(childStack);
                                        }
                                        break;
                                    }
                                }
                            }
                        } while (++index < size);
                    }
                } else {
                    ((Function1) this.callbackState).invoke((Object) "");
                    ((androidx.compose.runtime.MutableState) this.valueState).setValue(!Xh.j_2.j1((String) this.textState));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
