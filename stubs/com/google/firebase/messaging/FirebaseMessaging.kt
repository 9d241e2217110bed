// Stand-in for Firebase Cloud Messaging (Firebase is Android-only, not served). This build has no
// connection to the messaging service, so topic (un)subscriptions fail as Firebase's do when the
// service cannot be reached.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {
    fun subscribeToTopic(topic: String): Task<Void> = Task.failed(IOException(SERVICE_NOT_AVAILABLE))

    fun unsubscribeFromTopic(topic: String): Task<Void> = Task.failed(IOException(SERVICE_NOT_AVAILABLE))

    companion object {
        private const val SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
