/*
 * Acts as many unrelated helpers in one type: each instance serves one role, set by the target it
 * wraps and by kind. Most methods cast target to the type their role needs, so calling one outside
 * its role throws ClassCastException. Five constructors set the pair: one takes both as given, one
 * builds a target from kind alone, one loads the app's manifest metadata, and two wrap an EditText
 * or a layout-inflater factory. The logging methods use only the static tree array in AdsLogger.
 */
package app.adapter;

import accountlist.AccountItemListener;

import accounts.CalendarAccountsFragment;
import accounts.CalendarAccountsViewModel;
import accounts.ColorSelectedListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.C_2;

import auth.LoginCallback;
import auth.UserSession;

import binding.BindingHost;

import bridge.Bridge;

import changes.NodeChange;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerDialog;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.JsonIOException;
import com.velrobex.auth.YunoUser;
import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

import constants.ClassLiteral;

import consumer.ConsumerHandler;
import consumer.ConsumerSubscription;

import kotlin.coroutines.Continuation;

import eventnav.EventsNavigator;

import events.EventItemListener;

import filter.CompleteChildSource;
import filter.NodeFilter;

import fonts.FontApplier;

import gif.GifParser;

import imageheader.ByteReader;

import inflation.ViewFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import layout.LayoutCallback;

import loading.ContextLoader;
import loading.DetailViewModel;
import loading.Loader;
import loading.LoaderRegistry;

import logging.AdsLogger;

import metadata.ArrayCollector;

import names.ClassRef;
import names.Identifier;

import overrides.OverrideSettings;

import androidx.compose.ui.graphics.Path;

import photoview.PhotoAttacher;

import pool.PoolUtil;

import kotlin.reflect.KClass;

import refresh.RefreshLayout;
import refresh.RefreshListener;

import registry.MapHolder;

import requests.RequestHostFragment;
import requests.RequestTreeNode;

import rewind.BufferRewinder;

import runtime.Intrinsics;

import sessions.SettingsSource;

import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.Node;
import snapshot.PriorityIndex;
import snapshot.TextJoiner;

import split.SplitIterator;
import split.SplitStrategy;

import tasks.DispatchTask;

import text.TextSplitter;

import time.Duration;
import time.DurationUnit;

import timeutil.Durations;

import toast.Toasts;

import tracking.ChangeAccumulator;

import util.NodeUtil;

import visitor.ArgumentVisitor;
import visitor.ArrayArgumentVisitor;

import windowinfo.LayoutChangeCallback;
import windowinfo.LayoutListener;
import windowinfo.LayoutListenerRegistry;

import windowlayout.LayoutInfo;

/**
 * The library roles that the shrinker merged into MultiTypeAdapter, moved here out of the app's file:
 * Gson's EnumMap construct, Glide's GifParser pool, loaders and image-header reader, Firebase RTDB's
 * NodeFilter, Firebase Sessions' settings, kotlin-metadata visitors, window-manager layout consumers,
 * Guava's split, Facebook Audience Network's AdView, Material's font applier, a GMS connection
 * callback, Timber-like log trees, PhotoView's pinch zoom, the refresh layout's own listener (kind 16)
 * and the layout-inflater factory. It can't compile: they are those libraries' internals under
 * shortened or invented names.
 */
