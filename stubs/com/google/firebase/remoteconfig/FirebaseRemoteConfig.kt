// Stand-in for Firebase Remote Config (Firebase is Android-only, not served). The Remote Config
// service's values come from a data file of key = value lines (stubs/remoteconfig/remote_config.properties,
// or the file that the system property "remoteconfig.file" names): fetchAndActivate reads it and
// activates its values. A key with no activated value reads as Firebase's static default for its type.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val activatedValues = HashMap<String, String>()

    /** Fetches the service's values and activates them; the task's result tells whether any value changed. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val fetched = Properties().apply { File(System.getProperty(DATA_FILE_PROPERTY, DATA_FILE)).reader().use(::load) }
            .let { values -> values.stringPropertyNames().associateWith(values::getProperty) }
        val changed = synchronized(activatedValues) {
            (fetched != activatedValues).also { activatedValues.clear(); activatedValues.putAll(fetched) }
        }
        Task.Finished(changed, null)
    } catch (e: Exception) {
        Task.failed(e)
    }

    /** The activated value of the key as a long, or 0 when it has none. */
    fun getLong(key: String): Long = synchronized(activatedValues) { activatedValues[key] }?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L
        private const val DATA_FILE_PROPERTY = "remoteconfig.file"
        private const val DATA_FILE = "stubs/remoteconfig/remote_config.properties"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
