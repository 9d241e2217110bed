/*
 * Returns the lunar date for a calendar day, and uses LocaleHelper when mode is false.
 */
package app.calendar

import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import app.calendar.ui2.LocaleHelper
import java.util.Calendar

private suspend fun AccountApi.lunarCalendar(
        mode: Boolean,
        target: Calendar
    ): YunoLunar {
        if (!mode) return LocaleHelper.computeLunarForDate(
            context,
            target
        )
        val ctx = context
        val result = lunar(
            ctx,
            target
        )
        // The result of lunar is cast, so any other type throws ClassCastException.
        return result as YunoLunar
    }
