// Stand-in for App Startup's AppInitializer (androidx.startup is Android-only, not served): runs
// the initializers that the manifest names under InitializationProvider, each once and after its
// dependencies, and keeps what each returned.
package androidx.startup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

class AppInitializer private constructor(private val context: Context) {
    private val initialized = LinkedHashMap<Class<*>, Any?>()
    private val running = HashSet<Class<*>>()

    /** The initializers run so far, in the order they ran. */
    val initializedComponents: Set<Class<*>> get() = initialized.keys

    fun discoverAndInitialize() {
        val provider = ComponentName(context.packageName, InitializationProvider::class.java.name)
        val metadata = context.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA).metaData ?: return
        for (key in metadata.keySet()) {
            if (metadata.getString(key) == STARTUP) {
                @Suppress("UNCHECKED_CAST")
                initializeComponent(Class.forName(key) as Class<out Initializer<Any?>>)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> initializeComponent(component: Class<out Initializer<T>>): T {
        synchronized(lock) {
            if (initialized.containsKey(component)) return initialized[component] as T
            check(running.add(component)) { "Cannot initialize ${component.name}. Cycle detected." }
            try {
                val initializer = component.getDeclaredConstructor().newInstance()
                for (dependency in initializer.dependencies()) {
                    @Suppress("UNCHECKED_CAST")
                    if (!initialized.containsKey(dependency)) initializeComponent(dependency as Class<out Initializer<Any?>>)
                }
                val result = initializer.create(context)
                initialized[component] = result
                return result
            } finally {
                running.remove(component)
            }
        }
    }

    fun isEagerlyInitialized(component: Class<out Initializer<*>>): Boolean = initialized.containsKey(component)

    companion object {
        private const val STARTUP = "androidx.startup"
        private val lock = Any()
        @Volatile private var instance: AppInitializer? = null

        @JvmStatic
        fun getInstance(context: Context): AppInitializer = synchronized(lock) {
            // One per application, as one per process on a device (Robolectric makes a new
            // application for each test in the same process).
            val application = context.applicationContext ?: context
            instance?.takeIf { it.context === application } ?: AppInitializer(application).also { instance = it }
        }
    }
}
