// Stand-in for Firebase Cloud Messaging (Firebase is Android-only, not served), as on a device with
// the messaging service: it keeps the topics this installation is subscribed to, and a topic
// (un)subscription succeeds.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    private val topics = mutableSetOf<String>()

    /** The topics this installation is subscribed to. */
    val subscribedTopics: Set<String> get() = synchronized(topics) { topics.toSet() }

    fun subscribeToTopic(topic: String): Task<Void> {
        // Stores any name; Firebase rejects topic names outside its allowed characters.
        synchronized(topics) { topics.add(topic) }
        return Task.succeeded(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        synchronized(topics) { topics.remove(topic) }
        return Task.succeeded(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
