// Stand-in for androidx.lifecycle's LiveData and MutableLiveData (lifecycle-livedata is Android-only,
// not served): a value that observers are told of when it is set, on the caller's thread.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}

open class LiveData<T>(value: T? = null) {
    private var data: T? = value
    private val observers = mutableListOf<Observer<in T>>()

    open fun getValue(): T? = data

    protected open fun setValue(value: T) {
        data = value
        observers.toList().forEach { it.onChanged(value) }
    }

    fun observeForever(observer: Observer<in T>) {
        // Unlike LiveData, a value already set is not delivered on registering.
        observers += observer
    }

    fun removeObserver(observer: Observer<in T>) {
        observers -= observer
    }
}

open class MutableLiveData<T>(value: T? = null) : LiveData<T>(value) {
    public override fun setValue(value: T) = super.setValue(value)
}
