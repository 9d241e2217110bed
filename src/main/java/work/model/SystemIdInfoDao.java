/*
 * Serves several unrelated jobs from one type: indexing class protos by id, collecting annotation
 * argument values, and wrapping location reads as suspending calls. It also reads and writes
 * SystemIdInfo rows, queues messages for a coroutine consumer and orders a dependency graph. Each
 * of the seven constructors fills first through fourth with its own types. Each method casts the
 * slots back to the types of the constructor it pairs with, and other slot types can make those
 * casts throw ClassCastException. The location methods suspend by building a cancellable
 * continuation on the caller's continuation. They then start a Task read and hand that
 * continuation to success, cancel and failure listeners.
 */
package work.model;

import Lh.v_2;

import O2.t_2;

import P.u_2;

import Vg.O_2;
import Vg.P_2;

import Yg.W_2;
import Yg.X_2;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import androidx.appcompat.widget.t1_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import ei.C_2;
import kotlinx.coroutines.CoroutineScope;
import ei.H_2;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.ClosedSendChannelException;

import ph.E_2;

import q7.B_2;
import q7.z_2;

import app.deferred.D_2;

import v.I_2;

import zh.x_2;

/**
 * Holds four untyped slots whose meaning depends on the constructor that filled them.
 */
public final class SystemIdInfoDao implements Hh.e_2, nh.m_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SystemIdInfoDao(E_2 packageFragment, u_2 nameResolver, qh.a_2 metadataVersion, Ad.g_2 classSource) {
        // nameResolver goes into first before the loop, because every map key below is derived
        // from first.
        first = nameResolver;
        this.second = metadataVersion;
        third = classSource;
        List classes = packageFragment.g;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(classes, "getClass_List(...)");
        Iterable iterable = (Iterable) classes;
        // The capacity computed from the class list is raised to at least 16.
        int capacity = D_2.U(sg.r_2.r0(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps list order. A repeated key keeps its first position but ends up
        // holding the later proto.
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object o : iterable) {
            ph.j_2 classProto = (ph.j_2) o;
            // Each key comes from the resolver in first together with the proto's e field.
            map.put(Vi.d_2.z((rh.f_2) first, classProto.e), o);
        }
        fourth = map;
    }

    @Override
    public void H0(uh.b_2 enumClassId, uh.f_2 enumEntryName) {
        ((ArrayList) first).add(new zh.i_2(enumClassId, enumEntryName));
    }

    @Override
    public void M(zh.f_2 value) {
        ((ArrayList) first).add(new zh.s_2(new zh.q_2(value)));
    }

