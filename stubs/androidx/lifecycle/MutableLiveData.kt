// Stand-in for androidx.lifecycle's LiveData and MutableLiveData (lifecycle-livedata is Android-only,
// not served): a value that observers are told of when it is set, on the caller's thread; kept in a
// Compose state so a Compose screen that reads it draws again at each set, of the same value too.
package androidx.lifecycle

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

fun interface Observer<T> {
    fun onChanged(value: T)
}

open class LiveData<T>(value: T? = null) {
    private val state = mutableStateOf(value, neverEqualPolicy())
    private val observers = mutableListOf<Observer<in T>>()

    open fun getValue(): T? = state.value

    protected open fun setValue(value: T) {
        state.value = value
        observers.toList().forEach { it.onChanged(value) }
    }

    fun observeForever(observer: Observer<in T>) {
        observers += observer
    }

    fun removeObserver(observer: Observer<in T>) {
        observers -= observer
    }
}

open class MutableLiveData<T>(value: T? = null) : LiveData<T>(value) {
    public override fun setValue(value: T) = super.setValue(value)
}
