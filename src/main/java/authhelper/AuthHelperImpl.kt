package authhelper

import auth.AuthDataRepository
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth

/**
 * The app's sign-in helper over the user's stored data; AuthInitializer attaches its Google
 * sign-in client and Firebase Auth instance after publishing it.
 */
class AuthHelperImpl(val authDataRepository: AuthDataRepository) {
    /** Google sign-in, asking for an ID token, the email and the profile. */
    var googleSignInClient: GoogleSignInClient? = null

    var firebaseAuth: FirebaseAuth? = null

    /** Signs the user out of Firebase Auth and Google sign-in. */
    fun signOut() {
        firebaseAuth?.signOut()
        googleSignInClient?.signOut()
    }
}
