package app.error;

import android.content.DialogInterface;

/**
 * The screen that a legacy view model ({@link ConnectionSource}) reports its errors to: f shows an
 * error, g shows it with a click listener on the dialog's button, n runs the screen's retry.
 */
public interface ErrorView {
    void f(Throwable error);

    void g(Throwable error, DialogInterface.OnClickListener onClickListener);

    void n();
}
