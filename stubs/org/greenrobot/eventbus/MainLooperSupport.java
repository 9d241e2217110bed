// Stand-in for the main thread support of EventBus's Android AAR (see
// android/AndroidComponentsImpl.java): events for MAIN subscribers are handed to the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (subscription, event) -> {
            PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
            // One message per event; EventBus's Android poster queues events and delivers them in
            // batches.
            handler.post(() -> eventBus.invokeSubscriber(pendingPost));
        };
    }
}
