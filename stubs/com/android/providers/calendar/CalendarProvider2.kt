// Stand-in for Android's calendar provider (com.android.providers.calendar.CalendarProvider2, the
// system app behind CalendarContract), which Robolectric doesn't have: calendars and events that a
// test or the start inserts, kept in an in-memory SQLite database. Instances
// (instances/when/<begin>/<end>) gives one row per event that overlaps the range, with its
// calendar's columns; unlike the system provider it doesn't expand repeating events into one row
// per occurrence (the app expands RRULEs itself).
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.CalendarContract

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
                    "CREATE VIEW Instances AS SELECT Events._id AS event_id, Events.*, COALESCE(eventColor, calendar_color) AS displayColor, " +
                        "account_name, ownerAccount, visible FROM Events JOIN Calendars ON Calendars._id = Events.calendar_id"
                )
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
        // instances/when/<begin>/<end>: events overlapping the range (an event without an end lasts an instant).
        val begin = uri.pathSegments[2]
        val end = uri.pathSegments[3]
        val range = "dtstart <= CAST(? AS INTEGER) AND COALESCE(dtend, dtstart) >= CAST(? AS INTEGER)"
        return database.query(
            "Instances", projection, if (where == null) range else "($where) AND $range",
            (selectionArgs.orEmpty().toList() + listOf(end, begin)).toTypedArray(), null, null, sortOrder,
        )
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
