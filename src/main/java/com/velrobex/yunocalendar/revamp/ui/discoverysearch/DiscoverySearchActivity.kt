package com.velrobex.yunocalendar.revamp.ui.discoverysearch

import android.os.Bundle
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.categoryNames
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.calendar.DiscoverySearchFilter
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The discover search: the feed's items whose title, subtitle, category, city or tag holds the
 * typed text; the categories of the feed are offered as choices ([EXTRA_CATEGORY] opens it at one).
 */
class DiscoverySearchActivity : AccountBaseActivity() {
    var query by mutableStateOf("")
        private set
    var results by mutableStateOf<List<DiscoverySimplified>>(emptyList())
        private set
    /** The categories and subcategories of the feed's items, in the feed's order. */
    var categories by mutableStateOf<List<String>>(emptyList())
        private set
    private var search: Job? = null

    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            categories = DiscoverySearchFilter(dataManager, "")().flatMap { it.categoryNames() }.distinct()
        }
        onQueryChanged(intent.getStringExtra(EXTRA_CATEGORY).orEmpty())
        setContent {
            Screen {
                TextField(query, ::onQueryChanged, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.discovery_search_hint)) })
                FlowRow {
                    categories.forEach { category -> TextButton({ onQueryChanged(category) }) { Text(category) } }
                }
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    if (query.isNotBlank() && results.isEmpty()) Text(stringResource(R.string.discovery_search_none), Modifier.padding(16.dp))
                    results.forEach { item ->
                        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                            Column(Modifier.padding(12.dp)) {
                                Text(item.title)
                                Text(listOfNotNull(item.subtitle.ifBlank { null }, item.cityName).joinToString(" · "))
                            }
                        }
                    }
                }
            }
        }
    }

    /** Searches the feed for [text] (case aside); a blank text shows nothing. */
    fun onQueryChanged(text: String) {
        query = text
        search?.cancel()
        if (text.isBlank()) {
            results = emptyList()
            return
        }
        search = lifecycleScope.launch { results = DiscoverySearchFilter(dataManager, text.trim().lowercase())() }
    }

    companion object {
        const val EXTRA_CATEGORY = "category"
    }
}
