/*
 * Sets up ads at startup: it takes the ads repository from the Hilt application component, stores
 * an ads config in AdsConfigHolder, and wires the AdsConsentManager singleton with a display
 * invalidator, a consent helper, the AdMob app id and a banner provider. Personalized ads and the
 * under-age flag are set to false before consent information is fetched from the User Messaging
 * Platform.
 */
package com.velrobex.yunocalendar.revamp.initializer

import app.ads.AdsConsentManager
import ads.AdBanners
import adsconfig.AdsConfigHolder
import adsprovider.AdsConfigImpl
import app.ads.display.AdsDisplayInvalidator
import android.content.Context
import androidx.startup.Initializer
import com.google.android.ump.UserMessagingPlatform
import com.velrobex.yunocalendar.R
import consent.ConsentHelperImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ApplicationComponent
import app.di.AppComponent2 as AppComponent
import app.logging.AdsLogger
import startup.InitializerDependencies

class AdsInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerDependencies.defaults
    }

    override fun create(context: Context) {
        // AdsEntryPoint declares no members, so the result is cast to AppComponent to reach its
        // providers; the cast throws ClassCastException if the component object does not implement
        // AppComponent.
        val appComponent = EntryPointAccessors.fromApplication(
            context,
            AdsEntryPoint::class.java,
        ) as AppComponent
        val adsRepository = appComponent.adsRepositoryProvider.get()
        AdsConfigHolder.config = AdsConfigImpl(adsRepository, 3)
        val adsManager = AdsConsentManager.getInstance(context = context)
        // The holder was assigned two lines above, so this non-null assertion holds unless another
        // thread clears it in between.
        val config = AdsConfigHolder.config!!
        val adsDisplayInvalidator = AdsDisplayInvalidator(
            adsRepository = config.adsRepository,
            disableAds = false,
        )
        val consentHelper = ConsentHelperImpl()
        val appId = context.getString(R.string.admob_app_id)
        adsManager.adsUiHelper = adsDisplayInvalidator
        adsManager.consentHelper = consentHelper
        adsManager.appId = appId
        AdBanners.provider = AdBanners.AppBannerProvider(context.getString(R.string.banner_ad_unit_id))
        adsManager.personalizedAds = false
        adsManager.underAge = false
        val managerContext = adsManager.appContext
        // The consent SDK is set up only once per process
        if (!consentHelper.initSdkCalled.getAndSet(true)) {
            // Runs only when getAndSet found initSdkCalled false, setting it true in the same
            // atomic step; the consent information is fetched with the manager's app context, not
            // the context passed to create.
            AdsLogger.log("initSdk")
            val consentInformation = UserMessagingPlatform.getConsentInformation(managerContext)
            consentHelper.consentInformation = consentInformation
            consentHelper.isConsentRequestInProgress = false
            consentHelper.isSdkInitialised = true
        } else {
            AdsLogger.log("Skip initSdk: Ads consent helper has been initialised previously")
        }
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface AdsEntryPoint
}
