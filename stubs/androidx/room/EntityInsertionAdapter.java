// Stand-in for Android Room's EntityInsertionAdapter (not served for the JVM): binds each entity
// to the shared insert statement and runs it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final void insert(Iterable<? extends T> entities) {
        SupportSQLiteStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
