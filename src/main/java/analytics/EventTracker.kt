package analytics

import android.content.Context
import com.google.common.util.concurrent.o_2

/** Logs an event of a category with its action, as o_2.M does. */
object EventTracker {
    fun logEvent(context: Context, category: String, action: String) = o_2.M(context, category, action)

    /** Sets a property of the user (e.g. "Logged_In") on the analytics helpers that o_2 logs to. */
    fun setUserProperty(context: Context, name: String, value: String?) {
        // With o_2.d null the property is set nowhere and no error is raised.
        o_2.d?.forEach { it.setUserProperty(name, value) }
    }
}
