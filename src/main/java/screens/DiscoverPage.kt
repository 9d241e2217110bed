/*
 * Starts the discover feed load through DiscoverLoader when the page is composed, then shows the
 * loading, content and fallback flows of MainViewModel in one scrolling column. A Success state
 * fills the trending and upcoming sections, each a list of cards that open
 * DiscoveryDetailsActivity for their item. The search button dispatches to the view model's
 * onSearchClick.
 */
package screens

import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.DiscoverLoader
import app.calendar.coroutines.MainViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverPageUiState

/** The discover tab: the feed's items going on now and those to come (of the chosen category, if any), loaded by [DiscoverLoader]; an item opens its details. */
@Composable
fun DiscoverPage(viewModel: MainViewModel) {
    // Keyed on the view model, so the load starts once per instance and again only when a
    // different view model is passed.
    LaunchedEffect(viewModel) { DiscoverLoader(viewModel, false).load() }
    // These three flows are collected separately, so the spinner, the sections and the fallback
    // text can show together in any combination.
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val fallback by viewModel.showFallback.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        // The search opens without a transition (MainViewModel's search action, DispatchLambda#20).
        androidx.compose.material3.TextButton(
            app.ads.collect.DispatchLambda(0, viewModel, MainViewModel::class.java, "onSearchClick", "onSearchClick()V", 0, 20) as () -> Unit
        ) { Text(stringResource(R.string.discovery_search)) }
        // The spinner sits above any content and does not hide the sections.
        if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
        (state as? DiscoverPageUiState.Success)?.let {
            // Sections show only for a Success state; any other state shows neither of them.
            DiscoverSection(R.string.discover_trending, it.trendingContent)
            DiscoverSection(R.string.discover_upcoming, it.upcomingContent)
        }
        // Depends only on showFallback, not on the state, so the fallback can appear alongside
        // sections.
        if (fallback) Text(stringResource(R.string.discover_nothing), Modifier.padding(16.dp))
    }
}

@Composable
private fun DiscoverSection(title: Int, items: List<DiscoverySimplified>) {
    // An empty list shows no header either, so a Success with no trending items shows only the
    // upcoming section.
    if (items.isEmpty()) return
    Text(stringResource(title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(8.dp))
    // Read once during composition and captured by every card's click.
    val context = LocalContext.current
    // Each card builds its details intent from its own item through
    // DiscoveryDetailsActivity.intent.
    items.forEach { item ->
        Card({ context.startActivity(DiscoveryDetailsActivity.intent(context, item)) }, Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Column(Modifier.padding(12.dp)) {
                // The title over a smaller subtitle, both taken directly from the item.
                Text(item.title)
                Text(item.subtitle, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
