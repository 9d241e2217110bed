/*
 * Saves an edited profile through the presenter's data manager, then updates the presenter's bound
 * fields: the last-updated text is formatted, tinted green and copied into userProfile, and its
 * timestamp is stored in preferences. Observers are told via UpdateDrawerHeaderEvent and a
 * completion message is shown. Any exception, including one thrown after the server call
 * succeeded, hides progress and goes to presenter.onError.
 */
package account

import android.app.Activity
import androidx.core.content.ContextCompat
import app.util.DateUtils
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class UpdateProfileCoroutine(
    private val presenter: AccountPresenter,
    private val updateUserProfile: UpdateUserProfile,
    private val activity: Activity
) {
    suspend fun run() {
        try {

            presenter.calendarDataManager.updateProfile(updateUserProfile)
            presenter.view?.hideProgress()
            val dateTimeFormatter =
                SimpleDateFormat(
                    presenter.getString(R.string.date_and_time_format),
                    presenter.calendarDataManager.locale
                )
            // A null lastUpdated yields an empty string for the text and the profile copy, and a
            // null timestamp for saveTimestamp.
            val formattedDate = presenter.lastUpdated?.let {
                dateTimeFormatter.format(DateUtils.toDate(it))
            }.orEmpty()
            presenter.dateText.set(formattedDate)
            presenter.dateTint.set(
                ContextCompat.getColor(
                    activity, R.color.green
                )
            )
            // Replaces the whole profile with a copy so only lastUpdated changes.
            presenter.userProfile = presenter.userProfile.copy(lastUpdated = formattedDate)
            TimestampPreferences.saveTimestamp(
                presenter.calendarDataManager.context,
                presenter.lastUpdated?.let {
                    DateUtils.toDate(it).time
                }
            )
            EventBus.getDefault().post(UpdateDrawerHeaderEvent())
            presenter.view?.showMessage(
                presenter.getString(R.string.update_profile_completed_title),
                presenter.getString(R.string.update_profile_completed_message),
                null
            )
        } catch (e: Exception) {
            presenter.view?.hideProgress()
            presenter.onError(e)
        }
    }
}
