// Stand-in for androidx.hilt.navigation.compose.hiltViewModel (Android-only, not served): takes
// the view model from the current ViewModelStoreOwner through lifecycle-viewmodel-compose, made by
// the application graph's view-model factory (app.di.AppComponent2.viewModelFactory).
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppComponent2
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Always takes the application graph's factory, not one tied to the owner as Hilt's does.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null
): VM = viewModel(
    viewModelStoreOwner = viewModelStoreOwner,
    key = key,
    factory = ((LocalContext.current.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent2)
        .viewModelFactory,
)
