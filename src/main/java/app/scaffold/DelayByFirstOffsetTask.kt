package app.scaffold

/**
 * Delays until current offset + the first configured offset.
 */
class DelayByFirstOffsetTask(
    private val source: ScheduleSource,
    private val config: ScheduleConfig,
) {
    suspend fun run() {
        // Throws ClassCastException unless config is a LoadedScheduleConfig.
        val target = source.currentOffset() + (config as LoadedScheduleConfig).settings.firstOffset
        source.delayUntil(target)
    }
}
