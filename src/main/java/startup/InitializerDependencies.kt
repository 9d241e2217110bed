package startup

import androidx.startup.Initializer

/** Dependency lists shared by the app's App Startup initializers. */
object InitializerDependencies {
    /** For an initializer that needs no other initializer to run before it. */
    @JvmField
    val defaults: List<Class<out Initializer<*>>> = emptyList()
}
