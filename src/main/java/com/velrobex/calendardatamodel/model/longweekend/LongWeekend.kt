package com.velrobex.calendardatamodel.model.longweekend

/** A day of a long weekend; [name] is the holiday's name in the data's language, null on a plain weekend day. */
data class LongWeekendDay(val year: Int, val month: Int, val day: Int, val name: String?)

/** Three or more days off in a row (weekend days and public holidays), at least one of them a holiday. */
data class LongWeekend(val days: List<LongWeekendDay>)

/** The long weekends that start in a month (1-12). */
data class LongWeekendMonth(val month: Int, val longWeekends: List<LongWeekend>)

/**
 * A year's long weekends grouped in LongWeekendMonth entries; each entry names its own month
 * 1..12, so look a month up by that field, not by list position.
 */
data class LongWeekendYear(val year: Int, val longWeekendMonths: List<LongWeekendMonth>)

/** A year's long weekends with the holiday names in one language. */
data class LongWeekendLocalisedYear(val localeName: String, val data: LongWeekendYear)

/** A year's long weekends in each language the calendar data names its holidays in. */
data class LongWeekendLocalisedData(val longWeekendData: List<LongWeekendLocalisedYear>)
