// Stand-in for androidx.fragment's FragmentManager (Android-only, not served): the fragments added
// to one activity, by tag; a fragment is attached to the activity while it is added.
package androidx.fragment.app

class FragmentManager internal constructor(private val host: FragmentActivity) {
    private val added = LinkedHashMap<String?, Fragment>()

    /** Whether the activity is destroyed, after which nothing may be added. */
    val isDestroyed: Boolean get() = host.isDestroyed

    /** Whether the activity's state is saved (it has stopped), after which no fragment may be shown. */
    val isStateSaved: Boolean get() = host.stateSaved

    val fragments: List<Fragment> get() = added.values.toList()

    fun findFragmentByTag(tag: String?): Fragment? = added[tag]

    internal fun add(fragment: Fragment, tag: String?) {
        check(!isDestroyed) { "FragmentManager has been destroyed" }
        added.remove(tag)?.onDetach()
        added[tag] = fragment
        fragment.onAttach(host)
    }

    internal fun remove(fragment: Fragment) {
        if (added.values.remove(fragment)) fragment.onDetach()
    }
}
