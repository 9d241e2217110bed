/*
 * Loads the repository's discoveries, turns the third part of the result's data into simplified
 * items, keeps those with any text field containing the query and returns them sorted by title.
 * The query is compared as given against lower-cased fields, so an upper-case letter in it never
 * matches.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified

import kotlin.collections.ArrayList

/**
 * Filters the repository's [DiscoverySimplified] items by [query] (lower-cased text) against:
 * title, subtitle, category labels, subcategory labels, city name, and tag list.
 *
 * Results are sorted by title. Returns empty list when no matches found.
 */
internal class DiscoverySearchFilter(
    private val repository: AccountApi,
    private val query: String,
) {

    suspend operator fun invoke(): List<DiscoverySimplified> {
        val result = repository.loadDiscoveries(false)
        val items = repository.toSimplifiedList(result.data?.third)
        val results = ArrayList<DiscoverySimplified>()

        for (item in items) {
            if (matchesQuery(item, query)) results.add(item)
        }

        return if (results.isNotEmpty()) {
            // String comparison is case-sensitive, so "Zoo" sorts before "apple"; the sort is
            // stable, so equal titles keep their load order.
            results.sortedWith(compareBy { it.title })
        } else {
            results
        }
    }

    /**
     * Returns true at the first field that contains the query; an empty query matches every item,
     * because contains("") is always true.
     */
    private fun matchesQuery(
        item: DiscoverySimplified,
        query: String,
    ): Boolean {

        if (item.title.lowercase().contains(query)) return true
        if (item.subtitle.lowercase().contains(query)) return true

        for (label in item.category.labels) {
            if (label.title.lowercase().contains(query)) return true
        }

        for (sub in item.category.subcategories) {
            for (label in sub.labels) {
                if (label.title.lowercase().contains(query)) return true
            }
        }

        // A null city name or tag list counts as no match for that field.
        if (item.cityName != null && item.cityName!!.lowercase().contains(query)) return true

        if (item.tagList != null) {
            for (tag in item.tagList!!) {
                if (tag.lowercase().contains(query)) return true
            }
        }

        return false
    }
}
