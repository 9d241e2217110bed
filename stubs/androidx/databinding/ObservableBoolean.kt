// Stand-in for androidx.databinding.ObservableBoolean (data binding is an Android-only library, not
// served): a flag that the screen reads; kept in a Compose state so a Compose screen that reads it
// draws again when it is set.
package androidx.databinding

import androidx.compose.runtime.mutableStateOf

/**
 * No property-changed callbacks here, unlike data binding's.
 */
open class ObservableBoolean(value: Boolean = false) {
    private val state = mutableStateOf(value)

    fun get(): Boolean = state.value

    fun set(value: Boolean) {
        state.value = value
    }
}
