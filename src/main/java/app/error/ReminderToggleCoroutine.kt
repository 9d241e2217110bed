/*
 * Suspend block that first calls ensureInitialized on the owner's state. It then treats that state
 * as a CalendarDataManager and copies three checks into it: notification permission, exact-alarm
 * ability, and a status check that is stored as a failure flag.
 */
package app.error

import app.calendar.CalendarDataManager
import notification.NotificationChannelSetup
import app.startup.ensureInitialized
import app.status.StatusCheck
import kotlinx.coroutines.CoroutineScope

// Waits for the view model, then refreshes its permission and status flags
class ReminderToggleCoroutine(
    val owner: ConnectionSource, completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before the cast and the setters below.
        ensureInitialized(owner.state)
        val manager: CalendarDataManager = owner.state as CalendarDataManager
        manager.setNotificationPermissionGranted(NotificationChannelSetup.isNotificationPermissionGranted(manager.context))
        manager.setExactAlarmAllowed(NotificationChannelSetup.canScheduleExactAlarms(manager.context))
        val statusPassed: Boolean = StatusCheck.check(manager.context)
        // Stored inverted, so a passing check sets the failed flag to false.
        manager.setStatusCheckFailed(!statusPassed)
    }
}
