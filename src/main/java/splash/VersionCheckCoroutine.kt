/*
 * Returns false on only one path: a non-null installation record from version 377 on, needsUpdate
 * true, and the combined version and region condition true. Every other branch returns true,
 * including a null record.
 */
package splash

import com.velrobex.yunocalendar.R
import app.calendar.ui2.LocaleHelper
import app.logging.AdsLogger
import java.util.Calendar
import kotlinx.coroutines.flow.first
import Xh.j_2

suspend fun VersionCheckCoroutine(
    presenter: SplashPresenterImpl
): Boolean {
    AdsLogger.log("getting InstallationRecord")
    val installationRecord = presenter.dataManager.getInstallationRecord()
    if (installationRecord != null) {
        // Below 377 all checks are skipped: 376 returns true, while 400 goes on to needsUpdate.
        if (installationRecord.firstVersionNumber >= 377) {
            if (presenter.dataManager.needsUpdate()) {
                val version = presenter.getString(R.string.v_number)
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                // The version is looked up for the current year, and only its first emission is
                // read; a null entry becomes a null dbVersion for isVersionNewer.
                val dbVersion = presenter.dataManager.getVersionFlow(year).first()?.version
                // false only when the stored data version differs and the install is new enough for the region checks
                if (LocaleHelper.isVersionNewer(version, dbVersion)
                    && (!(j_2.Y0("germany", "chile") || j_2.Y0(
                        "germany",
                        "japan"
                    )) || installationRecord.firstVersionNumber >= 560)
                    && (!(j_2.Y0(
                        "germany",
                        "argentina"
                    ) || j_2.Y0("germany", "brazil") || j_2.Y0(
                        "germany",
                        "colombia"
                    ) || j_2.Y0(
                        "germany",
                        "mexico"
                    ) || j_2.Y0(
                        "germany",
                        "canada"
                    ) && j_2.Y0("general", "general")
                            ) || installationRecord.firstVersionNumber >= 571)
                ) {
                    // Because && binds tighter than ||, the canada call is joined with the general
                    // call. Each region group is bypassed at firstVersionNumber 560 or 571, so 565
                    // clears the first group but not the second.
                    return false
                } else return true
            } else {
                return true
            }
        } else {
            return true
        }
    } else {
        AdsLogger.log("InstallationRecord is NULL")
        return true
    }
}
