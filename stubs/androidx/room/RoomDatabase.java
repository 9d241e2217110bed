// Stand-in for Android Room's RoomDatabase (Android Room is not served for the JVM, and
// room-runtime-jvm lacks this API): a database over Android's own SQLite with the transaction and
// statement members that the app's generated DAO code calls. The subclass creates its tables, as
// Room's generated _Impl does.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    protected RoomDatabase(Context context, String name, int version) {
        openHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops every table. Room instead throws when a migration is
                // missing, unless destructive fallback is set.
                dropAllTables(db);
                createAllTables(db);
            }
        };
    }

    protected abstract void createAllTables(SQLiteDatabase db);

    protected abstract void dropAllTables(SQLiteDatabase db);

    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    /** Room refuses database work on the main thread unless allowed; this stand-in allows it. */
    public void assertNotMainThread() {
    }

    /** Blocking transactions are the only ones this stand-in has, so none can be suspending here. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public boolean inTransaction() {
        return db().inTransaction();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(db().compileStatement(sql));
    }

    public Cursor query(String sql, String[] args) {
        return db().rawQuery(sql, args);
    }

    public void close() {
        openHelper.close();
    }
}
