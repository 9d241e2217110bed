/*
 * Runs one of many unrelated zero-argument actions chosen by $category, with first and second cast
 * to whatever that case needs. Some cases build and return a value: datastore files under the
 * app's files directory, private SharedPreferences, a DrawerState, a serial descriptor or an error
 * message. The others act on state held by their operands and return Unit. The three-argument
 * constructor sets every field freely, while the one-argument constructor fixes category 2, so
 * that invoke builds a closed drawer. An operand of the wrong type shows up only as a
 * ClassCastException once invoke runs.
 */
package app.datastore;

import Fg.m_2;

import Lc.q_2;

import Vg.g_2;

import Wg.h_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.K0_2;
import androidx.compose.material3.y_2;
import androidx.compose.material3.z_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.calendar.coroutines.HostActivity;

import bh.x_2;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import eh.u_2;

import ei.H_2;
import ei.P_2;

import app.settings.AdsStateCollector;
import app.settings.SaveBirthdayAction;

import hh.d_2;

import ih.v_2;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.calendar.notes.NotesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.descriptors.SerialDescriptor;

import q0.s_2;

import r3.f_2;

/**
 * The library cases of TaggedLambda (this file stays in leftout.txt), moved out of it unchanged: the
 * datastore's file and shared-preferences producers (0, 3, 4), material3's anchored drag and
 * drawer state (1, 2 and the drawer constructor), WorkManager and its constraint tracker (5, 23),
 * kotlin-reflect (7-10, 12), Compose internals (19, 21, 22), kotlinx-datetime and
 * -serialization (27, 28) and the default case.
 */
public final class TaggedLambdaLibrary extends Lambda implements Function0 {
    /**
     * Chooses the case in invoke; it is set once at construction.
     */
    public final int $category;
    /**
     * Untyped operands whose meaning depends entirely on $category; each case casts them to its
     * own types.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores a category with its operands; nothing is checked until invoke casts them.
     */
    public TaggedLambdaLibrary(int category, Object first, Object second) {
        super(0);
        this.$category = category;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch ($category) {
            case 0:
                Context context = (Context) this.first;
                m_2.e(context, "applicationContext");
                String str = ((DataStoreDelegate) this.second).fileName;
                m_2.f(str, "fileName");
                // Takes the application context's files directory, not that of the context passed,
                // so the file lies under the app's own files directory on a path built from
                // fileName and "datastore/".
                return new File(context.getApplicationContext().getFilesDir(), m_2.l(str, "datastore/"));
            case 1:
                z_2 anchoredDraggableState = (z_2) this.first;
                y_2 dragScope = anchoredDraggableState.m;
                K0_2 anchors = anchoredDraggableState.d();
                // second is the target value; its position is looked up in the anchors of the
                // state held in first.
                Object obj2 = this.second;
                float positionOf = anchors.c(obj2);
                // A NaN position means the anchors give no usable position for the target, so the
                // drag step and h(null) are skipped; g(obj2) runs either way.
                if (!Float.isNaN(positionOf)) {
                    dragScope.a(positionOf, 0.0f);
                    anchoredDraggableState.h(null);
                }
                anchoredDraggableState.g(obj2);
                return Unit.INSTANCE;
            case 2:
                return new DrawerState((DrawerValue) this.first, (Function1) this.second);
            case 3:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by second is
                // private to the app.
                SharedPreferences sharedPreferences = ((Context) this.first).getSharedPreferences((String) this.second, 0);
                m_2.e(sharedPreferences, "context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 4:
                Context context2 = (Context) this.first;
                m_2.e(context2, "applicationContext");
                String str2 = ((e2.b_2) this.second).a;
                m_2.f(str2, "name");
                // The file name is built from the name held in second and ".preferences_pb", then
                // placed under the same datastore path as in case 0.
                String fileName = m_2.l(".preferences_pb", str2);
                m_2.f(fileName, "fileName");
                return new File(context2.getApplicationContext().getFilesDir(), m_2.l(fileName, "datastore/"));
            case 5:
                ((e3.j_2) this.first).b.b((M1.a_2) this.second);
                return Unit.INSTANCE;
            case 7:
                Lh.z_2 defaultType = ((hh.a_2) ((q_2) this.first).b).o.k().i(((fh.b_2) this.second).a).p();
                m_2.e(defaultType, "getDefaultType(...)");
                return defaultType;
            case 8:
                h_2 annotations = ((g_2) this.second).f();
                q_2 resolverContext = (q_2) this.first;
                m_2.f(resolverContext, "<this>");
                m_2.f(annotations, "additionalAnnotations");
                return ((hh.a_2) resolverContext.b).q.b((u_2) ((kotlin.Lazy) resolverContext.e).getValue(), annotations);
            case 9:
                q_2 resolverContext2 = (q_2) this.first;
                m_2.f(resolverContext2, "<this>");
                h_2 annotations2 = (h_2) this.second;
                m_2.f(annotations2, "additionalAnnotations");
                return ((hh.a_2) resolverContext2.b).q.b((u_2) ((kotlin.Lazy) resolverContext2.e).getValue(), annotations2);
            case 10:
                return new ih.q_2(((d_2) this.first).a, (x_2) this.second);
            case 12:
                ah.b_2 finder = ((hh.a_2) ((q_2) this.first).b).b;
                uh.c_2 packageFqName = ((v_2) this.second).o.f;
                m_2.f(packageFqName, "packageFqName");
                return null;
            case 19:
                MutableState toggleState = (MutableState) this.first;
                // Flips the Boolean held in first; a null or non-Boolean value there throws.
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                ((m1.r_2) this.second).d = true;
                return Unit.INSTANCE;
            case 21:
                ((p0.b_2) this.first).p.invoke((p0.c_2) this.second);
                return Unit.INSTANCE;
            case 22:
                ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element = ((s_2) this.second).z0();
                return Unit.INSTANCE;
            case 23:
                f_2 tracker = ((q3.d_2) this.first).a;
                q3.b_2 listener = (q3.b_2) this.second;
                m_2.f(listener, "listener");
                // Removal and the empty check happen under the lock on tracker.c, so no other
                // thread can add a listener between them; tracker.d() runs only when this call
                // removed the last listener, not when the listener was absent.
                synchronized (tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                }
                return Unit.INSTANCE;
            case 27:
                // Builds the parse error text: a count of 3 in first gives "Only found 3 digits in
                // a row, but need to parse " followed by what second's b() returns.
                return "Only found " + ((kotlin.jvm.internal.Ref.IntRef) this.first).element + " digits in a row, but need to parse " + ((vi.h_2) this.second).b();
            case 28:
                zi.c_2 kind = zi.c_2.f;
                // The descriptor has no type parameters, and its name is the string in first.
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                xi.c_2 builder = new xi.c_2((xi.d_2) this.second, 1);
                return i7.a_2.n((String) this.first, kind, typeParameters, builder);
            // Every category without a case of its own, including 6 and 11, ends here and passes
            // second to first's n.
            default:
                ((gi.k) this.first).n(this.second);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for a drawer that starts closed: category 2 with DrawerValue.Closed as first, so
     * invoke returns a new DrawerState that uses confirmStateChange.
     */
    public TaggedLambdaLibrary(Function1 confirmStateChange) {
        super(0);
        this.$category = 2;
        this.first = DrawerValue.Closed;
        this.second = confirmStateChange;
    }
}
