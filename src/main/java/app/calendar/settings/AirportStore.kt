package app.calendar.settings

import android.content.Context
import com.google.gson.Gson

/** Where the flight search keeps its last selected airports: the app's preferences, as JSON. */
class AirportStore(@JvmField val preferences: Context) {
    @JvmField val jsonConverter = JsonConverter(Gson())
}

/** Turns values into JSON and back. */
class JsonConverter(private val gson: Gson) {
    /**
     * Only a raw Class is taken, so generic type arguments are not known to Gson here.
     */
    fun <T> fromJson(type: Class<T>, json: String): T = gson.fromJson(json, type)

    /**
     * A null value gives the JSON text "null".
     */
    fun toJson(value: Any?): String = gson.toJson(value)
}
