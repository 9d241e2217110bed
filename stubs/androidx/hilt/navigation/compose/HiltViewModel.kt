// Stand-in for androidx.hilt.navigation.compose.hiltViewModel (Android-only, not served): takes
// the view model from the current ViewModelStoreOwner through lifecycle-viewmodel-compose, made by
// its default factory (no Hilt graph on this build).
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null
): VM = viewModel(viewModelStoreOwner = viewModelStoreOwner, key = key)
