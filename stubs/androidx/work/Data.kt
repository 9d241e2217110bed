// Stand-in for WorkManager's Data and workDataOf (androidx.work is Android-only, not served): the
// key-value input that a work request hands to its worker.
package androidx.work

import java.util.Collections

class Data private constructor(values: Map<String, Any?>) {
    val keyValueMap: Map<String, Any?> = Collections.unmodifiableMap(HashMap(values))

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = keyValueMap[key] as? Boolean ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = keyValueMap[key] as? Int ?: defaultValue

    fun getString(key: String): String? = keyValueMap[key] as? String

    override fun equals(other: Any?): Boolean = other is Data && other.keyValueMap == keyValueMap

    override fun hashCode(): Int = keyValueMap.hashCode()

    override fun toString(): String = "Data $keyValueMap"

    companion object {
        @JvmField val EMPTY = Data(emptyMap())

        internal fun of(values: Map<String, Any?>) = Data(values)
    }
}

/**
 * Takes any value type; WorkManager's workDataOf rejects unsupported types.
 */
fun workDataOf(vararg pairs: Pair<String, Any?>): Data = Data.of(pairs.toMap())
