// Stand-in for Play services' Tasks (com.google.android.gms.tasks is Android-only, not served):
// waiting for a task's outcome.
package com.google.android.gms.tasks

import java.util.concurrent.ExecutionException

object Tasks {
    /** The task's result; its failure as an ExecutionException. The stand-in's tasks are finished when made. */
    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class)
    fun <TResult> await(task: Task<TResult>): TResult? {
        // Play services waits here for an unfinished task and refuses the main thread; this stub
        // does neither.
        check(task.isComplete) { "The task has not finished" }
        task.exception?.let { throw ExecutionException(it) }
        return task.result
    }
}
