/*
 * Disposal result for a Compose DisposableEffect: it detaches a lifecycle observer from its
 * owner's lifecycle when the effect leaves composition or its keys change. Both kind values take
 * the same path, so kind does not change what dispose does. The owner's lifecycle is fetched at
 * dispose time, not when this object is built.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRemover implements DisposableEffectResult {
    public final int kind;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver observer;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver, int i) {
        this.kind = i;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
                break;
            default:
                this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
                break;
        }
    }
}
