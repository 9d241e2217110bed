package app.calendar.coroutines

import app.calendar.AccountApi
import app.ui.home.SchedulesRoute
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/**
 * The home page's section actions, by [kind]: 25 all the holidays, 26 the schedules tab, 27 the
 * reminder settings, 28 turns the reminders on, 29 asks for the calendar permission.
 */
class ViewModelLambda(@JvmField val viewModel: MainViewModel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val host = viewModel.navigator as Main2Activity?
        when (kind) {
            25 -> host?.navigateToHoliday()
            26 -> host?.navigator?.navController?.navigate(SchedulesRoute.INSTANCE.route)
            27 -> host?.navigateToReminderSettings()
            28 -> (viewModel.dataManager as AccountApi).notificationSettings.setNotificationsEnabledState(true)
            29 -> viewModel.checkPermissions()
        }
        return Unit
    }
}
