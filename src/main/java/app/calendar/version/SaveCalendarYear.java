/*
 * Persists one calendar year for a region. It keeps only the months belonging to that year, sorts
 * them, and turns each month and its cells into Room rows built with the region code. It then
 * inserts all cells, then all months. The two inserts run in separate transactions, cells first,
 * so a failure while inserting months leaves the committed cells in place. invoke creates a new
 * instance and runs the body at once without suspending, returning Unit whatever was written.
 */
package app.calendar.version;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.calendardatamodel.model.CalYear;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoomKt;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoomKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import dao.CalendarCellDaoImpl;
import dao.CalendarMonthDaoImpl;
import androidx.room.EntityInsertionAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import sorting.KeyComparator;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveCalendarYear extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The year to store; its own year number decides which of its months are kept.
     */
    public final CalYear $year;
    public final AppDatabase $database;
    /**
     * Passed to every cell and month conversion below.
     */
    public final String $regionCode;

    public SaveCalendarYear(CalYear calYear, AppDatabase appDatabase, String str, Continuation continuation) {
        super(2, continuation);
        this.$year = calYear;
        this.$database = appDatabase;
        this.$regionCode = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCalendarYear(this.$year, this.$database, this.$regionCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveCalendarYear saveCalendarYear = (SaveCalendarYear) create((CoroutineScope) obj, (Continuation) obj2);
        saveCalendarYear.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both lists are filled for all kept months before any database work, so a conversion
        // error aborts the save before anything is written.
        ArrayList cells = new ArrayList<>();
        ArrayList months = new ArrayList<>();
        CalYear year = this.$year;
        List<CalMonth> calMonths = year.getCalMonths();
        List sortedMonths;
        if (calMonths != null) {
            ArrayList monthsOfYear = new ArrayList<>();
            for (CalMonth month : calMonths) {
                // Months of neighbouring years are left out.
                if (month.getYear() == year.getYear()) {
                    monthsOfYear.add(month);
                }
            }
            // Rows are built and inserted in the order KeyComparator(12) gives.
            sortedMonths = CollectionsKt.sortedWith(monthsOfYear, new KeyComparator(12));
        } else {
            // A year with no month list writes nothing, because both row lists stay empty.
            sortedMonths = null;
        }
        if (sortedMonths != null) {
            for (CalMonth month : (List<CalMonth>) sortedMonths) {
                List<CalCell> calCells = month.getCalCells();
                String regionCode = this.$regionCode;
                // A month with no cell list still adds its month row; only its cells are skipped.
                if (calCells != null) {
                    cells.addAll((Collection) CalendarCellRoomKt.toCalendarCellRoomList(calCells, regionCode));
                }
                months.add(CalendarMonthRoomKt.toCalendarMonthRoom(month, regionCode));
            }
        }
        boolean hasCells = !cells.isEmpty();
        AppDatabase database = this.$database;
        // An empty cell list skips the DAO and the transaction entirely.
        if (hasCells) {
            CalendarCellDaoImpl cellDao = database.roomDatabase.calendarCellDao();
            RoomDatabase db = cellDao.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                ((EntityInsertionAdapter) cellDao.insertAdapter).insert(cells);
                // Marks the cell batch for commit. If insert throws, endTransaction in the finally
                // rolls the whole batch back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Months get their own transaction, opened only after the cells' transaction has ended.
        if (!months.isEmpty()) {
            CalendarMonthDaoImpl monthDao = database.roomDatabase.calendarMonthDao();
            RoomDatabase db = monthDao.database;
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                ((EntityInsertionAdapter) monthDao.insertAdapter).insert(months);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
