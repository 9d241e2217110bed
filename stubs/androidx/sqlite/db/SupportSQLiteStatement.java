// Stand-in for androidx.sqlite's SupportSQLiteStatement (Android Room's SQLite layer, not served
// for the JVM): a compiled statement, here over Android's own SQLiteStatement.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * A class here, where androidx.sqlite's is an interface.
 */
public class SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
