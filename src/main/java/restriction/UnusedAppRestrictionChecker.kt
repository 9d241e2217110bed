package restriction

import android.content.Context
import android.os.Build

/** Whether Android may pause this app and revoke its permissions while it goes unused. */
object UnusedAppRestrictionChecker {
    /**
     * Auto-revoke of unused apps started in API 30; below it this is always false, and the package
     * manager is never asked.
     */
    fun isRestricted(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !context.packageManager.isAutoRevokeWhitelisted
}
