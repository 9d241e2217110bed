/*
 * Lazily builds one G_2 store for a Context-bound property and hands back that same instance on
 * every later read. The first call to d runs the migrations producer with the application context
 * and wraps the migrations as the store's init task. It substitutes a default corruption handler
 * when none was given. It then builds G_2 with a file-producing lambda that captures the
 * application context and this delegate. Double-checked locking on lock, together with the
 * volatile dataStore field, lets only one thread build the store.
 */
package app.datastore;

import Fg.m_2;

import Mg.u_2;

import N.Z_2;

import Z7.f_2;

import android.content.Context;

import b2.G_2;
import b2.k;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ue.d_2;

public final class DataStoreDelegate implements Ig.a_2 {

    public final String fileName;

    public final k serializer;

    public final Z_2 corruptionHandler;

    public final Function1 produceMigrations;

    public final CoroutineScope scope;
    public final Object lock = new Object();
    /**
     * Null until the first d call; volatile so the unlocked read in d sees a fully built instance.
     */
    public volatile G_2 dataStore;

    public DataStoreDelegate(String fileName, k serializer, Z_2 corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        m_2.f(serializer, "serializer");
        this.fileName = fileName;
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }

    @Override
    public final Object d(u_2 property, Object thisRef) {
        Context context = (Context) thisRef;
        m_2.f(context, "thisRef");
        m_2.f(property, "property");
        // Fast path: once the store is built it is returned without taking the lock.
        G_2 dataStoreImpl = this.dataStore;
        if (dataStoreImpl != null) {
            return dataStoreImpl;
        }
        synchronized (this.lock) {
            // Checked again under the lock because another thread may have built the store between
            // the unlocked read and entering this block.
            if (this.dataStore == null) {
                // The migrations producer and the file lambda receive the application context, not
                // the passed one.
                Context applicationContext = context.getApplicationContext();
                k serializer = this.serializer;
                Z_2 corruptionHandler = this.corruptionHandler;
                Function1 function1 = this.produceMigrations;
                m_2.e(applicationContext, "applicationContext");
                // The producer runs only once, inside the lock, when the store is first built.
                List migrations = (List) function1.invoke(applicationContext);
                CoroutineScope scope = this.scope;
                TaggedLambdaLibrary produceFile = new TaggedLambdaLibrary(0, applicationContext, this);
                m_2.f(serializer, "serializer");
                m_2.f(migrations, "migrations");
                m_2.f(scope, "scope");
                // Falls back to a default handler when none was supplied
                b2.a_2 handler = corruptionHandler == null ? new f_2(17) : corruptionHandler;
                List initTasks = d_2.S(new b2.c_2(migrations, null));
                this.dataStore = new G_2(produceFile, serializer, initTasks, handler, scope);
            }
            dataStoreImpl = this.dataStore;
            m_2.c(dataStoreImpl);
        }
        return dataStoreImpl;
    }
}
