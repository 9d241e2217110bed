package lunar

import android.content.Context
import assets.AssetText
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/** The almanac's lookup tables: god directions by stem, and the day tables bundled as JSON text. */
object AlmanacData {
    /** Direction (GodDirection's numbering) of the god of wealth by stem, jia to gui. */
    val wealthDirections = intArrayOf(1, 1, 5, 5, 0, 0, 2, 2, 4, 4)

    /** Direction of the god of happiness by stem: jia-ji north-east, yi-geng north-west, bing-xin south-west, ding-ren south, wu-gui south-east. */
    val happinessDirections = intArrayOf(1, 7, 5, 4, 3, 1, 7, 5, 4, 3)

    /** Direction of the god of prosperity by stem. */
    val prosperityDirections = intArrayOf(3, 3, 2, 2, 0, 4, 5, 5, 7, 7)

    /** Fetus god ids keyed like the yi-ji table; parsed once by the almanac. */
    var fetusGodTable: JSONObject? = null

    /**
     * Null until the first load; after that every call returns the same parsed object, so a
     * caller's changes are seen by all.
     */
    private var godsTable: JSONObject? = null
    private var yiJiTable: JSONObject? = null

    /** Good (JSYQ) and bad (XSYJ) gods keyed "monthZhi-dayGanZhi"; read once. */
    fun loadGodsTable(context: Context): JSONObject {
        // Reads and parses only while the cache is null; if parsing throws, nothing is cached and
        // the next call tries again.
        return godsTable ?: JSON.parseObject(AssetText.read(context, "jsyq_xsyj.txt", "jsyq_xsyj")).also { godsTable = it }
    }

    /** Suitable (y) and avoid (j) activities keyed "officer-cycle"; read once. */
    fun loadYiJiTable(context: Context): JSONObject {
        return yiJiTable ?: JSON.parseObject(AssetText.read(context, "yiji.txt", "yiji")).also { yiJiTable = it }
    }
}
