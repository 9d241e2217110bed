package app.calendar.settings

import app.onboarding.IapAdsViewModel
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/** The device's events of the selected accounts from the start of last year to the end of next year. */
class AccountEventsFetchBlock(
    private val repository: CalendarDataSource,
    private val dataSource: CalendarDataSource,
    private val accounts: List<NcCalendarAccount>,
    continuation: Any?,
) : suspend (CoroutineScope) -> ArrayList<*> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<*> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // clear() zeroes the time fields. In year Y, start is midnight of 1 January of Y-1 and end
        // is midnight of 1 January of Y+2, spanning three whole years.
        val start = Calendar.getInstance().apply { clear(); set(year - 1, Calendar.JANUARY, 1) }
        val end = Calendar.getInstance().apply { clear(); set(year + 2, Calendar.JANUARY, 1) }
        return repository.getCalendarEvents(dataSource.context, start, end, accounts)
    }
}

/** The store's purchases reached the screen's view model: owning any product removes the ads. */
class PurchaseMapUpdater(
    private val purchaseMap: Map<String, Boolean>,
    private val viewModel: IapAdsViewModel,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any true value counts as purchased. An empty map gives false.
        val purchased = purchaseMap.values.any { it }
        viewModel.purchasedState.value = purchased
        // The screen state and the stored flag always get the same value, the screen state first.
        viewModel.dataManager.settingsStore.userHasPaidToRemoveAds.value = purchased
    }
}

/** The same for the Compose screens' view model. */
class PurchaseMapUpdaterCompose(
    purchaseMap: Map<String, Boolean>,
    viewModel: IapAdsViewModel,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This delegates, so both view models follow one rule.
     */
    private val update = PurchaseMapUpdater(purchaseMap, viewModel, continuation)

    override suspend fun invoke(scope: CoroutineScope) = update(scope)
}
