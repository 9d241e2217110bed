package sharing;

import com.velrobex.auth.YunoUser;

/** The sign-in callbacks of a screen: a message about the sign-in to show, the user signed in. */
public interface ShareCallback {
    void showLoginMessage(String message);

    /**
     * Called with the user once sign-in has succeeded.
     */
    void onLoginSuccess(YunoUser user);
}
