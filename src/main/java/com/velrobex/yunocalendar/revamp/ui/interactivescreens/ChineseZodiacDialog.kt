package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac

/** The zodiac's name and text, or a progress indicator while the text loads. */
@Composable
fun ChineseZodiacDialog(zodiac: ChineseZodiac, text: String, isLoading: Boolean, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(zodiac.zodiacName) },
        text = { if (isLoading) CircularProgressIndicator() else Text(text) }
    )
}
