package com.velrobex.yunocalendar.revamp.data.remote.model

/** The user's calendar display settings. */
data class AccountSettings(
    /** 2 selects the compact grid. */
    val calendarStyle: Int = 0,
    val calendarDayOfWeekRedTint: Boolean = false,
    /** 1 draws the week-day row without a background. */
    val calendarDayOfWeekBgTheme: Int = 0,
    val enableCalendarChineseDateLabel: Boolean = false,
    val enableKoreanDateLabel: Boolean = false,
    val enableCalendarHijriDateLabel: Boolean = false,
    val enableCalendarJawaDateLabel: Boolean = false,
    val enableHindiDateLabel: Boolean = false,
    val enableTamilDateLabel: Boolean = false,
    val enableCalendarHorseRaceIcon: Boolean = false,
    val enableCalendarFestivalImage: Boolean = false,
    val enableCalendarSchoolHolidayHighlight: Boolean = false,
    /** The day the calendar's weeks start on: 1 Sunday .. 7 Saturday. */
    val calendarFirstDayOfWeek: Int = 1,
    val enableNoteIcon: Boolean = true,
    val enableBirthdayIcon: Boolean = true,
    val enablePersonalEventIcon: Boolean = false,
    val enableCalendarMoonPhaseIcon: Boolean = false,
)
