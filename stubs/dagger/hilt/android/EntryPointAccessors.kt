// Stand-in for Hilt's Android EntryPointAccessors (hilt-android is not served): hands the
// application's component, which the application holds as a GeneratedComponentManager, to
// hilt-core's EntryPoints.
package dagger.hilt.android

import android.content.Context
import dagger.hilt.EntryPoints

object EntryPointAccessors {
    @JvmStatic
    fun <T> fromApplication(context: Context, entryPoint: Class<T>): T =
        EntryPoints.get(context.applicationContext, entryPoint)
}
