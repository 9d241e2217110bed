/*
 * Two centred placeholders for a content area, one for an error and one for loading. Each wraps
 * its single child in a Box sized by the caller's modifier.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The error's message, centred. */
@Composable
fun ErrorContent(modifier: Modifier, error: Throwable) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // An exception without a message shows its toString(), which names its class.
        Text(text = error.message ?: error.toString(), modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
    }
}

/** A progress indicator, centred. */
@Composable
fun LoadingContent(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
