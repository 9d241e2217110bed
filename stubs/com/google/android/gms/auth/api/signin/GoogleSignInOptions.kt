// Stand-in for Google sign-in's GoogleSignInOptions (Play services are not served): what a sign-in
// asks for, made by its Builder.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    /** The web client id that an ID token is asked for, or null when none is asked for. */
    val serverClientId: String?,
    /** What is asked for besides the account id: "email", "profile". */
    val scopes: Set<String>,
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private val scopes = LinkedHashSet(options.scopes)

        /**
         * Replaces any earlier id; Play services instead throws when given a second, different id.
         */
        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { scopes += "email" }

        fun requestProfile(): Builder = apply { scopes += "profile" }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, scopes.toSet())
    }

    companion object {
        /** Sign-in that asks for the account id only. */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, emptySet())
    }
}
