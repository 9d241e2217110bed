/*
 * Saves a changed display name through the presenter's data manager, then puts updatedName into
 * the bound name text, tints it green, copies it into userProfile, posts UpdateDrawerHeaderEvent
 * and shows the completion message.
 */
package account

import android.app.Activity
import androidx.core.content.ContextCompat
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import org.greenrobot.eventbus.EventBus

class UpdateProfileNameCoroutine(
    private val presenter: AccountPresenter,
    private val updateUserProfile: UpdateUserProfile,
    private val updatedName: String,
    private val activity: Activity
) {
    suspend fun run() {
        try {
            presenter.calendarDataManager.updateProfile(updateUserProfile)
            presenter.view?.hideProgress()
            // The UI shows updatedName as passed in, not a value read back after the save.
            presenter.nameText.set(updatedName)
            presenter.nameTint.set(
                ContextCompat.getColor(
                    activity, R.color.green
                )
            )
            presenter.userProfile = presenter.userProfile.copy(name = updatedName)
            EventBus.getDefault().post(UpdateDrawerHeaderEvent())
            presenter.view?.showMessage(
                presenter.getString(R.string.update_profile_completed_title),
                presenter.getString(R.string.update_profile_completed_message),
                null
            )
        } catch (e: Exception) {
            // Progress is hidden on failure too, and the name fields keep their old values when
            // updateProfile throws.
            presenter.view?.hideProgress()
            presenter.onError(e)
        }
    }
}
