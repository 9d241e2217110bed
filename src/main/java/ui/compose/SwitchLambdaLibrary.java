/*
 * Runs one of many unrelated tasks chosen by kind, using up to two bound values, first and second,
 * that each case casts to the types it needs. Cases either return Unit after a side effect or
 * return a value they build. A bound value of the wrong type fails with ClassCastException. Two
 * constructors fill kind and the values for kinds 1 and 4; other kinds need the public fields set
 * before invoke. Kinds without their own case go to the default branch.
 */
package ui.compose;

import app.calendar.CalendarRepository;
import app.calendar.CalendarDataManager;
import app.consent.ConsentManager;
import app.festday.FestDayViewModel;
import app.interactive.InteractiveContent;
import app.interactive.InteractiveUiState;
import app.interactive.InteractiveUiStateReady;
import app.interactive.InteractiveViewModel;
import app.interactive.ShowMonthPickerBlock;
import app.list.ListAction;
import app.list.ListEntry;
import app.navigation.ScreenNavigator;
import app.picker.PickerOption;
import app.picker.PickerValueOption;
import app.picker.SwitchState;
import app.yearlist.YearListViewModel;
import B.M0;
import B.W_2;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The library part that the shrinker merged into the app's SwitchLambda (this file stays in
 * leftout.txt), moved out unchanged: kinds 0, 16-20 and 22-24 are Compose UI's internals (composition
 * locals, bounds, semantics and placement walks, AndroidComposeView's key input and view holders,
 * accessibility scrolling), 1 and 5 navigation's back-stack entries, 2-4 and 6 kotlinx-serialization's
 * descriptors and names, 8, 15, 28 and the default kotlin-reflect's type loading, all under shortened
 * names; the constructors of kinds 1 and 4.
 */
final class SwitchLambdaLibrary {

    /** The merged lambda's kind and bound values, as SwitchLambda holds them. */
    public int kind;
    /**
     * Bound values whose meaning depends on kind. Either may be a Ref.ObjectRef that a case writes
     * its result into, as kinds 0 and 17 do.
     */
    public Object first;
    public Object second;

