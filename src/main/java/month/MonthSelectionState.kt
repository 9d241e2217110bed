package month

/** The month the pager shows: month is 1..12. */
data class MonthSelectionState(val year: Int, val month: Int)
