/*
 * One class implements many unrelated callback interfaces. Each instance holds a target object and
 * a kind number, and each callback casts target to the type it needs and forwards to it. An
 * instance therefore works only for the callbacks its target was built for. onCreateView is the
 * one method here that branches on kind. The layout helpers chain together: getItemsWithPadding
 * picks padding by orientation, computeBounds turns it into a range, and filterVisibleItems keeps
 * the items from buildItems that fit inside that range. The rewarded-ad callbacks pass events on
 * to the Google mediation callbacks held by their target.
 */
package app.picker;

import D.g0_2;

import Fg.m_2;

import H.r_2;

import I0.e0_2;
import I0.s_2;

import app.calendar.AccountApi;

import Mg.F_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import coil.memory.MemoryCache$Key;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzfvh;
import com.google.android.gms.internal.ads.zzfvi;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.common.util.concurrent.o_2;
import com.google.common.util.concurrent.p_2;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo;
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity;
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity;

import d4.i_2;
import d4.q_2;

import d9.u_2;

import ec.A_2;
import ec.y_2;

import h1.k;

import hj.L_2;
import hj.N_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import k3.E_2;

import k4.g_2;
import k4.h_2;

import kotlin.NoWhenBranchMatchedException;

import n2.t_2;

import nh.l_2;

import s0.M_2;

import analytics.CollectorContext;
import analytics.U;
import analytics.a0_2;
import analytics.j1;
import analytics.m0_2;
import analytics.Status;
import analytics.EventListener;
import analytics.u0_2;

import uh.f_2;

import app.util.AppUtils;
import Z2.TextFormatter;

/**
 * The library roles that the shrinker merged into MultiCallbackAdapter (Huawei rewarded mediation,
 * GMS ads and measurement, Coil's memory cache, Firebase RTDB and App Check, kotlin-reflect metadata,
 * Compose/window layout internals, layout-inflater factories), moved here out of the app's file.
 * It can't compile: these are those libraries' internals under shortened names.
 */
public final class MultiCallbackAdapterLibrary implements Ie.c_2, zzfvi, com.google.android.gms.common.internal.b_2, V7.a_2, o4.a_2, u_2, A_2, j6.a_2, g_2, ub.d_2, kf.a_2, l_2, RewardAdListener, zzv, EventListener, CollectorContext {

    /**
     * Read only by onCreateView, where 18 takes the inflater path and every other value is treated
     * as a LayoutInflater.Factory.
     */
    public final int kind;
    /**
     * The receiver of every forwarded call; a target of the wrong type fails with
     * ClassCastException at the first call. Only d0 and onSuccess check it for null.
     */
    public Object target;

    public MultiCallbackAdapterLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so of the methods here only d0 and onSuccess can be called safely on
     * such an instance.
     */
    public MultiCallbackAdapterLibrary(int kind) {
        this.kind = kind;
    }

    // Wraps the text view in its helper
    public MultiCallbackAdapterLibrary(TextView textView) {
        this.kind = 15;
        p_2.A(textView, "textView cannot be null");
        this.target = new k2.f_2(textView);
    }

    public MultiCallbackAdapterLibrary(lf.h_2 inflater) {
        // Pairs with the case 18 branch of onCreateView, which tries each class prefix through
        // this inflater.
        this.kind = 18;
        m_2.g(inflater, "inflater");
        this.target = inflater;
    }

