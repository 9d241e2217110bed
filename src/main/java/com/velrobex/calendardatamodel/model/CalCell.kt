package com.velrobex.calendardatamodel.model

/** One day of the calendar data: its date, its festive days and its Chinese lunar date. */
data class CalCell(
    // All defaulted, so that Gson builds a cell read from JSON through the no-argument constructor
    // and a cell without "type" is a day.
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0,
    val festDays: List<FestDay>? = null,
    val chineseLunarDate: ChineseLunarDate? = null,
    /** What the cell of a month grid shows: [TYPE_HEADER], [TYPE_DAY] or [TYPE_BLANK]. */
    val type: Int = TYPE_DAY,
    /** For a week-day header: the day of the week, 1 Sunday .. 7 Saturday. */
    val dayOfWeek: Int = 0,
    val isSchoolHoliday: Boolean = false,
) {
    /** A blank cell, where the month grid has no day. */
    constructor(@Suppress("UNUSED_PARAMETER") blank: Boolean) : this(0, 0, 0, type = TYPE_BLANK)

    /** The header cell of a day of the week (1 Sunday .. 7 Saturday). */
    constructor(dayOfWeek: Int) : this(0, 0, 0, type = TYPE_HEADER, dayOfWeek = dayOfWeek)

    /**
     * The type values are read from each cell's JSON "type" field, so renumbering them changes how
     * cells that are already stored or downloaded are read. A cell without a type is a day.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DAY = 1
        const val TYPE_BLANK = 2
    }
}
