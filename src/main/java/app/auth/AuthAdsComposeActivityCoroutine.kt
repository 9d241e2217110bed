/*
 * Suspends on ActivityCoroutines.withActivity with this activity and a block that runs its
 * authAdsComposeActivity() step.
 */
package app.auth

import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity
import coroutines.ActivityCoroutines

internal suspend fun BaseAuthAdsComposeActivity.authAdsComposeActivityCoroutine() {
    ActivityCoroutines.withActivity(
        this,
        blockCallback = {
            authAdsComposeActivity()
        },
    )
}
