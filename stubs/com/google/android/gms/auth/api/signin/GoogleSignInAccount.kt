// Stand-in for Google sign-in's GoogleSignInAccount (Play services are not served): the picked
// account's email and its ID token.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val email: String?, val idToken: String?)
