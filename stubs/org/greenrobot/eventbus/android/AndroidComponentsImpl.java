// Stand-in for the Android part of EventBus (org.greenrobot:eventbus, an AAR that Maven can't put on
// the class path): what eventbus-java looks up by this name on Android, its logger and the main
// thread support that delivers MAIN-mode events on the main looper.
package org.greenrobot.eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainLooperSupport;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        // Logs through java.util.logging, where EventBus's Android build logs to the Android log.
        super(new Logger.JavaLogger("EventBus"), new MainLooperSupport());
    }
}
