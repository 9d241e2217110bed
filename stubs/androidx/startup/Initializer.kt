// Stand-in for App Startup's Initializer (androidx.startup is Android-only, not served).
package androidx.startup

import android.content.Context

interface Initializer<T> {
    fun create(context: Context): T

    fun dependencies(): List<Class<out Initializer<*>>>
}
