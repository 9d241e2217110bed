package app.scaffold

/**
 * Delays until current offset + the second configured offset.
 */
class DelayBySecondOffsetTask(
    private val source: ScheduleSource,
    private val config: ScheduleConfig,
) {
    suspend fun run() {
        // Throws ClassCastException unless config is a LoadedScheduleConfig.
        val target = source.currentOffset() + (config as LoadedScheduleConfig).settings.secondOffset
        source.delayUntil(target)
    }
}
