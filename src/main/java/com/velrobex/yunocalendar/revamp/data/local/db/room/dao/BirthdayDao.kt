package com.velrobex.yunocalendar.revamp.data.local.db.room.dao

import com.velrobex.calendardatamodel.model.birthday.Birthday
import java.util.Calendar

/** The birthday and dated-note rows that the data manager's notes side reads and writes by key. */
interface BirthdayDao {
    /** The birthdays kept under a date of birth (yyyyMMdd); its content is "" when none is. */
    suspend fun getBirthday(id: String): Birthday

    /** Saves the notes of the day keyed [id] (yyyyMMdd) with their reminder flag. */
    suspend fun updateBirthdayInFutureMonths(id: String, content: String, enabled: Boolean)

    /** Replaces the names kept under a date of birth; none deletes it. */
    suspend fun updateBirthdayContents(id: String, contents: List<String>)

    /** Saves a day's notes and sets its reminder alarm, or cancels it. */
    suspend fun scheduleReminder(date: Calendar, notes: String?, enabled: Boolean)
}
