// Stand-in for Play services' Task (com.google.android.gms.tasks is Android-only, not served): the
// outcome of an asynchronous call. A listener added to a finished task is called at once, on the
// caller's thread (Play services posts it to the main thread).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

abstract class Task<TResult> {
    abstract val isComplete: Boolean

    abstract val isSuccessful: Boolean

    abstract val exception: Exception?

    /** The result of a successful task, null otherwise. */
    abstract val result: TResult?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>

    /** A task that has already finished, with this result or failure. */
    internal class Finished<TResult>(override val result: TResult?, override val exception: Exception?) : Task<TResult>() {
        override val isComplete: Boolean get() = true

        // There is no cancelled state, and a failed task's result reads as null here, where Play
        // services throws on reading it.
        override val isSuccessful: Boolean get() = exception == null

        override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
            listener.onComplete(this)
            return this
        }
    }

    companion object {
        /** A task that failed with this exception. */
        fun <TResult> failed(exception: Exception): Task<TResult> = Finished(null, exception)

        /** A task that succeeded with this result. */
        fun <TResult> succeeded(result: TResult?): Task<TResult> = Finished(result, null)
    }
}
