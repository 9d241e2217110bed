/*
 * Loads discover content and publishes it to the view model. It raises the loading flag and
 * fetches a triple from the repository. On success, it filters the first element, which holds
 * featured groups, by display window. It then draws up to 3 trending and up to 20 upcoming items
 * from the third element and stores a Success state. It derives hasItems and showFallback from
 * that state. On failure, it stores an Error state with the fallback shown.
 */
package app.calendar.coroutines

import app.calendar.ResultStatus as DataStatus
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverySimplified
import com.velrobex.yunocalendar.revamp.data.remote.model.FeaturedDiscovery
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverPageUiState
import com.velrobex.yunocalendar.revamp.ui.main.MainViewModel

class DiscoverLoader(
    private val viewModel: MainViewModel,
    private val forceRefresh: Boolean
) {

    suspend fun load() {
        // The flag is set before the fetch, and both branches below reset it to false.
        viewModel.loading.value = true

        val repository = viewModel.repository
        val result = repository.getDiscoverContent(forceRefresh)

        if (result.status == DataStatus.SUCCESS) {
            // One timestamp is used for every featured check, so all groups and items are judged
            // against the same instant.
            val now = System.currentTimeMillis()
            val filteredFeaturedContent = mutableListOf<FeaturedDiscovery>()

            result.data?.first?.forEach { discovery ->
                if (discovery.displayStartDate <= now &&
                    discovery.displayEndDate > now
                ) {
                    val page = discovery.content.filter {
                        it.displayStartDate <= now && it.endDate > now
                    }

                    // A group whose items have all lapsed is dropped rather than shown empty.
                    if (page.isNotEmpty()) {
                        filteredFeaturedContent.add(discovery.copy(content = page))
                    }
                }
            }

            viewModel.uiState.value = DiscoverPageUiState.Success(
                featuredDiscoveries = filteredFeaturedContent,
                featuredContent = result.data?.second!!,
                trendingContent = result.data?.third?.let {
                    val displayItems = mutableListOf<DiscoverySimplified>()
                    val currentTime = System.currentTimeMillis()

                    // An item is trending only while it is live: strictly past both
                    // displayStartDate and startDate, and strictly before endDate.
                    val filteredTrendingContent = it.filter {
                        currentTime > it.displayStartDate &&
                                currentTime > it.startDate &&
                                currentTime < it.endDate
                    }.toMutableList()

                    // A selection is made only when more than three items qualify. Three or fewer
                    // are shown as they are.
                    if (filteredTrendingContent.size > 3) {

                        // Keeps items whose isCreatedByAdmin is explicitly false. A null flag is
                        // excluded.
                        val filteredByAdmin = filteredTrendingContent.filter{
                            it.isCreatedByAdmin?.let { it ->
                                !it
                            } ?: false
                        }


                        // These items fill the slots first. Exactly three are used as they are,
                        // and more than three are randomly sampled down to three.
                        if(filteredByAdmin.size == 3){
                            displayItems.addAll(filteredByAdmin)
                        }else if(filteredByAdmin.size > 3){
                            displayItems.addAll(filteredByAdmin.shuffled().take(3))
                        }else{

                            // This is the complement: items flagged true or with a null flag.
                            val filteredByUser = filteredTrendingContent.filter{
                                it.isCreatedByAdmin?.let { it ->
                                    it
                                } ?: true
                            }

                            if(filteredByAdmin.isEmpty()){
                                displayItems.addAll(filteredByUser.shuffled().take(3))
                            }else{
                                displayItems.addAll(filteredByAdmin)

                                // The remaining slots are filled randomly from the complement. For
                                // example, 5 live items with 1 false-flagged give that one plus 2
                                // of the other 4.
                                displayItems.addAll(filteredByUser.shuffled().take( 3 - filteredByAdmin.size))
                            }
                        }
                    } else {
                        displayItems.addAll(filteredTrendingContent)
                    }

                    // sortedBy returns a new list ordered by start date, and that list is the
                    // block's value.
                    displayItems.sortedBy { it.startDate }
                } ?: emptyList<DiscoverySimplified>(),
                upcomingContent = result.data?.third?.let {
                    val displayItems = mutableListOf<DiscoverySimplified>()
                    val currentTime = System.currentTimeMillis()

                    // An item is upcoming when it is past displayStartDate but not yet started,
                    // with no end-date check. Because of this, no item can be both trending and
                    // upcoming.
                    val filteredUpcomingContent = it.filter {
                        currentTime > it.displayStartDate &&
                                currentTime < it.startDate
                    }.toMutableList()

                    // This uses the same priority selection as trending, with a cap of 20 instead
                    // of 3.
                    if (filteredUpcomingContent.size > 20) {

                        val filteredByAdmin = filteredUpcomingContent.filter{
                            it.isCreatedByAdmin?.let { it ->
                                !it
                            } ?: false
                        }


                        if(filteredByAdmin.size == 20){
                            displayItems.addAll(filteredByAdmin)
                        }else if(filteredByAdmin.size > 20){
                            displayItems.addAll(filteredByAdmin.shuffled().take(20))
                        }else{

                            val filteredByUser = filteredUpcomingContent.filter{
                                it.isCreatedByAdmin?.let { it ->
                                    it
                                } ?: true
                            }

                            if(filteredByAdmin.isEmpty()){
                                displayItems.addAll(filteredByUser.shuffled().take(20))
                            }else{
                                displayItems.addAll(filteredByAdmin)

                                displayItems.addAll(filteredByUser.shuffled().take( 20 - filteredByAdmin.size))
                            }
                        }
                    } else {

                        displayItems.addAll(filteredUpcomingContent)
                    }
                    displayItems.sortedBy { it.startDate }
                } ?: emptyList<DiscoverySimplified>(),
                countryCode = repository.getCountryCode()
            )

            (viewModel.uiState.value as DiscoverPageUiState.Success).let {
                // Featured groups are ignored here: the fallback shows exactly when both trending
                // and upcoming are empty.
                viewModel.hasItems.value = it.trendingContent.isNotEmpty() || it.upcomingContent.isNotEmpty()
                viewModel.showFallback.value = !viewModel.hasItems.value
            }

            viewModel.loading.value = false
        } else {
            // On failure, every flag is reset so the UI shows the fallback with an Error state.
            viewModel.loading.value = false
            viewModel.hasItems.value = false
            viewModel.showFallback.value = true
            viewModel.uiState.value = DiscoverPageUiState.Error()
        }
    }
}
