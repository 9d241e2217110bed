/*
 * Runs one update-or-delete statement against the birthday table through the birthday DAO's shared
 * compiled statement, inside a database transaction and keyed by a birthday id. invoke builds a
 * new instance through create and runs invokeSuspend at once. invokeSuspend never suspends, so the
 * whole write finishes on the calling thread before Unit is returned. The database and the id are
 * fixed at construction, and create hands the same two values to each new instance.
 */
package app.calendar.version;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import dao.BirthdayDaoImpl;
import dao.BirthdayStatement;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class DeleteBirthdayById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $birthdayId;
    public final AppDatabase $database;

    public DeleteBirthdayById(AppDatabase appDatabase, int i10, Continuation continuation) {
        super(2, continuation);
        this.$database = appDatabase;
        this.$birthdayId = i10;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteBirthdayById(this.$database, this.$birthdayId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteBirthdayById deleteBirthdayById = (DeleteBirthdayById) create((CoroutineScope) obj, (Continuation) obj2);
        deleteBirthdayById.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; on the normal path the value is Unit
        // and is ignored.
        ResultKt.throwOnFailure(obj);
        BirthdayDaoImpl birthdayDao = this.$database.roomDatabase.birthdayDao();
        int birthdayId = this.$birthdayId;
        RoomDatabase db = birthdayDao.database;
        // Room's check, which throws when a blocking transaction is opened from inside a
        // suspending one, has to run before the transaction begins.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SharedSQLiteStatement sharedStatement = birthdayDao.statement;
            // The compiled statement is shared. acquire hands it out, and the inner finally must
            // release it even when execution throws, so that later callers get the shared
            // statement back.
            SupportSQLiteStatement statement = sharedStatement.acquire();
            long id = birthdayId;
            try {
                // The id is bound at positions 1 and 3 and the constant 1 at position 2. These
                // positions follow the DAO's SQL, so this order must match it.
                statement.bindLong(1, id);
                statement.bindLong(2, 1);
                statement.bindLong(3, birthdayId);
                statement.executeUpdateDelete();
            } finally {
                sharedStatement.release(statement);
            }
            // Reached only when the statement ran without throwing; endTransaction without this
            // call rolls the change back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
