package app.calendar

/** The month page's state: its days, their notes, its zodiac animals and the zoom, as they come. */
class CalendarStateCombiner(private val viewModel: Any) : suspend (Any?, Any?, Any?, Any?) -> util.Quadruple<Any?, Any?, Any?, Any?> {
    /**
     * Packs the four values in the order given, days first, zoom last.
     */
    override suspend fun invoke(days: Any?, notes: Any?, zodiacs: Any?, zoom: Any?) = util.Quadruple(days, notes, zodiacs, zoom)
}
