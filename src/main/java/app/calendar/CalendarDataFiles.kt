package app.calendar

import android.content.Context
import com.google.gson.Gson
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.model.Region
import java.io.File
import java.io.FileNotFoundException

/** One set of calendar data: its version, its days, and the regions of its country. */
data class CalendarData(
    val version: String,
    val cells: List<CalCell>,
    val regions: List<Region>,
)

/**
 * The calendar data on this device: the copy kept in the app's files, and the one bundled in its
 * assets (this build bundles none).
 */
class CalendarDataFiles(private val context: Context) {
    private val gson = Gson()
    private val localFile get() = File(context.filesDir, FILE_NAME)

    fun hasLocal(): Boolean = localFile.exists()

    /**
     * null when no local copy exists. Gson also gives null for an empty file.
     */
    fun readLocal(): CalendarData? =
        if (localFile.exists()) localFile.reader().use { gson.fromJson(it, CalendarData::class.java) } else null

    fun readBundled(): CalendarData? =
        try {
            context.assets.open(FILE_NAME).reader().use { gson.fromJson(it, CalendarData::class.java) }
        } catch (e: FileNotFoundException) {
            null
        }

    fun writeLocal(data: CalendarData) {
        localFile.writer().use { gson.toJson(data, it) }
    }

    private companion object {
        const val FILE_NAME = "calendar_data.json"
    }
}
