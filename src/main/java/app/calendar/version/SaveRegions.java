/*
 * Converts a list of regions into Room rows built with a region code and inserts them all in one
 * database transaction. invoke creates a new instance and runs the body at once without
 * suspending. create hands on the same database, code and list, so every run writes the same rows.
 */
package app.calendar.version;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoomKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import dao.RegionDaoImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveRegions extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppDatabase $database;
    public final String $regionCode;
    public final List $regions;

    /**
     * Arguments arrive in the order database, code, list, and create must pass them in that same
     * order.
     */
    public SaveRegions(AppDatabase appDatabase, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$database = appDatabase;
        this.$regions = list;
        this.$regionCode = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRegions(this.$database, this.$regionCode, this.$regions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRegions saveRegions = (SaveRegions) create((CoroutineScope) obj, (Continuation) obj2);
        saveRegions.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RegionDaoImpl regionDao = this.$database.roomDatabase.regionDao();
        // Conversion happens before the transaction opens, so a conversion failure writes nothing.
        List<RegionRoom> regionRooms = RegionRoomKt.toRegionRoomList(this.$regions, this.$regionCode);
        RoomDatabase db = regionDao.database;
        // There is no empty check, so an empty region list still opens and commits a transaction
        // with no rows.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) regionDao.insertAdapter).insert((List) regionRooms);
            // Reached only if every row was inserted; otherwise endTransaction discards the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
