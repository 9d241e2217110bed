/*
 * Holds three untyped slots named first, second and third, whose meaning depends on the
 * constructor that set mode, so each method casts the slots it needs and suits only instances
 * built for that role. One role is a notes holder whose database runs findNoteById through
 * CalendarNotesQuery kind 4 and whose saveAll wraps a DAO insert in a transaction. Other roles are
 * a per-thread value store keyed by thread id, a builder for BackendRequest, a lifecycle event
 * poster, and a description of an Intent. The class also serves as an instance-ID store kept in
 * shared preferences and files, and as a forwarder of interstitial ad callbacks and analytics
 * events. Calling a method on an instance of the wrong role can fail with ClassCastException.
 */
package app.calendar.data;

import database.DatabaseHandle;
import database.QueryExecutor;
import database.SqlQuery;
import mainthread.MainThreadInfo;
import threadlocal.ThreadValueMap;
import threadlocal.ThreadValueMaps;
import maps.ValueMap;
import dispatch.LifecycleRunnable;
import backhandling.BackCallbackApi33;
import backhandling.BackCallbackApi34;
import backend.BackendRequest;
import scheduling.Priority;
import kotlin.coroutines.Continuation;
import contexts.ContextColorUtil;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventListener;
import analytics.EventSink;
import analytics.EventRecord;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class NoteQueryHolder implements CustomEventInterstitialListener, EventListener {
    // Selects which role the three generic slots play for this instance
    public final int mode;
    public Object second;
    public Object third;
    /**
     * Depending on the role this is the database handle, the AtomicReference of per-thread values,
     * the backend name, the LifecycleRegistry, the SharedPreferences, the Uri, or the ad adapter.
     */
    public Object first;

    /**
     * Stores the slots exactly as given. The parameters come in the order third, first, second,
     * unlike the field order, so a caller must pass the value for third before the one for first.
     */
    public NoteQueryHolder(int mode, Object third, Object first, Object second) {
        this.mode = mode;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Instance-ID store mode (8): first holds the preferences, second the Context, and third an
     * in-memory map.
     */
    public NoteQueryHolder(Context context) {
        this.mode = 8;
        this.third = new ValueMap(0);
        this.second = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.first = sharedPreferences;
        File noBackupFilesDir = ContextColorUtil.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // The marker file in the no-backup directory is created only once, so later constructions
        // find it and skip the reset below.
        if (!file.exists()) {
            try {
                // A reset happens only when this call creates the marker and the preferences
                // already hold entries. If createNewFile returns false because the file already
                // exists, nothing is cleared.
                if (file.createNewFile() && !sharedPreferences.getAll().isEmpty()) {
                    int ignored = InstanceIDListenerService.f;
                    // The in-memory map, files and preferences are all cleared before the reset
                    // broadcast is sent.
                    clearInstanceIdStore();
                    Intent intent = new Intent("com.google.android.gms.iid.InstanceID");
                    intent.putExtra("CMD", "RST");
                    intent.setClassName(context, "com.google.android.gms.gcm.GcmReceiver");
                    context.sendBroadcast(intent);
                }
            } catch (IOException e) {
                if (Log.isLoggable("InstanceID/Store", 3)) {
                    String valueOf = String.valueOf(e.getMessage());
                    if (valueOf.length() != 0) {
                        "Error creating file in no backup dir: ".concat(valueOf);
                    }
                }
            }
        }
    }

    /**
     * Collects every missing required property before throwing, so both appear in one message. For
     * example, with neither set the message is "Missing required properties: backendName
     * priority". The byte payload in second is optional and may be null.
     */
    public final BackendRequest build() {
        String missing;
        if ((String) this.first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((Priority) this.third == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BackendRequest((String) this.first, (byte[]) this.second, (Priority) this.third);
    }

    /**
     * Ignores the str and map arguments, and forwards to the sink in third with the name from
     * first and the record from second.
     */
    @Override
    public final void onEvent(String str, int status, Throwable throwable, byte[] body, Map map) {
        EventRecord eventRecord = (EventRecord) this.second;
        ((EventSink) this.third).dispatch((String) this.first, status, throwable, body, eventRecord);
    }

    /**
     * Binds str as a LIKE pattern, so % and _ inside it act as wildcards. LIMIT 1 together with
     * kind 4 yields a single CalendarNotesRoom or null, and the statement is released after that
     * one run.
     */
    public final Object findNoteById(String str, Continuation continuation) {
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1");
        acquire.bindString(1, str);
        return QueryExecutor.execute((DatabaseHandle) this.first, new CancellationSignal(), new CalendarNotesQuery(this, acquire, 4), continuation);
    }

    /**
     * The main thread reads third directly, with no lookup. Other threads read the current map
     * snapshot from the AtomicReference without locking, and get null if they have never stored a
     * value.
     */
    public final Object getThreadValue() {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThreadInfo.mainThreadId) {
            return this.third;
        }
        ThreadValueMap threadValueMap = (ThreadValueMap) ((AtomicReference) this.first).get();
        int indexOf = threadValueMap.indexOf(threadId);
        if (indexOf >= 0) {
            return threadValueMap.values[indexOf];
        }
        return null;
    }

    /**
     * The suspension check runs before the transaction opens. endTransaction runs in finally even
     * if insertAll throws, and in that case setTransactionSuccessful is skipped.
     */
    public final void saveAll(ArrayList arrayList) {
        DatabaseHandle databaseHandle = (DatabaseHandle) this.first;
        databaseHandle.assertNotSuspendingTransaction();
        databaseHandle.beginTransaction();
        try {
            ((CalendarNotesDao) this.second).insertAll(arrayList);
            databaseHandle.setTransactionSuccessful();
        } finally {
            databaseHandle.endTransaction();
        }
    }

    /**
     * Runs the previously posted runnable right away before replacing it, so the earlier event is
     * handled before the new one is queued at the front of the handler.
     */
    public final void scheduleOnLifecycle(Lifecycle.Event event) {
        LifecycleRunnable lifecycleRunnable = (LifecycleRunnable) this.third;
        if (lifecycleRunnable != null) {
            lifecycleRunnable.run();
        }
        LifecycleRunnable nextRunnable = new LifecycleRunnable((LifecycleRegistry) this.first, event);
        this.third = nextRunnable;
        ((Handler) this.second).postAtFrontOfQueue(nextRunnable);
    }

    /**
     * Rejects null at once, so the null check in build() only catches a name that was never set.
     */
    public final void setBackendName(String str) {
        if (str != null) {
            this.first = str;
            return;
        }
        throw new NullPointerException("Null backendName");
    }

    /**
     * Rejects null at once, so the null check in build() only catches a priority that was never
     * set.
     */
    public final void setPriority(Priority priority) {
        if (priority != null) {
            this.third = priority;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    /**
     * The main thread writes third without locking. Other threads lock on second, so concurrent
     * writers cannot drop each other's entries. An existing entry is overwritten in place;
     * otherwise the map returned by withValue replaces the reference, and getThreadValue reads
     * whichever snapshot is current.
     */
    public final void setThreadValue(Object obj) {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThreadInfo.mainThreadId) {
            this.third = obj;
            return;
        }
        synchronized (this.second) {
            ThreadValueMap threadValueMap = (ThreadValueMap) ((AtomicReference) this.first).get();
            int indexOf = threadValueMap.indexOf(threadId);
            if (indexOf >= 0) {
                threadValueMap.values[indexOf] = obj;
                return;
            }
            ((AtomicReference) this.first).set(threadValueMap.withValue(threadId, obj));
        }
    }

    /**
     * Queues removals in one editor over the current key set and commits synchronously. For
     * example, the prefix "a|" removes "a|x" and "a|y" but keeps "b|a|x".
     */
    public final synchronized void removeEntriesWithPrefix(String prefix) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.first).edit();
        for (String key : ((SharedPreferences) this.first).getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /**
     * Falls back to the regular files directory when the no-backup directory is null or is not a
     * directory. Only files whose names start with the instance-id prefix are deleted, then every
     * preference entry is cleared with a synchronous commit.
     */
    public final synchronized void clearInstanceIdStore() {
        ((ValueMap) this.third).clear();
        Context context = (Context) this.second;
        File noBackupFilesDir = ContextColorUtil.getNoBackupFilesDir(context);
        for (File file : (noBackupFilesDir == null || !noBackupFilesDir.isDirectory() ? context.getFilesDir()
                : noBackupFilesDir).listFiles()) {
            if (file.getName().startsWith("com.google.InstanceId")) {
                file.delete();
            }
        }
        ((SharedPreferences) this.first).edit().clear().commit();
    }

    /**
     * Only mode 1, built from an Intent, has a custom form, and it omits null parts. For example,
     * an intent with only action "VIEW" gives "NavDeepLinkRequest{ action=VIEW }". Every other
     * mode uses Object.toString.
     */
    public final String toString() {
        switch (this.mode) {
            case 1:
                StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.first;
                if (uri != null) {
                    builder.append(" uri=");
                    builder.append(String.valueOf(uri));
                }
                String str = (String) this.second;
                if (str != null) {
                    builder.append(" action=");
                    builder.append(str);
                }
                String str2 = (String) this.third;
                if (str2 != null) {
                    builder.append(" mimetype=");
                    builder.append(str2);
                }
                builder.append(" }");
                String text = builder.toString();
                Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
                return text;
            default:
                return super.toString();
        }
    }

    /**
     * Forwards the click to the mediation listener in second, naming the adapter held in first.
     */
    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdClicked() {
        zzm.zze("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) this.second).onAdClicked((CustomEventAdapter) this.first);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdClosed() {
        zzm.zze("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) this.second).onAdClosed((CustomEventAdapter) this.first);
    }

    /**
     * Both onAdFailedToLoad overloads log the same text; this one passes the integer error code
     * through unchanged.
     */
    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdFailedToLoad(int errorCode) {
        com.google.android.gms.ads.internal.util.client.zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.second).onAdFailedToLoad((CustomEventAdapter) this.first, errorCode);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdFailedToLoad(AdError adError) {
        zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) this.second).onAdFailedToLoad((CustomEventAdapter) this.first, adError);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdLeftApplication() {
        com.google.android.gms.ads.internal.util.client.zzm.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) this.second).onAdLeftApplication((CustomEventAdapter) this.first);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdLoaded() {
        zzm.zze("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) this.second).onAdLoaded((CustomEventAdapter) this.third);
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
    public final void onAdOpened() {
        com.google.android.gms.ads.internal.util.client.zzm.zze("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) this.second).onAdOpened((CustomEventAdapter) this.first);
    }

    /**
     * Mode 7 starts with two immutable empty lists, and mode 10 leaves every slot null. Any other
     * mode becomes a per-thread value store, with an AtomicReference to the empty map in first and
     * a lock object in second.
     */
    public NoteQueryHolder(int mode) {
        this.mode = mode;
        switch (mode) {
            case 7:
                this.first = Collections.emptyList();
                this.second = Collections.emptyList();
                return;
            case 10:
                return;
            default:
                this.first = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.second = new Object();
                return;
        }
    }

    /**
     * Copies the Intent's data Uri, action and MIME type, any of which may be null; toString skips
     * the null ones.
     */
    public NoteQueryHolder(Intent intent) {
        this.mode = 1;
        Uri data = intent.getData();
        String action = intent.getAction();
        String type = intent.getType();
        this.first = data;
        this.second = action;
        this.third = type;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on a thread that has one.
     */
    public NoteQueryHolder(LifecycleOwner provider) {
        this.mode = 5;
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.first = new LifecycleRegistry(provider);
        this.second = new Handler();
    }

    /**
     * Mode 0 keeps the database in first for both queries and transactions, the DAO that saveAll
     * inserts through in second, and a cache in third.
     */
    public NoteQueryHolder(AppRoomDatabase appRoomDatabase) {
        this.mode = 0;
        this.first = appRoomDatabase;
        this.second = new CalendarNotesDao(appRoomDatabase, 1);
        new NoteSyncer(appRoomDatabase, false, 4);
        this.third = new NoteCache(appRoomDatabase, 6);
    }

    public NoteQueryHolder(Runnable runnable, Executor executor, NoteQueryHolder noteQueryHolder) {
        this.mode = 6;
        this.first = runnable;
        this.second = executor;
        this.third = noteQueryHolder;
    }

    /**
     * Picks the back-callback variant by SDK level: one type for 34 and above, another for 33, and
     * null below 33. Code reading first must therefore handle null on older devices.
     */
    public NoteQueryHolder(BottomSheetBehavior bottomSheetBehavior, FrameLayout frameLayout) {
        this.mode = 3;
        this.first = Build.VERSION.SDK_INT >= 34 ? new BackCallbackApi34() : Build.VERSION.SDK_INT >= 33 ? new BackCallbackApi33() : null;
        this.second = bottomSheetBehavior;
        this.third = frameLayout;
    }
}
