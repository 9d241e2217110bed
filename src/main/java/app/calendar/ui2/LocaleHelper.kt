/*
 * Groups several kinds of helpers in one companion object. They cover language and locale mapping,
 * reading calendar data files, Compose screens for a month page, a long-weekend view and calendar
 * notes, a day-by-day Chinese almanac calculation, and small wrappers for coroutine contexts,
 * Kotlin metadata protobufs, HTTP content-type headers and error throwing. The almanac path runs
 * from getLunarForDate to computeLunarForDate for every day of a year; results are keyed by
 * toDateKey and held in the shared yearCache, which keeps at most two years. The Compose path runs
 * from CalendarMonthRoute through CalendarMonthContent to CalendarMonthContentBody, which picks
 * error, loading, calculating, month or long-weekend content from the ContentUiState. Each
 * instance uses contractKind to drive createIntent, getSynchronousResult and parseResult for four
 * activity-result flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.calendar.ui2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.EventNote
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ads.AdBanners
import ads.AdEligibility
import assets.AssetText
import calendar.CalendarGrid
import calendar.MonthTitle
import com.alibaba.fastjson.JSON
import com.velrobex.almanac.base.CalculationTimeZoneUtil
import com.velrobex.almanac.base.model.yunolunar.BaseYunoLunar
import com.velrobex.almanac.base.model.yunolunar.FiveElements
import com.velrobex.almanac.base.model.yunolunar.GodDirection
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.almanac.base.model.yunolunar.ZodiacChongSha
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ChineseZodiacDialog
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ContentUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZodiacDialogUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZoomState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent
import components.ErrorContent
import components.LoadingContent
import dates.DateTextUtil
import events.EventList
import events.noteIcon
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.zip.GZIPInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlinx.coroutines.launch
import logging.AppLog
import longweekend.LongWeekendSection
import lunar.AlmanacData
import lunar.LunarCalculator
import lunar.LunarMonthUtil
import lunar.SolarTermTable
import maps.GeoPoint
import maps.MapPath
import maps.MapUrlBuilder
import month.CalendarMonthViewModel
import month.MonthSelectionState
import notes.calendarNotesItems
import okhttp3.internal.toImmutableList
import registry.TypeHandler
import registry.TypeHandlers
import registry.TypeKey
import registry.TypeRegistry
import streams.StreamUtil
import app.ui.content.DynamicString
import app.ui.content.ResourceString
import app.ui.content.TextSource as UiText
import theme.GradientPoints
import theme.isLightTheme
import widgets.MenuListItem
import zoom.ZoomSpec
import zoom.zoomGesture

/**
 * An instance holds only contractKind, and all three member methods switch on it: 0 creates a JSON
 * document, 1 requests permissions, 2 launches the Intent given as input, and any other value
 * launches an IntentSenderRequest. One launch must use the same kind for createIntent,
 * getSynchronousResult and parseResult, because each method casts its input or shapes its result
 * by that kind.
 */
class LocaleHelper(val contractKind: Int) {

