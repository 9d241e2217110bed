// Stand-in for Firebase Remote Config (Firebase is Android-only, not served). The Remote Config
// service's values come from a data file of key = value lines (stubs/remoteconfig/remote_config.properties,
// or the file that the system property "remoteconfig.file" names): a fetch reads it, an activation
// makes the fetched values the ones read (fetchAndActivate does both). A key with no activated value
// reads as Firebase's static default for its type.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val activatedValues = HashMap<String, String>()

    /** The values of the last fetch, null before one. */
    private var fetchedValues: Map<String, String>? = null

    /** Fetches the service's values and activates them; the task's result tells whether any value changed. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch(0L)
        return if (fetch.isSuccessful) activate() else Task.failed(fetch.exception!!)
    }

    /** Fetches the service's values (the data file) without activating them. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = try {
        // Reads the file on every call, ignoring the interval; Firebase skips the fetch while its
        // cached values are younger than it.
        val fetched = Properties().apply { File(System.getProperty(DATA_FILE_PROPERTY, DATA_FILE)).reader().use(::load) }
            .let { values -> values.stringPropertyNames().associateWith(values::getProperty) }
        synchronized(activatedValues) { fetchedValues = fetched }
        Task.Finished(null, null)
    } catch (e: Exception) {
        Task.failed(e)
    }

    /** Activates the last fetched values; the task's result tells whether any value changed. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(activatedValues) {
            val fetched = fetchedValues ?: return Task.Finished(false, null)
            (fetched != activatedValues).also { activatedValues.clear(); activatedValues.putAll(fetched) }
        }
        return Task.Finished(changed, null)
    }

    /** The activated value of the key as a long, or 0 when it has none. */
    fun getLong(key: String): Long = synchronized(activatedValues) { activatedValues[key] }?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    /** The activated value of the key as a string, or "" when it has none. */
    fun getString(key: String): String = synchronized(activatedValues) { activatedValues[key] }?.trim() ?: DEFAULT_VALUE_FOR_STRING

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_STRING = ""
        private const val DATA_FILE_PROPERTY = "remoteconfig.file"
        private const val DATA_FILE = "stubs/remoteconfig/remote_config.properties"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
