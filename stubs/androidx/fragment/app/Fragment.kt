// Stand-in for androidx.fragment's Fragment (Android-only, not served): a part of a screen that
// knows its host activity from onAttach to onDetach; it makes no view of its own.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class Fragment {
    /** The activity that the fragment is attached to, null while detached. */
    var activity: FragmentActivity? = null
        private set

    open fun onAttach(context: Context) {
        activity = context as? FragmentActivity
    }

    open fun onDetach() {
        activity = null
    }

    fun requireActivity(): FragmentActivity =
        activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context = requireActivity()

    fun getString(resId: Int): String = requireContext().getString(resId)

    fun startActivity(intent: Intent) = requireContext().startActivity(intent)

    /**
     * No manager here calls this, unlike Fragment's, which builds the view from it.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun onDestroy() {}
}
