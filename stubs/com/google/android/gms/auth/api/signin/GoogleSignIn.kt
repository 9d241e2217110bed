// Stand-in for Google sign-in's GoogleSignIn (Play services are not served): makes sign-in clients
// and reads the account that their picker returned. The ID token is an unsigned JWT (issuer, email)
// of that account, as no Google server signs one here.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import java.util.Base64

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // Fails with IllegalStateException; Google sign-in's task fails with ApiException.
        val email = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Task.failed(IllegalStateException("No account was picked."))
        return Task.Finished(GoogleSignInAccount(email, idToken(email)), null)
    }

    private fun idToken(email: String): String {
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        return part("""{"alg":"none"}""") + "." + part("""{"iss":"accounts.google.com","email":"$email"}""") + "."
    }
}
