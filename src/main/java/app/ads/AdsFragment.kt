package app.ads

import app.base.AdsViewState
import app.base.BaseFragment
import app.binding.DataBindingBase

/** The legacy fragments that show ads. */
abstract class AdsFragment<T : DataBindingBase, V : AdsViewState> : BaseFragment<T, V>() {
    /** Whether the screen offers to try again after an error. */
    open val retryable: Boolean = false
}
