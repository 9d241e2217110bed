/*
 * Sets up in-app billing at startup: it builds an IapConfigImpl from the IAP repository, stores it
 * in a_2.d, and creates an IapPurchaseHelper from the config's repository. On the first call only,
 * it hands the helper and the store public key to the IapManager singleton and configures the
 * BillingManager singleton with the SKU lists and a BillingDataSource. Later calls build these
 * objects and then discard them.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import android.support.v4.media.a_2
import androidx.startup.Initializer
import billing.BillingDataSource
import billing.BillingManager
import billing.IapPurchaseHelper
import com.velrobex.yunocalendar.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ApplicationComponent
import app.di.AppComponent2 as AppComponent
import iap.IapManager
import iapprovider.IapConfigImpl
import startup.InitializerDependencies

class IapInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerDependencies.defaults
    }

    override fun create(context: Context) {
        val appComponent = EntryPointAccessors.fromApplication(
            context,
            IapEntryPoint::class.java,
        ) as AppComponent
        val iapRepository = appComponent.iapRepositoryProvider.get()
        // The config is stored here and read straight back with a non-null assertion two lines
        // below.
        a_2.d = IapConfigImpl(iapRepository, 18)
        val iapManager = IapManager.getInstance(context)
        val iapConfig = a_2.d!!
        val iapPurchaseHelper = IapPurchaseHelper(iapConfig.iapRepository)
        // No in-app SKUs are added, so only the single subscription SKU below is registered with
        // billing.
        val inAppSkus = ArrayList<String>()
        val subscriptionSkus = ArrayList<String>()
        subscriptionSkus.add(context.getString(R.string.iap_google_sku_vip_one))
        context.getString(R.string.order_vip1)
        val base64EncodedPublicKey = context.getString(R.string.iap_google_base64_key)
        // Billing is set up only once per process
        if (!iapManager.isInitialised.getAndSet(true)) {
            // Reached only when getAndSet found isInitialised false, setting it true in the same
            // atomic step.
            iapManager.iapHelper = iapPurchaseHelper
            // BillingDataSource receives the IapManager's own context, not the context passed to
            // create.
            val managerContext = iapManager.context
            iapPurchaseHelper.base64EncodedPublicKey = base64EncodedPublicKey
            iapPurchaseHelper.saveOrderIdsForCriticalPurchases = true
            val billingManager = BillingManager.getInstance()
            // The same list objects are given to BillingManager and to BillingDataSource, so both
            // see one set of SKUs.
            billingManager.inAppSkus = inAppSkus
            billingManager.subscriptionSkus = subscriptionSkus
            billingManager.billingDataSource = BillingDataSource(
                managerContext,
                inAppSkus,
                subscriptionSkus,
                iapPurchaseHelper,
                true,
            )
        }
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface IapEntryPoint
}
