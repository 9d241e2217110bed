// Stand-in for androidx.databinding.ObservableField (data binding is an Android-only library, not
// served): a value that the screen reads; kept in a Compose state so a Compose screen that reads it
// draws again when it is set.
package androidx.databinding

import androidx.compose.runtime.mutableStateOf

/**
 * No property-changed callbacks here, unlike data binding's.
 */
open class ObservableField<T>(value: T? = null) {
    private val state = mutableStateOf(value)

    fun get(): T? = state.value

    fun set(value: T?) {
        state.value = value
    }
}