public class MultiTypeAdapterLibrary implements InstanceFactory, DetailViewModel, AdViewParentApi,
        com.google.android.gms.common.internal.d_2, FontApplier, ByteReader, BufferRewinder,
        RefreshListener, LayoutChangeCallback, SettingsSource, NodeFilter, RequestTreeNode,
        OverrideSettings, SplitStrategy, ArgumentVisitor, ViewFactory {

    /**
     * Chooses behaviour where one method serves several roles: toString checks 22, onRefresh 14
     * and 16, and the int constructor 17 to 19.
     */
    public final int kind;

    /**
     * The role's working object. It is public and not final, so whatever is assigned here is what
     * the next cast sees.
     */
    public Object target;

    public MultiTypeAdapterLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void init() {

    }


    /**
     * Builds an empty EnumMap from the target type's first type argument: for EnumMap<Day, String>
     * the key class is Day. A raw type, or a key that is not a plain Class (a type variable, a
     * wildcard or a generic type), throws JsonIOException, because EnumMap needs a concrete key
     * class.
     */
    @Override
    public Object construct() {
        Type type = (Type) target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        return new EnumMap<>((Class) keyType);
    }

    /**
     * Plain values are ignored; among the visitor callbacks only visitArray collects anything.
     */
    @Override
    public void visit(Identifier name, Object value) {}

    /**
     * Gives 0 to 255, or -1 at the end of the stream.
     */
    @Override
    public int readUInt8() throws IOException {
        return ((InputStream) target).read();
    }


    @Override
    public void visitClassLiteral(Identifier name, ClassLiteral value) {}


    /**
     * An empty node is returned as is. Otherwise a new IndexedNode holds the reprioritised node
     * and keeps indexed and index from the old one.
     */
    @Override
    public IndexedNode updatePriority(IndexedNode indexedNode, Node priority) {
        if (indexedNode.node.isEmpty()) {
            return indexedNode;
        }
        return new IndexedNode(indexedNode.node.updatePriority(priority), indexedNode.indexed, indexedNode.index);
    }

    /**
     * Registers for window layout info by reflection. A proxy of Consumer, defined in the target
     * class loader, forwards calls to handler and is passed to obj's addWindowLayoutInfoListener.
     * The subscription keeps the remove method together with the same proxy, so removal passes the
     * exact object that was added.
     */
    public ConsumerSubscription addConsumer(Object obj, KClass clazz, Activity activity, LayoutCallback callback) {
        try {
            Intrinsics.f(obj, "obj");
            Intrinsics.f(clazz, "clazz");
            Intrinsics.f(activity, "activity");
            ConsumerHandler handler = new ConsumerHandler(clazz, callback);
            Class[] interfaces = {consumerClass()};
            Object proxy = Proxy.newProxyInstance((ClassLoader) target, interfaces, handler);
            Intrinsics.checkNotNullExpressionValue(proxy, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            Class objClass = obj.getClass();
            Class consumerType = consumerClass();
            objClass.getMethod("addWindowLayoutInfoListener", Activity.class, consumerType).invoke(obj, activity, proxy);
            Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", consumerClass());
            return new ConsumerSubscription(method, obj, proxy);
        } catch (Throwable e10) {
            // rethrowUnchecked never returns; the throw only ends the method.
            throw rethrowUnchecked(e10);
        }
    }

    @Override
    public void visitEnum(Identifier name, ClassRef enumClass, Identifier entry) {}

    /**
     * Passes the call to each tree in AdsLogger.trees in order; with no trees, nothing is logged.
     * The other level methods work the same way.
     */
    public void debug(String message, Object... args) {
        MultiTypeAdapter[] trees = AdsLogger.trees;
        for (MultiTypeAdapter tree : trees) {
            tree.debug(message, args);
        }
    }

    public void error(Exception exception, Object... args) {
        MultiTypeAdapter[] trees = AdsLogger.trees;
        for (MultiTypeAdapter tree : trees) {
            tree.error(exception, args);
        }
    }

    public void info(String message, Object... args) {
        MultiTypeAdapter[] trees = AdsLogger.trees;
        for (MultiTypeAdapter tree : trees) {
            tree.info(message, args);
        }
    }

    /**
     * Zooms about the focus point within the limits. At or above maxScale only a factor below 1
     * passes, and at or below minScale only a factor above 1 passes. With maxScale 3 and scale 3,
     * a factor of 1.1 is ignored and 0.9 applies.
     */
    public void onScale(float scaleFactor, float focusX, float focusY) {
        PhotoAttacher attacher = (PhotoAttacher) target;
        if ((attacher.getScale() < attacher.maxScale || scaleFactor < 1.0F)
                && (attacher.getScale() > attacher.minScale || scaleFactor > 1.0F)) {
            attacher.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            attacher.applyMatrix();
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. Bytes fill the buffer from offset
     * 0. For 10 bytes with reads of 6 and then -1, remaining ends at 4 and the method returns 6.
     */
    public int read(int byteCount, byte[] buffer) throws IOException {
        int remaining;
        int read;
        for (remaining = byteCount; remaining > 0; remaining -= read) {
            read = ((InputStream) target).read(buffer, byteCount - remaining, remaining);
            if (read == -1) {
                break;
            }
        }
        return byteCount - remaining;
    }

    /**
     * The parser's data and header are cleared before it goes back into the pool deque. The lock
     * is needed because ArrayDeque has none of its own.
     */
    public synchronized void release(GifParser parser) {
        parser.data = null;
        parser.header = null;
        ((ArrayDeque) target).offer(parser);
    }

    /**
     * Loaded by name through the target loader, so a missing class fails here with
     * ClassNotFoundException, which addConsumer rethrows.
     */
    public Class consumerClass() throws ClassNotFoundException {
        Class consumer = ((ClassLoader) target).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumer, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumer;
    }

    public void verbose(String message, Object... args) {
        MultiTypeAdapter[] trees = AdsLogger.trees;
        for (MultiTypeAdapter tree : trees) {
            tree.verbose(message, args);
        }
    }

    public void warn(String message, Object... args) {
        MultiTypeAdapter[] trees = AdsLogger.trees;
        for (MultiTypeAdapter tree : trees) {
            tree.warn(message, args);
        }
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        return new ContextLoader((Context) target, 1);
    }

    /**
     * When result.b is 0, the client requests its remote service with its scopes. Otherwise the
     * result goes to onConnectionFailed on whatever f_2.zzc returns.
     */
    @Override
    public void a(ConnectionResult result) {
        int success = result.b == 0 ? 1 : 0;
        com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) target;
        if (success != 0) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        // A null there means the failure goes nowhere.
        if (com.google.android.gms.common.internal.f_2.zzc(client) != null) {
            com.google.android.gms.common.internal.f_2.zzc(client).onConnectionFailed(result);
        }
    }

    @Override
    public void visitEnd() {}

    @Override
    public void cleanup() {}

    /**
     * Reads the metadata bundle from the Context constructor. It gives null, not false, when the
     * key is absent, so unset and off stay distinct.
     */
    @Override
    public Boolean sessionEnabled() {
        Bundle bundle = (Bundle) target;
        return bundle.containsKey("firebase_sessions_enabled")
                ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    @Override
    public MultiTypeAdapter getSelf() {
        return this;
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }

    @Override
    public Index getIndex() {
        return (Index) target;
    }

    /**
     * Only the array argument named "b" is collected, into an ArrayCollector on this visitor; any
     * other array gets null and is skipped.
     */
    @Override
    public ArrayArgumentVisitor visitArray(Identifier name) {
        if ("b".equals(name.asString())) {
            return new ArrayCollector(this, 2);
        }
        return null;
    }

    @Override
    public ArgumentVisitor visitAnnotation(ClassRef classRef, Identifier name) {
        return null;
    }

    /**
     * Reads two bytes high byte first, so 0x12 then 0x34 give 0x1234. At the end of the stream the
     * masks turn each -1 into 0xFF, so an exhausted stream gives 0xFFFF.
     */
    @Override
    public int readUInt16() throws IOException {
        InputStream stream = (InputStream) target;
        int high = stream.read() << 8 & 0xff00;
        return stream.read() & 0xff | high;
    }

    /**
     * Nothing changes if old and new agree at affectedPath and are equally empty. With an
     * accumulator, the change is recorded under the priority index: 1 with the old child for a
     * removal, 2 with the new child for an addition, 4 with both for a replacement.
     */
    @Override
    public IndexedNode updateChild(IndexedNode indexedNode, ChildKey key, Node newChild, Path affectedPath,
            CompleteChildSource source, ChangeAccumulator accumulator) {
        char[] chars = NodeUtil.CHARS;
        Node node = indexedNode.node;
        Node oldChild = node.getImmediateChild(key);
        if (oldChild.getChild(affectedPath).equals(newChild.getChild(affectedPath))
                && oldChild.isEmpty() == newChild.isEmpty()) {
            return indexedNode;
        }
        if (accumulator != null) {
            boolean empty = newChild.isEmpty();
            PriorityIndex index = PriorityIndex.INSTANCE;
            if (empty) {
                // Emptying a child the node never had records nothing.
                if (node.hasChild(key)) {
                    IndexedNode removed = new IndexedNode(oldChild, index);
                    accumulator.track(new NodeChange(1, removed, key, null));
                }
            } else if (oldChild.isEmpty()) {
                IndexedNode added = new IndexedNode(newChild, index);
                accumulator.track(new NodeChange(2, added, key, null));
            } else {
                IndexedNode changed = new IndexedNode(newChild, index);
                IndexedNode previous = new IndexedNode(oldChild, index);
                accumulator.track(new NodeChange(4, changed, key, previous));
            }
        }
        // A leaf has no children to remove, so it stays as it is.
        if (node.isLeafNode() && newChild.isEmpty()) {
            return indexedNode;
        }
        return indexedNode.updateChild(key, newChild);
    }

    /**
     * The value is whole seconds, so 1800 becomes a 30-minute Duration. An absent key gives null
     * rather than a zero timeout.
     */
    @Override
    public Duration sessionRestartTimeout() {
        BaseBundle bundle = (Bundle) target;
        Duration timeout;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            long value = Durations.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"),
                    DurationUnit.SECONDS);
            timeout = new Duration(value);
        } else {
            timeout = null;
        }
        return timeout;
    }

    /**
     * The cast makes the call bind to Buffer.position(int) rather than ByteBuffer's covariant
     * override, which some runtimes lack. Only the position moves back to 0; the limit and
     * contents stay.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) target, configuration);
    }

    /**
     * The wrapped factory may return null, which leaves view creation to the inflater.
     */
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet set) {
        Intrinsics.g(name, "name");
        Intrinsics.g(context, "context");
        return ((LayoutInflater.Factory2) target).onCreateView(view, name, context, set);
    }

    @Override
    public void applyFont(Typeface typeface) {
        com.google.android.material.internal.b_2 helper = (com.google.android.material.internal.b_2) target;
        if (helper.m(typeface)) {
            helper.i(false);
        }
    }


    /**
     * The manifest values cannot change while the app runs, so this returns Unit at once without
     * suspending.
     */
    @Override
    public Object updateSettings(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * InputStream.skip may return 0 before the end, so one byte is read to tell a stall from the
     * end. For 5 with skips of 3, then 0 plus a byte read, then 1, the result is 5. Negative input
     * skips nothing.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        if (byteCount < 0L) {
            return 0L;
        }
        long remaining = byteCount;
        while (remaining > 0L) {
            InputStream stream = (InputStream) target;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        return byteCount - remaining;
    }

    /**
     * Like sessionEnabled, it gives null when the key is absent.
     */
    @Override
    public Double samplingRate() {
        BaseBundle bundle = (Bundle) target;
        return bundle.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate")) : null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                return super.toString() + "{fragment=" + ((RequestHostFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Delivers only to listeners registered for this activity. Each one stores the info as
     * lastInfo and then runs a DispatchTask on its own executor. The copy-on-write list is
     * iterated as a snapshot, so listeners added or removed during dispatch do not disturb the
     * loop.
     */
    @Override
    public void onLayoutChanged(Activity activity, LayoutInfo info) {
        Intrinsics.f(activity, "activity");
        for (LayoutListener listener
                : (CopyOnWriteArrayList<LayoutListener>) ((LayoutListenerRegistry) target).listeners) {
            if (!Intrinsics.areEqual(listener.activity, activity)) {
                continue;
            }
            listener.lastInfo = info;
            DispatchTask task = new DispatchTask(25, listener, info);
            listener.executor.execute(task);
        }
    }

    @Override
    public Iterator split(TextSplitter splitter, CharSequence sequence) {
        return new SplitIterator(this, splitter, sequence, 0);
    }

    /**
     * Kind 14 does nothing. Kind 16 passes the refresh to the layout's listener. Any other kind
     * treats target as the events activity and reloads its view model.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 14:
                break;
            case 16:
                ((RefreshLayout) target).listener.onRefresh();
                break;
            default:
                ((CalendarEventsActivity) target).getViewModel().refresh();
                return;
        }
    }


    /**
     * Walks the old children to record removals (1), then the new children: 4 with the old value
     * for a child that changed, 2 for one that is new. Equal children record nothing, and a new
     * leaf has no children to walk. newSnap is returned either way.
     */
    @Override
    public IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        char[] chars = NodeUtil.CHARS;
        if (accumulator != null) {
            Iterator iterator = oldSnap.node.iterator();
            PriorityIndex index;
            Node newNode;
            // index and newNode are assigned before the exit test, so they are set after the loop.
            while (true) {
                boolean hasNext = iterator.hasNext();
                index = PriorityIndex.INSTANCE;
                newNode = newSnap.node;
                if (!hasNext) {
                    break;
                }
                NamedNode child = (NamedNode) iterator.next();
                if (!newNode.hasChild(child.name)) {
                    IndexedNode removed = new IndexedNode(child.node, index);
                    accumulator.track(new NodeChange(1, removed, child.name, null));
                }
            }
            if (!newNode.isLeafNode()) {
                for (NamedNode child : (Iterable<NamedNode>) newNode) {
                    ChildKey name = child.name;
                    Node oldNode = oldSnap.node;
                    boolean existed = oldNode.hasChild(name);
                    Node childNode = child.node;
                    ChildKey key = child.name;
                    if (existed) {
                        Node oldChild = oldNode.getImmediateChild(key);
                        if (!oldChild.equals(childNode)) {
                            IndexedNode changed = new IndexedNode(childNode, index);
                            IndexedNode previous = new IndexedNode(oldChild, index);
                            accumulator.track(new NodeChange(4, changed, key, previous));
                        }
                        continue;
                    }
                    IndexedNode added = new IndexedNode(childNode, index);
                    accumulator.track(new NodeChange(2, added, key, null));
                }
            }
            return newSnap;
        }
        return newSnap;
    }

    /**
     * Builds the target from kind: 17 leaves it null, 18 gives the empty ArrayDeque that release
     * fills, 19 a ThreadLocal, and any other kind a MapHolder with a new HashMap.
     */
    public MultiTypeAdapterLibrary(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                return;
            case 18:
                {
                    char[] chars = PoolUtil.CHARS;
                    target = new ArrayDeque<>(0);
                    return;
                }
            case 19:
                target = new ThreadLocal<>();
                return;
            default:
                {
                    MapHolder holder = new MapHolder();
                    holder.entries = new HashMap<>();
                    target = holder;
                    new HashMap<>();
                    return;
                }
        }
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA; without it metaData is null. When the app has no
     * meta-data, Bundle.EMPTY is used, so the session getters find missing keys instead of hitting
     * null.
     */
    public MultiTypeAdapterLibrary(Context context) {
        try {
            kind = 0;
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            target = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable e10) {
            throw rethrowUnchecked(e10);
        }
    }

    public MultiTypeAdapterLibrary(EditText text) {
        this.kind = 21;
        com.google.common.util.concurrent.p_2.A(text, "editText cannot be null");
        this.target = new Bridge(text);
    }

    /**
     * Kind 25 is the role in which onCreateView casts target back to Factory2.
     */
    public MultiTypeAdapterLibrary(LayoutInflater.Factory2 layoutInflaterFactory2) {
        this.kind = 25;
        Intrinsics.g(layoutInflaterFactory2, "factory2");
        this.target = layoutInflaterFactory2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so no throws clause is needed. The cast
        // is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
