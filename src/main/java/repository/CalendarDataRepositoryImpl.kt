package repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.calendar.CalendarDataFiles
import com.google.gson.Gson

/** Keeps the days of the calendar data in the app's database, one row per day. */
class CalendarDataRepositoryImpl(context: Context) : CalendarDataRepository {
    private val files = CalendarDataFiles(context)
    private val gson = Gson()
    private val database = object : SQLiteOpenHelper(context, "calendar_data.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE calendar_cell (year INTEGER NOT NULL, month INTEGER NOT NULL, day INTEGER NOT NULL, " +
                    "cell TEXT NOT NULL, PRIMARY KEY (year, month, day))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /** Replaces the year's rows with the days of the device's calendar data; fails when it has none. */
    override suspend fun saveCalendarDataToDb(year: Int) {
        val data = files.readLocal() ?: files.readBundled()
            ?: throw IllegalStateException("There is no calendar data on this device.")
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            db.delete("calendar_cell", "year = ?", arrayOf(year.toString()))
            for (cell in data.cells.filter { it.year == year }) {
                val values = ContentValues()
                values.put("year", cell.year)
                values.put("month", cell.month)
                values.put("day", cell.day)
                values.put("cell", gson.toJson(cell))
                db.insertOrThrow("calendar_cell", null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
