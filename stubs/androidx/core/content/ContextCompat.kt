// Stand-in for androidx.core.content.ContextCompat (Android-only, not served): permission checks
// for this process and colours of resources.
package androidx.core.content

import android.content.Context
import android.os.Process

object ContextCompat {
    /** 0 (PERMISSION_GRANTED) when this process holds the permission, otherwise -1. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    /** The colour of a colour resource in the context's theme. */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
