package com.velrobex.yunocalendar.revamp.ui.airportsearch

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import app.base.BasePresenter
import app.calendar.DataManager
import kotlinx.coroutines.flow.Flow

/** The airport search's state: the airports found for the last query, the loading line and the message. */
class AirportSearchViewModel(dataManager: DataManager) : BasePresenter(dataManager) {
    /** The airports found for [lastQuery]. */
    val airports = mutableStateListOf<Any?>()

    /** The query whose airports are shown; "" before a search. */
    var lastQuery: String = ""

    /** Whether [message] shows. */
    val showMessage = ObservableField(false)
    /**
     * The text shown while showMessage is true.
     */
    val message = ObservableField<String>()

    /** Whether a search runs, and whether the last one found nothing. */
    private val loadingState = mutableStateOf(false)
    private val emptyState = mutableStateOf(false)
    /**
     * Backed by Compose state, so reading them during composition recomposes the screen when they
     * change.
     */
    val isLoading: Boolean get() = loadingState.value
    val isEmpty: Boolean get() = emptyState.value

    fun setLoading(value: Boolean) { loadingState.value = value }
    fun setEmpty(value: Boolean) { emptyState.value = value }

    /**
     * The ads flow follows whether the user has paid to remove ads.
     */
    override fun observeAdsFlow(): Flow<*> = dataManager.settingsStore.userHasPaidToRemoveAds
}
