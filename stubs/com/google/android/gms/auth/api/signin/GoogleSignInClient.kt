// Stand-in for Google sign-in's GoogleSignInClient (Play services are not served): a sign-in
// client for the given options.
package com.google.android.gms.auth.api.signin

import android.content.Context

class GoogleSignInClient internal constructor(val context: Context, val options: GoogleSignInOptions) {
    /** No Google account is ever signed in here, so there is no one to sign out. */
    fun signOut() {}
}
