// Stand-in for androidx.databinding.ObservableArrayList (data binding is an Android-only library,
// not served): a list that the screen reads; kept in a Compose state list so a Compose screen that
// reads it draws again when it changes.
package androidx.databinding

import androidx.compose.runtime.mutableStateListOf

/**
 * Not an ArrayList and has no list-change callbacks, unlike data binding's.
 */
open class ObservableArrayList<T> : MutableList<T> by mutableStateListOf<T>()