    public Object checkLocationSettings(LocationRequest request, kotlin.coroutines.Continuation continuation) {
        ArrayList list = new ArrayList<>();
        // A null request yields a settings request over an empty list rather than an error.
        if (request != null) {
            list.add(request);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest(list, false, false, null);
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(1, com.google.common.util.concurrent.p_2.V(continuation));
        cancellable.r();
        // The settings client comes from the holder in third, built with an initializer that
        // receives this instance. The not-null check throws if it yields null.
        Object value = ((rg.p_2) third).getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-settings>(...)");
        com.google.android.gms.common.api.k settingsClient = (q7.h_2) value;
        E7.d_2 builder = y_2.a();
        builder.d = new z_2(settingsRequest, 0);
        builder.b = 2426;
        // Each outcome listener is handed the cancellable continuation, so success, cancel and
        // failure all end the suspension through it.
        settingsClient.doRead(builder.a()).addOnSuccessListener(new jb.h_2(cancellable, 0))
                .addOnCanceledListener(new SwitchListener(20, cancellable, this))
                .addOnFailureListener(new jb.i_2(cancellable, 0));
        Object result = cancellable.q();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Depth-first visit that appends a node only after all of its dependencies.
     */
    public void dfs(Object node, ArrayList result, HashSet visiting) {
        // A node already in result was finished by an earlier call, so shared dependencies are
        // emitted once. contains on an ArrayList scans the whole list.
        if (result.contains(node)) {
            return;
        }
        // A node still in visiting is on the current recursion path, so reaching it again means a
        // cycle. With edges A to B and B to A, dfs(A) marks A, recurses into B, reaches A again
        // and throws.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // The edge list comes from the lookup in second. A null result means the node has no
        // dependencies.
        ArrayList edges = (ArrayList) ((I_2) second).get(node);
        if (edges != null) {
            int size = edges.size();
            for (int index = 0; index < size; index++) {
                // Recursion depth grows with the longest dependency chain, so a very long chain
                // can exhaust the stack.
                dfs(edges.get(index), result, visiting);
            }
        }
        // Leaving visiting before appending lets later paths reach this node and return at the
        // first check instead of throwing. With edges A to B and B to C, dfs(A) appends C, then B,
        // then A.
        visiting.remove(node);
        result.add(node);
    }

    public Object getCurrentLocation(kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(1, com.google.common.util.concurrent.p_2.V(continuation));
        cancellable.r();
        CancellationTokenSource source = new CancellationTokenSource();
        com.google.android.gms.common.api.k provider = getLocationProvider();
        CancellationToken token = source.getToken();
        LocationRequest request = new LocationRequest();
        request.i = true;
        request.a = 100;
        request.e(0L);
        LocationRequest.j(0L);
        request.d = true;
        request.c = 0L;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Expire 30 seconds from now, saturating at Long.MAX_VALUE.
        long expiration = Long.MAX_VALUE;
        // The bound is tested as a subtraction so the sum itself never overflows. At an
        // elapsedRealtime of 5000 the expiry is 35000, and within 30000 of Long.MAX_VALUE it stays
        // at Long.MAX_VALUE.
        if (30000L <= Long.MAX_VALUE - elapsedRealtime) {
            expiration = 30000L + elapsedRealtime;
        }
        request.e = expiration;
        if (expiration < 0L) {
            request.e = 0L;
        }
        zzba internalRequest = zzba.zza(null, request);
        internalRequest.zzd(true);
        internalRequest.zzb(10000L);
        // The read call is built from the provider, the cancellation token and the internal
        // request together.
        Lc.n_2 call = new Lc.n_2(8, provider, token, internalRequest);
        E7.d_2 builder = y_2.a();
        builder.d = call;
        builder.e = new Feature[]{B_2.b};
        builder.b = 2415;
        Task task = provider.doRead(builder.a());
        // With a token, listeners attach to the task of a TaskCompletionSource created on that
        // token, which the read task feeds through continueWithTask. They do not attach to the
        // read task itself.
        if (token != null) {
            TaskCompletionSource completionSource = new TaskCompletionSource<>(token);
            task.continueWithTask(new b9.e_2(completionSource));
            task = completionSource.getTask();
        }
        task.addOnSuccessListener(new jb.g_2(cancellable, 1));
        task.addOnCanceledListener(new jb.h_2(cancellable, 1));
        task.addOnFailureListener(new jb.i_2(cancellable, 1));
        cancellable.u(new ad.b_2(source, 27));
        Object result = cancellable.q();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public void c0(Object value) {
        ((ArrayList) first).add(E9.r_2.b((E9.r_2) second, (uh.f_2) third, value));
    }

    @Override
    public void d() {
        // Consumes the list in first as built up by H0, M and c0, so this call belongs after those
        // appends.
        ArrayList elements = (ArrayList) first;
        t1_2 visitor = (t1_2) this.fourth;
        // getClass makes a null visitor throw NullPointerException here, before anything is
        // recorded.
        visitor.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elements, "elements");
        uh.f_2 name = (uh.f_2) third;
        // With no name in third nothing is recorded and the collected elements are dropped.
        if (name != null) {
            // When the name resolves to a parameter through k7.d_2.w, the elements are stored
            // under that name together with the parameter's type. A repeated name replaces the
            // earlier HashMap entry.
            W_2 parameter = k7.d_2.w(name, (Vg.e_2) visitor.d);
            if (parameter != null) {
                HashMap arguments = (HashMap) visitor.b;
                List list = Uh.k.e(elements);
                v_2 type = ((X_2) parameter).getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                arguments.put(name, new x_2(list, type));
            } else if (((E9.r_2) visitor.c).x((uh.b_2) visitor.e) && kotlin.jvm.internal.Intrinsics.areEqual(name.b(), "value")) {
                ArrayList list = new ArrayList<>();
                for (Object o : elements) {
                    if (o instanceof zh.a_2) {
                        list.add(o);
                    }
                }
                Collection collected = (Collection) (List) visitor.f;
                for (zh.a_2 annotationValue : (ArrayList<zh.a_2>) list) {
                    collected.add((Wg.b_2) annotationValue.a);
                }
            }
        }
    }

    public Object getLastLocation(kotlin.coroutines.Continuation continuation) {
        // Follows the same suspension pattern as getCurrentLocation but with no token. The
        // listeners attach to the read task directly and nothing is registered through u.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(1, com.google.common.util.concurrent.p_2.V(continuation));
        cancellable.r();
        com.google.android.gms.common.api.k provider = getLocationProvider();
        E7.d_2 builder = y_2.a();
        builder.d = new m1.o_2(provider, 7);
        builder.b = 2414;
        Task task = provider.doRead(builder.a());
        task.addOnSuccessListener(new jb.g_2(cancellable, 2));
        task.addOnCanceledListener(new jb.h_2(cancellable, 2));
        task.addOnFailureListener(new jb.i_2(cancellable, 2));
        Object result = cancellable.q();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public q7.b_2 getLocationProvider() {
        // The provider comes from the holder in second, whose initializer receives this instance.
        // The check throws if it yields null.
        Object value = ((rg.p_2) second).getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-locationProvider>(...)");
        return (q7.b_2) value;
    }

    public SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // Two placeholders are bound in order: 1 takes workSpecId and 2 takes generation.
        O2.u_2 query = O2.u_2.c(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        // A null workSpecId takes a separate binding call instead of h.
        if (workSpecId == null) {
            query.O(1);
        } else {
            query.h(1, workSpecId);
        }
        query.B(2, id.generation);
        t_2 database = (t_2) first;
        database.b();
        Cursor cursor = ue.d_2.Y(database, query, false);
        SystemIdInfo systemIdInfo;
        try {
            int workSpecIdColumn = u8.b_2.B(cursor, "work_spec_id");
            int generationColumn = u8.b_2.B(cursor, "generation");
            int systemIdColumn = u8.b_2.B(cursor, "system_id");
            // Only the first row is read. When nothing matches, the method returns null.
            boolean moveToFirst = cursor.moveToFirst();
            String nullValue = null;
            systemIdInfo = null;
            if (moveToFirst) {
                // A NULL work_spec_id passes null to the SystemIdInfo constructor, whose not-null
                // check throws.
                String rowWorkSpecId = !cursor.isNull(workSpecIdColumn) ? cursor.getString(workSpecIdColumn) : nullValue;
                int generation = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                systemIdInfo = new SystemIdInfo(rowWorkSpecId, generation, systemId);
            }
        } finally {
            // The finally block closes the cursor and runs query.e even when reading a column
            // throws.
            cursor.close();
            query.e();
        }
        return systemIdInfo;
    }

    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        t_2 database = (t_2) first;
        database.b();
        database.c();
        // Writes through the helper in second between database.c and database.p. If the write
        // throws, p is skipped and k still runs in finally.
        try {
            ((Lc.g_2) second).l(systemIdInfo);
            database.p();
        } finally {
            database.k();
        }
    }

    public Object getLocationAvailability(kotlin.coroutines.Continuation continuation) {
        // Unlike the other location calls, this one starts the read task before creating the
        // continuation. The listeners still route each outcome to that continuation.
        com.google.android.gms.common.api.k provider = getLocationProvider();
        E7.d_2 builder = y_2.a();
        builder.d = q7.i_2.a;
        builder.b = 2416;
        Task task = provider.doRead(builder.a());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "locationProvider.locationAvailability");
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(1, com.google.common.util.concurrent.p_2.V(continuation));
        cancellable.r();
        task.addOnSuccessListener(new jb.g_2(cancellable, 3));
        task.addOnCanceledListener(new SwitchCallback(cancellable, false, this, 20));
        task.addOnFailureListener(new jb.g_2(cancellable, 0));
        Object result = cancellable.q();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public void offer(b2.o_2 message) {
        try {
            // The send result from third decides the path. A gi.l_2 result rethrows its stored
            // cause, or a ClosedSendChannelException when that cause is null.
            Object result = ((gi.g_2) third).n(message);
            boolean closed = result instanceof gi.l_2;
            Throwable cause = null;
            if (closed) {
                gi.l_2 closedResult;
                if (result instanceof gi.l_2) {
                    closedResult = (gi.l_2) result;
                } else {
                    closedResult = null;
                }
                if (closedResult != null) {
                    cause = closedResult.a;
                }
                throw cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause;
            }
            // A gi.m_2 result is rejected with IllegalStateException, and then no consumer is
            // launched.
            if (result instanceof gi.m_2) {
                throw new IllegalStateException("Check failed.");
            }
            // Only the first pending message starts the consumer coroutine.
            if (((AtomicInteger) fourth).getAndIncrement() == 0) {
                b2.l_2 consumer = new b2.l_2(this, null);
                H_2.x((CoroutineScope) first, null, null, consumer, 3);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the ones raised above, leaves through rethrow unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Hh.d_2 m(uh.b_2 classId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classId, "classId");
        // Ids missing from the index built by the four-argument constructor return null before the
        // function in third is called.
        ph.j_2 classProto = (ph.j_2) ((LinkedHashMap) fourth).get(classId);
        if (classProto == null) {
            return null;
        }
        // The source comes from invoking third with the id, which happens only for ids that are
        // found.
        P_2 source = (P_2) ((Eg.k) third).invoke(classId);
        rh.f_2 nameResolver = (rh.f_2) first;
        rh.a_2 metadataVersion = (rh.a_2) this.second;
        return new Hh.d_2(nameResolver, classProto, metadataVersion, source);
    }

    @Override
    public nh.l_2 t0(uh.b_2 classId) {
        // The same new list is handed both to the visitor from second and to the returned object,
        // so both see the elements gathered for this class id.
        ArrayList list = new ArrayList<>();
        O_2 noSource = P_2.a;
        t1_2 visitor = ((E9.r_2) second).y(classId, noSource, list);
        return new Lc.r_2(visitor, this, list);
    }

    public SystemIdInfoDao(CoroutineScope scope, ad.b_2 onComplete, b2.r_2 consumeMessage) {
        first = scope;
        this.second = consumeMessage;
        // third holds what Fa.c_2.e returns, which offer sends into. fourth starts the pending
        // count at zero.
        third = Fa.c_2.e(Integer.MAX_VALUE, 6, null);
        fourth = new AtomicInteger(0);
        // When the scope's context carries a Job, a handler built from onComplete and this is
        // registered on it. Without a Job nothing is registered.
        Job job = (Job) scope.getCoroutineContext().J(C_2.b);
        if (job != null) {
            job.Q(new C2.l_2(onComplete, this));
        }
    }

    public SystemIdInfoDao(t_2 database) {
        // Every helper is built over the same database. insertSystemIdInfo writes through second.
        first = database;
        second = new Lc.g_2(database, 7);
        third = new Lc.e_2(database, 19);
        fourth = new Lc.e_2(database, 20);
    }

    public SystemIdInfoDao(String className, String message, StackTraceElement[] stackTrace, SystemIdInfoDao cause) {
        // Stores a class name, message and stack trace, with cause linking to another instance of
        // this type.
        first = className;
        this.second = message;
        third = stackTrace;
        this.fourth = cause;
    }

    public SystemIdInfoDao(Context context) {
        // Both holders get initializers that receive this instance, so the provider and the
        // settings client are built from it. fourth holds a fixed message string.
        first = context;
        jb.j_2 locationProviderInitializer = new jb.j_2(this, 0);
        second = new rg.p_2(locationProviderInitializer);
        jb.j_2 settingsInitializer = new jb.j_2(this, 1);
        third = new rg.p_2(settingsInitializer);
        fourth = "Task was cancelled";
    }

    public SystemIdInfoDao() {
        // Graph state: dfs reads edges from the lookup in second. The list in third and the set in
        // fourth match the types of the result and visiting parameters that dfs takes.
        first = new M1.d_2(10);
        second = new I_2(0);
        third = new ArrayList<>();
        fourth = new HashSet<>();
    }

    public SystemIdInfoDao(E9.r_2 loader, uh.f_2 name, t1_2 visitor) {
        this.second = loader;
        third = name;
        this.fourth = visitor;
        // first starts as an empty list that H0, M and c0 append to and d reads.
        first = new ArrayList<>();
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
