/*
 * Routes many flow collection sites through one FlowCollector. Each emitted value reaches emit,
 * which picks a branch by the integer kind fixed at construction and casts target to the type that
 * branch expects. Most branches push a ShouldShowAds value into a view model or state holder.
 * Kinds 4 to 8 go on through collectShowAds, which waits for ad consent before redrawing ads, and
 * kind 10 goes through collectAccountEvents, which refetches calendar events on the IO dispatcher
 * and recomputes a hash of them. Other kinds store a profile, font scale, purchase map or result,
 * forward values into a channel, or capture one value and stop the flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.collect

import app.onboarding.IapAdsViewModel
import app.calendar.CalendarRepository
import app.calendar.settings.AccountEventsFetchBlock
import app.calendar.settings.CalendarDataSource
import app.calendar.settings.PurchaseMapUpdater
import app.calendar.settings.PurchaseMapUpdaterCompose
import kotlin.Pair as AccountEventsPair
import app.ads.AdsConsentManager
import app.ads.AdsConsentState
import app.ads.AdsFragment
import app.ads.AdsFragmentCompose
import app.ads.AdsFreeAccountBlock
import calendar.viewmodel.tasks.AdsInvalidatorStub
import app.logging.AdsLogger
import app.ads.AdsPreferences
import app.ads.AdsViewState
import app.ads.FloatStateHolder
import app.ads.IapHelper
import app.ads.PurchaseResult
import app.ads.PurchaseStateHolder
import app.ads.ShouldShowAds
import app.ads.UserConsentBlock
import app.interactive.InteractiveViewModel
import app.scaffold.AdsConsentViewModel
import app.settings.AdsStateCollector
import app.window.WindowCompatHelper
import app.window.WindowViewState
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsNonMvvmActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsActivity
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Flow collector whose behaviour is selected by [kind], acting on [target].
 */
class AdsFlowCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {
    /** The repository's device-calendar events (kind 10): each (selected calendars, query time) refetches them into its data source's [CalendarDataSource.eventListHistory]. */
    constructor(repository: app.calendar.AccountApi) : this(repository.dataSource, 10)

