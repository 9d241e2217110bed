/*
 * Suspend block that reads the current reminder option names and wraps each in a DynamicString. It
 * passes them to the activity's options dialog with an OptionsCallback built from the holder and
 * 1.
 */
package app.reminders.ui

import app.calendar.CalendarDataManager
import app.ui.content.DynamicString
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.CoroutineScope

// Shows the reminder options picker
class OptionsPickerCoroutine(
    val holder: CalendarDataManagerHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no activity it returns before reading any options.
        val activity = holder.activity ?: return
        val options: List<String> = (holder.repository as CalendarDataManager).reminderStore.options.value
        val items = options.map { name ->
            DynamicString(
                name,
            )
        }

        (activity as Main2Activity).showOptionsDialog(null, items, OptionsCallback(holder, 1))
    }
}
