package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Text for the UI: given directly, or a string resource resolved when drawn. */
sealed class UiText {
    data class Plain(val value: String) : UiText()

    class Resource(val resId: Int, vararg val args: Any) : UiText()

    @Composable
    fun asString(): String = when (this) {
        is Plain -> value
        is Resource -> stringResource(resId, *args)
    }
}
