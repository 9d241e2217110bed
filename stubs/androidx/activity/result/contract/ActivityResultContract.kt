// Stand-in for androidx.activity.result.contract.ActivityResultContract (Android-only, not
// served): only the immediate result that lets a caller skip launching the request.
package androidx.activity.result.contract

abstract class ActivityResultContract<I, O> {
    /** A result known without launching anything. */
    class SynchronousResult<T>(val value: T)
}
