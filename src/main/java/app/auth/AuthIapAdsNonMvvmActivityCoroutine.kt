/*
 * Suspends on ActivityCoroutines.withActivity with this activity and a block that runs its
 * authIapAdsNonMvvmActivity() step.
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsNonMvvmActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthIapAdsNonMvvmActivity.authIapAdsNonMvvmActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authIapAdsNonMvvmActivity()
        },
    )
}