    /**
     * Target and kind must match: a target of another type makes the cast throw ClassCastException
     * at the first emission, not at construction. Any kind not listed here, for example 20 or -1,
     * falls to the final branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as AdsStateHolder).onShouldShowAdsChanged(value as ShouldShowAds)
            1 -> (target as CalendarRepository).userProfile = value as UserProfile
            2 -> (target as InteractiveViewModel).onShouldShowAdsChanged(value as ShouldShowAds)
            3 -> (target as AdsConsentViewModel).onShouldShowAdsChanged(value as ShouldShowAds)
            4, 5, 6, 7, 8 -> collectShowAds(value as ShouldShowAds)
            // Any Number is accepted and narrowed to Float, so an emitted Double 1.15 is stored as
            // 1.15f.
            9 -> (target as FloatStateHolder).prefs.setFontScale((value as Number).toFloat())
            10 -> collectAccountEvents(value as AccountEventsPair<*, *>)
            11 -> {
                (value as Map<*, *>?) ?: return
                IapHelper.verify((target as BaseIapActivity).getViewModel())
                throw NullPointerException()
            }
            12 -> {
                // A null purchase map ends this emission without touching the view model.
                val purchaseMap = value as Map<String, Boolean>? ?: return
                val activity = target as BaseIapAdsActivity
                AdsLogger.log("collectFlows " + activity.getLogTag() + " iapHelper.getPurchasesStateFlow().collect -> " + purchaseMap)
                val iapAdsViewModel = activity.getViewModel() as IapAdsViewModel
                AdsLogger.log("updatePurchaseMap: " + purchaseMap)
                // The map is written to purchaseMapFlow before the updater block is launched, so
                // that flow already holds this map when the block starts in viewModelScope.
                iapAdsViewModel.purchaseMapFlow.update { purchaseMap }
                iapAdsViewModel.viewModelScope.launch(block = PurchaseMapUpdater(purchaseMap, iapAdsViewModel, null))
            }
            13 -> {
                // Same steps as kind 12 for the Compose activity, without the extra collection log
                // line; a null map is skipped.
                val purchaseMap = value as Map<String, Boolean>? ?: return
                val viewModel = (target as BaseIapAdsComposeActivity).getViewModel()
                AdsLogger.log("updatePurchaseMap: " + purchaseMap)
                viewModel.purchaseMapFlow.update { purchaseMap }
                viewModel.viewModelScope.launch(block = PurchaseMapUpdaterCompose(purchaseMap, viewModel, null))
            }
            14 -> {
                val state = target as WindowViewState
                // The emitted value is ignored: the emission only triggers reapplying the window
                // controller to the view, and only on API level 34 or later.
                if (Build.VERSION.SDK_INT >= 34) {
                    WindowCompatHelper.applyToView(state.getController(), state.view as View)
                }
            }
            15 -> (target as AdsInvalidatorStub).onShouldShowAdsChanged(value as ShouldShowAds)
            16 -> (target as PurchaseStateHolder).purchaseResult.set(value as PurchaseResult)
            17 -> (target as AdsConsentState).onShouldShowAdsChanged(value as ShouldShowAds)
            // A null value is sent as the NULL marker, because the channel is typed with non-null
            // Any elements.
            18 -> (target as ProducerScope<Any>).channel.send(value ?: NULL)
            // Keeps the value in the Ref and throws AbortFlowException carrying this collector,
            // which stops the upstream flow after one element; whoever catches it reads the
            // element from the Ref.
            19 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            else -> {
                // The AdsStateCollector is assigned as an AdsViewState, so this branch relies on
                // it being that type.
                val viewModel: AdsViewState = target as AdsStateCollector
                viewModel.shouldShowAds = value as ShouldShowAds
            }
        }
    }

    /**
     * Only kinds 4 to 8 reach here from emit; kind 8 has no branch of its own and takes the final
     * AdsFragment branch. Every branch calls invalidateAdsDisplay only after awaitCanRequestAds
     * returns true, and always with interstitial and app-open ads turned off.
     */
    suspend fun collectShowAds(shouldShowAds: ShouldShowAds) {
        when (kind) {
            // Activity without a view model: banners are always requested when consent allows.
            7 -> {
                val activity = target as BaseAdsNonMvvmActivity
                if (AdsConsentManager.getInstance(activity).awaitCanRequestAds(activity)) {
                    activity.getAdsUtility().invalidateAdsDisplay(
                        shouldShowAds = shouldShowAds,
                        activity = activity,
                        shouldLoadBannerAds = true,
                        shouldShowInterstitialAppOpenAds = false
                    )
                } else {
                    AdsLogger.log("collectFlows skipping invalidateAdsDisplay because canRequestAds is FALSE")
                }
            }
            // The view model hears the new value first, so it is updated even when consent later
            // blocks the redraw.
            5 -> {
                val activity = target as BaseAdsComposeActivity<*>
                (activity.getViewModel() as AdsStateHolder).onShouldShowAdsChanged(shouldShowAds)
                AdsLogger.log("collectFlows shouldShowAds: " + shouldShowAds + ", calling AdsUtil.getInstance().canRequestAds(Activity)")
                // The consent and ads-free flags read here, like the two preference reads logged
                // below, only feed log lines; the decision to redraw rests on awaitCanRequestAds
                // alone. Each runBlocking holds the current thread until its read completes.
                val userHasConsent = runBlocking(
                    EmptyCoroutineContext,
                    UserConsentBlock(activity.getAdsUtility().preferences as AdsPreferences, null)
                )
                AdsLogger.log("collectFlows getUserHasConsentToReceiveAds: " + userHasConsent)
                AdsLogger.log("collectFlows getUserHasPaidToRemoveAds: " + (activity.getAdsUtility().preferences as AdsPreferences).getUserHasPaidToRemoveAds())
                val userHasAdsFreeAccount = runBlocking(
                    EmptyCoroutineContext,
                    AdsFreeAccountBlock(activity.getAdsUtility().preferences as AdsPreferences, null)
                )
                AdsLogger.log("collectFlows getUserHasAdsFreeAccount: " + userHasAdsFreeAccount)
                AdsLogger.log("collectFlows getShouldShowAds: " + (activity.getAdsUtility().preferences as AdsPreferences).getShouldShowAds())
                if (AdsConsentManager.getInstance(activity).awaitCanRequestAds(activity)) {
                    activity.getAdsUtility().invalidateAdsDisplay(
                        shouldShowAds = shouldShowAds,
                        activity = activity,
                        shouldLoadBannerAds = activity.shouldLoadBannerAds(),
                        shouldShowInterstitialAppOpenAds = false
                    )
                } else {
                    AdsLogger.log("collectFlows skipping invalidateAdsDisplay because canRequestAds is FALSE")
                }
            }
            6 -> {
                // The view model state is set before the consent check, so a false result still
                // leaves it current; only the redraw is skipped.
                val fragment = target as AdsFragmentCompose
                (fragment.getViewModel() as AdsViewState).shouldShowAds = shouldShowAds
                if (!AdsConsentManager.getInstance(fragment.requireActivity()).awaitCanRequestAds(fragment.requireActivity())) {
                    AdsLogger.log("collectFlows skipping invalidateAdsDisplay because canRequestAds is FALSE")
                    return
                }
                val owner = target as AdsFragmentCompose
                // Lazily resolve the ads utility on first use
                if (owner.adsUtility == null) {
                    owner.adsUtility = AdsConsentManager.getInstance(owner.requireContext()).getAdsUtility()
                }
                // After the null check above the utility is non-null, and it stays cached on the
                // fragment for later emissions.
                val utility = owner.adsUtility!!
                val requireActivity = (target as AdsFragmentCompose).requireActivity()
                utility.invalidateAdsDisplay(
                    shouldShowAds = shouldShowAds,
                    activity = requireActivity,
                    shouldLoadBannerAds = (target as AdsFragmentCompose).shouldLoadBannerAds(),
                    shouldShowInterstitialAppOpenAds = false
                )
            }
            4 -> {
                val activity = target as BaseAdsActivity
                AdsLogger.log("collectFlows " + activity.getLogTag() + " viewModel.getShouldShowAdsFlow().collect { shouldShowAds -> " + shouldShowAds)
                if (AdsConsentManager.getInstance(activity).awaitCanRequestAds(activity)) {
                    // Positional arguments match kind 7: banners loaded, interstitial and app-open
                    // ads off.
                    activity.getAdsUtility().invalidateAdsDisplay(shouldShowAds, activity, true, false)
                } else {
                    AdsLogger.log("collectFlows skipping invalidateAdsDisplay because canRequestAds is FALSE")
                }
            }
            else -> {
                // Used for kind 8 and any other kind that reaches here; mirrors kind 6 for the
                // non-Compose AdsFragment.
                val fragment = target as AdsFragment<*, *>
                (fragment.getViewModel() as AdsViewState).shouldShowAds = shouldShowAds
                if (!AdsConsentManager.getInstance(fragment.requireActivity()).awaitCanRequestAds(fragment.requireActivity())) {
                    AdsLogger.log("collectFlows skipping invalidateAdsDisplay because canRequestAds is FALSE")
                    return
                }
                val owner = target as AdsFragment<*, *>
                // Lazily resolve the ads utility on first use
                if (owner.adsUtility == null) {
                    owner.adsUtility = AdsConsentManager.getInstance(owner.requireContext()).getAdsUtility()
                }
                val utility = owner.adsUtility!!
                val requireActivity = (target as AdsFragment<*, *>).requireActivity()
                utility.invalidateAdsDisplay(
                    shouldShowAds = shouldShowAds,
                    activity = requireActivity,
                    shouldLoadBannerAds = (target as AdsFragment<*, *>).shouldLoadBannerAds(),
                    shouldShowInterstitialAppOpenAds = false
                )
            }
        }
    }

