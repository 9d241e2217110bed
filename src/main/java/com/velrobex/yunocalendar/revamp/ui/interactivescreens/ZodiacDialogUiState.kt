package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac

sealed class ZodiacDialogUiState {
    object Hidden : ZodiacDialogUiState()

    /** The zodiac's dialog, with its text once loaded. */
    data class Shown(val zodiac: ChineseZodiac, val text: String, val isLoading: Boolean) : ZodiacDialogUiState()
}
