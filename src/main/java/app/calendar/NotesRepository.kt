package app.calendar

import com.velrobex.calendardatamodel.model.birthday.Birthday

/** Where the birthday list reads its birthdays. */
interface NotesRepository {
    /** The birthdays, one a name, whose names hold [query] (all for none or blank). */
    suspend fun loadBirthdays(query: String?): List<Birthday>
}
