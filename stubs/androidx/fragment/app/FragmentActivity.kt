// Stand-in for androidx.fragment's FragmentActivity (Android-only, not served): the activity that
// hosts fragments; here a ComponentActivity whose fragment manager holds only the dialog fragments
// shown through it.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity() {
    /** The manager of the fragments of this activity. */
    val supportFragmentManager: FragmentManager by lazy { FragmentManager(this) }

    /** Whether the activity has stopped, and so saved its state, since it last started. */
    internal var stateSaved = false

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    override fun onStop() {
        super.onStop()
        stateSaved = true
    }
}
