package app.ads

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.ads.display.AdsDisplayInvalidator
import app.base.CalendarBaseViewModel
import app.calendar.DataManager
import app.onboarding.IapAdsViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** The view models' base (whether ads are shown) under the name the ads collectors read it by. */
typealias AdsViewState = app.base.BasePresenter

/** The consent screen's view model: whether ads are shown, as the ads flow gives it. */
class AdsConsentState(dataManager: DataManager, private val componentFactory: Any? = null) : CalendarBaseViewModel(dataManager)

/** The Compose fragments that show ads. */
abstract class AdsFragmentCompose : Fragment() {
    abstract fun getViewModel(): ViewModel

    /** The ads display, taken from the consent manager on the first ads update. */
    var adsUtility: AdsDisplayInvalidator? = null

    /** Whether the screen shows a banner. */
    open fun shouldLoadBannerAds(): Boolean = true
}

/** Whether the user consented to receive ads (run blocking by the ads collector). */
class UserConsentBlock(private val preferences: AdsPreferences, continuation: Any?) : suspend (CoroutineScope) -> Boolean {
    /**
     * Reads the current value of adsEnabled, not the store, so the answer is only as fresh as the
     * last load or setAdsEnabled. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = preferences.getUserHasConsentToReceiveAds()
}

/** Whether the user's account is ads-free (run blocking by the ads collector). */
class AdsFreeAccountBlock(private val preferences: AdsPreferences, continuation: Any?) : suspend (CoroutineScope) -> Boolean {
    /**
     * Reads the adsFreeAccount state flow, which dataFlow and updateAdsVisibility fill. It is
     * false until one of them has run.
     */
    override suspend fun invoke(scope: CoroutineScope) = preferences.getUserHasAdsFreeAccount()
}

/** The text scale the user chose, kept in the app's preferences. */
class FontScalePreferences(context: Context) {
    /**
     * The file and the key are both named "font_scale". Private mode keeps the file to this app.
     */
    private val preferences = context.getSharedPreferences("font_scale", Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so getFontScale
     * sees the new scale right away.
     */
    fun setFontScale(scale: Float) = preferences.edit().putFloat(KEY, scale).apply()

    /**
     * Falls back to 1f, the unscaled size, when no scale was ever stored.
     */
    fun getFontScale(): Float = preferences.getFloat(KEY, 1f)

    private companion object {
        const val KEY = "font_scale"
    }
}

/** A screen whose text scale follows the font-scale flow (the ads collector's kind 9 stores each value). */
class FloatStateHolder(@JvmField val prefs: FontScalePreferences)

/** The purchase state read from the purchase preferences. */
data class PurchaseResult(@JvmField val purchaseState: Any?)

/** Holds the last purchase state collected. */
class PurchaseStateHolder {
    @JvmField val purchaseResult = AtomicReference<PurchaseResult?>()
}

/** Checks the purchases of a screen that sells them again with the store. */
object IapHelper {
    /**
     * A view model that is not an IapAdsViewModel is passed over without error.
     */
    fun verify(viewModel: ViewModel) {
        (viewModel as? IapAdsViewModel)?.loadPurchases()
    }
}
