package maps

/** A latitude and longitude in degrees. */
data class GeoPoint(val latitude: Double, val longitude: Double)

/** A line through the points, in order. */
class MapPath(val points: Array<GeoPoint>)
