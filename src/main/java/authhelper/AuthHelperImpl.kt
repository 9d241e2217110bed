package authhelper

import android.content.Intent
import auth.AuthDataRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.velrobex.auth.YunoUser
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import sharing.ShareCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's sign-in helper over the user's stored data; AuthInitializer attaches its Google
 * sign-in client and Firebase Auth instance after publishing it.
 */
class AuthHelperImpl(val authDataRepository: AuthDataRepository) {
    /** Google sign-in, asking for an ID token, the email and the profile. */
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * Null until AuthInitializer attaches it. Like googleSignInClient, it is used only through
     * safe calls, so signing out before then does nothing.
     */
    var firebaseAuth: FirebaseAuth? = null

    /** The open screens' sign-in callbacks (the login screen's AdsCallbackAdapter), told when a user signs in. */
    val loginCallbacks = CopyOnWriteArrayList<ShareCallback>()

    /** Tells the sign-in callbacks that [user] signed in. */
    fun notifyLoginSuccess(user: YunoUser) = loginCallbacks.forEach { it.onLoginSuccess(user) }

    /** Signs the user out of Firebase Auth and Google sign-in. */
    fun signOut() {
        // Firebase Auth is signed out before Google sign-in; a client that is still null is
        // skipped.
        firebaseAuth?.signOut()
        googleSignInClient?.signOut()
    }

    // Account: Google sign-in for the registration screen.

    /** The Google account picker; null before AuthInitializer attached the client. */
    fun signInIntent(): Intent? = googleSignInClient?.signInIntent

    /** The account that the picker's result names, as the app's user; null when none was picked. */
    fun userFromSignInResult(data: Intent?): YunoUser? =
        GoogleSignIn.getSignedInAccountFromIntent(data).takeIf { it.isSuccessful }?.result?.let { YunoUser(it.email, it.idToken) }
}
