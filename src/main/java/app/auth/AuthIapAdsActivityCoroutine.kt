/*
 * Suspends on ActivityCoroutines.withActivity, passing this activity and a block calling its
 * authIapAdsActivity() step.
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthIapAdsActivity.authIapAdsActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authIapAdsActivity()
        },
    )
}
