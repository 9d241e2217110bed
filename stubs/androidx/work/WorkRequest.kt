// Stand-in for WorkManager's work requests (androidx.work is Android-only, not served): a request
// names its worker class and carries its input; expedited requests run as soon as any other.
package androidx.work

import java.util.UUID

abstract class WorkRequest internal constructor(
    val id: UUID,
    internal val workerClassName: String,
    internal val inputData: Data,
)

class OneTimeWorkRequest private constructor(workerClassName: String, inputData: Data) :
    WorkRequest(UUID.randomUUID(), workerClassName, inputData) {

    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var inputData = Data.EMPTY

        fun setInputData(inputData: Data): Builder = apply { this.inputData = inputData }

        /**
         * Ignored here; WorkManager marks the request expedited.
         */
        fun setExpedited(policy: OutOfQuotaPolicy): Builder = this

        fun build(): OneTimeWorkRequest = OneTimeWorkRequest(workerClass.name, inputData)
    }
}

inline fun <reified W : ListenableWorker> OneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(W::class.java)

/** What an expedited request does when the expedited quota is used up. */
enum class OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST }
