package maps

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A Google static map request: toString gives its URL. Size is the square image's side in pixels;
 * detailLevel is the number of decimal places kept in coordinates (trailing zeros dropped).
 */
class MapUrlBuilder {
    var paths: ArrayList<MapPath>? = null
    var markers: ArrayList<GeoPoint>? = null
    var visibleRegions: ArrayList<GeoPoint>? = null
    var sensor = false
    var center: GeoPoint? = null
    var scale = 1
    var size = 0
    var zoom = 0
    var detailLevel = 6

    private fun format(point: GeoPoint): String = format(point.latitude) + "," + format(point.longitude)

    /**
     * BigDecimal(double) holds the double's exact binary value before rounding; toPlainString
     * writes 10.0 as "10" where stripTrailingZeros alone gives 1E+1. Example: 37.4219999 at 6
     * places gives 37.422.
     */
    private fun format(value: Double): String =
        BigDecimal(value).setScale(detailLevel, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    override fun toString(): String {
        val url = StringBuilder("https://maps.googleapis.com/maps/api/staticmap?")
        // A null center leaves the parameter out; zoom always follows.
        center?.let { url.append("center=").append(format(it)).append('&') }
        url.append("zoom=").append(zoom)
        url.append("&size=").append(size).append('x').append(size)
        url.append("&scale=").append(scale)
        url.append("&sensor=").append(sensor)
        markers?.takeIf { it.isNotEmpty() }?.let { points -> url.append("&markers=").append(points.joinToString("|") { format(it) }) }
        paths?.forEach { path -> url.append("&path=").append(path.points.joinToString("|") { format(it) }) }
        visibleRegions?.takeIf { it.isNotEmpty() }?.let { points -> url.append("&visible=").append(points.joinToString("|") { format(it) }) }
        return url.toString()
    }
}
