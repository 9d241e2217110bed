/*
 * Reschedules the reminder alarm after looking up the previously subscribed topic. The current
 * stored topic takes precedence, then the legacy one, and otherwise an empty topic is used. Each
 * lookup runs on the IO dispatcher, and scheduling happens only if a view is attached.
 */
package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AdsLogger

class ReminderTopicSync(
    private val viewModel: MainViewModel
) {

    suspend fun sync() {
        val repo = viewModel.repository

        val previousTopic = withContext(Dispatchers.IO) {
            repo.getPreviousReminderSubscriptionTopic()
        }

        AdsLogger.debug("previousReminderSubscriptionTopic: $previousTopic")

        // A non-blank current topic ends the check, so the legacy store is read only when the
        // current topic is blank.
        if (previousTopic.isNotBlank()) {
            viewModel.view?.scheduleReminderAlarm(
                reminderTime = repo.getReminderSettings().reminderTime,
                previousTopic = previousTopic,
                isLegacytopic = false,
            )
            return
        }

        val previousTopicLegacy = withContext(Dispatchers.IO) {
            repo.getPreviousReminderSubscriptionTopicLegacy()
        }

        AdsLogger.debug("previousReminderSubscriptionTopicLegacy: $previousTopicLegacy")

        // With neither topic present, the alarm is still scheduled, using an empty topic and the
        // non-legacy flag.
        if (previousTopicLegacy.isBlank()) {
            viewModel.view?.scheduleReminderAlarm(
                reminderTime = repo.getReminderSettings().reminderTime,
                previousTopic = "",
                isLegacytopic = false,
            )
        } else {
            // Only this branch marks the topic as legacy.
            viewModel.view?.scheduleReminderAlarm(
                reminderTime = repo.getReminderSettings().reminderTime,
                previousTopic = previousTopicLegacy,
                isLegacytopic = true,
            )
        }
    }
}
