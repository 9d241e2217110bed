/*
 * Starts the app and checks that App Startup ran the five listed initializers, each after the
 * dependencies it declares. Each initializer must also have set its holder or singleton. A
 * repeated request through App Startup must return the earlier result. A second direct create of
 * the purchase initializer may swap only the configuration object; the purchase helper and billing
 * data source stay those of the first run.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.support.v4.media.a_2
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import auth.AuthHelperHolder
import billing.BillingManager
import com.velrobex.yunocalendar.R
import com.google.common.util.concurrent.o_2
import iap.IapManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import reporting.CrashReportingManager
import reporting.RemoteConfigProvider
import start.AppTestRunner
import start.startApp

@RunWith(AppTestRunner::class)
class InitializersTest {
    private val initializers = listOf(
        AnalyticsInitializer::class.java,
        CrashReportingInitializer::class.java,
        RemoteConfigInitializer::class.java,
        AuthInitializer::class.java,
        IapInitializer::class.java,
    )

    @Test fun processStartRunsEveryInitializerAfterItsDependenciesAndSetsTheHolders() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val startup = AppInitializer.getInstance(app)
        val ran = startup.initializedComponents.toList()
        assertTrue(ran.containsAll(initializers))
        for (initializer in initializers) {
            // Each class is created by reflection through its no-argument constructor, only to
            // read the dependencies it declares.
            val dependencies = (initializer.getDeclaredConstructor().newInstance() as Initializer<*>).dependencies()
            dependencies.forEach { assertTrue("$it before $initializer", ran.indexOf(it) < ran.indexOf(initializer)) }
        }
        // Exactly one entry each: start has not registered anything twice.
        assertEquals(1, o_2.d!!.size)
        assertEquals(1, CrashReportingManager.crashReportingHelpers!!.size)
        assertNotNull(RemoteConfigProvider.remoteConfigManager)
        val authHelper = AuthHelperHolder.authHelper!!
        assertNotNull(authHelper.googleSignInClient)
        assertNotNull(authHelper.firebaseAuth)
        // The purchase helper must use the repository of the configuration the initializer
        // installed.
        assertSame(a_2.d!!.iapRepository, IapManager.getInstance(app).iapHelper!!.iapRepository)
        assertNotNull(BillingManager.getInstance().billingDataSource)

        // Asked again, App Startup hands back the earlier run instead of running an initializer twice.
        startup.initializeComponent(AuthInitializer::class.java)
        assertSame(authHelper, AuthHelperHolder.authHelper)
    }

    @Test fun billingIsSetUpOnlyOncePerProcess() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val iapManager = IapManager.getInstance(app)
        val purchaseHelper = iapManager.iapHelper!!
        val billingDataSource = BillingManager.getInstance().billingDataSource!!
        val firstConfig = a_2.d

        // Called directly, so App Startup's record of what already ran is bypassed.
        IapInitializer().create(app)

        // The configuration is replaced on every run; the purchase helper and billing stay the first.
        assertNotSame(firstConfig, a_2.d)
        assertSame(purchaseHelper, iapManager.iapHelper)
        assertSame(billingDataSource, BillingManager.getInstance().billingDataSource)
        assertSame(purchaseHelper, billingDataSource.purchaseHelper)
        // The billing data source is expected to list exactly one subscription SKU, taken from the
        // string resource.
        assertEquals(listOf(app.getString(R.string.iap_google_sku_vip_one)), billingDataSource.subscriptionSkus)
    }
}