    public MultiCallbackAdapterLibrary(LayoutInflater.Factory factory) {
        // Kind 19 has no case of its own in onCreateView, so it falls through to the default and
        // calls this factory directly.
        this.kind = 19;
        m_2.g(factory, "factory");
        this.target = factory;
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    /**
     * A null or empty code, or one longer than one character, gives Status.UNINITIALIZED; only a
     * single character goes through m0_2.f. For example, "" and "ab" both give UNINITIALIZED. The
     * status becomes the target, with kind 26.
     */
    public static MultiCallbackAdapterLibrary fromCode(String code) {
        Status status = (TextUtils.isEmpty(code) || code.length() > 1)
                ? Status.UNINITIALIZED
                : m0_2.f(code.charAt(0));
        return new MultiCallbackAdapterLibrary(status, 26);
    }


    /**
     * Target must be an oh.e_2 header, and only two keys change it. "version" sets a only when the
     * value is an int[], and otherwise leaves a as it was. "multifileClassName" sets b, and a
     * value that is not a String sets b to null, replacing any earlier name. Every other key is
     * ignored.
     */
    @Override
    public void C(f_2 name, Object value) {
        String key = name.b();
        oh.e_2 header = (oh.e_2) this.target;
        if ("version".equals(key)) {
            if (value instanceof int[]) {
                header.a = (int[]) value;
            }
        } else {
            if ("multifileClassName".equals(key)) {
                String className = value instanceof String ? (String) value : null;
                header.b = className;
            }
        }
    }

    @Override
    public void H(f_2 name, zh.f_2 value) {
    }

    @Override
    public void L(f_2 name, uh.b_2 classId, f_2 entryName) {
    }

    @Override
    public void a(int itemCount) {
    }


    /**
     * With a null or empty origin the params are logged as event "_err" under origin "auto",
     * stamped with the current wall-clock time. Any non-empty origin ends in
     * IllegalStateException.
     */
    @Override
    public void c(String origin, String eventName, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            u0_2 app = (u0_2) this.target;
            ((a0_2) app.b).n.getClass();
            app.I1("auto", "_err", params, true, true, System.currentTimeMillis());
        } else {
            u0_2 app = (u0_2) this.target;
            ((a0_2) app.b).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    @Override
    public void d() {
    }

    /**
     * Does nothing while target is null.
     */
    @Override
    public void d0() {
        if (this.target != null) {
            ((A_2) this.target).d0();
        }
    }

    /**
     * Target must be a List. Density and layoutDirection are only passed to m_2.f and play no
     * other part. The result stays null unless an entry is matched and its rectangle passes the
     * test against the coordinates.
     */
    @Override
    public P.u_2 e(h1.b_2 density, k layoutDirection, s_2 coordinates) {
        m_2.f(density, "<anonymous parameter 0>");
        m_2.f(layoutDirection, "<anonymous parameter 1>");
        Iterator it = ((Iterable) (List) this.target).iterator();
        P.u_2 result = null;
        Object entry;
        while (true) {
            if (!it.hasNext()) {
                entry = null;
                break;
            }
            entry = it.next();
            e3.c_2 feature = (e3.c_2) entry;
            if (!(feature instanceof e3.c_2)) {
                continue;
            }
            d3.b_2 bounds = feature.a;
            int width = bounds.b();
            int height = bounds.a();
            // The width-height comparison picks which constant m_2.a gets: 800 wide by 600 high
            // passes f, the same constant as the second argument, and 600 by 800 passes e. The
            // loop stops at the first entry m_2.a accepts; if there is none, entry ends as null.
            e3.b_2 orientation = e3.b_2.f;
            if (m_2.a(width > height ? orientation : e3.b_2.e, orientation)) {
                break;
            }
        }
        e3.c_2 matchedFeature = (e3.c_2) entry;
        if (matchedFeature != null) {
            boolean separating = matchedFeature.a();
            d3.b_2 bounds = matchedFeature.a;
            // For an entry that is not separating, bounds with zero width or height compare c
            // instead of d, and a rejected entry returns null at once.
            if (!separating) {
                int width = bounds.b();
                e3.b_2 occlusion = e3.b_2.d;
                if (!m_2.a(width != 0 && bounds.a() != 0 ? occlusion : e3.b_2.c, occlusion)) {
                    return result;
                }
            }
            // The result is Horizontal and spans the rectangle's (a, b) and (c, d) corners, each
            // mapped through coordinates.A.
            if (M_2.G(bounds.c()).h(e0_2.f(coordinates))) {
                r0.d_2 rect = M_2.G(bounds.c());
                result = new P.u_2(g0_2.Horizontal, k7.d_2.h(coordinates.A(E_2.e(rect.a, rect.b)), coordinates.A(E_2.e(rect.c, rect.d))));
            }
        }
        return result;
    }

    @Override
    public k4.b_2 f(MemoryCache$Key key) {
        return null;
    }

    /**
     * The size is worked out from the bitmap here and passed to the target's i together with the
     * key, the bitmap and the extras.
     */
    @Override
    public void g(MemoryCache$Key key, Bitmap value, Map extras) {
        int size = xb.a_2.s(value);
        ((h_2) this.target).i(key, value, extras, size);
    }

    /**
     * "data" and "filePartClassNames" share the oh.d_2 handler built with 0, "strings" gets the
     * one built with 1, and any other name gets null.
     */
    @Override
    public nh.m_2 h(f_2 location) {
        if ("data".equals(location.b()) || "filePartClassNames".equals(location.b())) {
            return new oh.d_2(this, 0);
        }
        if ("strings".equals(location.b())) {
            return new oh.d_2(this, 1);
        }
        return null;
    }

    @Override
    public l_2 i(uh.b_2 classId, f_2 name) {
        return null;
    }

    @Override
    public void k(String value) {
        d9.h_2 sync = (d9.h_2) this.target;
        sync.i.b("App check token changed, triggering app check token refresh", null);
        b9.o_2 connection = sync.c;
        connection.x.b("App check token refreshed.", null, new Object[0]);
        // The token is stored before the connection is checked, so a disconnected connection still
        // keeps the latest value. In the null branch this is what lets the check that r is null
        // pass.
        connection.r = value;
        if (connection.a()) {
            // When connected, a new token makes the connection call i(false), and a cleared token
            // sends "unappcheck" with an empty map.
            if (value != null) {
                connection.i(false);
            } else {
                F_2.j0(connection.a(), "Must be connected to send unauth.");
                F_2.j0(connection.r == null, "App check token must not be set.");
                Map c = Collections.emptyMap();
                connection.m("unappcheck", false, c, null);
            }
        }
    }

    @Override
    public void l(Drawable drawable) {
        // A null drawable gives a state with a null painter. Either way, the new state is passed
        // to the target's h.
        x0.c_2 painter = null;
        q_2 imagePainter = (q_2) this.target;
        if (drawable != null) {
            painter = imagePainter.g(drawable);
        }
        i_2 state = new i_2(painter);
        imagePainter.h(state);
    }

    @Override
    public void p(Typeface tf2) {
        com.google.android.material.internal.b_2 layout = (com.google.android.material.internal.b_2) this.target;
        // i(false) runs only when o accepts the typeface.
        if (layout.o(tf2)) {
            layout.i(false);
        }
    }

    /**
     * All five arguments go to the target unchanged.
     */
    @Override
    public void r(String name, int status, Throwable error, byte[] response, Map headers) {
        ((j1) this.target).F(name, status, error, response, headers);
    }


    /**
     * Builds a fresh serializer each call from the four settings of the target factory. After h
     * writes the object, j runs and the writer is flushed. If an IOException is thrown, the text
     * written before it is what comes back.
     */
    public String encode(Object obj) {
        StringWriter out = new StringWriter();
        try {
            s9.d_2 parentSerializerFactory = (s9.d_2) this.target;
            s9.e_2 serializer = new s9.e_2(out, parentSerializerFactory.a, parentSerializerFactory.b, parentSerializerFactory.c, parentSerializerFactory.d);
            serializer.h(obj);
            serializer.j();
            serializer.b.flush();
        } catch (IOException e) {
        }
        return out.toString();
    }

    /**
     * Orientation ordinal 0 takes c.c and c.d, and ordinal 1 takes c.a and c.b; reverse scrolling
     * swaps the pair. For example, ordinal 0 with c.c 8 and c.d 16 gives (8, 16), or (16, 8) when
     * reversed. The pair then goes to filterVisibleItems.
     */
    public ArrayList getItemsWithPadding(hj.a_2 c) {
        m_2.f(c, "padding");
        g0_2 orientation = this.getOrientation();
        boolean reverseScrolling = ((r_2) target).n;
        m_2.f(orientation, "orientation");
        hj.b_2 padding;
        switch (orientation.ordinal()) {
            case 0:
                padding = new hj.b_2(c.c, c.d);
                break;
            case 1:
                padding = new hj.b_2(c.a, c.b);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (reverseScrolling) {
            padding = new hj.b_2(padding.b, padding.a);
        } else {
            if (reverseScrolling) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return filterVisibleItems(padding);
    }

    /**
     * Builds a new L_2 for each entry of the target's j on every call, each tagged with the
     * current orientation, so callers never share item objects between calls.
     */
    public ArrayList buildItems() {
        Iterable content = (Iterable) ((r_2) target).j;
        ArrayList items = new ArrayList<>(sg.r_2.r0(content, 10));
        for (H.s_2 item : (Iterable<H.s_2>) content) {
            g0_2 orientation = this.getOrientation();
            items.add(new L_2(item, orientation));
        }
        return items;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        com.google.android.gms.common.api.internal.h_2 connectionsState = (com.google.android.gms.common.api.internal.h_2) target;
        connectionsState.v();
    }

    @Override
    public void onConnectionSuspended(int i) {
        com.google.android.gms.common.api.internal.h_2 connectionState = (com.google.android.gms.common.api.internal.h_2) target;
        connectionState.onConnectionSuspended(i);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch (kind) {
            case 18: {
                m_2.g(name, "name");
                m_2.g(context, "context");
                // Tries each prefix in lf.h_2.e in turn. A prefix whose class is not found, or
                // that gives a null view, moves on to the next one. For example, with two prefixes
                // where the first throws ClassNotFoundException and the second creates a view,
                // that view is returned.
                Iterator iterator = lf.h_2.e.iterator();
                View view = null;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    lf.h_2 inflater = (lf.h_2) target;
                    if (hasNext) {
                        // Try each class prefix until a view is created
                        String prefix = (String) iterator.next();
                        try {
                            view = inflater.createView(name, prefix, attrs);
                            if (view == null) {
                                continue;
                            }
                        } catch (ClassNotFoundException e) {
                            continue;
                        }
                    }
                    // Reached with a created view, or once the prefixes run out; only in the
                    // second case does lf.h_2.b make the view.
                    return view == null ? lf.h_2.b(inflater, name, attrs) : view;
                }
            }
            // Covers kind 19 and every other kind except 18; the parent argument is not passed on.
            default:
                m_2.g(name, "name");
                m_2.g(context, "context");
                return ((LayoutInflater.Factory) target).onCreateView(name, context, attrs);
        }
    }

    /**
     * Keeps only the items that lie wholly inside the range from computeBounds; an item that
     * sticks out at either end is dropped. For example, with bounds (8, 784), an item at 100 with
     * size 50 ends at 150 and is kept, while one at 770 with size 20 ends at 790 and is dropped.
     */
    public ArrayList filterVisibleItems(hj.b_2 padding) {
        m_2.f(padding, "padding");
        N_2 bounds = computeBounds(padding);
        int orientation = getOrientation().ordinal();
        float start = bounds.a;
        float end = bounds.b;
        ArrayList filtered;
        switch (orientation) {
            case 0: {
                ArrayList items = buildItems();
                filtered = new ArrayList<>();
                for (Object element : items) {
                    L_2 item = (L_2) element;
                    // In ordinal 0 the position and size come from the low 32 bits of each packed
                    // long.
                    int itemStart = (int) (item.b() & 0xffffffffL);
                    if (itemStart >= start && itemStart + (int) (item.c() & 0xffffffffL) <= end) {
                        filtered.add(element);
                    }
                }
                break;
            }
            case 1: {
                ArrayList items = buildItems();
                filtered = new ArrayList<>();
                for (Object element : items) {
                    L_2 item = (L_2) element;
                    // In ordinal 1 the position and size come from the high 32 bits, taken with a
                    // shift of 32.
                    int itemStart = (int) (item.b() >> 32);
                    if (itemStart >= start && itemStart + (int) (item.c() >> 32) <= end) {
                        filtered.add(element);
                    }
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return filtered;
    }

    public g0_2 getOrientation() {
        return ((r_2) target).o;
    }

    /**
     * The range starts at padding.a and ends at the container extent minus padding.b. Ordinal 0
     * reads the extent from the low 32 bits of d(), and ordinal 1 from the high 32 bits. For
     * example, an extent of 800 with padding (8, 16) gives (8, 784).
     */
    public N_2 computeBounds(hj.b_2 padding) {
        m_2.f(padding, "padding");
        float start = 0.0f;
        int orientation = getOrientation().ordinal();
        switch (orientation) {
            case 0:
                int width = (int) (((r_2) target).d() & 0xffffffffL);
                start = width - padding.b;
                break;
            case 1:
                int containerWidth = (int) (((r_2) target).d() >> 32);
                start = containerWidth - padding.b;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new N_2(padding.a, start);
    }

    public void forwardToDelegate() {
        ((t_2) target).d.Q();
    }

    /**
     * Each of the rewarded callbacks below first calls the target's a(), then passes the event to
     * the show-time callback in d. Closed maps to onAdClosed, completed to onVideoComplete, opened
     * to reportAdClicked and started to onAdOpened.
     */
    @Override
    public void onRewardAdClosed() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationAdCallback callback = rewardedAd.d;
        m_2.c(callback);
        callback.onAdClosed();
    }

    @Override
    public void onRewardAdCompleted() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationRewardedAdCallback callback = rewardedAd.d;
        m_2.c(callback);
        callback.onVideoComplete();
    }

    /**
     * The HMS error code is not passed on. The load callback e receives AdError code 0, "UNKNOWN",
     * with domain "com.huawei.hms.ads".
     */
    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationAdLoadCallback callback = rewardedAd.e;
        AdError error = new AdError(0, "UNKNOWN", "com.huawei.hms.ads");
        callback.onFailure(error);
    }

    @Override
    public void onRewardAdLeftApp() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
    }

    @Override
    public void onRewardAdLoaded() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationAdLoadCallback callback = rewardedAd.e;
        // Stores the callback returned by onSuccess in d, which the show-time callbacks here then
        // read.
        rewardedAd.d = (MediationRewardedAdCallback) callback.onSuccess(rewardedAd);
    }

    @Override
    public void onRewardAdOpened() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationAdCallback callback = rewardedAd.d;
        m_2.c(callback);
        callback.reportAdClicked();
    }

    @Override
    public void onRewardAdStarted() {
        qa.c_2 rewardedAd = (qa.c_2) this.target;
        rewardedAd.a();
        MediationAdCallback callback = rewardedAd.d;
        m_2.c(callback);
        callback.onAdOpened();
    }

    @Override
    public void onRewarded(Reward reward) {
        // A null reward does nothing, not even a(). A missing show-time callback drops the reward
        // after a(). Otherwise the name and amount are copied into the item passed to
        // onUserEarnedReward.
        if (reward != null) {
            qa.c_2 rewardedAd = (qa.c_2) this.target;
            rewardedAd.a();
            reward.getName();
            reward.getAmount();
            MediationRewardedAdCallback callback = rewardedAd.d;
            if (callback != null) {
                String name = reward.getName();
                m_2.e(name, "p0.name");
                int amount = reward.getAmount();
                M4.e_2 rewardItem = new M4.e_2();
                rewardItem.b = name;
                rewardItem.a = amount;
                callback.onUserEarnedReward(rewardItem);
            }
        }
    }

    @Override
    public void onSuccess() {
        // The static y_2.c is cleared before forwarding, even when target is null.
        y_2.c = null;
        if (this.target != null) {
            ((A_2) this.target).onSuccess();
        }
    }

    @Override
    public void zza(zzs level, String message, List properties, boolean success, boolean value) {
        Di.u_2 logger;
        // The level's ordinal picks the logger. Ordinals 1 and 4 then split on success first and
        // value second. Ordinal 2 and every unlisted ordinal use m.
        switch (level.ordinal()) {
            case 0:
                logger = ((U) this.target).zzj().n;
                break;
            case 1:
                if (success) {
                    logger = ((U) this.target).zzj().h;
                } else if (value) {
                    logger = ((U) this.target).zzj().g;
                } else {
                    logger = ((U) this.target).zzj().i;
                }
                break;
            case 2:
                logger = ((U) this.target).zzj().m;
                break;
            case 3:
                logger = ((U) this.target).zzj().o;
                break;
            case 4:
                if (success) {
                    logger = ((U) this.target).zzj().k;
                } else if (value) {
                    logger = ((U) this.target).zzj().j;
                } else {
                    logger = ((U) this.target).zzj().l;
                }
                break;
            default:
                logger = ((U) this.target).zzj().m;
                break;
        }

        // One to three properties choose the matching overload, and the two-property form passes
        // the first property ahead of the message. With none, or more than three, only the message
        // is logged.
        int propertyCount = properties.size();
        switch (propertyCount) {
            case 1:
                logger.g(message, properties.get(0));
                return;
            case 2:
                logger.e(properties.get(0), message, properties.get(1));
                return;
            case 3:
                logger.h(message, properties.get(0), properties.get(1), properties.get(2));
                return;
            default:
                logger.f(message);
                return;
        }
    }

    @Override
    public void zza(zzfvh event) {
        zzz ad = (zzz) this.target;
        ad.getClass();
        // A non-empty event string is kept in ad.a only while the zzlf flag reads false.
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbce lmdFlag = zzbcn.zzlf;
            if (!((Boolean) zzbe.zzc().zza(lmdFlag)).booleanValue()) {
                ad.a = event.zzb();
            }
        }
        // Events 8152, 8153 and 8155 post "onLMDOverlayOpened", "onLMDOverlayClicked" and
        // "onLMDOverlayClose" with an empty map on the zzcaj.zze executor. 8157 clears a, b and e,
        // including an a set just above, and posts nothing. 8160 to 8162 post
        // "onLMDOverlayFailedToOpen" with the code as "error", so 8161 sends {"error": "8161"}.
        // Every other code does nothing here.
        switch (event.zza()) {
            case 8152: {
                Map object2 = new HashMap();
                zzcaj.zze.execute(new zzx(ad, "onLMDOverlayOpened", object2));
                return;
            }
            case 8153: {
                Map object2 = new HashMap();
                zzcaj.zze.execute(new zzx(ad, "onLMDOverlayClicked", object2));
                return;
            }
            case 8155: {
                Map object2 = new HashMap();
                zzcaj.zze.execute(new zzx(ad, "onLMDOverlayClose", object2));
                return;
            }
            case 8157:
                ad.a = null;
                ad.b = null;
                ad.e = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                Map object2 = new HashMap();
                object2.put("error", String.valueOf(event.zza()));
                zzcaj.zze.execute(new zzx(ad, "onLMDOverlayFailedToOpen", object2));
                return;
            }
        }
    }
}
