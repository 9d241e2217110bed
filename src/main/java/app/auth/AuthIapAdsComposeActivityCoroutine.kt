/*
 * Suspends on ActivityCoroutines.withActivity with this activity and a block that runs its
 * authIapAdsComposeActivity() step.
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthIapAdsComposeActivity.authIapAdsComposeActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authIapAdsComposeActivity()
        },
    )
}
