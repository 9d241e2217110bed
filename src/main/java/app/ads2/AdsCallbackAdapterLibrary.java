/*
 * A single class plays many unrelated callback roles over one untyped field, target. Each
 * constructor sets kind and target, and most methods cast target to the type their role expects,
 * so calling a method whose role does not match the constructed target throws ClassCastException.
 * Methods that treat target as a RecyclerView update attached and cached holders after adapter
 * changes. Those that treat it as B_2 answer scroll and offset questions. The rest forward ad and
 * analytics events, write a Parcel, build content or a Uri, copy databinding values back to view
 * models, or record device properties.
 */
package app.ads2;

import databinding.CheckBinding;
import databinding.ProfileBinding;
import databinding.ShareBinding;
import databinding.SwitchBinding;
import databinding.TextFieldBinding;
import databinding.TextFieldBindingBase;

import H.B_2;
import H.r_2;
import H.s_2;


import N2.H_2;
import N2.M_2;

import android.content.ClipData;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbd;
import com.google.android.gms.internal.ads.zzapt;
import com.google.android.gms.internal.ads.zzapy;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzfqs;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.internal.RecaptchaActivity;

import analytics.AnalyticsSink;
import check.SwitchViewModel;
import clicks.ClickListener;
import definitions.DefinitionParser;
import events.EventHolder;
import events.EventListener;
import login.LoginViewModel;
import de.RegistrationPresenter;
import registry.ListenerRegistry;
import textfield.Binder;
import toggle.ToggleViewModel;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import app.deferred.p_2;

/**
 * The library part that the shrinker merged into the app's AdsCallbackAdapter: RecyclerView's
 * adapter-update callbacks over its private ChildHelper, a Compose lazy-list scroll scope (B_2),
 * ContentInfoCompat's builder, Compose's TextUnit parcel writer, databinding's generated inverse
 * listeners, GMS ads internals (zza/zzb), Firebase App Check's reCAPTCHA token continuation,
 * Crashlytics' analytics connector and device properties, Play Billing's zzu, an ad network
 * adapter's event forwarding and a definition registry. Those libraries' real classes stand in
 * their own jars or stand-ins; this file keeps the merged lines (the constructors under the merged
 * class's name) and stays in leftout.txt.
 */
final class AdsCallbackAdapterLibrary implements Y1.g_2, S0_2, zzfqs, Continuation, I.k, zzapt, EventListener, zzgee, AnalyticsSink, N1.d_2 {

    /**
     * Set once per constructor: 22 for the holder constructor, 26 for the ClipData one, otherwise
     * the int passed. After construction only i() reads it, to pick which binding it handles.
     */
    public final int kind;

    /**
     * Its runtime type depends on the constructor used and on which method is later called.
     * Nothing here checks it before casting.
     */
    public Object target;

    /**
     * The cast happens at construction, so a holder whose b is not a zzu fails here rather than
     * later in getFirstValue.
     */
    public AdsCallbackAdapterLibrary(B4.c_2 holder) {
        this.kind = 22;
        Object taggedObject = holder.b;
        this.target = (zzu) taggedObject;
    }

    /**
     * The ContentInfo methods build, c, d and e cast target to ContentInfo.Builder, so they work
     * only if Ae.a_2.j returns one.
     */
    public AdsCallbackAdapterLibrary(ClipData source, int flags) {
        this.kind = 26;
        this.target = Ae.a_2.j(source, flags);
    }