    /**
     * The pair is (selected accounts, query timestamp), and the timestamp is only logged. The
     * fetched list is appended to eventListHistory, the older entry is dropped so at most one
     * remains, and eventListHash is then recomputed from that entry.
     */
    suspend fun collectAccountEvents(pair: AccountEventsPair<*, *>) {
        val selectedAccounts = pair.first as List<NcCalendarAccount>
        val timestamp = (pair.second as Number).toLong()

        for (account in selectedAccounts) {
            account.id.toString()
        }
        AdsLogger.log("selectedAccountList: " + selectedAccounts + " lastEventListQueryTimestamp timestamp: " + timestamp)
        val dataSource = target as CalendarDataSource
        // withContext suspends until the fetch block finishes on Dispatchers.IO, so the add runs
        // only with a finished result, back on the caller's context.
        dataSource.eventListHistory.add(
            withContext(
                Dispatchers.IO,
                AccountEventsFetchBlock(dataSource.repository, dataSource, selectedAccounts, null)
            )
        )
        // Only the most recent result is kept
        if (dataSource.eventListHistory.size > 1) {
            dataSource.eventListHistory.removeAt(0)
        }
        dataSource.eventListHash.update {
            // An empty or missing list gives a hash of 0.
            val allEvents = (dataSource.eventListHistory.lastOrNull() as List<NcCalendarEvent>?) ?: emptyList()
            var hash = 0L
            // Each event adds its id, the hash codes of title and description, its colour, its
            // start date divided by 13 and its end date divided by 7, using integer division. For
            // example, id 5, start 26 and end 14 contribute 5 + 2 + 2 plus the hash and colour
            // terms. The Long sum wraps silently on overflow.
            allEvents.forEach { event ->
                hash += event.getEventId() + event.getTitle().hashCode() + event.getDescription().hashCode() + event.getDisplayColor() + (event.getStartDate() / 13) + (event.getEndDate() / 7)
            }
            hash
        }
    }

}
