// Stand-in for androidx.fragment's FragmentActivity (Android-only, not served): the activity that
// hosts fragments; here a ComponentActivity with no fragments of its own.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
