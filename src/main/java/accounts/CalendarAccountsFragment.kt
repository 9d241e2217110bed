package accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.adapter.MultiTypeAdapter
import com.velrobex.yunocalendar.R

/**
 * The device's calendars: each with its colour (a tap picks another, reset gives back the
 * calendar's own) and a switch that shows or hides its events (MultiTypeAdapter's account rows).
 */
class CalendarAccountsFragment : Fragment() {
    /** The list's view model, set by the host before the fragment is shown. */
    lateinit var viewModel: CalendarAccountsViewModel

    /** Where the colour picker's dialog is shown. */
    fun getDialogManager(): FragmentManager = requireActivity().supportFragmentManager

    @Composable
    fun Content() {
        val listener = MultiTypeAdapter(this, 0)
        val version = remember { mutableStateOf(0) }
        // Keyed on the LiveData. Since observeForever ignores lifecycles, the observer must be
        // removed on disposal.
        DisposableEffect(viewModel.accounts) {
            // Bumping version is the only way a change triggers recomposition, because the same
            // list may be set again after an in-place change.
            val observer = Observer<Any?> { version.value++ }
            viewModel.accounts.observeForever(observer)
            onDispose { viewModel.accounts.removeObserver(observer) }
        }
        version.value // read here so each change of the list recomposes
        viewModel.accounts.getValue().orEmpty().forEachIndexed { position, account ->
            Row(
                Modifier.fillMaxWidth().toggleable(account.enabled) { listener.onCheckedChanged(account, position, it) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A customColor of 0 means no colour was chosen, so the calendar's own colour is
                // shown.
                val color = if (account.customColor != 0) account.customColor else account.color
                // Forces full alpha, e.g. 0x3366CC becomes 0xFF3366CC, so a colour without alpha
                // is not drawn transparent.
                Box(Modifier.size(16.dp).background(Color(color or 0xFF000000.toInt())))
                Text(account.getLabel(), Modifier.weight(1f))
                TextButton({ listener.onColorClicked(account, position) }) { Text(stringResource(R.string.calendar_color)) }
                // Reset is offered only when there is a custom colour to remove.
                if (account.customColor != 0) {
                    TextButton({ listener.onColorReset(account, position) }) { Text(stringResource(R.string.calendar_color_reset)) }
                }
                // A null onCheckedChange leaves toggling to the row's toggleable, so tapping
                // anywhere on the row switches.
                Switch(account.enabled, null)
            }
        }
    }
}
