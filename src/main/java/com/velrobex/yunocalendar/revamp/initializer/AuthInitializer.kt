/*
 * Sets up sign-in at startup: it builds an AuthHelperImpl from the auth data repository, publishes
 * it in AuthHelperHolder, then gives it a Google sign-in client and the FirebaseAuth instance. The
 * helper goes into the holder before those two fields are set.
 */
package com.velrobex.yunocalendar.revamp.initializer

import android.content.Context
import androidx.startup.Initializer
import auth.AuthHelperHolder
import authhelper.AuthHelperImpl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.velrobex.yunocalendar.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ApplicationComponent
import app.di.AppComponent2 as AppComponent
import startup.InitializerDependencies

class AuthInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return InitializerDependencies.defaults
    }

    override fun create(context: Context) {
        // AuthEntryPoint declares no members, so the result is cast to AppComponent to reach the
        // repository provider; the cast throws ClassCastException if the component does not
        // implement it.
        val appComponent = EntryPointAccessors.fromApplication(
            context,
            AuthEntryPoint::class.java,
        ) as AppComponent
        val authDataRepository = appComponent.authDataRepositoryProvider.get()
        val authHelper = AuthHelperImpl(authDataRepository)
        AuthHelperHolder.authHelper = authHelper
        // Asks Google sign-in for an ID token issued for the default web client id, plus the
        // user's email and profile, so sign-in results carry a token that FirebaseAuth can accept.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        authHelper.googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)
        authHelper.firebaseAuth = FirebaseAuth.getInstance()
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface AuthEntryPoint
}
