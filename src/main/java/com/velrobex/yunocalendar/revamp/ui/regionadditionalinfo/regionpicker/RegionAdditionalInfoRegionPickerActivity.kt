package com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.picker.MultiCallbackAdapter
import app.picker.PickerCallback
import app.picker.RegionAdditionalInfoViewModel
import app.scheduler.SchedulerProvider
import com.google.gson.Gson
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.ui.account.AccountBaseActivity

/**
 * The region-info picker: the regions of [EXTRA_INFO]; a region's tap opens the picker again over
 * its zones ([EXTRA_REGION]), and a zone's tap keeps its image as this year's choice (the home page's
 * region-info card shows it), shows it and closes (MultiCallbackAdapter.b).
 */
class RegionAdditionalInfoRegionPickerActivity : AccountBaseActivity(), PickerCallback {
    /** The region whose zones are listed; -1 while the regions are. */
    @JvmField var W = -1

    private lateinit var viewModel: RegionAdditionalInfoViewModel

    fun f0(): RegionAdditionalInfoViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, the region level.
        W = intent.getIntExtra(EXTRA_REGION, -1)
        viewModel = RegionAdditionalInfoViewModel(dataManager, object : SchedulerProvider {})
        viewModel.navigator = this
        // The info arrives as JSON from openRegion, so each picker parses its own instance rather
        // than sharing the caller's object.
        val info = Gson().fromJson(intent.getStringExtra(EXTRA_INFO), RegionAdditionalInfo::class.java)
        viewModel.regionAdditionalInfo = info
        // selectedIndex mirrors W, and is -1 on the region level.
        viewModel.selectedIndex = W
        if (W == -1) {
            viewModel.title.set(getString(R.string.region_additional_info_pick_region))
            viewModel.replaceItems(info.regions.map { it.name.orEmpty() })
        } else {
            // W must be a valid index into info.regions, or this throws.
            val region = info.regions[W]
            viewModel.title.set(getString(R.string.region_additional_info_pick_zone, region.name.orEmpty()))
            viewModel.replaceItems(region.zones.map { it.name.orEmpty() })
        }
        viewModel.loaded.set(true)
        val callback = MultiCallbackAdapter(this, 0)
        setContent {
            Screen {
                Text(viewModel.title.get().orEmpty())
                viewModel.items.forEachIndexed { index, name ->
                    Text(name as String, Modifier.fillMaxWidth().clickable { callback.b(index, name) }.padding(vertical = 8.dp))
                }
            }
        }
    }

    /** Closes the picker. */
    fun I() = finish()

    /** The error in a dialog whose retry button hands the click to [onClickListener] (f shows it with OK). */
    override fun g(error: Throwable, onClickListener: DialogInterface.OnClickListener?) =
        Q(error, onClickListener?.let { listener -> { listener.onClick(null, DialogInterface.BUTTON_POSITIVE) } })

    /**
     * recreate() runs onCreate again with the same intent extras, so the level and its list are
     * rebuilt from scratch.
     */
    override fun n() = recreate()

    companion object {
        const val EXTRA_INFO = "REGION_ADDITIONAL_INFO"
        const val EXTRA_REGION = "REGION_INDEX"

        /** Opens the picker over the zones of the region at [index] of [info]. */
        @JvmStatic
        fun openRegion(activity: Activity, index: Int, info: RegionAdditionalInfo) {
            // Starts a new picker on top of the current one; this method does not finish the
            // caller.
            activity.startActivity(
                Intent(activity, RegionAdditionalInfoRegionPickerActivity::class.java)
                    .putExtra(EXTRA_INFO, Gson().toJson(info)).putExtra(EXTRA_REGION, index),
            )
        }
    }
}
