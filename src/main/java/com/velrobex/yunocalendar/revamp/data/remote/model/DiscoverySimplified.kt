package com.velrobex.yunocalendar.revamp.data.remote.model

/** An event or place of the discover feed. Dates are epoch milliseconds. */
data class DiscoverySimplified(
    val title: String,
    val subtitle: String,
    val category: Category,
    val cityName: String?,
    val tagList: List<String>?,
    /** From when the feed shows it. */
    val displayStartDate: Long,
    val startDate: Long,
    val endDate: Long,
    val isCreatedByAdmin: Boolean?,
)

/** A discover item's category: its labels and those of its subcategories. */
data class Category(val labels: List<Label>, val subcategories: List<Subcategory>) {
    /**
     * The one label type, shared by a category and its subcategories.
     */
    data class Label(val title: String)
    /**
     * A subcategory holds labels only, so categories nest one level deep.
     */
    data class Subcategory(val labels: List<Label>)
}

/** A featured group of discover items, shown between its display dates. */
data class FeaturedDiscovery(
    val displayStartDate: Long,
    val displayEndDate: Long,
    val content: List<DiscoverySimplified>,
)

/** The server's discover feed of a region. */
class DiscoverFeed(
    val featured: List<FeaturedDiscovery>,
    val featuredContent: List<DiscoverySimplified>,
    val items: List<DiscoverySimplified>,
)
