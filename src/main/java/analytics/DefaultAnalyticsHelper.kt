package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics helper: sends its events to Firebase Analytics. */
class DefaultAnalyticsHelper(context: Context) {
    /** The process's Firebase Analytics instance. */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Sends an event; Firebase takes names of letters, digits and underscores. */
    fun logEvent(name: String, params: Bundle) =
        firebaseAnalytics.logEvent(name.replace(Regex("[^A-Za-z0-9_]"), "_").take(40), params)

    /** Sets a property of the user; null clears it. */
    fun setUserProperty(name: String, value: String?) = firebaseAnalytics.setUserProperty(name, value)
}
