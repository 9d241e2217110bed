// Stand-in for Android's calendar provider (com.android.providers.calendar.CalendarProvider2, the
// system app behind CalendarContract), which Robolectric doesn't have: calendars and events that a
// test or the start inserts, kept in an in-memory SQLite database. Instances
// (instances/when/<begin>/<end>) gives one row per occurrence that overlaps the range (a repeating
// event's from its RRULE), with its begin and end and its calendar's columns.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.CalendarContract
import org.dmfs.rfc5545.DateTime
import org.dmfs.rfc5545.recur.RecurrenceRule

class CalendarProvider2 : ContentProvider() {
    private lateinit var database: SQLiteDatabase

    override fun onCreate(): Boolean {
        database = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, calendar_displayName TEXT, " +
                        "ownerAccount TEXT, account_type TEXT, calendar_access_level INTEGER, isPrimary INTEGER, calendar_color INTEGER, visible INTEGER DEFAULT 1)"
                )
                db.execSQL(
                    "CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, uid2445 TEXT, title TEXT, description TEXT, " +
                        "eventColor INTEGER, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, duration TEXT, rrule TEXT, " +
                        "rdate TEXT, exrule TEXT, exdate TEXT, deleted INTEGER DEFAULT 0)"
                )
                db.execSQL(
                    "CREATE VIEW EventRows AS SELECT Events._id AS event_id, Events.*, COALESCE(eventColor, calendar_color) AS displayColor, " +
                        "account_name, ownerAccount, visible FROM Events JOIN Calendars ON Calendars._id = Events.calendar_id"
                )
                db.execSQL("CREATE TABLE Instances AS SELECT *, 0 AS begin, 0 AS \"end\" FROM EventRows WHERE 0")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    private fun table(uri: Uri) = when (uri.pathSegments.firstOrNull()) {
        "calendars" -> "Calendars"
        "events" -> "Events"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val where = selection?.takeIf { it.isNotEmpty() }
        if (uri.pathSegments.firstOrNull() != "instances") {
            return database.query(table(uri), projection, where, selectionArgs, null, null, sortOrder)
        }
        // instances/when/<begin>/<end>: the occurrences overlapping the range (an event without an end lasts an instant).
        val begin = uri.pathSegments[2].toLong()
        val end = uri.pathSegments[3].toLong()
        synchronized(this) {
            database.delete("Instances", null, null)
            // Only rrule repeats an event here; rdate, exrule and exdate are kept but never add or
            // remove occurrences, unlike Android's provider.
            database.rawQuery("SELECT event_id, dtstart, COALESCE(dtend, dtstart), rrule FROM EventRows", null).use { events ->
                while (events.moveToNext()) {
                    // The end comes from dtend alone; duration is ignored, so an event with only a
                    // duration lasts an instant, where Android's provider uses duration.
                    val length = events.getLong(2) - events.getLong(1)
                    for (start in occurrences(events.getLong(1), events.getString(3), end)) {
                        if (start + length >= begin) {
                            database.execSQL(
                                "INSERT INTO Instances SELECT *, ?, ? FROM EventRows WHERE event_id = ?",
                                arrayOf(start, start + length, events.getLong(0)),
                            )
                        }
                    }
                }
            }
            // Read now, before another query refills the table.
            return database.query("Instances", projection, where, selectionArgs, null, null, sortOrder).apply { count }
        }
    }

    /** The starts up to [last] of an event from [first], repeated by [rrule] if it has one. */
    private fun occurrences(first: Long, rrule: String?, last: Long): List<Long> {
        if (rrule.isNullOrEmpty()) return listOf(first).filter { it <= last }
        val starts = RecurrenceRule(rrule).iterator(DateTime(first))
        val found = mutableListOf<Long>()
        while (starts.hasNext()) {
            val start = starts.nextMillis()
            if (start > last) break
            found += start
        }
        return found
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, database.insert(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        database.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        database.delete(table(uri), selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    companion object {
        /** The calendar provider's authority, which CalendarContract's URIs name. */
        const val AUTHORITY = CalendarContract.AUTHORITY
    }
}
