package app.calendar.coroutines

import app.util.AppUtils
import com.google.common.util.concurrent.o
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.flow.update
import app.preferences.PreferenceStore

internal suspend fun loadUserProfileReferral(viewModel: CalendarViewModel) {
  val dataManager = viewModel.dataManager
  try {
      // Any exception here, including from later steps, goes to handleError.
      val response: GetUserProfileApiResponse = dataManager.fetchUserProfile()
      (viewModel.activity as BaseComposeActivity?)?.hideLoading()
      // Loading is already hidden; null data shows a toast and skips navigation, card removal and
      // timestamp.
      if (response.data == null) {
        viewModel.activity?.let { AppUtils.showToast(it, 2131951986) }
        return
      }
      val activity = viewModel.activity as Main2Activity?
      activity?.navigateToReferral()
      val currentTiming = System.currentTimeMillis()
      viewModel.state.update {
        // Removes every ReferralCard; other items keep their order.
        it.copy(items = it.items.toMutableList().apply { removeIf { item -> item is ReferralCard } })
      }
      // Timestamp is taken after navigation starts.
      PreferenceStore.saveLong(dataManager.storage.preferences, "LAST_SHOWN_REFERRAL_PROMPT", currentTiming)
      (viewModel.activity as BaseComposeActivity?)?.let { o.N(it, "Home Referral Pressed", "Home Screen") }
    } catch (error: Exception) {
      // Loading is hidden on the failure path too.
      val activity = viewModel.activity as BaseComposeActivity?
      activity?.hideLoading()
      viewModel.handleError(error)
    }
}
