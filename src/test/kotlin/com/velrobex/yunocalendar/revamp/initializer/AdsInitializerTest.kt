/*
 * Checks that app start runs the ads initializer through App Startup after its declared
 * dependencies. The initializer must wire the consent manager to the graph's ads repository, with
 * personalized ads and under-age both false, and a consent helper whose SDK setup has finished. A
 * second create in the same process must install a fresh helper, reuse the first consent
 * information and log that set-up was skipped.
 */
package com.velrobex.yunocalendar.revamp.initializer

import adsconfig.AdsConfigHolder
import androidx.startup.AppInitializer
import app.ads.AdsConsentManager
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import consent.ConsentHelperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import start.AppTestRunner
import start.startApp

@RunWith(AppTestRunner::class)
class AdsInitializerTest {
    @Test fun processStartRunsTheAdsInitializerAfterItsDependenciesAndSetsUpTheConsentManager() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val ran = AppInitializer.getInstance(app).initializedComponents.toList()
        assertTrue(ran.contains(AdsInitializer::class.java))
        // initializedComponents is read as the order the initializers ran in, so each dependency
        // must come before the ads initializer.
        AdsInitializer().dependencies().forEach { assertTrue(ran.indexOf(it) < ran.indexOf(AdsInitializer::class.java)) }
        val adsRepository = (app as MyApplication).generatedComponent().adsRepositoryProvider.get()
        // The holder's configuration and the consent manager's UI helper must share the one
        // repository instance the graph provides.
        assertSame(adsRepository, AdsConfigHolder.config!!.adsRepository)
        val manager = AdsConsentManager.getInstance(app)
        assertSame(adsRepository, manager.adsUiHelper.preferences)
        assertEquals(app.getString(R.string.admob_app_id), manager.appId)
        assertFalse(manager.personalizedAds)
        assertFalse(manager.underAge)
        val consentHelper = manager.consentHelper as ConsentHelperImpl
        assertTrue(consentHelper.isSdkInitialised)
        assertFalse(consentHelper.isConsentRequestInProgress)
    }

    @Test fun consentSdkIsSetUpOnlyOncePerProcess() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val manager = AdsConsentManager.getInstance(app)
        val firstHelper = manager.consentHelper as ConsentHelperImpl
        val consentInformation = firstHelper.consentInformation!!

        AdsInitializer().create(app)

        // The run installs a new helper, which finds the consent information of the first set-up.
        val helper = manager.consentHelper as ConsentHelperImpl
        assertTrue(helper !== firstHelper)
        assertSame(consentInformation, helper.consentInformation)
        // Reads the newest entry under the tag, so this assertion holds only if nothing else logs
        // under it after the second create.
        assertEquals(
            "Skip initSdk: Ads consent helper has been initialised previously",
            ShadowLog.getLogsForTag("YunoCalendar").last().msg,
        )
    }
}
