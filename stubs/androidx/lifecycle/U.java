// Stand-in for lifecycle's coroutine-scope extensions under the shortened name the code calls them by;
// each member hands on to the real function.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class U {
    private U() {}

    /** lifecycleScope of a LifecycleOwner. */
    public static LifecycleCoroutineScope i(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** viewModelScope of a ViewModel. */
    public static CoroutineScope k(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
