/*
 * Fetches the user profile. When the profile has data, it opens the referral screen, removes
 * referral cards from the home notifications, saves the time of the prompt and sends a tracking
 * call. The loading indicator is hidden whether the fetch returns data, returns none or throws.
 * Exceptions go to the view model's handler.
 */
package app.calendar.coroutines

import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.google.common.util.concurrent.o_2
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.flow.update
import app.preferences.PreferenceStore

internal class LoadUserProfileReferral(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
  val dataManager = viewModel.calendarDataManager
  try {
      val response: GetUserProfileApiResponse = dataManager.fetchUserProfile()
      (viewModel.activity as BaseComposeActivity?)?.hideLoading()
      // No data ends the flow after a toast, so there is no navigation, no card removal and no
      // saved timestamp.
      if (response.data == null) {
        viewModel.activity?.let { AppUtils.showToast(it, 2131951986) }
        return
      }
      val activity = viewModel.activity as Main2Activity?
      activity?.navigateToReferral()
      val currentTiming = System.currentTimeMillis()
      viewModel.homePageState.update {
        // The card list is copied before filtering, so the previous state object keeps its list
        // and every ReferralCard entry is dropped from the new one.
        it.copy(notificationCards = it.notificationCards.toMutableList().apply { removeIf { item -> item is ReferralCard } })
      }
      // The value is stored in milliseconds since the epoch under LAST_SHOWN_REFERRAL_PROMPT.
      PreferenceStore.saveLong(dataManager.preferences, "LAST_SHOWN_REFERRAL_PROMPT", currentTiming)
      (viewModel.activity as BaseComposeActivity?)?.let { o_2.N(it, "Home Referral Pressed", "Home Screen") }
    } catch (error: Exception) {
      val activity = viewModel.activity as BaseComposeActivity?
      activity?.hideLoading()
      // This catches exceptions from the fetch and from any later step in the try block.
      viewModel.handleError(error)
    }
}
}
