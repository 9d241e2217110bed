// Stand-in for Android Room's SharedSQLiteStatement (not served for the JVM): one compiled
// statement that callers take in turn, a fresh one while it is taken.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    protected final RoomDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (statement == null) {
                statement = database.compileStatement(createQuery());
            }
            return statement;
        }
        return database.compileStatement(createQuery());
    }

    public void release(SupportSQLiteStatement released) {
        if (released == statement) {
            lock.set(false);
        }
    }
}
