package app.scaffold

/**
 * Delays until the current offset plus [delay].
 */
class DelayBeforeStep(
    private val source: ScheduleSource,
    private val delay: Int,
) {
    suspend fun run() {
        // The delay is relative to the offset read now, not absolute.
        val target = source.currentOffset() + delay
        source.delayUntil(target)
    }
}
