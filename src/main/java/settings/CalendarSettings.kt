package settings

/** What the reminder time's hour labels are made for (ThunkLambda 8): the hours 0 to [lastHour]. */
interface CalendarSettings {
    /**
     * Inclusive: 23 gives 24 labels, 0 to 23.
     */
    val lastHour: Int
}
