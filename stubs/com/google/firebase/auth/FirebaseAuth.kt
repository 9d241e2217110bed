// Stand-in for Firebase Auth's FirebaseAuth (Firebase is not served): the process's one instance,
// with nobody signed in.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }

    /** Nobody is ever signed in here, so there is no one to sign out. */
    fun signOut() {}
}
