/*
 * Switch lookup table indexed by Lifecycle.Event ordinal: ON_CREATE maps to 1 and every other
 * event to 0. The NoSuchFieldError catch keeps class loading from failing if the running library
 * lacks that constant.
 */
package app.calendar.coroutines;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