    /**
     * Every member here is reached without an instance. The vars below are shared by all callers
     * in the process, and the cache and the formatter are created lazily on first use.
     */
    companion object {
        /**
         * Holds computed almanac years, oldest first, as pairs of (year, map from a toDateKey
         * string to YunoLunar). It stays null until getYearCache first creates it, and
         * getLunarForDate drops index 0 once more than two years are held.
         */
        @JvmField
        var yearCache: ArrayList<Pair<Int, Map<String, YunoLunar>>>? = null
        /**
         * Formatter for the "yyyy_MM_dd" day keys. toDateKey creates it on its first call with the
         * calculation time zone and reuses it afterwards.
         */
        var dateKeyFormat: SimpleDateFormat? = null
        var primaryIcon: ImageVector? = null
        var secondaryIcon: ImageVector? = null
        /**
         * When true, readCalendarData reads only from assets and ignores any copy under
         * filesDir/calendar_data. When false, that file is used whenever it exists.
         */
        var preferAssets = true

        /**
         * Converts through the current density's toSp, which divides out the user's font scale.
         * The returned size therefore follows the given Dp, not the system font-size setting.
         */
        @Composable
        fun dpToTextUnit(value: Dp): TextUnit {
            return with(LocalDensity.current) { value.toSp() }
        }

        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Reports whether a calendar data file can be read. It answers true at once when
         * filesDir/calendar_data/<fileName> exists. Otherwise it answers true only if an asset of
         * the same name opens, and false when opening it throws IOException. The asset stream is
         * closed straight away because opening it is the whole test.
         */
        fun isCalendarDataAvailable(context: Context, fileName: String): Boolean {
            val file = File(context.filesDir.absolutePath + File.separator + "calendar_data" + File.separator + fileName)
            if (!file.exists()) {
                try {
                    val inputStream = context.assets.open(fileName)
                    inputStream.close()
                    return true
                } catch (e: IOException) {
                    return false
                }
            }
            return true
        }

        /**
         * Lookup on a one-element context: it returns the element only when the element's own key
         * equals the requested key, and null for any other key.
         */
        fun findContextElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key != key) null else element
        }

        /**
         * Creates the shared list on the first call, so callers always get a non-null list. Every
         * later call returns that same list object, and getLunarForDate mutates it in place.
         */
        fun getYearCache(): ArrayList<Pair<Int, Map<String, YunoLunar>>> {
            if (yearCache == null) yearCache = ArrayList()
            return yearCache!!
        }

        /**
         * Maps a language tag or code to one of getSupportedLocales, falling back to English.
         * Traced cases: "zh-TW", "zh-Hant" or "zh_HK" give traditional Chinese, and any other
         * string containing "zh" gives simplified Chinese. "id" in any case gives Locale("in").
         * "pt-BR" and "pt_BR" keep only "pt" and return Locale("pt"). "xx" matches nothing and
         * returns English.
         */
        fun getLocaleForLanguage(languageCode: String): Locale {
            val str = languageCode
            // The "zh" test runs on the string as given, so it is case-sensitive. The region and
            // script tests inside it lowercase the string first.
            if (str.contains("zh")) {
                return if (str.lowercase(Locale.ROOT).contains("hk") || str.lowercase(Locale.ROOT).contains("tw") || str.lowercase(Locale.ROOT).contains("hant")) {
                    Locale.TRADITIONAL_CHINESE
                } else {
                    Locale.SIMPLIFIED_CHINESE
                }
            }
            if (str.equals("id", ignoreCase = true)) {
                return Locale("in")
            }
            // Matching uses contains rather than equality, so the first supported locale whose
            // language contains the searched part wins. A plain empty string therefore matches
            // Locale.ENGLISH, which heads the list.
            if (str.contains("-")) {
                val languageParts = str.split("-")
                for (locale in getSupportedLocales()) {
                    // Locale(...).language lowercases the part before the separator, so "PT-br"
                    // still finds Locale("pt").
                    if (locale.language.contains(Locale(languageParts[0]).language)) {
                        return locale
                    }
                }
            } else if (str.contains("_")) {
                val languageParts = str.split("_")
                for (locale in getSupportedLocales()) {
                    if (locale.language.contains(Locale(languageParts[0]).language)) {
                        return locale
                    }
                }
            } else {
                for (locale in getSupportedLocales()) {
                    if (locale.language.contains(str)) {
                        return locale
                    }
                }
            }
            return Locale.ENGLISH
        }

        /**
         * Builds a LocaleListCompat from the supported locales and matches it against the user's
         * comma-separated tags with getFirstMatch. Null means neither the match nor the fallback
         * below found a locale.
         */
        fun findBestLocale(localeList: LocaleListCompat): Locale? {
            val languageTags = localeList.toLanguageTags()
            val supported = LocaleListCompat.create(*getSupportedLocales().toTypedArray())
            val bestLocale = supported.getFirstMatch(languageTags.split(",").toTypedArray())
            return if (bestLocale == null) {
                val lowerCase = languageTags.lowercase(Locale.ROOT)
                // Older platforms may not match a Taiwanese tag against the traditional Chinese locale
                if (Build.VERSION.SDK_INT < 24 && lowerCase.contains("zh") && lowerCase.contains("tw")) Locale.TRADITIONAL_CHINESE else null
            } else {
                bestLocale
            }
        }

        /**
         * Reads a whole asset. The buffer is sized from available(), filled by a single read call,
         * and the stream is closed afterwards. A null name fails on the !! before any I/O happens.
         */
        fun readAssetBytes(context: Context, str: String?): ByteArray {
            val inputStreamOpen = context.assets.open(str!!)
            val bArr = ByteArray(inputStreamOpen.available())
            inputStreamOpen.read(bArr)
            inputStreamOpen.close()
            return bArr
        }

        /**
         * Uses the same single-read pattern on filesDir/calendar_data/<fileName>. A missing file
         * makes the FileInputStream constructor throw FileNotFoundException.
         */
        fun readFileBytes(context: Context, fileName: String): ByteArray {
            val inputStream: InputStream = FileInputStream(File(context.filesDir.absolutePath + File.separator + "calendar_data" + File.separator + fileName))
            val bArr = ByteArray(inputStream.available())
            inputStream.read(bArr)
            inputStream.close()
            return bArr
        }

        /**
         * Chooses where a data file is read from. With preferAssets set, the asset is always read.
         * Otherwise the copy in filesDir is used when present and the asset when not, so a missing
         * file falls back to the bundled data without an error.
         */
        fun readCalendarData(context: Context, fileName: String): ByteArray {
            return if (preferAssets) {
                readAssetBytes(context, fileName)
            } else if (File(context.filesDir.absolutePath + File.separator + "calendar_data" + File.separator + fileName).exists()) {
                readFileBytes(context, fileName)
            } else {
                readAssetBytes(context, fileName)
            }
        }

        /**
         * Turns a locale into the code form that getLanguageDisplayName accepts. For example,
         * Locale.TRADITIONAL_CHINESE gives "zh_tw", and both Locale("in") and Locale("id") give
         * "in". A locale not in the chain goes through toZhAwareLanguageCode, so Locale.GERMANY,
         * which is not equal to Locale.GERMAN, comes out as "de_de".
         */
        fun toLanguageCode(locale: Locale): String {
            return if (locale == Locale.ENGLISH) "en" else if (locale == Locale("da")) "da" else if (locale == Locale.GERMAN) "de" else if (locale == Locale("es")) "es" else if (locale == Locale.FRENCH) "fr" else if (locale == Locale("hi")) "hi" else if (locale == Locale("in") || locale == Locale("id")) "in" else if (locale == Locale.ITALIAN) "it" else if (locale == Locale.JAPANESE) "ja" else if (locale == Locale.KOREAN) "ko" else if (locale == Locale("ms")) "ms" else if (locale == Locale("nl")) "nl" else if (locale == Locale("pt")) "pt" else if (locale == Locale("ro")) "ro" else if (locale == Locale("ru")) "ru" else if (locale == Locale("th")) "th" else if (locale == Locale.SIMPLIFIED_CHINESE) "zh_cn" else if (locale == Locale.TRADITIONAL_CHINESE) "zh_tw" else toZhAwareLanguageCode(
                locale
            )
        }

        /**
         * Normalises any locale's tag to lowercase with underscores and folds Chinese variants
         * together. Tags containing "hans" give "zh_cn". Tags containing "hant", "hk" or "tw" give
         * "zh_tw". Plain "zh" or any tag containing "cn" gives "zh_cn". Every other tag passes
         * through as it is.
         */
        fun toZhAwareLanguageCode(locale: Locale): String {
            val lowercase = locale.toLanguageTag().lowercase(Locale.ROOT)
            // Locale.toLanguageTag reports the legacy "in" language as "id", so a bare "id" tag is
            // mapped back to the "in" code used throughout this object.
            if (lowercase.equals("id", ignoreCase = true)) return "in"
            val tag = if (lowercase.contains("-")) lowercase.replace("-", "_") else lowercase
            // The substring tests run in the order written. "zh_hans_tw" therefore gives "zh_cn"
            // because "hans" is tested before "tw", and any tag with "cn" anywhere in it becomes
            // "zh_cn".
            return if (tag.contains("hans")) "zh_cn" else if (tag.contains("hant") || tag.contains("hk") || tag.contains("tw")) "zh_tw" else if (tag == "zh" || tag.contains("cn")) "zh_cn" else tag
        }

        /**
         * Fixed list of the app's languages. Its order matters: getLocaleForLanguage returns the
         * first contains-match, and findBestLocale builds its LocaleListCompat from this list.
         */
        fun getSupportedLocales(): List<Locale> {
            return listOf(
                Locale.ENGLISH,
                Locale("da"),
                Locale.GERMAN,
                Locale("es"),
                Locale.FRENCH,
                Locale("hi"),
                Locale("in"),
                Locale.ITALIAN,
                Locale.JAPANESE,
                Locale.KOREAN,
                Locale("ms"),
                Locale("nl"),
                Locale("pt"),
                Locale("ro"),
                Locale("ru"),
                Locale("th"),
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE
            )
        }

        /**
         * Fills a MapUrlBuilder centred on the point, with one path holding only that point and
         * empty marker and visible-region lists. Scale, size, detail level and the sensor flag are
         * fixed; only zoom comes from the caller. The URL is whatever the builder's toString
         * produces.
         */
        fun buildMapUrl(latitude: Double, longitude: Double, zoom: Int): String {
            val request = MapUrlBuilder()
            val paths = ArrayList<MapPath>()
            request.paths = paths
            request.markers = ArrayList()
            request.visibleRegions = ArrayList()
            request.sensor = true
            request.center = GeoPoint(latitude, longitude)
            request.scale = 1
            request.size = 600
            request.zoom = zoom
            request.detailLevel = 17
            paths.add(MapPath(arrayOf(GeoPoint(latitude, longitude))))
            return request.toString()
        }

        /**
         * Resolves a language code to a display name. The codes that toLanguageCode produces, plus
         * "id", map to string resources. Any other non-blank code uses the JVM's name for that
         * language written in that language. A blank code gives the default locale's language name
         * in itself.
         */
        fun getLanguageDisplayName(context: Context, languageCode: String): String {
            return if (languageCode.isNotBlank()) {
                when (languageCode) {
                    "da" -> context.getString(2131951902)
                    "de" -> context.getString(2131952103)
                    "en" -> context.getString(2131951980)
                    "es" -> context.getString(2131953322)
                    "fr" -> context.getString(2131952077)
                    "hi" -> context.getString(2131952368)
                    "id", "in" -> context.getString(2131952423)
                    "it" -> context.getString(2131952434)
                    "ja" -> context.getString(2131952437)
                    "ko" -> context.getString(2131952531)
                    "ms" -> context.getString(2131952656)
                    "nl" -> context.getString(2131951968)
                    "pt" -> context.getString(2131953009)
                    "ro" -> context.getString(2131953252)
                    "ru" -> context.getString(2131953253)
                    "th" -> context.getString(2131953359)
                    "zh_cn" -> context.getString(2131951840)
                    "zh_tw" -> context.getString(2131951841)
                    else -> Locale(languageCode).getDisplayLanguage(Locale(languageCode))
                }
            } else {
                Locale.getDefault().getDisplayLanguage(Locale.getDefault())
            }
        }

        /**
         * Builds a "TRuntime."-prefixed log tag. The prefix is nine characters long, so before API
         * 26 only the first 14 characters of the tag survive. For example, a 20-character tag
         * first yields 29 characters and is then cut to 23.
         */
        fun traceTag(tag: String): String {
            // Log tags are limited to 23 characters before API 26
            if (Build.VERSION.SDK_INT < 26) {
                val prefixed = "TRuntime.$tag"
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime.$tag"
        }

        /**
         * Returns the almanac entry for the calendar's day, computing and caching the whole year
         * on a miss. A miss fills a TreeMap with one computeLunarForDate result for every day of
         * that year, 365 or 366 entries. The first request for a year therefore costs a full year
         * of calculation, and later days of that year are map lookups. The Calendar argument is
         * passed to toDateKey, which changes its time zone.
         */
        fun getLunarForDate(context: Context, calendar: Calendar): YunoLunar? {
            // Field 1 is Calendar.YEAR. It is read in the calendar's own zone before toDateKey
            // switches that zone.
            val year = calendar.get(1)
            var index = -1
            val cache = getYearCache()
            for (i in cache.indices) {
                // A linear scan is enough because the list never holds more than two years after
                // an insertion.
                if (cache[i].first == year && cache[i].second != null) {
                    index = i
                    break
                }
            }

            if (index >= 0) {
                // The key comes from toDateKey, the same function that keyed the map, so both
                // sides use the calculation time zone and the same format.
                val result = cache[index].second[toDateKey(calendar)]
                AppLog.d("Data retrieved from cache.")
                return result
            }

            val yearToCalculate = calendar.get(1)
            val treeMap = TreeMap<String, YunoLunar>()
            // Starts at midnight on the first day of the year (month index 0, day 1) in the
            // calculation zone. It then steps DAY_OF_YEAR (field 6) one day at a time until YEAR
            // changes.
            val dayCalendar = Calendar.getInstance(CalculationTimeZoneUtil.getCalculationTimeZone())
            dayCalendar.set(yearToCalculate, 0, 1, 0, 0, 0)
            while (dayCalendar.get(1) == yearToCalculate) {
                treeMap[toDateKey(dayCalendar)] = computeLunarForDate(context, dayCalendar)
                dayCalendar.add(6, 1)
            }

            // Example: with years A and B cached, computing year C gives [A, B, C], and the
            // removal below leaves [B, C].
            cache.add(Pair(calendar.get(1), treeMap))
            // Only the two most recently calculated years are kept
            if (cache.size > 2) {
                cache.removeAt(0)
            }
            AppLog.d("Data calculated and saved to cache.")
            return treeMap[toDateKey(calendar)]
        }

        /**
         * Produces the "yyyy_MM_dd" key of the calendar's date in the calculation time zone, and
         * mutates its argument to do so. Year, month and day are read in the current zone, the
         * zone is switched, and the three fields are set again so the same date survives the
         * switch. Example: a calendar on day 5 of month index 0 gives the year followed by
         * "_01_05".
         */
        fun toDateKey(calendar: Calendar): String {
            val instance = calendar
            val i = instance.get(1)
            val i2 = instance.get(2)
            val i3 = instance.get(5)
            instance.timeZone = CalculationTimeZoneUtil.getCalculationTimeZone()
            instance.set(1, i)
            instance.set(2, i2)
            instance.set(5, i3)
            // The formatter carries the calculation time zone, matching the zone just set on the
            // calendar. Without that, a day could be formatted as its neighbour.
            if (dateKeyFormat == null) {
                dateKeyFormat = SimpleDateFormat("yyyy_MM_dd")
                dateKeyFormat!!.timeZone = CalculationTimeZoneUtil.getCalculationTimeZone()
            }
            return dateKeyFormat!!.format(instance.time)
        }

        /**
         * Compares data version strings numerically after lowercasing them and removing every
         * "_v". For example, "_v12" against "_V10" compares 12 with 10 and returns true. A null or
         * empty version is never newer, and a non-empty version beats a null or empty other. A
         * string that is not all digits after "_v" is removed makes parseInt throw
         * NumberFormatException.
         */
        fun isVersionNewer(version: String?, otherVersion: String?): Boolean {
            if (version != null && version.length != 0) {
                if (otherVersion != null && otherVersion.length != 0) {
                    val versionNumber = Integer.parseInt(version.lowercase(Locale.ROOT).replace("_v", ""))
                    return versionNumber > Integer.parseInt(otherVersion.lowercase(Locale.ROOT).replace("_v", ""))
                }
                return true
            }
            return false
        }

        /** Whether two calendar data versions name the same one (case aside, as [isVersionNewer] reads them). */
        fun isSameVersion(version: String?, otherVersion: String?): Boolean = version.equals(otherVersion, ignoreCase = true)

        fun linkToAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) {
            anchorable.linkTo(anchor)
        }

        @JvmStatic fun linkHorizontal(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) = linkToAnchor(anchorable, anchor)

        /**
         * clone returns a new array with the same values, so later writes to either array do not
         * reach the other.
         */
        fun copyMatrix(matrix: FloatArray): FloatArray {
            return matrix.clone()
        }

        /**
         * Removal on a one-element context: the element's own key yields EmptyCoroutineContext,
         * and any other key leaves the element unchanged.
         */
        fun minusContextKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * Reads the outer type of a metadata type. It uses the inline message when present,
         * otherwise looks it up in typeTable by id, and returns null when neither form exists.
         */
        fun ProtoBuf.Type.outerType(typeTable: TypeTable): ProtoBuf.Type? {
            return if (hasOuterType()) outerType else if (hasOuterTypeId()) typeTable.get(outerTypeId) else null
        }

        /**
         * Draws through drawBehind on an empty Spacer. The drawing area's size comes entirely from
         * the modifier the caller passes.
         */
        @Composable
        fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            Spacer(modifier.drawBehind(onDraw))
        }

        /**
         * The identity check against EmptyCoroutineContext returns the element alone instead of
         * building a combined context.
         */
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return if (context === EmptyCoroutineContext) element else element.plus(context)
        }

        /**
         * Density 1 with font scale 1, so 1.dp and 1.sp each equal one pixel under it.
         */
        fun unitDensity(): Density {
            return Density(1.0f, 1.0f)
        }

        /**
         * Same inline-or-table rule as outerType, applied to a function's receiver type. It
         * returns null when the function has no receiver.
         */
        fun ProtoBuf.Function.receiverType(typeTable: TypeTable): ProtoBuf.Type? {
            return if (hasReceiverType()) receiverType else if (hasReceiverTypeId()) typeTable.get(receiverTypeId) else null
        }

        /**
         * Public entry for one month page's content. It hands the state, callbacks and layout
         * flags unchanged to CalendarMonthContentBody in the same order.
         */
        @Composable
        fun CalendarMonthContent(
            contentUiState: ContentUiState,
            scrollToCalendarEvent: () -> Any?,
            isAutoScrollToEventListButtonVisible: (Boolean) -> Unit,
            updatedZoomState: () -> ZoomState,
            onCalendarMonthTitleClick: (Any?) -> Unit,
            onCalendarCellClick: (Any?, Any?) -> Unit,
            onYunoEventClick: (YunoEvent) -> Unit,
            onLongWeekendMonthClick: (Any?) -> Unit,
            onLongWeekendClick: (Any?, Any?) -> Unit,
            onLongWeekendDayClick: (Any?, Any?, Any?) -> Unit,
            onCloseLongWeekendToShowRegionPicker: () -> Unit,
            onRegionSelected: (Region) -> Unit,
            onZodiacClick: (ChineseZodiac) -> Unit,
            onReloadZodiacClick: () -> Unit,
            reportEvent: (Any?) -> Unit,
            isWideLayout: Boolean = false,
            isEmbedded: Boolean = false
        ) {
            CalendarMonthContentBody(
                contentUiState,
                scrollToCalendarEvent,
                isAutoScrollToEventListButtonVisible,
                updatedZoomState,
                onCalendarMonthTitleClick,
                onCalendarCellClick,
                onYunoEventClick,
                onLongWeekendMonthClick,
                onLongWeekendClick,
                onLongWeekendDayClick,
                onCloseLongWeekendToShowRegionPicker,
                onRegionSelected,
                onZodiacClick,
                onReloadZodiacClick,
                isWideLayout,
                isEmbedded
            )
        }

        /**
         * Resolves a function's return type inline or through typeTable. Unlike the optional types
         * above, this one is required, so a function with neither form throws
         * IllegalStateException.
         */
        fun ProtoBuf.Function.returnType(typeTable: TypeTable): ProtoBuf.Type {
            return if (hasReturnType()) {
                returnType
            } else {
                if (!hasReturnTypeId()) {
                    throw IllegalStateException("No returnType in ProtoBuf.Function")
                }
                typeTable.get(returnTypeId)
            }
        }

        /**
         * Wires one month page to its own CalendarMonthViewModel. hiltViewModel is keyed by
         * monthIndex as a string, so each index keeps a separate instance and state. The state
         * flows are collected with lifecycle awareness, and the zodiac dialog is drawn over the
         * content only while its state is Shown.
         */
        @Composable
        fun CalendarMonthRoute(
            isWideLayout: Boolean,
            isEmbedded: Boolean,
            monthIndex: Int,
            scrollToCalendarEvent: () -> Any?,
            isAutoScrollToEventListButtonVisible: (Boolean) -> Unit,
            updatedZoomState: () -> ZoomState,
            onCalendarMonthTitleClick: (Any?) -> Unit,
            viewModel: CalendarMonthViewModel = hiltViewModel(key = monthIndex.toString()),
            reportEvent: (Any?) -> Unit,
            monthSelection: MonthSelectionState
        ) {
            // A constant key means this runs once each time the route enters composition and is
            // not restarted on recomposition.
            LaunchedEffect(true) {
                viewModel.onMonthShown(monthIndex, monthSelection)
            }
            // Calls onResume on every lifecycle resume, including the first one. The
            // pause-or-dispose block is empty because no pause work is done.
            LifecycleResumeEffect(Unit) {
                viewModel.onResume()
                onPauseOrDispose { }
            }
            val contentUiState = viewModel.contentUiState.collectAsStateWithLifecycle()
            val zodiacDialogUiState = viewModel.zodiacDialogUiState.collectAsStateWithLifecycle()
            CalendarMonthContent(
                contentUiState = contentUiState.value,
                scrollToCalendarEvent = scrollToCalendarEvent,
                isAutoScrollToEventListButtonVisible = isAutoScrollToEventListButtonVisible,
                updatedZoomState = updatedZoomState,
                onCalendarMonthTitleClick = onCalendarMonthTitleClick,
                onCalendarCellClick = { cell, position -> viewModel.onCalendarCellClick(cell, position) },
                onYunoEventClick = viewModel::onYunoEventClick,
                onLongWeekendMonthClick = { },
                onLongWeekendClick = { _, _ -> },
                onLongWeekendDayClick = { longWeekend, day, position -> viewModel.onLongWeekendDayClick(longWeekend, day, position) },
                onCloseLongWeekendToShowRegionPicker = viewModel::onCloseLongWeekendToShowRegionPicker,
                onRegionSelected = viewModel::onLongWeekendRegionSelected,
                onZodiacClick = viewModel::onChineseZodiacClick,
                onReloadZodiacClick = viewModel::loadZodiac,
                reportEvent = { viewModel.reportEvent(it) },
                isWideLayout = isWideLayout,
                isEmbedded = isEmbedded
            )
            // Reading the value once into a local lets the smart cast to Shown hold for the
            // property reads below.
            val dialogState = zodiacDialogUiState.value
            if (dialogState is ZodiacDialogUiState.Shown) {
                ChineseZodiacDialog(
                    dialogState.zodiac,
                    dialogState.text,
                    dialogState.isLoading,
                    viewModel::onDismissChineseZodiacDialog
                )
            }
        }

        /**
         * Same mandatory rule as the function variant: a property with neither an inline return
         * type nor a return type id throws IllegalStateException.
         */
        fun ProtoBuf.Property.returnType(typeTable: TypeTable): ProtoBuf.Type {
            return if (hasReturnType()) {
                returnType
            } else {
                if (!hasReturnTypeId()) {
                    throw IllegalStateException("No returnType in ProtoBuf.Property")
                }
                typeTable.get(returnTypeId)
            }
        }

        /**
         * Lays out one month. The main column scrolls and zooms and holds the title, grid and
         * footnote; in narrow layout at scale 1 it also holds the event list. In wide layout at
         * scale 1, a side column holds an optional banner and the event list. The function also
         * drives the scroll-to-events button: isEventListInView compares the scroll value with the
         * list's recorded offset, and each change is reported with the inverse value.
         */
        @Composable
        fun CalendarMonthPage(
            uiState: ContentUiState.Month,
            scrollToCalendarEvent: () -> Any?,
            isAutoScrollToEventListButtonVisible: (Boolean) -> Unit,
            updatedZoomState: () -> ZoomState,
            onCalendarMonthTitleClick: (Any?) -> Unit,
            onCalendarCellClick: (Any?, Any?) -> Unit,
            onYunoEventClick: (YunoEvent) -> Unit,
            onZodiacClick: (ChineseZodiac) -> Unit,
            onReloadZodiacClick: () -> Unit,
            isWideLayout: Boolean = false,
            isEmbedded: Boolean = false
        ) {
            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            val scrollState = rememberScrollState()
            // The event list's y position in root, in pixels, as last reported by
            // onGloballyPositioned. It is 0 until the list has been laid out, and it is the target
            // of the animated scroll.
            val eventListOffset = remember { mutableStateOf(0f) }
            // The footnote's position converted to dp. It is measured only in wide layout with
            // zoom disabled, and the value persists, so the zoomed spacer below uses the last
            // height measured while zoom was disabled.
            val calendarHeight = remember { mutableStateOf(0) }
            // derivedStateOf makes readers recompose only when the comparison flips, not on every
            // scrolled pixel. Example: with the offset at 1200 px, a scroll of 1100 gives true and
            // a scroll of 1250 gives false.
            val isEventListInView = remember { derivedStateOf { scrollState.value < eventListOffset.value } }
            val zoomState = mutableStateOf(updatedZoomState)
            // Keyed on the value that scrollToCalendarEvent returns, so each new value from the
            // caller starts one animated scroll to the event list's offset.
            LaunchedEffect(scrollToCalendarEvent()) {
                coroutineScope.launch { scrollState.animateScrollTo(eventListOffset.value.toInt()) }
            }
            // Passes true to the callback once the scroll value reaches the list's offset, and
            // false while the list is still below it.
            LaunchedEffect(isEventListInView.value) {
                isAutoScrollToEventListButtonVisible(!isEventListInView.value)
            }
            val today = Calendar.getInstance()
            // Calendar.MONTH (field 2) is zero-based, so adding 1 gives the 1-based month compared
            // below with the shown month.
            val currentMonth = today.get(2) + 1
            val currentYear = today.get(1)
            val monthTitle = uiState.monthTitle
            // months.second may be null. The pair (-1, -1) then makes the current-month test below
            // false.
            val calMonth = monthTitle.months.second as CalMonth?
            val shownMonth = if (calMonth != null) {
                kotlin.Pair(calMonth.month, calMonth.year)
            } else {
                kotlin.Pair(-1, -1)
            }
            val shownMonthValue = shownMonth.first
            val shownYearValue = shownMonth.second
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .weight(2.0f, true)
                        .fillMaxHeight()
                        .padding(horizontal = 2.dp)
                        .verticalScroll(scrollState)
                        .zoomGesture(zoomState, ZoomSpec(zoomState.value().scale, true)) { },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(2.dp))
                    MonthTitle(monthTitle, onCalendarMonthTitleClick)
                    Spacer(Modifier.height(2.dp))
                    val settings = uiState.settings
                    // calendarStyle 2 sets the compact flag. The day-of-week background flag is on
                    // for any bgTheme other than 1, and the Chinese and Korean date labels share
                    // one flag.
                    val isCompactStyle = settings.accountSettings.calendarStyle == 2
                    val accountSettings: AccountSettings = settings.accountSettings
                    CalendarGrid(
                        isCompactStyle,
                        settings.days,
                        onCalendarCellClick,
                        settings.calMonth,
                        settings.events,
                        accountSettings.calendarDayOfWeekRedTint,
                        accountSettings.calendarDayOfWeekBgTheme != 1,
                        accountSettings.enableCalendarChineseDateLabel || accountSettings.enableKoreanDateLabel,
                        accountSettings.enableCalendarHijriDateLabel,
                        accountSettings.enableCalendarJawaDateLabel,
                        accountSettings.enableHindiDateLabel,
                        accountSettings.enableTamilDateLabel,
                        settings.todayKey,
                        "germany",
                        "general",
                        accountSettings.enableCalendarHorseRaceIcon,
                        accountSettings.enableCalendarFestivalImage,
                        accountSettings.enableCalendarSchoolHolidayHighlight,
                        null
                    )
                    Spacer(Modifier.height(0.5.dp))
                    // Only in wide layout with zoom disabled is the footnote's y recorded,
                    // converted from pixels to dp. For example, a y of 900 px at density 3 stores
                    // 300.
                    val footnoteModifier = if (isWideLayout && zoomState.value() == ZoomState.DISABLED) {
                        Modifier.onGloballyPositioned { coordinates ->
                            calendarHeight.value = (coordinates.positionInRoot().y / context.resources.displayMetrics.density).toInt()
                        }
                    } else {
                        Modifier
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .wrapContentHeight()
                            .padding(end = 2.dp, bottom = 2.dp)
                            .then(footnoteModifier),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = settings.footnote.resolve(currentComposer),
                            color = Color.LightGray,
                            fontSize = dpToTextUnit(dimensionResource(2131165304))
                        )
                    }
                    // In narrow layout at scale 1 the event list appears inline. In wide layout
                    // with zoom not disabled, a spacer of calendarHeight × scale dp is added
                    // instead, so the scroll range grows with the zoom; for example, 300 × 1.5
                    // gives 450.dp.
                    if (!isWideLayout && zoomState.value().scale == 1.0f) {
                        val eventListModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                        // Remembered per callback so the positioning lambda stays the same object
                        // across recompositions. Each layout pass stores the list's y and reports
                        // the button state at once.
                        val onEventListPositioned = remember(isAutoScrollToEventListButtonVisible) {
                            { coordinates: LayoutCoordinates ->
                                eventListOffset.value = coordinates.positionInRoot().y
                                isAutoScrollToEventListButtonVisible(!isEventListInView.value)
                            }
                        }
                        val isCurrentMonth = currentMonth == shownMonthValue && currentYear == shownYearValue
                        EventList(
                            eventListModifier.onGloballyPositioned(onEventListPositioned),
                            false,
                            isCurrentMonth,
                            uiState.events,
                            uiState.eventsState,
                            onYunoEventClick
                        )
                    } else if (isWideLayout && zoomState.value() != ZoomState.DISABLED) {
                        Spacer(Modifier.height((calendarHeight.value * zoomState.value().scale).dp))
                    }
                }
                // The side column exists only in wide layout at scale 1. When it is absent, the
                // main column is the only weighted child and takes the full row width.
                if (isWideLayout && zoomState.value().scale == 1.0f) {
                    Column(
                        modifier = Modifier
                            .weight(1.0f, true)
                            .fillMaxHeight()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val settings = uiState.settings
                        // The banner needs both AdEligibility.YES and a registered
                        // AdBanners.provider. If either is missing, the event list starts at the
                        // top of the side column.
                        if (settings.adEligibility == AdEligibility.YES) {
                            val bannerContext = LocalContext.current
                            val bannerProvider = AdBanners.provider
                            if (bannerProvider != null) {
                                val bannerTitle = bannerContext.getString(2131952554)
                                bannerProvider.Banner(
                                    settings.adEligibility,
                                    bannerTitle,
                                    Modifier
                                        .heightIn(max = 64.dp)
                                        .fillMaxWidth(1.0f)
                                        .wrapContentHeight()
                                        .padding(horizontal = 4.dp),
                                    2131558649
                                )
                            }
                        }
                        EventList(
                            Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
                            true,
                            currentMonth == shownMonthValue && currentYear == shownYearValue,
                            uiState.events,
                            uiState.eventsState,
                            onYunoEventClick
                        )
                    }
                }
            }
        }

        /**
         * Shows a plain list dialog. Every item must be a CharSequence, or the cast throws
         * ClassCastException, and the listener receives the index of the tapped item.
         */
        fun showItemsDialog(context: Context, items: ArrayList<*>, listener: DialogInterface.OnClickListener) {
            val sequences = arrayOfNulls<CharSequence>(items.size)
            for (i in 0 until items.size) {
                sequences[i] = items[i] as CharSequence
            }
            AlertDialog.Builder(context)
                .setItems(sequences, listener)
                .create()
                .show()
        }

        /**
         * Chooses what a page shows from uiState. Error, Month and LongWeekend are matched by
         * type, while Loading and Calculating are matched by equality, and any other state draws
         * nothing. The long-weekend branch draws LongWeekendSection on a theme gradient inside a
         * zoomable scroll column. It repeats the month page's footnote-height measurement with its
         * own spacerHeight.
         */
        @Composable
        fun CalendarMonthContentBody(
            uiState: ContentUiState,
            scrollToCalendarEvent: () -> Any?,
            isAutoScrollToEventListButtonVisible: (Boolean) -> Unit,
            updatedZoomState: () -> ZoomState,
            onCalendarMonthTitleClick: (Any?) -> Unit,
            onCalendarCellClick: (Any?, Any?) -> Unit,
            onYunoEventClick: (YunoEvent) -> Unit,
            onLongWeekendMonthClick: (Any?) -> Unit,
            onLongWeekendClick: (Any?, Any?) -> Unit,
            onLongWeekendDayClick: (Any?, Any?, Any?) -> Unit,
            onCloseLongWeekendToShowRegionPicker: () -> Unit,
            onRegionSelected: (Region) -> Unit,
            onZodiacClick: (ChineseZodiac) -> Unit,
            onReloadZodiacClick: () -> Unit,
            isWideLayout: Boolean = false,
            isEmbedded: Boolean = false
        ) {
            if (uiState is ContentUiState.Error) {
                ErrorContent(Modifier.fillMaxSize(), uiState.error)
            } else if (uiState == ContentUiState.Loading) {
                LoadingContent(Modifier.fillMaxSize())
            } else if (uiState == ContentUiState.Calculating) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    Spacer(Modifier.height(8.dp))
                    Text(text = stringResource(2131952555))
                }
            } else if (uiState is ContentUiState.Month) {
                CalendarMonthPage(
                    uiState,
                    scrollToCalendarEvent,
                    isAutoScrollToEventListButtonVisible,
                    updatedZoomState,
                    onCalendarMonthTitleClick,
                    onCalendarCellClick,
                    onYunoEventClick,
                    onZodiacClick,
                    onReloadZodiacClick,
                    isWideLayout,
                    isEmbedded
                )
            } else if (uiState is ContentUiState.LongWeekend) {
                val context = LocalContext.current
                val spacerHeight = remember { mutableStateOf(0) }
                val zoomState = mutableStateOf(updatedZoomState)
                // The gradient starts at Offset.Zero and ends at Offset.Infinite, which
                // Brush.linearGradient treats as the far corner of the drawn area. The gradient
                // therefore runs diagonally across the whole column, and nothing here changes that
                // state.
                val gradientPoints = remember { mutableStateOf(GradientPoints(Offset.Zero, Offset.Infinite)) }
                // Light themes take both gradient colours from resources, while dark themes use
                // two fixed dark greys.
                val startColor = if (isLightTheme(MaterialTheme.colorScheme)) colorResource(2131099937) else Color(0xFF161616)
                val endColor = if (isLightTheme(MaterialTheme.colorScheme)) colorResource(2131100512) else Color(0xFF525252)
                val brush = Brush.linearGradient(
                    listOf(startColor, endColor),
                    gradientPoints.value.start,
                    gradientPoints.value.end
                )
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(brush)
                            .verticalScroll(rememberScrollState())
                            .zoomGesture(zoomState, ZoomSpec(zoomState.value().scale, true)) { }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val longWeekendData = uiState.data
                        LongWeekendSection(
                            longWeekendData.year,
                            longWeekendData.regions,
                            true,
                            { },
                            { },
                            onLongWeekendMonthClick,
                            onLongWeekendClick,
                            onLongWeekendDayClick
                        )
                        val spacerModifier = if (isWideLayout && zoomState.value() == ZoomState.DISABLED) {
                            Modifier.onGloballyPositioned { coordinates ->
                                spacerHeight.value = (coordinates.positionInRoot().y / context.resources.displayMetrics.density).toInt()
                            }
                        } else {
                            Modifier
                        }
                        Spacer(Modifier.height(2.dp).then(spacerModifier))
                        if (isWideLayout && zoomState.value() != ZoomState.DISABLED) {
                            Spacer(Modifier.height((spacerHeight.value * zoomState.value().scale).dp))
                        }
                    }
                }
            }
        }

        /**
         * Opens a maps query for the coordinates through a chooser. A non-empty label is
         * URL-encoded and appended in parentheses, so "Main Hall" becomes "(Main+Hall)". If
         * encoding throws, the label is dropped and only the coordinates are sent.
         */
        fun openMap(context: Context, latitude: String, longitude: String, label: String?) {
            val intent = Intent("android.intent.action.VIEW")
            val empty = TextUtils.isEmpty(label)
            var labelPart = ""
            if (!empty) {
                try {
                    labelPart = "(" + URLEncoder.encode(label, "UTF-8") + ")"
                } catch (e: UnsupportedEncodingException) {
                }
            }
            intent.data = Uri.parse("https://maps.google.com/maps?q=loc:$latitude,$longitude$labelPart")
            // createChooser shows the system app picker titled with the given string, even when a
            // default handler exists.
            context.startActivity(Intent.createChooser(intent, context.getString(2131952896)))
        }

        /**
         * Right-aligned countdown text sized at 12.dp converted to sp. getCountdownText must
         * return non-null, or the !! below throws.
         */
        @Composable
        fun CountdownText(
            modifier: Modifier,
            data: CalendarNotes2
        ) {
            val countdownText = data.getCountdownText(LocalContext.current)
            val fontSize = dpToTextUnit(12.dp)
            val color = MaterialTheme.colorScheme.onBackground
            Text(
                text = countdownText!!,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                textAlign = TextAlign.End
            )
        }

        /**
         * Always throws. Its declared return type is Unit, so the compiler still treats code after
         * a call as reachable; the same applies to the two helpers below.
         */
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        /**
         * Shows the formatted countdown only for a positive duration. Zero or negative values emit
         * no Text, so the item takes no space.
         */
        @Composable
        fun CountdownDays(countdownMillis: Long) {
            val context = LocalContext.current
            if (countdownMillis > 0L) {
                Text(
                    text = stringResource(2131951904, DateTextUtil.formatCountdown(context, countdownMillis)),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(1.0f)
                        .wrapContentHeight(),
                    color = colorResource(2131101263),
                    textAlign = TextAlign.Center
                )
            }
        }

        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        /**
         * Shows notes grouped by the map's keys. An empty map gives the countdown plus an
         * empty-state row with an icon and a message. A non-empty map goes to a LazyColumn that
         * renders the groups through calendarNotesItems, with 200.dp of extra bottom padding.
         */
        @Composable
        fun CalendarNotesList(
            modifier: Modifier = Modifier.fillMaxSize(),
            grouped: LinkedHashMap<*, *>,
            useCustomDateFormat: Boolean,
            locale: Locale,
            languageCode: String,
            onEditNote: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
            onCopyNote: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
            onDeleteNote: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
            onReorderNote: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
            onOpenNoteDate: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
            onReminderToggled: (CalendarNotes2, Boolean) -> Unit = { _, _ -> },
            countdownMillis: Long,
            onAddNoteClick: () -> Unit = { },
            scrollToIndex: Int = 0
        ) {
            if (grouped.isEmpty()) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CountdownDays(countdownMillis)
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(noteIcon(), null, tint = colorResource(2131101262))
                        Spacer(Modifier.size(4.dp))
                        Text(text = stringResource(2131952911), color = colorResource(2131101262))
                    }
                }
            } else {
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = modifier,
                    state = listState,
                    contentPadding = PaddingValues(bottom = 200.dp)
                ) {
                    calendarNotesItems(
                        grouped,
                        onReminderToggled,
                        locale,
                        languageCode,
                        useCustomDateFormat,
                        onEditNote,
                        onDeleteNote,
                        onReorderNote,
                        onOpenNoteDate,
                        countdownMillis,
                        onAddNoteClick
                    )
                }
                // Keyed on the map's hashCode, which for a LinkedHashMap follows its contents. The
                // list therefore jumps to scrollToIndex when the grouped notes change, not on
                // every recomposition.
                LaunchedEffect(grouped.hashCode()) {
                    listState.scrollToItem(scrollToIndex)
                }
            }
        }

        fun throwStateException(message: String) {
            throw IllegalStateException(message)
        }

        /**
         * Thin wrapper that gives SubNoteItem full width and 8 dp horizontal, 2 dp vertical
         * padding.
         */
        @Composable
        fun SubNoteRow(
            dateKey: String,
            subNote: String,
            isReorderable: Boolean,
            onOpenDateClick: ((String) -> Unit)? = null,
            onEditClick: (String) -> Unit,
            onDeleteClick: (String) -> Unit,
            onReorderClick: (String) -> Unit
        ) {
            SubNoteItem(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .wrapContentHeight()
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                dateKey = dateKey,
                subNote = subNote,
                isReorderable = isReorderable,
                onOpenDateClick = onOpenDateClick,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
                onReorderClick = onReorderClick
            )
        }

        /**
         * Prefers the handler registered in TypeRegistry for the key, and falls back to
         * TypeHandlers.create(key) when none is registered.
         */
        fun handlerFor(key: TypeKey): TypeHandler {
            val handler = TypeRegistry.handlers[key]
            return handler ?: TypeHandlers.create(key)
        }

        /**
         * Header row for one note date, with the formatted date on the left. A bell icon appears
         * only when the note's calendar is after its latestReminderPossible. A tap passes the
         * opposite of the current reminder state to onReminderToggled. When the reminder function
         * is unsupported, the icon is only greyed out and the tap is still reported.
         */
        @Composable
        fun NoteDateHeader(
            data: CalendarNotes2,
            onReminderToggled: (CalendarNotes2, Boolean) -> Unit,
            locale: Locale,
            languageCode: String,
            useCustomDateFormat: Boolean
        ) {
            val context = LocalContext.current
            val isReminderAvailable = data.calendar.after(data.latestReminderPossible)
            val reminderEnabled = data.isReminderEnabled
            val reminderFunctionSupported = data.isReminderFunctionSupported
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .wrapContentHeight()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(start = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val titleStyle = MaterialTheme.typography.titleMedium
                val dateText: String
                if (useCustomDateFormat) {
                    dateText = DateTextUtil.formatAlternateDate(context, data.calendar)
                } else {
                    val calendar = data.calendar
                    // Chinese locales get a month/day pattern instead of the month name
                    if (locale != Locale.SIMPLIFIED_CHINESE && locale != Locale.TAIWAN && locale != Locale.CHINA && locale != Locale.CHINESE) {
                        // Locales outside the four above whose tag contains "zh", such as zh-HK,
                        // take the same month/day pattern. All others get the month name, a space,
                        // the day of month and the weekday in parentheses.
                        if (!locale.toLanguageTag().lowercase(Locale.ROOT).contains("zh")) {
                            dateText = DateTextUtil.format(calendar, "MMMM") + " " + calendar.get(5) + " (" + DateTextUtil.format(calendar, "EEEE") + ")"
                        } else {
                            dateText = DateTextUtil.formatWithLocale(calendar, "M\u6708d\u65e5 (EEEE)", locale)
                        }
                    } else {
                        dateText = DateTextUtil.formatWithLocale(calendar, "M\u6708d\u65e5 (EEEE)", locale)
                    }
                }
                Text(
                    text = dateText,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    style = titleStyle
                )
                if (isReminderAvailable) {
                    val icon = if (reminderEnabled) Icons.Filled.NotificationsActive else Icons.Filled.NotificationsNone
                    val description = if (reminderEnabled) "NotificationsActive" else "NotificationsNone"
                    val iconModifier = Modifier
                        .padding(8.dp)
                        .clickable { onReminderToggled(data, !reminderEnabled) }
                    // The unsupported tint is a fixed translucent grey. Support changes only the
                    // colour, never the click handling.
                    val tint = if (reminderFunctionSupported) MaterialTheme.colorScheme.onBackground else Color(0x78787878)
                    Icon(icon, description, iconModifier, tint)
                }
            }
        }

        /**
         * Returns null for anything that is not a valid unsigned 32-bit decimal, including
         * negatives and values above UInt.MAX_VALUE; parseULongOrNull below applies the same rule
         * to 64 bits.
         */
        fun parseUIntOrNull(s: String): UInt? {
            return s.toUIntOrNull()
        }

        /**
         * Centres the text in a full-width ConstraintLayout. Only the text itself responds to
         * taps, not the whole row.
         */
        @Composable
        fun SignInPrompt(text: String, onSignInClick: () -> Unit) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()) {
                val textRef = createRef()
                Text(
                    text = text,
                    modifier = Modifier
                        .constrainAs(textRef) { centerTo(parent) }
                        .clickable { onSignInClick() }
                )
            }
        }

        fun parseULongOrNull(s: String): ULong? {
            return s.toULongOrNull()
        }

        /**
         * Builds the note row's menu in a fixed order. Open-date comes first, only when
         * onOpenDateClick is given, and is labelled with dateKey. Reorder follows, only when
         * isReorderable is true; edit and delete always come last. Each action is a remembered
         * lambda keyed on its callback and the value it passes, so the same lambda objects are
         * kept while those inputs stay unchanged.
         */
        @Composable
        fun SubNoteItem(
            modifier: Modifier,
            dateKey: String,
            subNote: String,
            isReorderable: Boolean,
            onOpenDateClick: ((String) -> Unit)? = null,
            onEditClick: (String) -> Unit,
            onDeleteClick: (String) -> Unit,
            onReorderClick: (String) -> Unit
        ) {
            val iconSize = dimensionResource(2131165640)
            val contentPadding = PaddingValues(8.dp, 4.dp, 0.dp, 4.dp)
            val icon = noteIcon()
            val iconModifier = Modifier.size(iconSize)
            val iconTint = MaterialTheme.colorScheme.primary
            val title = DynamicString(subNote)
            val titleStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W700
            )
            val menuItems = ArrayList<Triple<ImageVector, UiText, () -> Unit>>()
            if (onOpenDateClick != null) {
                val onOpenDate = remember(onOpenDateClick, dateKey) { { onOpenDateClick(dateKey) } }
                menuItems.add(Triple(Icons.AutoMirrored.Filled.EventNote, DynamicString(dateKey), onOpenDate))
            }
            if (isReorderable) {
                val onReorder = remember(onReorderClick, subNote) { { onReorderClick(subNote) } }
                menuItems.add(Triple(Icons.Filled.Reorder, ResourceString(2131952914), onReorder))
            }
            val onEdit = remember(onEditClick, subNote) { { onEditClick(subNote) } }
            menuItems.add(Triple(Icons.Filled.Edit, ResourceString(2131951854), onEdit))
            val onDelete = remember(onDeleteClick, subNote) { { onDeleteClick(subNote) } }
            menuItems.add(Triple(Icons.Filled.Delete, ResourceString(2131951853), onDelete))
            MenuListItem(
                modifier = modifier,
                contentPadding = contentPadding,
                icon = icon,
                iconModifier = iconModifier,
                iconTint = iconTint,
                title = title,
                titleStyle = titleStyle,
                menuItems = menuItems.toImmutableList()
            )
        }

        /**
         * Same mandatory rule for a value parameter's type: with neither an inline type nor a type
         * id, it throws IllegalStateException.
         */
        fun ProtoBuf.ValueParameter.type(typeTable: TypeTable): ProtoBuf.Type {
            return if (hasType()) {
                type
            } else {
                if (!hasTypeId()) {
                    throw IllegalStateException("No type in ProtoBuf.ValueParameter")
                }
                typeTable.get(typeId)
            }
        }

        fun readFloat(state: MutableState<Float>): Float {
            return state.value
        }

        /**
         * Hit-tests a drag position against a node's bounds in root coordinates, with edges
         * included. For example, a top-left of (10, 20) and a size of 100 × 50 accept x from 10 to
         * 110 and y from 20 to 70. A detached node or detached coordinates always answer false.
         */
        fun containsPosition(node: DragAndDropModifierNode, position: Offset): Boolean {
            var contains = false
            // requireLayoutCoordinates needs an attached node, so attachment is checked before it
            // is called.
            if ((node as Modifier.Node).node.isAttached) {
                val coordinates = node.requireLayoutCoordinates()
                if (coordinates.isAttached) {
                    val size = coordinates.size
                    val topLeft = coordinates.positionInRoot()
                    val left = topLeft.x
                    val top = topLeft.y
                    val bottom = size.height + top
                    val x = position.x
                    if (left <= x && x <= size.width + left) {
                        val y = position.y
                        if (top <= y && y <= bottom) {
                            contains = true
                        }
                    }
                }
            }
            return contains
        }

        /**
         * Computes one day's almanac record. The date is moved into the calculation time zone
         * first. From it come the day, month and year sexagenary indices (stem is the index mod
         * 10, branch mod 12), the solar term around the day, the lunar date, keys into the bundled
         * tables and the per-hour values. All of them go into one YunoLunar. The first call also
         * sets LunarCalculator.baseDate when it is null and loads AlmanacData.fetusGodTable.
         */
        fun computeLunarForDate(context: Context, calendar: Calendar): YunoLunar {
            // Copies only year, month and day from the argument into a new calendar in the
            // calculation zone, so the caller's Calendar keeps its own zone.
            val instance = Calendar.getInstance()
            val year = calendar.get(1)
            val month = calendar.get(2)
            val day = calendar.get(5)
            instance.timeZone = CalculationTimeZoneUtil.getCalculationTimeZone()
            instance.set(1, year)
            instance.set(2, month)
            instance.set(5, day)
            val solarYear = instance.get(1)
            val solarMonth = instance.get(2) + 1
            val solarDay = instance.get(5)
            // Calendar fields read here: 7 is DAY_OF_WEEK, 3 is WEEK_OF_YEAR and 6 is DAY_OF_YEAR.
            val dayOfWeek = instance.get(7)
            val weekOfYear = instance.get(3)
            val dayOfYear = instance.get(6)
            // The base date is set only when it is still null; Calendar months are zero-based, so
            // the month argument 1 is the second month. The same guard is repeated below before
            // the base year is read.
            if (LunarCalculator.baseDate == null) {
                LunarCalculator.baseDate = Calendar.getInstance(LunarCalculator.timeZone()).also { it.set(1899, 1, 4) }
            }
            val daysFromBase = LunarCalculator.daysBetween(LunarCalculator.baseDate!!, instance)
            // Combines the day count d into a sexagenary index n with n ≡ d (mod 10) and n ≡ d + 4
            // (mod 12), using 6a − 5b mod 60. For example, d = 0 gives a = 0 and b = 4, so (0 − 20
            // + 60) % 60 = 40, and indeed 40 % 10 = 0 and 40 % 12 = 4. Days before the base date
            // give −1.
            val dayGanZhi = if (daysFromBase + 1L > 0L) {
                (((daysFromBase + 10L) % 10L).toInt() * 6 - ((daysFromBase + 4L) % 12L).toInt() * 5 + 60) % 60
            } else {
                -1
            }
            // For −1, Kotlin's % keeps the sign, so the stem and branch are −1 as well.
            val dayGan = dayGanZhi % 10
            val dayZhi = dayGanZhi % 12

            // Index of the solar term that started on or before this day of the year
            val yearOffset = solarYear - 1900
            var termIndex = -1
            // SolarTermTable.days holds 24 day-of-year values per year. Years at or before offset
            // 0, or beyond the table, keep −1. The scan returns the term whose day equals
            // dayOfYear, or else the last term before it. For example, with terms on days 6 and
            // 20, day 10 gives 0 and day 20 gives 1. A day before the first term gives −1, and a
            // day after the 24th gives 23.
            if (yearOffset > 0) {
                val termTable = SolarTermTable.days
                if (yearOffset < termTable.size / 24) {
                    val start = yearOffset * 24
                    val yearTerms = IntArray(24)
                    for (k in start..start + 23) {
                        yearTerms[k - start] = termTable[k]
                    }
                    var k = 0
                    while (true) {
                        if (k >= 24) {
                            termIndex = -1
                            break
                        }
                        val termDay = yearTerms[k]
                        if (dayOfYear == termDay) {
                            termIndex = k
                            break
                        }
                        if (dayOfYear < termDay) {
                            termIndex = k - 1
                            break
                        }
                        k++
                    }
                    if (k == 24 && termIndex == -1) {
                        termIndex = k - 1
                    }
                }
            }
            if (LunarCalculator.baseDate == null) {
                LunarCalculator.baseDate = Calendar.getInstance(LunarCalculator.timeZone()).also { it.set(1899, 1, 4) }
            }
            // monthsSinceBase counts 12 months per year since the base year, and (termIndex + 2) /
            // 2 is integer division, so floor changes nothing. Example: termIndex 0, one year
            // after the base year, gives 1 + 12 − 2 + 2 = 13. That yields (3·6 − 1·5 + 60) % 60 =
            // 13, with stem 3 and branch 1.
            val monthsSinceBase = (solarYear - LunarCalculator.baseDate!!.get(1)) * 12
            val monthValue = floor(((termIndex + 2) / 2 + monthsSinceBase - 2).toDouble()) + 2.0
            val monthGanZhi = ((monthValue % 10.0).toInt() * 6 - (monthValue % 12.0).toInt() * 5 + 60) % 60
            var monthGan = monthGanZhi % 10
            var monthZhi = monthGanZhi % 12
            // toLunarDate returns year, month and day in that order. The month is compared below
            // with both 11 and 12 and with −11 and −12.
            val lunarDate = LunarCalculator.toLunarDate(instance)
            val lunarYear = lunarDate[0]
            val lunarMonth = lunarDate[1]
            val lunarDay = lunarDate[2]
            // The year stem and branch come from lunar year − 4, taken mod 10 and mod 12.
            val yearIndex = lunarYear - 4
            var yearGan = yearIndex % 10
            val yearZhi = yearIndex % 12
            val yearGanZhi = BaseYunoLunar.getGanZhiIndexFromGanIndexZhiIndex(yearGan, yearZhi)
            // Hour stems start from twice the day stem, with stem 0 treated as 10. So day stem 3
            // gives 6, 7 gives 14 and then 4, and 0 gives 20 and then 0. The first hour uses
            // branch 0, and the list below holds twelve consecutive indices from there.
            val ganForHours = if (dayGan != 0) dayGan else 10
            val doubledGan = ganForHours * 2
            val firstHourGanZhi = BaseYunoLunar.getGanZhiIndexFromGanIndexZhiIndex(
                if (doubledGan >= 10) doubledGan % 10 else doubledGan,
                0
            )
            val reference1901 = Calendar.getInstance(LunarCalculator.timeZone())
            reference1901.set(1901, 0, 1)
            val monthInfo = LunarCalculator.lunarMonthInfo(instance)
            var dayOfficerIndex: Int
            // Only a two-element month info yields an officer index; any other size gives −1. From
            // infoMonth m, half is m / 2 rounded up, plus one when m is even and the flag is
            // non-zero; so m = 3 gives 2, and m = 4 with flag 1 gives 3. The multiplication and
            // division by 86400 cancel out, leaving (|days + 1| + 5 − half) % 12.
            if (monthInfo.size == 2) {
                val infoMonth = monthInfo[0]
                val infoFlag = monthInfo[monthInfo.size - 1]
                val remainder = infoMonth % 2
                var half = infoMonth / 2
                if (remainder != 0) {
                    half++
                }
                val adjustedHalf = if (infoFlag != 0 && remainder == 0) half + 1 else half
                dayOfficerIndex = ceil(((abs((LunarCalculator.daysBetween(instance, reference1901) + 1L) * 86400L) / 86400L + 5L - adjustedHalf) % 12L).toDouble()).toInt()
            } else {
                dayOfficerIndex = -1
            }
            val hourGanZhiList = ArrayList<Int>()
            for (k in 0 until 12) {
                hourGanZhiList.add(firstHourGanZhi + k)
            }

            // Date of the next "jie" solar term
            val jieCalendar = instance.clone() as Calendar
            // After the 15th, the search moves to the first day of the next month. The table row
            // counts how many of that month's thresholds the year offset has reached, and the
            // column is the year offset % 4 within that row. Three fixed pairs of year offset and
            // month override the table day.
            if (jieCalendar.get(5) > 15) {
                jieCalendar.add(2, 1)
                jieCalendar.set(5, 1)
            }
            val jieYear = jieCalendar.get(1)
            val jieMonth = jieCalendar.get(2)
            val jieMonthNumber = jieMonth + 1
            val jieDayOfMonth = jieCalendar.get(5)
            val jieYearOffset = jieYear - 1900
            var jieRow = 0
            while (jieYearOffset >= LunarCalculator.jieYearThresholds[jieMonth][jieRow]) {
                jieRow++
            }
            val jieDefault = LunarCalculator.jieDays[jieMonth][jieYearOffset % 4 + jieRow * 4]
            var jieDay = if (jieYearOffset == 121 && jieMonthNumber == 4) 5 else jieDefault
            if (jieYearOffset == 132 && jieMonthNumber == 4) {
                jieDay = 5
            }
            if (jieYearOffset == 194 && jieMonthNumber == 6) {
                jieDay = 6
            }
            var termCalendar = Calendar.getInstance(LunarCalculator.timeZone())
            termCalendar.set(jieYear, jieMonth, jieDay)
            // When the searched day is already past the term day, the candidate term moves one
            // month on.
            if (jieDayOfMonth > jieDay) {
                termCalendar.add(2, 1)
            }
            // Jie terms take even indices (month index × 2), and qi terms below take odd ones
            // (month index × 2 + 1).
            val jieTermIndex = jieMonth * 2

            // Date of the next "qi" solar term
            val qiCalendar = instance.clone() as Calendar
            val qiYear = qiCalendar.get(1)
            val qiMonth = qiCalendar.get(2)
            val qiMonthNumber = qiMonth + 1
            val qiDayOfMonth = qiCalendar.get(5)
            val qiYearOffset = qiYear - 1900
            var qiRow = 0
            // The qi day uses the same row-and-column scheme as the jie day, without the
            // after-the-15th shift. Two fixed pairs of year offset and month override it.
            while (qiYearOffset >= LunarCalculator.qiYearThresholds[qiMonth][qiRow]) {
                qiRow++
            }
            var qiDay = LunarCalculator.qiDays[qiMonth][qiYearOffset % 4 + qiRow * 4]
            if (qiYearOffset == 171 && qiMonthNumber == 3) {
                qiDay = 21
            }
            if (qiYearOffset == 181 && qiMonthNumber == 5) {
                qiDay = 21
            }
            val qiTermCalendar = Calendar.getInstance(LunarCalculator.timeZone())
            qiTermCalendar.set(qiYear, qiMonth, qiDay)
            if (qiDayOfMonth > qiDay) {
                qiTermCalendar.add(2, 1)
            }
            var solarTermIndex = qiMonth * 2 + 1
            // The earlier of the two candidates wins, and the jie term wins a tie. solarTermIndex
            // is set to match the chosen term.
            if (termCalendar.after(qiTermCalendar)) {
                termCalendar = qiTermCalendar
            } else {
                solarTermIndex = jieTermIndex
            }
            val termLunarDate = LunarCalculator.toLunarDate(termCalendar)
            var adjustedMonthGanZhi: Int
            val isTermDay: Boolean
            val isTermEve: Boolean
            // A day with the same date as the term is the term day. The day before it, within the
            // same month, is the term eve. On the eve of an even-index term, the month index steps
            // back one (0 wraps to 59) and the officer index steps forward one (11 wraps to 0).
            if (instance.get(1) == termCalendar.get(1) && instance.get(2) == termCalendar.get(2)
                && instance.get(5) == termCalendar.get(5)
            ) {
                adjustedMonthGanZhi = monthGanZhi
                isTermDay = true
                isTermEve = false
            } else if (instance.get(1) == termCalendar.get(1) && instance.get(2) == termCalendar.get(2)
                && instance.get(5) == termCalendar.get(5) - 1
            ) {
                if (solarTermIndex % 2 == 0) {
                    adjustedMonthGanZhi = monthGanZhi - 1
                    if (adjustedMonthGanZhi < 0) {
                        adjustedMonthGanZhi = monthGanZhi + 59
                    }
                    monthGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(adjustedMonthGanZhi)
                    monthZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(adjustedMonthGanZhi)
                    val nextOfficer = dayOfficerIndex + 1
                    if (nextOfficer >= 12) {
                        dayOfficerIndex -= 11
                    } else {
                        dayOfficerIndex = nextOfficer
                    }
                } else {
                    adjustedMonthGanZhi = monthGanZhi
                }
                isTermDay = false
                isTermEve = true
            } else {
                adjustedMonthGanZhi = monthGanZhi
                isTermDay = false
                isTermEve = false
            }
            // afterSpringStart is true on the day of term 2 itself and for any later index, and
            // beforeSixthTerm is true only for indices 0 to 5. pastLunarNewYear is true for lunar
            // months 1 and 2, and from solar month 3 onward for any lunar month except 11, 12, −11
            // and −12. The year index steps back one when pastLunarNewYear holds but the term test
            // does not, steps forward one in the opposite case, and is otherwise kept.
            val afterSpringStart = if (solarTermIndex == 2) isTermDay else solarTermIndex > 2
            val beforeSixthTerm = !(solarTermIndex == 23 || solarTermIndex >= 6)
            val pastLunarNewYear = solarMonth > 2 && lunarMonth != 11 && lunarMonth != -11 && lunarMonth != 12 && lunarMonth != -12 || lunarMonth == 1 || lunarMonth == 2
            var adjustedYearZhi: Int
            var adjustedYearGanZhi: Int
            if (pastLunarNewYear && !afterSpringStart && beforeSixthTerm) {
                adjustedYearGanZhi = yearGanZhi - 1
                if (adjustedYearGanZhi < 0) {
                    adjustedYearGanZhi = yearGanZhi + 59
                }
                yearGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(adjustedYearGanZhi)
                adjustedYearZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(adjustedYearGanZhi)
            } else if (!pastLunarNewYear && afterSpringStart && beforeSixthTerm) {
                adjustedYearGanZhi = yearGanZhi + 1
                if (adjustedYearGanZhi < 0) {
                    adjustedYearGanZhi = yearGanZhi + 61
                }
                yearGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(adjustedYearGanZhi)
                adjustedYearZhi = BaseYunoLunar.getZhiIndexFromGanZhiIndex(adjustedYearGanZhi)
            } else {
                adjustedYearGanZhi = yearGanZhi
                adjustedYearZhi = yearZhi
            }

            // Western zodiac sign from the month/day number (MMDD)
            val monthDay = (instance.get(2) + 1) * 100 + instance.get(5)
            // Examples of the month-day value: 3 May is 503, giving 1. 5 February is 205, giving
            // 10. 1 March is 301, giving 11. 15 January (115) and 25 December (1225) both fall
            // through to 9.
            val zodiacSign = if (monthDay >= 321 && monthDay <= 419) 0
            else if (monthDay >= 420 && monthDay <= 520) 1
            else if (monthDay >= 521 && monthDay <= 620) 2
            else if (monthDay >= 621 && monthDay <= 722) 3
            else if (monthDay >= 723 && monthDay <= 822) 4
            else if (monthDay >= 823 && monthDay <= 922) 5
            else if (monthDay >= 923 && monthDay <= 1022) 6
            else if (monthDay >= 1023 && monthDay <= 1121) 7
            else if (monthDay >= 1122 && monthDay <= 1221) 8
            else if (monthDay < 1222 && monthDay > 119) (if (monthDay <= 218) 10 else 11)
            else 9

            // The gods key is "<month branch>-<day index>", for example "2-40". When the table has
            // that object, both lists come from its "JSYQ" and "XSYJ" entries; otherwise both
            // lists are empty.
            val emptyGoodGods = ArrayList<Any>()
            val emptyBadGods = ArrayList<Any>()
            val godsTable = AlmanacData.loadGodsTable(context)
            var goodGods: List<*>? = emptyGoodGods
            val badGods: List<*>?
            if (godsTable.getJSONObject("$monthZhi-$dayGanZhi") != null) {
                goodGods = AlmanacData.loadGodsTable(context).getJSONObject("$monthZhi-$dayGanZhi").get("JSYQ") as List<*>?
                badGods = AlmanacData.loadGodsTable(context).getJSONObject("$monthZhi-$dayGanZhi").get("XSYJ") as List<*>?
            } else {
                badGods = emptyBadGods
            }
            // The "-1" pair stays unless the month info has exactly two elements. dayKey[0] is
            // |days since reference1901 + 16| % 60, and dayKey[1] is |(days + 6 − half) % 12|.
            // half is computed as for the officer index, except the flag must be positive.
            val dayKey = arrayOf("-1", "-1")
            val keyMonthInfo = LunarCalculator.lunarMonthInfo(instance)
            if (keyMonthInfo.size == 2) {
                val infoMonth = keyMonthInfo[0]
                val infoFlag = keyMonthInfo[1]
                val remainder = infoMonth % 2
                val half = if (remainder == 0) infoMonth / 2 else infoMonth / 2 + 1
                val flooredHalf = floor(half.toDouble()).toInt()
                val adjustedHalf = if (infoFlag > 0 && remainder == 0) flooredHalf + 1 else flooredHalf
                val keyReference = Calendar.getInstance(LunarCalculator.timeZone())
                keyReference.set(1901, 0, 1)
                val daysSince1901 = LunarCalculator.daysBetween(keyReference, instance)
                dayKey[0] = (abs(daysSince1901 + 16L) % 60L).toInt().toString()
                dayKey[1] = floor(abs((daysSince1901 + 6L - adjustedHalf) % 12L).toDouble()).toInt().toString()
            }
            // On the eve of an even-index term, the branch part of the key steps forward one, with
            // 11 wrapping to 0. This matches the officer index shift above.
            if (isTermEve && solarTermIndex % 2 == 0) {
                val parsed = Integer.parseInt(dayKey[1])
                val next = parsed + 1
                dayKey[1] = (if (next > 11) parsed - 11 else next).toString()
            }
            // The suitable and avoid lists come from the "y" and "j" entries at the key
            // "<dayKey[1]>-<dayKey[0]>". A missing key gives two empty lists.
            val suitable: List<*>?
            val avoid: List<*>?
            if (AlmanacData.loadYiJiTable(context).getJSONObject(dayKey[1] + "-" + dayKey[0]) != null) {
                suitable = AlmanacData.loadYiJiTable(context).getJSONObject(dayKey[1] + "-" + dayKey[0]).get("y") as List<*>?
                avoid = AlmanacData.loadYiJiTable(context).getJSONObject(dayKey[1] + "-" + dayKey[0]).get("j") as List<*>?
            } else {
                suitable = ArrayList<Any>()
                avoid = ArrayList<Any>()
            }
            val lunarMonthIndex = LunarMonthUtil.monthIndex(lunarYear, lunarMonth)
            // The fetus god table is parsed from its asset text once and kept in AlmanacData. Its
            // entry at the same key must be numeric, or parseInt throws NumberFormatException.
            if (AlmanacData.fetusGodTable == null) {
                AlmanacData.fetusGodTable = JSON.parseObject(AssetText.read(context, "fetusgod_id.txt", "fetusgod_id"))
            }
            val fetusGodId = Integer.parseInt(AlmanacData.fetusGodTable!!.getString(dayKey[1] + "-" + dayKey[0]))

            // Lunar mansion of the day in the 28-day cycle
            var mansion: Int
            // Field 7 equal to 5 is Calendar.THURSDAY. On that weekday, the 28-day cycle position
            // is computed directly and mapped to 1, 8, 15 or 22 by its quarter, with 0 and 22 to
            // 27 giving 22. Other weekdays use the previous day instead. The day number is (year −
            // 1) × 365 plus the day of the year. leapAdjust is 1 in a leap year from February
            // onward.
            if (instance.get(7) == 5) {
                val daysBeforeYear = (instance.get(1) - 1) * 365
                val dayNumber = instance.get(6) + daysBeforeYear
                val currentYear = instance.get(1)
                val leapAdjust = if ((currentYear % 4 == 0 && currentYear % 100 != 0 || currentYear % 400 == 0)
                    && (instance.get(2) + 2 > 3 || instance.get(2) + 2 == 3 && instance.get(5) >= 1)
                ) 1 else 0
                val cycle = ((dayNumber + floor(((instance.get(1) - 1) / 4 - 13 + leapAdjust).toDouble()) + 23.0) % 28.0).toInt()
                mansion = if (cycle >= 1 && cycle <= 7) {
                    1
                } else if (cycle >= 8 && cycle <= 14) {
                    8
                } else if (cycle >= 15 && cycle <= 21) {
                    15
                } else {
                    22
                }
            } else {
                val previousDay = instance.clone() as Calendar
                previousDay.add(6, -1)
                // The previous day's weekday is shifted by +3 mod 7. Then 0, 7, 14 or 21 is added
                // by cycle quarter (the last case wraps mod 28), one is added, and 28 becomes 0.
                // Example: on a Friday the previous day is Thursday (5), giving (5 + 3) % 7 = 1,
                // so with a cycle of 1 to 7 the mansion is 2.
                var weekdayIndex = (previousDay.get(7) + 3) % 7
                val daysBeforeYear = (previousDay.get(1) - 1) * 365
                val dayNumber = previousDay.get(6) + daysBeforeYear
                val previousYear = previousDay.get(1)
                val leapAdjust = if ((previousYear % 4 == 0 && previousYear % 100 != 0 || previousYear % 400 == 0)
                    && (previousDay.get(2) + 2 > 3 || previousDay.get(2) + 2 == 3 && previousDay.get(5) >= 1)
                ) 1 else 0
                val cycle = ((dayNumber + floor(((previousDay.get(1) - 1) / 4 - 13 + leapAdjust).toDouble()) + 23.0) % 28.0).toInt()
                if (cycle < 1 || cycle > 7) {
                    if (cycle >= 8 && cycle <= 14) {
                        weekdayIndex += 7
                    } else if (cycle >= 15 && cycle <= 21) {
                        weekdayIndex += 14
                    } else {
                        weekdayIndex += 21
                        weekdayIndex %= 28
                    }
                }
                mansion = weekdayIndex + 1
                if (mansion >= 28) {
                    mansion = 0
                }
            }
            // The effective grouping is 1 to 7 → 0, 8 to 14 → 3, 15 to 21 → 2, and 0 or 22 to 27 →
            // 1.
            val mansionGroup = if (mansion >= 1 && mansion <= 7) {
                0
            } else if (mansion >= 8 && mansion <= 14) {
                3
            } else if (mansion >= 5 && mansion <= 21) {
                2
            } else {
                1
            }
            // The day-level value takes the unadjusted yearGanZhi, while each hour value in the
            // loop below takes adjustedYearGanZhi.
            val chongSha: ZodiacChongSha = LunarCalculator.chongSha(dayZhi, yearGanZhi, dayGanZhi)
            val dayElements = FiveElements(dayGanZhi)
            val monthElements = FiveElements(adjustedMonthGanZhi)
            val yearElements = FiveElements(adjustedYearGanZhi)
            val originalYearElements = FiveElements(yearGanZhi)
            val hourChongSha = ArrayList<ZodiacChongSha>()
            val hourElements = ArrayList<FiveElements>()
            for (k in 0 until 12) {
                hourChongSha.add(LunarCalculator.chongSha(k, adjustedYearGanZhi, dayGanZhi, ofHour = true))
                val hourGanZhi = hourGanZhiList[k]
                hourElements.add(FiveElements(hourGanZhi))
            }
            // Branches six apart share an offset. dayOffsetFromMonth is (dayZhi − offset) mod 12;
            // for example, month branch 3 gives offset 2, so day branch 1 gives 11.
            val monthZhiOffset = when (monthZhi) {
                0, 6 -> 8
                1, 7 -> 10
                2, 8 -> 0
                3, 9 -> 2
                4, 10 -> 4
                5, 11 -> 6
                else -> 0
            }
            val rawDayOffset = dayZhi - monthZhiOffset
            val dayOffsetFromMonth = if (rawDayOffset < 0) rawDayOffset + 12 else rawDayOffset
            val hourOffsets = ArrayList<Int>()
            val luckyHours = ArrayList<Boolean>()
            for (k in 0 until 12) {
                // The same table applied to the day branch; the value does not depend on k. Hour
                // k's offset is (k − offset) mod 12, and offsets 0, 1, 4, 5, 7 and 10 mark a lucky
                // hour. With day branch 2 the offset is 0, so hours 0, 1, 4, 5, 7 and 10 are
                // lucky.
                val dayZhiOffset = when (dayZhi) {
                    0, 6 -> 8
                    1, 7 -> 10
                    2, 8 -> 0
                    3, 9 -> 2
                    4, 10 -> 4
                    5, 11 -> 6
                    else -> 0
                }
                var hourOffset = k - dayZhiOffset
                if (hourOffset < 0) {
                    hourOffset += 12
                }
                hourOffsets.add(hourOffset)
                luckyHours.add(hourOffset == 0 || hourOffset == 1 || hourOffset == 4 || hourOffset == 5 || hourOffset == 7 || hourOffset == 10)
            }
            // The direction tables are indexed by stem. The day's directions use dayGan, and each
            // hour's directions use the stem of that hour's index.
            val wealthType = GodDirection.GOD_OF_WEALTH
            val wealthDirections = AlmanacData.wealthDirections
            val wealthDirection = GodDirection(wealthType, wealthDirections[dayGan])
            val happinessType = GodDirection.GOD_OF_HAPPINESS
            val happinessDirections = AlmanacData.happinessDirections
            val happinessDirection = GodDirection(happinessType, happinessDirections[dayGan])
            val prosperityType = GodDirection.GOD_OF_PROSPERITY
            val prosperityDirections = AlmanacData.prosperityDirections
            val prosperityDirection = GodDirection(prosperityType, prosperityDirections[dayGan])
            val hourWealthDirections = ArrayList<GodDirection>()
            val hourHappinessDirections = ArrayList<GodDirection>()
            val hourProsperityDirections = ArrayList<GodDirection>()
            for (k in 0 until hourGanZhiList.size) {
                val hourGan = BaseYunoLunar.getGanIndexFromGanZhiIndex(hourGanZhiList[k])
                hourWealthDirections.add(GodDirection(GodDirection.GOD_OF_WEALTH, wealthDirections[hourGan]))
                hourHappinessDirections.add(GodDirection(GodDirection.GOD_OF_HAPPINESS, happinessDirections[hourGan]))
                hourProsperityDirections.add(GodDirection(GodDirection.GOD_OF_PROSPERITY, prosperityDirections[hourGan]))
            }
            // Formats the term date as dd-MM-yyyy with zero padding. Day 5 of month 4 gives
            // "05-04-" followed by the year.
            val termYear = termCalendar.get(1)
            val termMonth = termCalendar.get(2) + 1
            val termDay = termCalendar.get(5)
            val termDayText = termDay.toString()
            val paddedTermDay = if (termDay < 10) "0$termDayText" else termDayText
            val termMonthText = termMonth.toString()
            val termDateText = paddedTermDay + "-" + (if (termMonth < 10) "0$termMonthText" else termMonthText) + "-" + termYear
            // The argument order must match the YunoLunar constructor exactly. Many neighbouring
            // arguments are Int or List values, so a swap would still compile.
            return YunoLunar(
                solarYear, solarMonth, solarDay, dayOfWeek, weekOfYear, yearGan, adjustedYearZhi, adjustedYearGanZhi,
                monthGan, monthZhi, adjustedMonthGanZhi, dayGan, dayZhi, dayGanZhi,
                hourGanZhiList, suitable, avoid, goodGods, badGods, dayOffsetFromMonth, hourOffsets, luckyHours, yearZhi,
                zodiacSign, isTermDay, isTermEve, solarTermIndex, termLunarDate, termDateText, lunarDay, lunarMonth,
                lunarMonthIndex, mansionGroup, fetusGodId, mansion, chongSha, hourChongSha, dayOfficerIndex, dayElements,
                monthElements, yearElements, originalYearElements, hourElements, wealthDirection, hourWealthDirections,
                happinessDirection, hourHappinessDirections, prosperityDirection, hourProsperityDirections
            )
        }

        /**
         * Throws IllegalArgumentException when the argument count differs from the caller's
         * parameter count. Argument types are not checked here.
         */
        fun checkArguments(caller: Caller<*>, args: Array<*>) {
            if (caller.parameterTypes.size != args.size) {
                throw IllegalArgumentException("Callable expects " + caller.parameterTypes.size + " arguments, but " + args.size + " were provided.")
            }
        }

        /**
         * Always throws EOFException, reporting the requested byte count and the count available
         * for writing.
         */
        fun discardWriteFailure(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for writing")
        }

        /**
         * Parses the Content-Type header when one is present; an absent header gives null.
         */
        fun readContentType(message: HttpMessage): ContentType? {
            val value = message.headers[HttpHeaders.ContentType]
            return if (value != null) ContentType.parse(value) else null
        }

        /**
         * Same as the message variant, but reads the headers being built on a request.
         */
        fun readContentType(builder: HttpRequestBuilder): ContentType? {
            val value = builder.headers[HttpHeaders.ContentType]
            return if (value != null) ContentType.parse(value) else null
        }

        /**
         * Sets the Content-Type header to the string form of type, replacing any earlier value.
         */
        fun writeContentType(builder: HttpRequestBuilder, type: ContentType) {
            builder.headers[HttpHeaders.ContentType] = type.toString()
        }

        fun createChainedScope(scopes: Iterable<MemberScope>, debugName: String): MemberScope {
            return ChainedScopes.create(debugName, scopes)
        }

        /**
         * Formats the message only when the derived tag is loggable at DEBUG (level 3).
         */
        fun debugLog(tag: String, format: String, arg: Any?) {
            if (Log.isLoggable(traceTag(tag), 3)) {
                String.format(format, arg)
            }
        }

        /**
         * Inflates gzip bytes in 4 KB reads until read returns −1, then decodes the collected
         * bytes as UTF-8. The input stream is closed once the end is reached.
         */
        fun gunzipToString(bytes: ByteArray): String {
            val input: InputStream = GZIPInputStream(ByteArrayInputStream(bytes))
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    val result = output.toByteArray()
                    StreamUtil.closeQuietly(input)
                    return String(result, charset("UTF-8"))
                }
                output.write(buffer, 0, read)
            }
        }

        /**
         * Always throws EOFException, reporting the requested byte count and the count available
         * for reading.
         */
        fun discardReadFailure(count: Int, available: Int) {
            throw EOFException("Unable to discard $count bytes: only $available available for reading")
        }
    }

    /**
     * Lets a launch be answered without starting an activity. Kind 0 never answers early; its cast
     * only checks that the input is a String. Kind 1 answers an empty map at once for an empty
     * array. It also answers all-true when every permission is already granted (0 is
     * PERMISSION_GRANTED); a single missing permission returns null, so the request is launched.
     * Other kinds defer to defaultSynchronousResult.
     */
    fun getSynchronousResult(activity: ComponentActivity, input: Any?): ActivityResultContract.SynchronousResult<*>? {
        when (contractKind) {
            0 -> {
                input as String
                return null
            }
            1 -> {
                val permissions = input as Array<String>
                if (permissions.isNotEmpty()) {
                    for (permission in permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            return null
                        }
                    }
                    return ActivityResultContract.SynchronousResult(permissions.associateWith { true })
                }
                return ActivityResultContract.SynchronousResult(emptyMap<String, Boolean>())
            }
            else -> return defaultSynchronousResult(activity, input)
        }
    }

    /**
     * Always returns null, so kind 2 and the IntentSenderRequest kind always launch.
     */
    fun defaultSynchronousResult(context: ComponentActivity, input: Any?): ActivityResultContract.SynchronousResult<*>? {
        return null
    }

    /**
     * Turns the activity's answer into the result type of the kind. Kind 0 gives the returned Uri
     * only for RESULT_OK (−1), and null otherwise. Kind 1 pairs each permission with whether its
     * grant code is 0, so ["A", "B"] with [0, −1] gives {A=true, B=false}; a cancel or missing
     * extras give an empty map. Other kinds wrap the code and intent in an ActivityResult.
     */
    fun parseResult(resultCode: Int, intent: Intent?): Any? {
        when (contractKind) {
            0 -> {
                val resultIntent = if (resultCode != -1) null else intent
                return resultIntent?.data
            }
            1 -> {
                var result: Map<String, Boolean> = emptyMap()
                if (resultCode == -1 && intent != null) {
                    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (grantResults != null && permissions != null) {
                        val granted = ArrayList<Boolean>(grantResults.size)
                        for (grantResult in grantResults) {
                            granted.add(grantResult == 0)
                        }
                        // zip stops at the shorter list, so names or codes without a partner are
                        // dropped.
                        result = permissions.filterNotNull().zip(granted).toMap()
                    }
                }
                return result
            }
            2 -> return ActivityResult(resultCode, intent)
            else -> return ActivityResult(resultCode, intent)
        }
    }

    /**
     * Builds the launch intent for each kind. Kind 0 is a create-document intent for
     * "application/json" with the title as the suggested name. Kind 1 is the permission-request
     * intent holding the array. Kind 2 returns the caller's Intent as it is. Any other kind wraps
     * the IntentSenderRequest in a new intent.
     */
    fun createIntent(activity: ComponentActivity, input: Any?): Intent {
        when (contractKind) {
            0 -> {
                val title = input as String
                return Intent("android.intent.action.CREATE_DOCUMENT")
                    .setType("application/json")
                    .putExtra("android.intent.extra.TITLE", title)
            }
            1 -> {
                val permissions = input as Array<String>
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
            }
            2 -> {
                return input as Intent
            }
            else -> {
                // Moves an activity-options bundle from the fill-in intent onto the outer intent
                // and removes it from the fill-in intent. When the fill-in intent also carries the
                // fragment extra set to true, the request is rebuilt with the same sender and
                // flags but no fill-in intent.
                var request = input as IntentSenderRequest
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = request.fillInIntent
                if (fillInIntent != null) {
                    val bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra)
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            request = IntentSenderRequest.Builder(request.intentSender)
                                .setFillInIntent(null)
                                .setFlags(request.flagsValues, request.flagsMask)
                                .build()
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                if (Log.isLoggable("FragmentManager", 2)) {
                    intent.toString()
                }
                return intent
            }
        }
    }
}