    /**
     * Kind 13 gets the initial application through reflection on android.app.AppGlobals. Any of
     * the four caught reflective failures leaves target null, and fillDeviceProperties then writes
     * empty strings for the context-based values. Every other kind gets a fresh DefinitionParser,
     * which registerDefinition uses.
     */
    public AdsCallbackAdapterLibrary(int i) {
        this.kind = i;
        switch (i) {
            case 13: {
                ContextWrapper current = null;
                try {
                    Class<?> appGlobals = Class.forName("android.app.AppGlobals");
                    Method m = appGlobals.getDeclaredMethod("getInitialApplication", new Class[0]);
                    current = (ContextWrapper) m.invoke(appGlobals, new Object[0]);
                } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    current = null;
                }
                this.target = current;
                return;
            }
            default: {
                this.target = new DefinitionParser();
                return;
            }
        }
    }
    /**
     * This method and writeFloat2 need target to be a Parcel. No constructor here stores one, so
     * target must be assigned from outside.
     */
    public final void writeByte2(byte data) {
        ((Parcel) this.target).writeByte(data);
    }

    public final void writeFloat2(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    public final void writeEncodedValue(long bits) {
        // The unit type goes out as one byte; the value follows only when a unit is set.
        long type = h1.m_2.b(bits);
        int encoding = 0;
        // Mapping traced: a type of 0 writes byte 0 and nothing more. A type of 4294967296 writes
        // 1, then a float, and a type of 8589934592 writes 2, then a float. Any other nonzero type
        // writes byte 0 and is still followed by a float, because the second check below only
        // tests for zero.
        if (!h1.n_2.a(type, 0L)) {
            if (h1.n_2.a(type, 4294967296L)) {
                encoding = 1;
            } else if (h1.n_2.a(type, 8589934592L)) {
                encoding = 2;
            }
        }
        writeByte2((byte) encoding);
        if (!h1.n_2.a(h1.m_2.b(bits), 0L)) {
            writeFloat2(h1.m_2.c(bits));
        }
    }

    /**
     * Returns the first attached holder that is not j(), whose c equals i, and for which
     * recyclerView.f.F(holder.a) is false. A match with F true does not stop the scan, so a later
     * match can replace it. If the last kept match still has F true, the method returns null.
     */
    public final N2.V findViewHolderForPosition(int i) {
        N2.V recyclerViewHolder = null;
        RecyclerView recyclerView = (RecyclerView) this.target;
        int hiddenCount = recyclerView.f.D();
        for (int i2 = 0; i2 < hiddenCount; i2++) {
            View v = recyclerView.f.C(i2);
            N2.V holder = RecyclerView.N(v);
            if (holder != null && !holder.j() && holder.c == i) {
                recyclerViewHolder = holder;
                if (!recyclerView.f.F(holder.a)) {
                    break;
                }
            }
        }
        if (recyclerViewHolder == null) {
            return null;
        }
        if (!recyclerView.f.F(recyclerViewHolder.a)) {
            return recyclerViewHolder;
        }
        return null;
    }
    /**
     * The registry instance is dropped at once, so any effect comes from the ListenerRegistry
     * constructor receiving this.
     */
    public final void registerListener() {
        new ListenerRegistry(this);
    }

    /**
     * The operation code a picks one of four calls on recyclerView.m, each given b and d; code 4
     * also passes the view. Codes other than 1, 2, 4 and 8 are ignored.
     */
    public final void dispatchUpdate(N2.a_2 adapter2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        switch (adapter2.a) {
            case 1: {
                recyclerView.m.f0(adapter2.b, adapter2.d);
                return;
            }
            case 2: {
                recyclerView.m.i0(adapter2.b, adapter2.d);
                return;
            }
            case 4: {
                recyclerView.m.k0(recyclerView, adapter2.b, adapter2.d);
                return;
            }
            case 8: {
                recyclerView.m.h0(adapter2.b, adapter2.d);
                return;
            }
            default:
        }
    }

    /**
     * The range is half-open: positionStart 3 with itemCount 2 touches holders whose c is 3 or 4.
     * Attached holders that are not q() get flag 2 and the payload, and their layout params get c
     * = true. Cached holders in range get only flag 2, receive no payload, and go to recycler.h.
     */
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        int i;
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.D();
        int positionEnd = positionStart + itemCount;
        for (int i2 = 0; i2 < childCount; i2++) {
            View child = recyclerView.f.C(i2);
            N2.V holder = RecyclerView.N(child);
            if (holder != null && !holder.q() && (i = holder.c) >= positionStart && i < positionEnd) {
                holder.b(2);
                holder.a(payload);
                ((H_2) child.getLayoutParams()).c = true;
            }
        }
        M_2 recycler = recyclerView.c;
        ArrayList arrayList = recycler.c;
        // The cached list is walked from its last index down to 0.
        for (int j = arrayList.size() - 1; j >= 0; j--) {
            N2.V holder2 = (N2.V) arrayList.get(j);
            if (holder2 != null) {
                int i3 = holder2.c;
                if (i3 >= positionStart && i3 < positionEnd) {
                    holder2.b(2);
                    recycler.h(j);
                }
            }
        }
        recyclerView.M0 = true;
    }

    /**
     * Holders with c at or above fromPosition receive n(itemCount, false). Only attached holders
     * also set I0.f, and cached holders are not filtered by q(). The method ends by requesting
     * layout and setting L0.
     */
    public final void offsetPositionsAfter(int fromPosition, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.D();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.f.C(i);
            N2.V holder = RecyclerView.N(view);
            if (holder != null && !holder.q() && holder.c >= fromPosition) {
                if (RecyclerView.c1) holder.toString();
                holder.n(itemCount, false);
                recyclerView.I0.f = true;
            }
        }
        ArrayList arrayList = recyclerView.c.c;
        int j = arrayList.size();
        for (int i2 = 0; i2 < j; i2++) {
            N2.V holder2 = (N2.V) arrayList.get(i2);
            if (holder2 != null && holder2.c >= fromPosition) {
                if (RecyclerView.c1) holder2.toString();
                holder2.n(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.L0 = true;
    }

    /**
     * The range is closed at both ends. Example: from 2 to 5 gives the holder at 2 n(3) and the
     * holders at 3, 4 and 5 n(-1). From 5 to 2 gives the holder at 5 n(-3) and those at 2, 3 and 4
     * n(+1).
     */
    public final void onItemsMoved(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.f.D();
        int i;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            i = -1;
            start = from;
            end = to;
        } else {
            i = 1;
            start = to;
            end = from;
        }
        for (int i2 = 0; i2 < childCount; i2++) {
            View view = recyclerView.f.C(i2);
            N2.V holder = RecyclerView.N(view);
            if (holder != null && holder.c >= start && holder.c <= end) {
                if (RecyclerView.c1) holder.toString();
                if (holder.c == from) {
                    holder.n(to - from, false);
                } else {
                    holder.n(i, false);
                }
                recyclerView.I0.f = true;
            }
        }
        M_2 recycler = recyclerView.c;
        // Calling getClass throws NullPointerException when recyclerView.c is null, before the
        // cached list is touched.
        recycler.getClass();
        if (from < to) {
            inBetweenOffset = -1;
            start = from;
            end = to;
        } else {
            inBetweenOffset = 1;
            start = to;
            end = from;
        }
        ArrayList arrayList = recycler.c;
        int m = arrayList.size();
        for (int i3 = 0; i3 < m; i3++) {
            N2.V holder2 = (N2.V) arrayList.get(i3);
            if (holder2 != null && holder2.c >= start && holder2.c <= end) {
                if (holder2.c == from) {
                    holder2.n(to - from, false);
                } else {
                    holder2.n(inBetweenOffset, false);
                }
                if (RecyclerView.c1) holder2.toString();
            }
        }
        recyclerView.requestLayout();
        recyclerView.L0 = true;
    }

    /**
     * Throws on a null definition. Target must be the DefinitionParser from the int constructor,
     * which means a kind other than 13.
     */
    public final void registerDefinition(Ih.d_2 definition) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        Z2.c_2.o(((DefinitionParser) this.target).parse(definition));
    }

    /**
     * Target is the kind-13 context and may be null. DATA_DIR comes from the files directory, or
     * "" without one. PACKAGE_NAME, VERSION_CODE and VERSION_NAME fall back to "" when the context
     * is null or the package is not found. Every property ends up in propertyHolder.d.
     */
    public final void fillDeviceProperties(y3.c_2 propertyHolder) {
        String str = "";
        Properties properties = new Properties();
        Object obj = this.target;
        ContextWrapper context = (ContextWrapper) obj;
        File dir;
        String path;
        if (context == null || (dir = context.getFilesDir()) == null) {
            path = str;
        } else {
            path = dir.getAbsolutePath();
        }
        properties.setProperty("DATA_DIR", path);
        String state = Environment.getExternalStorageState();
        // Staying null leaves the EXT_DIR key out entirely, which happens when storage is neither
        // mounted nor mounted read-only. A mounted volume with no directory writes "" instead.
        String path2 = null;
        if ("mounted".equals(state) || "mounted_ro".equals(state)) {
            // From API 29 the app's own external files directory is used; below that, the shared
            // external storage root.
            if (Build.VERSION.SDK_INT >= 29) {
                if (context == null || (dir = context.getExternalFilesDir(null)) == null) {
                    path = str;
                } else {
                    path = dir.getAbsolutePath();
                }
            } else {
                File ext = Environment.getExternalStorageDirectory();
                if (ext == null || (path = ext.getAbsolutePath()) == null) {
                    path = str;
                }
            }
            path2 = path;
        }
        if (path2 != null) {
            properties.setProperty("EXT_DIR", path2);
        }
        ContextWrapper context2 = (ContextWrapper) this.target;
        properties.setProperty("PACKAGE_NAME", context2 != null ? context2.getPackageName() : "");
        String versionCode;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ContextWrapper context3 = (ContextWrapper) this.target;
                versionCode = "" + packageManager.getPackageInfo(context3 != null ? context3.getPackageName() : "", 0).versionCode;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                versionCode = "";
            }
        } else {
            versionCode = "";
        }
        properties.setProperty("VERSION_CODE", versionCode);
        String versionName;
        if (context != null) {
            try {
                PackageManager packageManager2 = context.getPackageManager();
                ContextWrapper context4 = (ContextWrapper) this.target;
                versionName = packageManager2.getPackageInfo(context4 != null ? context4.getPackageName() : "", 0).versionName;
            } catch (PackageManager.NameNotFoundException nameNotFoundException2) {
                versionName = "";
            }
        } else {
            versionName = "";
        }
        properties.setProperty("VERSION_NAME", versionName != null ? versionName : str);
        for (String key : properties.stringPropertyNames()) {
            String property = properties.getProperty(key);
            propertyHolder.d.put(key, property);
        }
        // This copy is discarded, so the only effect of the method is the puts above.
        new HashMap<>(propertyHolder.d);
    }

    /**
     * Needs target to be the zzu from the holder constructor, whose element 0 must be an M4.m_2.
     */
    public final String getFirstValue() {
        return ((M4.m_2) ((zzu) this.target).get(0)).a();
    }

    @Override
    public final int a() {
        B_2 carousel = (B_2) this.target;
        return carousel.g().m;
    }

    /**
     * With no listener set, the event is dropped.
     */
    @Override
    public void forwardEvent(int id, String description) {
        EventListener listener = ((EventHolder) this.target).listener;
        if (listener != null) {
            listener.forwardEvent(id, description);
        }
    }

    /**
     * The built ContentInfo is wrapped twice: first in N1.f_2, then in N1.h_2.
     */
    @Override
    public final N1.h_2 build() {
        return new N1.h_2(new N1.f_2(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public final void c(Bundle bundle) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        Ae.a_2.w(builder, bundle);
    }

    @Override
    public void d(Uri uri) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        Ae.a_2.v(builder, uri);
    }

    @Override
    public final void e(int i) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        Ae.a_2.u(builder, i);
    }

    /**
     * Returns the a of the element that p_2.V0 picks from state.j, or 0 when that element is null.
     */
    @Override
    public int g() {
        B_2 carousel = (B_2) this.target;
        r_2 state = carousel.g();
        s_2 lastItem = (s_2) p_2.V0(state.j);
        return lastItem != null ? lastItem.a : 0;
    }

    /**
     * Kinds 2, 4 and 5 read the edit text through C0.c_2.I and store it with s on the view model's
     * text field. Kind 3 and the default read a checked state and store it with r. Every kind not
     * listed, including 13, 22 and 26, takes the default and needs a SwitchBinding target. A null
     * view model or field drops the value.
     */
    @Override
    public final void i() {
        switch (this.kind) {
            case 2: {
                TextFieldBindingBase dataBinding = (TextFieldBinding) this.target;
                String text = C0.c_2.I(dataBinding.editText);
                Binder binder = dataBinding.viewModel;
                if (binder != null) {
                    Y1.m_2 field = binder.text;
                    if (field != null) {
                        field.s(text);
                    }
                }
                return;
            }
            case 3: {
                CheckBinding dataBinding2 = (CheckBinding) this.target;
                boolean z = dataBinding2.checkBox.isChecked();
                SwitchViewModel switchViewModel = dataBinding2.viewModel;
                if (switchViewModel != null) {
                    ObservableBoolean checkedField = switchViewModel.checked;
                    if (checkedField != null) {
                        checkedField.r(z);
                    }
                }
                return;
            }
            case 4: {
                ProfileBinding dataBinding3 = (ProfileBinding) this.target;
                String text2 = C0.c_2.I(dataBinding3.editText);
                LoginViewModel loginViewModel = dataBinding3.viewModel;
                if (loginViewModel != null) {
                    Y1.m_2 field2 = loginViewModel.text;
                    if (field2 != null) {
                        field2.s(text2);
                    }
                }
                return;
            }
            case 5: {
                ShareBinding dataBinding4 = (ShareBinding) this.target;
                String text3 = C0.c_2.I(dataBinding4.editText);
                RegistrationPresenter presenter = dataBinding4.viewModel;
                if (presenter != null) {
                    Y1.m_2 field3 = presenter.text;
                    if (field3 != null) {
                        field3.s(text3);
                    }
                }
                return;
            }
            default: {
                SwitchBinding switchBinding = (SwitchBinding) this.target;
                boolean z2 = switchBinding.switchView.isChecked();
                ToggleViewModel toggleViewModel = switchBinding.viewModel;
                if (toggleViewModel != null) {
                    ObservableBoolean checkedField2 = toggleViewModel.checked;
                    if (checkedField2 != null) {
                        checkedField2.r(z2);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void l(int i, int i2) {
        B_2 carousel = (B_2) this.target;
        carousel.j(i, i2, true);
    }

    @Override
    public final int m() {
        B_2 carousel = (B_2) this.target;
        return carousel.d.e();
    }

    /**
     * On success the fragment is set to "fac=" plus the token even when the result also carries an
     * error. On failure the Uri comes back with no fragment added. Target must be a Uri.
     */
    @Override
    public final Object then(Task task) {
        G8.n_2 logger = RecaptchaActivity.C;
        Uri.Builder buildUpon = ((Uri) this.target).buildUpon();
        if (task.isSuccessful()) {
            C8.b_2 tokenResult = (C8.b_2) task.getResult();
            FirebaseException error = tokenResult.b;
            if (error != null) {
                String valueOf = String.valueOf(error);
                "Error getting App Check token; using placeholder token instead. Error: ".concat(valueOf);
            }
            String valueOf2 = String.valueOf(tokenResult.a);
            buildUpon.fragment("fac=".concat(valueOf2));
        } else {
            String valueOf3 = String.valueOf(task.getException().getMessage());
            "Unexpected error getting App Check token: ".concat(valueOf3);
        }
        Uri build = buildUpon.build();
        return build;
    }

    /**
     * Returns 0 for an empty state.j, and the item's p when an item's a equals i.
     */
    @Override
    public final float u(int i) {
        B_2 carousel = (B_2) this.target;
        r_2 state = carousel.g();
        if (state.j.isEmpty()) return 0;
        Object obj = null;
        Iterator it = state.j.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((s_2) next).a == i) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        s_2 targetItem = (s_2) obj;
        if (targetItem != null) {
            return targetItem.p;
        }
        // No visible item at that index: estimate from the average item size.
        Iterator iterator = state.j.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            int size = ((s_2) iterator.next()).q;
            sum += size;
        }
        List<s_2> list = state.j;
        int avgSize = sum / list.size() + state.q;
        int firstIndex = w();
        return (float) ((i - firstIndex) * avgSize) - m();
    }

    @Override
    public final int w() {
        B_2 carousel = (B_2) this.target;
        return carousel.d.d();
    }

    /**
     * A null listener drops the click.
     */
    @Override
    public final void notifyAdClicked() {
        ClickListener handler = ((EventHolder) this.target).listener;
        if (handler != null) {
            handler.notifyAdClicked();
        }
    }
    /**
     * Sends the bundle to the connector under origin "clx" and event name "_ae".
     */
    @Override
    public final void logAnalyticsEvent(Bundle event) {
        Object obj = this.target;
        y8.c_2 analyticsConnector = (y8.c_2) obj;
        analyticsConnector.a("clx", "_ae", event);
    }

    /**
     * Here j is a wall-clock timestamp in milliseconds, so zzd receives the time elapsed since it:
     * 1500 if j was 1500 ms ago.
     */
    @Override
    public final void zza(int i, long j) {
        zzk zzkVar = (zzk) this.target;
        zzkVar.h.zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void zzb(int i, long j, String str) {
        zzk zzkVar = (zzk) this.target;
        zzkVar.h.zze(i, System.currentTimeMillis() - j, str);
    }

    @Override
    public final void zza(zzapy zzapyVar) {
        ((zzcao) this.target).zzd(zzapyVar);
    }

    /**
     * Reports the failure as "sgf". Retries J() only when zzbcn.zzjn is on, B is still false and C
     * is below the zzjo limit. Because of short-circuiting, C is incremented only when the first
     * two conditions hold. With a limit of 3, attempts numbered 0, 1 and 2 retry and later ones
     * stop. The sgi_rn field carries C before that increment.
     */
    @Override
    public final void zza(Throwable th) {
        zzv.zzp().zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzap zzapVar = (zzap) this.target;
        com.google.android.gms.ads.nonagon.signalgeneration.zzv.zzd(zzapVar.k_2, null, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(zzapVar.C.get())));
        zzm.zzh("Failed to initialize webview for loading SDKCore. ", th);
        if (((Boolean) zzbe.zzc().zza(zzbcn.zzjn)).booleanValue() && !zzapVar.B.get() && zzapVar.C.getAndIncrement() < ((Integer) zzbe.zzc().zza(zzbcn.zzjo)).intValue()) {
            zzapVar.J();
        }
    }

    /**
     * Only when zzbcn.zzjn is on does this report "sgs" and set B. Once B is true, the failure
     * path above stops retrying.
     */
    @Override
    public final void zzb(Object obj) {
        zzbd zzbdVar = (zzbd) obj;
        zzm.zze("Initialized webview successfully for SDKCore.");
        if (((Boolean) zzbe.zzc().zza(zzbcn.zzjn)).booleanValue()) {
            zzap zzapVar = (zzap) this.target;
            com.google.android.gms.ads.nonagon.signalgeneration.zzv.zzd(zzapVar.k_2, null, "sgs", new Pair("se", "query_g"), new Pair("ad_format", AdFormat.BANNER.name()), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(zzapVar.C.get())));
            zzapVar.B.set(true);
        }
    }
}
