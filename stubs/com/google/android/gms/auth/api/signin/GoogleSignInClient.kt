// Stand-in for Google sign-in's GoogleSignInClient (Play services are not served): a sign-in
// client for the given options. Its sign-in screen is Android's own picker of the device's Google
// accounts (AccountManager, type com.google).
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent

class GoogleSignInClient internal constructor(val context: Context, val options: GoogleSignInOptions) {
    /** The account picker; GoogleSignIn.getSignedInAccountFromIntent reads its result. */
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null)

    /** Nothing is kept of a sign-in here, so there is nothing to drop. */
    fun signOut() {}
}
