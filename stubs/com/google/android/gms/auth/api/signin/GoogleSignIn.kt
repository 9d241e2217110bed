// Stand-in for Google sign-in's GoogleSignIn (Play services are not served): makes sign-in clients.
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)
}
