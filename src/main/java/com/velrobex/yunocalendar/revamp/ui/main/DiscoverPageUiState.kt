package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery

/** The discover tab's feed as loaded: the groups and items shown now, or the failure to load them. */
sealed class DiscoverPageUiState {
    data class Success(
        val featuredDiscoveries: List<FeaturedDiscovery>,
        val featuredContent: List<DiscoverySimplified>,
        /** At most three items going on now. */
        val trendingContent: List<DiscoverySimplified>,
        /** At most twenty items shown already that start later. */
        val upcomingContent: List<DiscoverySimplified>,
        val countryCode: String,
    ) : DiscoverPageUiState()

    class Error : DiscoverPageUiState()
}
