package crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporting helper: hands exceptions to Firebase Crashlytics. */
class DefaultCrashReportingHelper {
    /**
     * Recorded as a non-fatal issue; the app keeps running.
     */
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
