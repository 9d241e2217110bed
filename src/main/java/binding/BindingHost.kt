package binding

import androidx.lifecycle.ViewModel

/** A screen's view model with the screen it reports to ([navigator], null while none is attached). */
abstract class BindingHost : ViewModel() {
    /**
     * A plain, untyped field, so any screen object can be attached.
     */
    @JvmField var navigator: Any? = null
}
