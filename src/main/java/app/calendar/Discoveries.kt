package app.calendar

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery

/** The discover feed: its featured groups, their items, and all its items. */
typealias Discoveries = Triple<List<FeaturedDiscovery>, List<DiscoverySimplified>, List<DiscoverySimplified>>

/** The discover feed, as the account side's callers load it. */
suspend fun AccountApi.loadDiscoveries(forceRefresh: Boolean): DataResult<Discoveries> =
    (this as CalendarDataManager).loadDiscoveries(forceRefresh)

/** The feed's items as a list, empty while none were loaded. */
fun AccountApi.toSimplifiedList(items: List<DiscoverySimplified>?): List<DiscoverySimplified> = items.orEmpty()
