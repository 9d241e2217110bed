/*
 * Runs scheduleSyncBlock on what schedules() emits and returns its first result. There is no
 * catch, so errors from schedules() reach the caller.
 */
package app.calendar.settings

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class ScheduleSyncFlow(private val repository: ScheduleRepository) {
    suspend fun sync() = repository.schedules()
        .transformLatest(scheduleSyncBlock(repository))
        .first()
}
