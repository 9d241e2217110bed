package account

import alarm.BirthdayAlarms
import android.content.Context
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import storage.deleteCurrentDatabase
import app.calendar.CalendarDataManager

/** After an account is deleted: the device's tables and the birthday alarms go, then [onDone] runs. */
object AccountCleanup {
    fun run(context: Context, onDone: () -> Unit) {
        // The cast throws unless the application is a MyApplication.
        val dataManager = (context.applicationContext as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        // The alarms are cancelled inside the deletion's callback, so onDone runs only after both
        // steps.
        deleteCurrentDatabase(dataManager.database) {
            BirthdayAlarms.cancelAlarmsForBirthday(context, onDone)
        }
    }
}

/** The cleanup is done: loading ends. */
class ClearAllCallback(private val viewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        // With no host attached, nothing happens.
        viewModel.host?.hideLoading()
    }
}

/** The app's data is loaded again after the account went: back home. */
class ResetCallback(private val viewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.host?.hideLoading()
        viewModel.host?.navigateToHome()
    }
}

/** Saves a new display name, then shows it and tells the drawer. */
class UpdateNameCoroutine(private val viewModel: AccountViewModel, private val name: String) {
    suspend operator fun invoke() {
        try {
            viewModel.calendarDataManager.updateProfile(com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile(name = name))
            viewModel.refresh()
            // The drawer is told only after the profile was saved and refreshed without an
            // exception.
            org.greenrobot.eventbus.EventBus.getDefault().post(com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent())
        } catch (e: Exception) {
            viewModel.onError(e)
        }
        // Runs after success and after a caught failure alike, so loading always ends here.
        viewModel.host?.hideLoading()
    }
}

/** The picked birth date goes to the screen, which keeps it and saves it in the profile (UpdateProfileCoroutine). */
class ReloadCalendarCoroutine(private val viewModel: AccountViewModel, private val date: kotlinx.datetime.LocalDate) {
    suspend operator fun invoke() {
        viewModel.host?.onBirthdateSelected(date)
    }
}
