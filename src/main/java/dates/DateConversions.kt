package dates

import com.velrobex.calendardatamodel.model.birthday.Birthday
import java.time.LocalDate

/** Dates of the app's models. */
object DateConversions {
    /** The date of birth of [birthday] (its yyyyMMdd key). */
    @JvmStatic
    fun toLocalDate(birthday: Birthday): LocalDate =
        LocalDate.of(birthday.dateKey.take(4).toInt(), birthday.dateKey.substring(4, 6).toInt(), birthday.dateKey.substring(6, 8).toInt())
}
