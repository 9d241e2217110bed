package com.velrobex.yunocalendar.revamp.data.local.db.room.model;

/** A row of the calendar_notes table: a day's notes by its yyyyMMdd id, sub-notes joined by " | ". */
public final class CalendarNotesRoom {
    public String id;
    public String notes;
    public boolean reminderEnabled;
}
