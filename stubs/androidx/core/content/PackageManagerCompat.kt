// Stand-in for androidx.core.content.PackageManagerCompat (Android-only, not served): whether the
// platform restricts unused apps, and the app that verifies permission revocation before Android 11.
package androidx.core.content

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

object PackageManagerCompat {
    private const val ACTION_PERMISSION_REVOCATION_SETTINGS = "android.intent.action.AUTO_REVOKE_PERMISSIONS"

    /** Android 11 and later restrict unused apps; earlier releases do when a verifier app is installed. */
    @JvmStatic
    fun areUnusedAppRestrictionsAvailable(packageManager: PackageManager): Boolean =
        Build.VERSION.SDK_INT >= 30 || getPermissionRevocationVerifierApp(packageManager) != null

    /** The package of the installed app that handles the revocation settings, or null when none does. */
    @JvmStatic
    fun getPermissionRevocationVerifierApp(packageManager: PackageManager): String? =
        packageManager.queryIntentActivities(Intent(ACTION_PERMISSION_REVOCATION_SETTINGS).setData(android.net.Uri.fromParts("package", "com.example", null)), 0)
            .firstOrNull { packageManager.checkPermission("android.permission.PACKAGE_VERIFICATION_AGENT", it.activityInfo.packageName) == PackageManager.PERMISSION_GRANTED }
            ?.activityInfo?.packageName
}
