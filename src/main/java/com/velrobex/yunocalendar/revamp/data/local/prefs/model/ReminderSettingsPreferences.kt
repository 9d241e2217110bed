package com.velrobex.yunocalendar.revamp.data.local.prefs.model

/** The user's reminder settings: the hour reminders come at, and which kinds of day they tell of. */
data class ReminderSettingsPreferences(
    val reminderEnabled: Boolean,
    val reminderTime: Int,
    val reminderHolidays: Boolean,
    val reminderBirthdays: Boolean,
    val reminderRegionsOfInterest: Set<String>,
    val reminderChineseFirstNFifteen: Boolean,
    val reminderChristianFestivals: Boolean,
    val reminderBuddhistTaoistFestivals: Boolean,
    val reminderKoreanFestivals: Boolean,
    val reminderMuslimFestivals: Boolean,
    val reminderHinduFestivals: Boolean,
    val reminderSikhFestivals: Boolean,
    val reminderTamilFestivals: Boolean,
    /** Whether a new note of a future day gets a reminder. */
    val reminderNotesEnabledByDefault: Boolean = true,
)
