package app.ads.collect;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import androidx.compose.ui.platform.AndroidComposeView;
import compose.contentcapture.ContentCaptureApi29;
import compose.contentcapture.ContentCaptureApi30;
import compose.contentcapture.ContentCaptureSessionWrapper;
import compose.platform.ContentCaptureConfig;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The library part that the shrinker merged into the app's DispatchLambda (this file stays in
 * leftout.txt): cases 9-11 are Compose UI's own references on AndroidComposeView (its content-capture
 * session lookup through compose-ui's internal ContentCaptureApi29/30 and ContentCaptureSessionWrapper,
 * clearing its focus, its B()), cases 12-13 Firebase's checks of its background and blocking executor
 * threads. Those libraries' real classes stand in their own jars or stand-ins; this file keeps the
 * merged lines.
 */
final class DispatchLambdaLibrary {

    /** The merged lambda's bound receiver and case, as DispatchLambda holds them. */
    public Object receiver;
    /**
     * Selects the branch in invoke. Any value outside 9 to 13 returns null.
     */
    public int caseId;

    public final Object invoke() {
        // These locals are shared by all cases. Cases 14 and 15 compare against this value, and
        // result stays null in every case except 9.
        ShouldShowAds personalisedAds = ShouldShowAds.YES;
        boolean available = true;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 9: {
                // receiver has to be a View here and an AndroidComposeView in cases 10 and 11, or
                // the cast throws ClassCastException.
                View view = (View) this.receiver;
                int i = ContentCaptureConfig.mode;
                int sdk = Build.VERSION.SDK_INT;
                // The importance flag is set only from API 30 and the session lookup only from API
                // 29, so API 30 and later run both.
                if (sdk >= 30) {
                    // Runs before the session lookup, so on API 30 and later the view is marked
                    // before its session is read.
                    ContentCaptureApi30.setImportantForContentCapture(view, 1);
                }
                if (sdk >= 29) {
                    ContentCaptureSession contentCaptureSession = ContentCaptureApi29.getContentCaptureSession(view);
                    if (contentCaptureSession != null) {
                        // The wrapper keeps the session together with the view it belongs to.
                        result = new ContentCaptureSessionWrapper(contentCaptureSession, view);
                    }
                }
                // Null below API 29 or when the view has no capture session, so this case's result
                // is nullable.
                return result;
            }
            case 10: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.receiver;
                Class viewClass = AndroidComposeView.d1;
                // Focus is cleared only when the view itself or a descendant holds it. An
                // unfocused view is left untouched.
                if (androidComposeView.isFocused() || androidComposeView.hasFocus()) {
                    // Clearing focus is skipped when neither the view nor a descendant has it, so
                    // an unfocused view is left unchanged.
                    androidComposeView.clearFocus();
                }
                return unit;
            }
            case 11: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.receiver;
                Class viewClass = AndroidComposeView.d1;
                // The value of B() is returned as is; this case does not return Unit.
                return androidComposeView.B();
            }
            case 12: {
                String threadName = Thread.currentThread().getName();
                // Throws if the thread name were null, before contains runs.
                Intrinsics.checkNotNullExpressionValue(threadName, "threadName");
                // Returns a Boolean that is true when the current thread's name contains this
                // marker anywhere, for example "Firebase Background Thread #3".
                return StringsKt.contains(threadName, "Firebase Background Thread #");
            }
            case 13: {
                // Reads the name of the thread that calls invoke, so the result depends on the
                // calling thread, not on receiver.
                String threadName = Thread.currentThread().getName();
                Intrinsics.checkNotNullExpressionValue(threadName, "threadName");
                // Same test as case 12, matched against the blocking-thread marker.
                return StringsKt.contains(threadName, "Firebase Blocking Thread #");
            }
            // An unknown case returns null rather than Unit, the same as case 9 without a session.
            default:
                return null;
        }
    }
}
