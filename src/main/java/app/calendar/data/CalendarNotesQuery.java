/*
 * Runs a prepared notes query against the database held in the owner's first slot and turns each
 * cursor row into a CalendarNotesRoom. The kind field picks the shape of the result: kinds 1 and 4
 * return the first row or null, and every other kind returns an ArrayList of all rows. Kinds 3 and
 * 4 release the statement in call() right after closing the cursor. Kinds 0, 1, 2 and 5 keep it
 * across calls and release it only when the object is finalized. The cursor is closed in a finally
 * block in every branch, even when a column lookup throws.
 */
package app.calendar.data;

import database.DatabaseHandle;
import database.SqlQuery;
import dbutil.DbUtil;
import cursors.CursorColumns;

import android.database.Cursor;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CalendarNotesQuery implements Callable {
    // Selects which query variant call() runs and whether finalize() releases the statement
    public final int kind;
    /**
     * Supplies the DatabaseHandle through its first slot, which call() casts on every run, so the
     * owner must be one built around a database, such as the holder created from AppRoomDatabase.
     */
    public final NoteQueryHolder owner;
    /**
     * The bound SQL that every branch runs; which of call() or finalize() releases it depends on
     * kind, as described above.
     */
    public final SqlQuery statement;

    public CalendarNotesQuery(NoteQueryHolder noteQueryHolder, SqlQuery sqlQuery, int kind) {
        this.kind = kind;
        this.owner = noteQueryHolder;
        this.statement = sqlQuery;
    }

    /**
     * Kinds 3 and 4 reach the default branch because call() has already released their statement.
     * Kinds 0, 1, 2 and 5 release it here instead, and for them super.finalize() is not invoked.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Each branch resolves the id, notes and reminderEnabled column indexes before reading any
     * row, so a result set that lacks one of these columns throws before anything is built.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The cursor returned here belongs to this branch and is closed in the finally
                // block below; the false flag is passed to DbUtil.query unchanged.
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    // Presizes the list to the cursor's row count; for an empty result the loop
                    // never runs and an empty list is returned, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        // A SQL NULL maps to a null field rather than an empty string, so callers
                        // must cope with a null id or null notes.
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        // The flag is stored as an integer: 0 becomes false and any other value,
                        // for example 1 or 2, becomes true.
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        arrayList.add(calendarNotesRoom);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            // Single-row variant: only moveToFirst is used, so any extra rows are ignored, and an
            // empty result returns null.
            case 1: {
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    CalendarNotesRoom result = null;
                    if (query.moveToFirst()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        result = calendarNotesRoom;
                    }
                    return result;
                } finally {
                    query.close();
                }
            }
            // Same list mapping as kind 0; the statement stays bound for later runs and is
            // released only in finalize.
            case 2: {
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        arrayList.add(calendarNotesRoom);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            // List variant that also gives up the statement once the cursor is closed, so this
            // instance is meant for a single run.
            case 3: {
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        arrayList.add(calendarNotesRoom);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Released after close so the cursor is finished with the statement first;
                    // this release is why finalize leaves kind 3 alone.
                    this.statement.release();
                }
            }
            // Single-row variant used by findNoteById: it returns the first match or null, then
            // releases the statement as kind 3 does.
            case 4: {
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    CalendarNotesRoom result = null;
                    if (query.moveToFirst()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        result = calendarNotesRoom;
                    }
                    return result;
                } finally {
                    query.close();
                    this.statement.release();
                }
            }
            // Kind 5 and any kind not listed above end up here and return a list; of these, only
            // kind 5 has its statement released in finalize.
            default: {
                Cursor query = DbUtil.query((DatabaseHandle) this.owner.first, this.statement, false);
                try {
                    int idColumn = CursorColumns.columnIndexOrThrow(query, "id");
                    int notesColumn = CursorColumns.columnIndexOrThrow(query, "notes");
                    int reminderColumn = CursorColumns.columnIndexOrThrow(query, "reminderEnabled");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        CalendarNotesRoom calendarNotesRoom = new CalendarNotesRoom();
                        if (query.isNull(idColumn)) {
                            calendarNotesRoom.id = null;
                        } else {
                            calendarNotesRoom.id = query.getString(idColumn);
                        }
                        if (query.isNull(notesColumn)) {
                            calendarNotesRoom.notes = null;
                        } else {
                            calendarNotesRoom.notes = query.getString(notesColumn);
                        }
                        calendarNotesRoom.reminderEnabled = query.getInt(reminderColumn) != 0;
                        arrayList.add(calendarNotesRoom);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        }
    }
}
