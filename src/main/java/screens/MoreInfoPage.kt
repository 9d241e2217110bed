/*
 * Shows the region's "more info" list: MoreInfoPage starts LoadMoreInfo, then draws whatever
 * viewModel.moreInfoEvents holds, a row per item once it is MoreInfoLoaded and an error line on
 * ErrorState. title picks each row's text from the loaded language, and a tap hands the item and
 * that same language to MainScreenDialogAction case 0 on the hosting Main2Activity.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.ErrorState
import app.calendar.coroutines.LoadMoreInfo
import app.calendar.coroutines.MainScreenDialogAction
import app.calendar.coroutines.MoreInfoLoaded
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** The route of [MoreInfoPage] in the main screen's graph. */
const val MORE_INFO_ROUTE = "moreInfo"

/**
 * The region's "more info" list (PDFs, images and web pages) as LoadMoreInfo loads it, each
 * title in the app's language; a tap opens the link as its type says (MainScreenDialogAction).
 */
@Composable
fun MoreInfoPage(viewModel: CalendarViewModel, onBack: () -> Unit) {
    val activity = LocalContext.current as? Main2Activity
    // Keyed on the view model, so the load runs once per view model instance and is not repeated
    // on recomposition.
    LaunchedEffect(viewModel) { LoadMoreInfo(viewModel) }
    val state by viewModel.moreInfoEvents.collectAsStateWithLifecycle()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Text(stringResource(R.string.back), Modifier.clickable(onClick = onBack).padding(12.dp))
        (state as? MoreInfoLoaded)?.let { loaded ->
            loaded.items.forEach { info ->
                Text(title(info, loaded.language), Modifier.fillMaxWidth().clickable {
                    // Without a Main2Activity host, activity is null and the tap does nothing.
                    activity?.let { MainScreenDialogAction(it, 0).invoke(info, loaded.language) }
                }.padding(12.dp))
            }
        }
        // In any other state, such as before the load ends, only the Back text shows.
        if (state is ErrorState) Text(stringResource(R.string.something_went_wrong), Modifier.padding(16.dp))
    }
}

/**
 * The checks run in order with contains, so the first match wins, and a tag such as "zh-TW" gives
 * titleZh; any language matching none of the three gets the English title.
 */
private fun title(info: MoreInfo, language: String) = when {
    language.contains("ms") -> info.titleMs
    language.contains("zh") -> info.titleZh
    language.contains("fr") -> info.titleFr
    else -> info.titleEn
}
