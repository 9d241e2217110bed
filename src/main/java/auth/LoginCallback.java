package auth;

import com.velrobex.auth.YunoUser;

/** The outcome of a sign-in: the signed-in user, or the failure's message. */
public interface LoginCallback {
    void onLoginSuccess(YunoUser user);

    /**
     * Receives only the failure's message; no user is passed.
     */
    void onLoginFailed(String message);
}
