package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics helper: sends its events to Firebase Analytics. */
class DefaultAnalyticsHelper(context: Context) {
    /** The process's Firebase Analytics instance. */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