    public final Object invoke() {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.CompositionLocal local = I0.W_2.a;
                // The result of K0.f_2.i is written into the shared reference in first, so the
                // caller reads it from there once invoke returns.
                Object current = K0.f_2.i((W_2) this.second, local);
                ((Ref.ObjectRef) this.first).element = current;
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) this.second;
                ((B2.j_2) this.first).d(entry);
                return Unit.INSTANCE;
            }
            case 2:
                // Invokes the function held in b of first with second, then wraps the serializer
                // it returns.
                return new Bi.k((KSerializer) ((Function1) ((B4.d_2) this.first).b).invoke((Mg.c_2) this.second));
            case 3: {
                Bi.B_2 enumSerializer = (Bi.B_2) this.first;
                // getClass() acts as a null check: it throws NullPointerException before the
                // constants are read.
                enumSerializer.getClass();
                Enum[] values = enumSerializer.a;
                // The element count equals the number of enum constants. An enum RED, GREEN gets
                // "RED" at 0 and "GREEN" at 1, each added as not optional.
                PluginGeneratedSerialDescriptor descriptor = new Bi.A_2((String) this.second, values.length);
                for (Enum value : values) {
                    descriptor.addElement(((Enum) value).name(), false);
                }
                return descriptor;
            }
            case 4: {
                // With the kind-4 constructor, the serial name is the string "kotlin.Unit".
                String serialName = (String) this.first;
                Bi.b0_2 serializer = (Bi.b0_2) this.second;
                // Passes an empty array of element descriptors, with the serializer wrapped
                // together with the number 7.
                return i7.a_2.n(serialName, zi.k.h, new SerialDescriptor[0], new Ad.g_2(serializer, 7));
            }
            case 5:
                ((C2.u_2) this.first).e((androidx.navigation.NavBackStackEntry) this.second, false);
                return Unit.INSTANCE;
            case 6: {
                LinkedHashMap namesMap = new LinkedHashMap();
                Ci.c_2 json = (Ci.c_2) this.second;
                // Names are lowercased only when the format's flag m is set and the descriptor's
                // e() equals zi.j_2.e; otherwise they are kept as written.
                boolean decodeCaseInsensitive = json.a.m;
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.first;
                boolean lowercase;
                if (decodeCaseInsensitive && Intrinsics.areEqual(serialDescriptor.e(), zi.j_2.e)) {
                    lowercase = true;
                } else {
                    lowercase = false;
                }
                Di.l_2.q(json, serialDescriptor);
                int elementsCount = serialDescriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    ArrayList matches = new ArrayList();
                    // Keeps only the element's annotations of type Ci.r_2. One is then taken from
                    // those matches, and a null result skips the alternative names.
                    for (Object annotation : (Iterable) serialDescriptor.getElementAnnotations(i)) {
                        if (annotation instanceof Ci.r_2) {
                            matches.add(annotation);
                        }
                    }
                    Ci.r_2 namesAnnotation = (Ci.r_2) sg.p_2.i1(matches);
                    if (namesAnnotation != null) {
                        String[] names = namesAnnotation.names();
                        if (names != null) {
                            // Each alternative name is registered for element index i; with
                            // lowercasing on, "UID" is stored as "uid".
                            for (String name : names) {
                                if (lowercase) {
                                    // Locale.ROOT keeps the lowercasing the same whatever the
                                    // device locale is.
                                    name = name.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                                }
                                Di.l_2.f(namesMap, serialDescriptor, name, i);
                            }
                        }
                    }
                    String elementName;
                    // The element's own name is added only when lowercasing is on; otherwise only
                    // alternative names enter the map. Example: element 0 "userId" with
                    // alternative name "uid" gives uid to 0 and userid to 0 with lowercasing, and
                    // just uid to 0 without it.
                    if (lowercase) {
                        elementName = serialDescriptor.getElementName(i).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(elementName, "toLowerCase(...)");
                    } else {
                        elementName = null;
                    }
                    if (elementName != null) {
                        Di.l_2.f(namesMap, serialDescriptor, elementName, i);
                    }
                }
                // An empty result returns the shared empty map instead of the new one.
                return namesMap.isEmpty() ? kotlin.collections.EmptyMap.a : namesMap;
            }
            case 8: {
                Hh.k components = (Hh.k) ((T8.c_2) this.first).c;
                return ((Hh.i_2) components.a).e.i((ph.Q_2) this.second, (rh.f_2) components.b);
            }
            case 15: {
                Jh.j_2 descriptor = (Jh.j_2) this.first;
                Hh.c_2 loader = ((Hh.i_2) descriptor.l.a).e;
                return sg.p_2.q1((Iterable) loader.d(descriptor.v, (ph.t_2) this.second));
            }
            case 16: {
                r0.d_2 bounds = (r0.d_2) this.first;
                // A non-null bounds value in first is returned as is; only when it is null are the
                // coordinates in second used.
                if (bounds == null) {
                    I0.s_2 coordinates = (I0.s_2) this.second;
                    // If h() is false, the coordinates are dropped and the result is null.
                    if (!coordinates.h()) {
                        coordinates = null;
                    }
                    if (coordinates == null) {
                        return null;
                    }
                    // Otherwise the result is built from 0L and a value derived from l() of the
                    // coordinates.
                    return k7.d_2.i(0L, R3.f_2.t0(coordinates.l()));
                }
                return bounds;
            }
            case 17: {
                K0.Z_2 nodes = ((K0.G_2) this.second).w;
                // Visits every node carrying kind bit 8 and lets it write into the shared configuration.
                if ((((l0.q_2) nodes.f).d & 8) != 0) {
                    // Walks the chain starting at nodes.e, following each node's e, and handles
                    // only nodes whose c has bit 8.
                    for (l0.q_2 node = (K0.u0_2) nodes.e; node != null; node = node.e) {
                        if ((node.c & 8) != 0) {
                            l0.q_2 current = node;
                            b0.d_2 stack = null;
                            while (current != null) {
                                if (current instanceof K0.t0_2) {
                                    K0.t0_2 target = (K0.t0_2) current;
                                    // When D() is true, a fresh R0.k with c set to true replaces
                                    // the one in first, so this node and later ones write into the
                                    // new configuration.
                                    boolean resetConfig = target.D();
                                    Ref.ObjectRef config = (Ref.ObjectRef) this.first;
                                    if (resetConfig) {
                                        R0.k configuration = new R0.k();
                                        config.element = configuration;
                                        configuration.c = true;
                                    }
                                    // When l0() is true, b is set on whichever configuration is
                                    // current.
                                    if (target.l0()) {
                                        ((R0.k) config.element).b = true;
                                    }
                                    target.e0((R0.k) config.element);
                                } else if ((current.c & 8) != 0 && current instanceof K0.n_2) {
                                    // Counts the children of current that carry bit 8, starting at
                                    // o and following each child's f.
                                    l0.q_2 child = ((K0.n_2) current).o;
                                    int count = 0;
                                    for (; child != null; child = child.f) {
                                        if ((child.c & 8) != 0) {
                                            // The first match becomes current directly. From the
                                            // second match on, current and the new child go onto a
                                            // stack of initial capacity 16, created only then.
                                            // Example: children A (bit 8), B (no bit 8) and C (bit
                                            // 8) first make A current, then push A and C and leave
                                            // current null.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new b0.d_2(new l0.q_2[16]);
                                                }
                                                if (current != null) {
                                                    stack.c(current);
                                                    current = null;
                                                }
                                                stack.c(child);
                                            }
                                        }
                                    }
                                    // With exactly one match, the loop goes straight into that
                                    // child without touching the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes from K0.f_2.f on the stack, and
                                // the walk inside this chain node ends once that returns null.
                                current = K0.f_2.f(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                K0.O_2 owner = (K0.O_2) this.first;
                K0.S_2 o = owner.a().o;
                // Uses the placement scope from i_3 of o when there is one, else the scope
                // obtained through K0.J_2.a from owner.a.
                I0.X_2 placementScope = o != null ? o.i_3 : null;
                if (placementScope == null) {
                    placementScope = K0.J_2.a(owner.a).getPlacementScope();
                }
                K0.M_2 node = (K0.M_2) this.second;
                Function1 block = node.B;
                v0.b_2 layer = node.C;
                // Three branches: place with the layer, with no block, or with the block. Each
                // first passes scope and placeable to I0.X_2.a, and each derives the position from
                // node.D and the placeable's e.
                if (layer != null) {
                    K0.f0_2 placeable = owner.a();
                    long j = node.D;
                    float f = node.E;
                    placementScope.getClass();
                    I0.X_2.a(placementScope, placeable);
                    placeable.h0(h1.h_2.d(j, placeable.e), f, layer);
                } else if (block == null) {
                    I0.Y_2 placeable = owner.a();
                    long j2 = node.D;
                    float f2 = node.E;
                    placementScope.getClass();
                    I0.X_2.a(placementScope, placeable);
                    placeable.g0(h1.h_2.d(j2, placeable.e), f2, null);
                } else {
                    I0.Y_2 placeable = owner.a();
                    long j3 = node.D;
                    float f3 = node.E;
                    placementScope.getClass();
                    I0.X_2.a(placementScope, placeable);
                    placeable.g0(h1.h_2.d(j3, placeable.e), f3, block);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Function1 block = ((K0.q0_2) this.first).a.c();
                // With a null block nothing runs; otherwise the block gets a K0.Q_2 built from the
                // scope in second.
                if (block != null) {
                    K0.S_2 scope = (K0.S_2) this.second;
                    scope.getClass();
                    block.invoke(new K0.Q_2(scope));
                }
                return Unit.INSTANCE;
            }
            case 20:
                // True when f() of first is below the value that i.a_2.n reads from the state in
                // second.
                return Boolean.valueOf(((M0) this.first).f() < i.a_2.n((androidx.compose.runtime.MutableState) this.second));
            case 22:
                return AndroidComposeView.f((AndroidComposeView) this.first, (KeyEvent) this.second);
            case 23: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.first;
                View holder = (AndroidViewHolder) this.second;
                ((ViewGroup) androidComposeView.getAndroidViewsHandler$ui_release()).removeViewInLayout(holder);
                HashMap<K0.G_2, AndroidViewHolder> layoutNodeToHolder = androidComposeView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder();
                // The holder's entry must be removed first, because that removal returns the
                // layout node. That node is then the key removed from the reverse map; in the
                // other order there would be no key to remove.
                Object layoutNode = androidComposeView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(holder);
                TypeIntrinsics.asMutableMap(layoutNodeToHolder);
                layoutNodeToHolder.remove(layoutNode);
                // Zero is IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the holder goes back to the default
                // setting.
                holder.setImportantForAccessibility(0);
                return Unit.INSTANCE;
            }
            case 24: {
                L0.J0_2 scrollState = (L0.J0_2) this.first;
                R0.i_2 horizontal = scrollState.e;
                R0.i_2 vertical = scrollState.f;
                Float oldHorizontal = scrollState.c;
                Float oldVertical = scrollState.d;
                // Each delta is the current value from a.invoke() minus the last value stored in c
                // or d. A missing axis or no stored value gives 0. Example: stored vertical 100,
                // now 140, gives a delta of 40.
                float deltaHorizontal = horizontal != null && oldHorizontal != null ? ((Number) horizontal.a.invoke()).floatValue() - oldHorizontal.floatValue() : 0.0f;
                float deltaVertical = vertical != null && oldVertical != null ? ((Number) vertical.a.invoke()).floatValue() - oldVertical.floatValue() : 0.0f;
                // With no change on either axis, the only work left is refreshing the stored
                // values below.
                if (deltaHorizontal != 0.0f || deltaVertical != 0.0f) {
                    int id = scrollState.a;
                    L0.E_2 delegate = (L0.E_2) this.second;
                    int virtualId = delegate.E(id);
                    L0.L0_2 focused = (L0.L0_2) delegate.t().f(delegate.n);
                    if (focused != null) {
                        // Refreshes the focused node's screen bounds; an IllegalStateException
                        // while doing so is ignored and the update goes on.
                        try {
                            O1.l_2 nodeInfo = delegate.o;
                            if (nodeInfo != null) {
                                nodeInfo.a.setBoundsInScreen(delegate.k(focused));
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    delegate.d.invalidate();
                    L0.L0_2 scrolled = (L0.L0_2) delegate.t().f(virtualId);
                    if (scrolled != null) {
                        R0.o_2 semanticsNode = scrolled.a;
                        if (semanticsNode != null) {
                            K0.G_2 layoutNode = semanticsNode.c;
                            if (layoutNode != null) {
                                // Records each present axis for the virtual id, but only when the
                                // scrolled node has semantics with a layout node.
                                if (horizontal != null) {
                                    delegate.q.i(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    delegate.r.i(virtualId, vertical);
                                }
                                delegate.A(layoutNode);
                            }
                        }
                    }
                }
                // Stores the current values on every call, so the next call measures from here.
                // With no stored value, the delta is 0 and this call only sets the baseline.
                if (horizontal != null) {
                    scrollState.c = (Float) horizontal.a.invoke();
                }
                if (vertical != null) {
                    scrollState.d = (Float) vertical.a.invoke();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Invokes the function in c of second and passes its result to a of first.
                Oh.d_2 refined = (Oh.d_2) ((Lh.x_2) this.second).c.invoke();
                return ((Mh.f_2) this.first).a(refined);
            }
            default: {
                // Reads the list from e of first, treating null as empty, and maps each type
                // through H0 with second, keeping the order.
                List value = (List) ((Mh.i_2) this.first).e.getValue();
                Iterable types = (Iterable) (value == null ? kotlin.collections.EmptyList.INSTANCE : value);
                ArrayList result = new ArrayList(sg.r_2.r0(types, 10));
                for (Lh.c0_2 type : (Iterable<Lh.c0_2>) types) {
                    result.add(type.H0((Mh.f_2) this.second));
                }
                return result;
            }
        }
    }

    /**
     * Kind-1 constructor: the state goes to first and the back-stack entry to second; the boolean
     * is not stored.
     */
    public SwitchLambdaLibrary(B2.j_2 state, androidx.navigation.NavBackStackEntry entry, boolean flag) {
        super();
        this.kind = 1;
        this.first = state;
        this.second = entry;
    }

    /**
     * Kind-4 constructor: fixes the serial name to "kotlin.Unit" and keeps the serializer in
     * second, as case 4 reads them.
     */
    public SwitchLambdaLibrary(Bi.b0_2 serializer) {
        super();
        this.kind = 4;
        this.first = "kotlin.Unit";
        this.second = serializer;
    }
}
