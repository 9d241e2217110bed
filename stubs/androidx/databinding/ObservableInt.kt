// Stand-in for androidx.databinding.ObservableInt (data binding is an Android-only library, not
// served): a number that the screen reads; kept in a Compose state so a Compose screen that reads it
// draws again when it is set.
package androidx.databinding

import androidx.compose.runtime.mutableIntStateOf

/**
 * No property-changed callbacks here, unlike data binding's.
 */
open class ObservableInt(value: Int = 0) {
    private val state = mutableIntStateOf(value)

    fun get(): Int = state.intValue

    fun set(value: Int) {
        state.intValue = value
    }
}
