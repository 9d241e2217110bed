package app.scaffold

import com.velrobex.yunocalendar.model.MainScreenActionItem

/**
 * What the interactive pager opens with: the pages of each year, their count over the year range,
 * the page it starts on and the one shown, and that page's item. The pager's PagerInitialData.
 */
data class ScreenData(
    @JvmField val pages: Map<Int, List<MainScreenActionItem>>,
    @JvmField val pageCount: Int,
    @JvmField val initialPage: Int,
    @JvmField val currentPage: Int,
    @JvmField val item: MainScreenActionItem,
)
