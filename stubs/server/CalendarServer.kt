/*
 * Stand-in for the app's server (the Yuno Calendar backend that api.DefaultApiClient talks to),
 * which can't be had. A small HTTP server on this machine's loopback, on a free port, serving the
 * paths of DefaultApiClient.Paths: it registers accounts and keeps them in memory, checks
 * passwords, issues session tokens and checks them (an unknown token gets error code 7), stores
 * profiles, account settings, push tokens and order ids, and deletes accounts. Calendar data,
 * airports, discover items and more-info lists come from the JSON files in this folder; the
 * calendar data's version is the one its file holds, and a year's long weekends are worked out
 * from its public holidays. Errors are a JSON body {"message", "errorCode", "errorTitle"}: HTTP 401
 * for an invalid session (codes 7 and 12), else HTTP 500, as the app's ServerErrorHandler reads them.
 */
package server

import api.DefaultApiClient.Paths
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CalendarServer(private val dataDir: File = File("stubs/server")) : AutoCloseable {
    private class Account(
        var name: String,
        val email: String,
        /** Null for an account made by a third-party sign-in. */
        val password: String?,
        var dateOfBirth: String?,
    ) {
        var firstLogin = true
        var verificationEmailsSent = 0
        var settings: JsonObject? = null
        var pushToken: String? = null
        val orderIds = mutableListOf<String>()
    }

    private class Refusal(val code: Int, message: String, val title: String) : Exception(message)

    private val gson = Gson()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to set as the app's server address. */
    val url: String get() = "http://${http.address.address.hostAddress}:${http.address.port}/"

    init {
        http.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.start()
    }

    override fun close() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val text = exchange.requestBody.reader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let {
            if (!body.has("token")) body.addProperty("token", it)
        }
        val (status, reply) = try {
            200 to route(exchange.requestURI.path.trim('/'), query, body)
        } catch (e: Refusal) {
            // An invalid session (codes 7 and 12) is refused as unauthorised, any other refusal as a server error.
            (if (e.code == 7 || e.code == 12) 401 else 500) to JsonObject().apply {
                addProperty("message", e.message)
                addProperty("errorCode", e.code)
                addProperty("errorTitle", e.title)
            }
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, query: Map<String, String>, body: JsonObject): JsonElement = when (path) {
        Paths.CALENDAR_DATA_VERSION -> JsonObject().apply { addProperty("version", calendarData().get("version").asString) }
        Paths.CALENDAR_DATA -> calendarData().also {
            val asked = query["version"]
            if (asked != it.get("version").asString) throw Refusal(4, "There is no calendar data of version $asked.", "Not found")
        }
        Paths.AIRPORTS -> {
            val words = query["query"].orEmpty().trim().lowercase()
            JsonArray().apply {
                file("airports.json").asJsonArray.filter { airport ->
                    listOf("code", "name", "city").any { airport.asJsonObject.get(it).asString.lowercase().contains(words) }
                }.forEach(::add)
            }
        }
        Paths.DISCOVER -> {
            // The feed of the region asked: its featured groups, their items, and all its items.
            val feed = file("discover.json").asJsonObject
            fun JsonElement.ofRegion() = asJsonObject.get("countryCode").asString == query["region"]
            val featured = feed.getAsJsonArray("featured").filter { it.ofRegion() }
            JsonObject().apply {
                add("featured", JsonArray().apply { featured.forEach(::add) })
                add("featuredContent", JsonArray().apply { featured.flatMap { it.asJsonObject.getAsJsonArray("content") }.forEach(::add) })
                add("items", JsonArray().apply { feed.getAsJsonArray("items").filter { it.ofRegion() }.forEach(::add) })
            }
        }
        Paths.LONG_WEEKEND -> longWeekends(query["year"]?.toIntOrNull() ?: throw Refusal(4, "The year is missing.", "Incomplete request"), query["region"])
        Paths.MORE_INFO -> JsonObject().apply { add("moreInfoArrayList", file("more_info.json").asJsonObject.get(query["region"].orEmpty())) }
        Paths.REGISTER -> {
            val email = required(body, "email").lowercase()
            val password = required(body, "password")
            if (password.length < 6) throw Refusal(4, "The password needs at least 6 characters.", "Registration failed")
            if (accounts.putIfAbsent(email, Account(required(body, "name"), email, password, body.string("dateOfBirth"))) != null) {
                throw Refusal(4, "An account with $email already exists.", "Registration failed")
            }
            JsonObject()
        }
        Paths.LOGIN -> {
            val account = accounts[required(body, "email").lowercase()]
            if (account?.password == null || account.password != required(body, "password")) {
                throw Refusal(4, "The email or password is wrong.", "Sign-in failed")
            }
            signIn(account)
        }
        Paths.LOGIN_THIRD_PARTY -> {
            val email = required(body, "email").lowercase()
            required(body, "idToken")
            signIn(accounts.getOrPut(email) { Account(email.substringBefore('@'), email, null, null) })
        }
        Paths.VERIFICATION_EMAIL -> {
            val email = required(body, "email").lowercase()
            val account = accounts[email] ?: throw Refusal(4, "No account has the email $email.", "Not found")
            account.verificationEmailsSent++
            message("A verification email was sent to $email.")
        }
        Paths.EMAIL_EXISTS -> {
            val email = body.string("email").orEmpty().lowercase()
            if (accounts.containsKey(email)) message("An account with $email already exists.") else JsonObject()
        }
        Paths.PROFILE -> JsonObject().apply { add("data", profile(session(body))) }
        Paths.UPDATE_PROFILE -> {
            val account = session(body)
            body.string("name")?.let { account.name = it }
            body.string("dateOfBirth")?.let { account.dateOfBirth = it }
            JsonObject().apply { add("data", profile(account)) }
        }
        Paths.DELETE_ACCOUNT -> {
            val account = session(body)
            if (account.password != null && account.password != body.string("password")) {
                throw Refusal(4, "The password is wrong.", "Deleting the account failed")
            }
            accounts.remove(account.email)
            sessions.values.removeIf { it == account.email }
            JsonObject()
        }
        Paths.ACCOUNT_SETTINGS -> session(body).settings ?: JsonObject()
        Paths.UPLOAD_ACCOUNT_SETTINGS -> {
            session(body).settings = body.deepCopy().apply { remove("token") }
            JsonObject()
        }
        Paths.PUSH_TOKEN -> {
            session(body).pushToken = required(body, "pushToken")
            JsonObject()
        }
        Paths.ORDER_ID -> {
            session(body).orderIds += required(body, "orderId")
            JsonObject()
        }
        else -> throw Refusal(4, "No such path: /$path", "Not found")
    }

    /**
     * The year's long weekends, worked out from the calendar data: runs of three or more days off
     * (Saturdays, Sundays and the public holidays of the country and of [region]) that hold a
     * holiday, in each language of the names.
     */
    private fun longWeekends(year: Int, region: String?): JsonObject {
        // National holidays, and those of the region asked.
        fun JsonObject.isDayOff() = get("isPublicHoliday")?.asBoolean == true &&
            (string("regionKeys")?.split(',')?.contains(region) ?: true)
        val holidays = calendarData().getAsJsonArray("cells").map { it.asJsonObject }
            .filter { it.get("year").asInt == year }
            .mapNotNull { cell ->
                val festDay = cell.getAsJsonArray("festDays")?.map { it.asJsonObject }?.firstOrNull { it.isDayOff() }
                festDay?.let { LocalDate.of(year, cell.get("month").asInt, cell.get("day").asInt) to it.getAsJsonObject("festiveNames") }
            }.toMap()
        val runs = mutableListOf<List<LocalDate>>()
        var run = mutableListOf<LocalDate>()
        var day = LocalDate.of(year, 1, 1)
        while (day.year == year || run.isNotEmpty()) {
            if (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY || day in holidays) {
                run.add(day)
            } else {
                if (run.size >= 3 && run.any { it in holidays }) runs.add(run)
                run = mutableListOf()
            }
            day = day.plusDays(1)
        }
        val languages = holidays.values.flatMap { it.keySet() }.distinct()
        return JsonObject().apply {
            add("longWeekendData", JsonArray().apply {
                languages.forEach { language ->
                    val months = runs.groupBy { it.first().monthValue }.map { (month, monthRuns) ->
                        JsonObject().apply {
                            addProperty("month", month)
                            add("longWeekends", JsonArray().apply {
                                monthRuns.forEach { days ->
                                    add(JsonObject().apply {
                                        add("days", JsonArray().apply {
                                            days.forEach { d ->
                                                add(JsonObject().apply {
                                                    addProperty("year", d.year)
                                                    addProperty("month", d.monthValue)
                                                    addProperty("day", d.dayOfMonth)
                                                    addProperty("name", holidays[d]?.get(language)?.asString)
                                                })
                                            }
                                        })
                                    })
                                }
                            })
                        }
                    }
                    add(JsonObject().apply {
                        addProperty("localeName", language)
                        add("data", JsonObject().apply {
                            addProperty("year", year)
                            add("longWeekendMonths", JsonArray().apply { months.forEach(::add) })
                        })
                    })
                }
            })
        }
    }

    private fun file(name: String): JsonElement = File(dataDir, name).reader().use(JsonParser::parseReader)

    private fun calendarData(): JsonObject = file("calendar_data.json").asJsonObject

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun required(body: JsonObject, name: String): String =
        body.string(name)?.takeIf { it.isNotBlank() } ?: throw Refusal(4, "The $name is missing.", "Incomplete request")

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    /** The account of the request's session token. */
    private fun session(body: JsonObject): Account =
        body.string("token")?.let(sessions::get)?.let(accounts::get)
            ?: throw Refusal(7, "Your session has ended. Please sign in again.", "Session ended")

    private fun signIn(account: Account): JsonObject {
        val token = UUID.randomUUID().toString()
        sessions[token] = account.email
        val profile = profile(account).apply { addProperty("token", token) }
        account.firstLogin = false
        return JsonObject().apply { add("data", profile) }
    }

    private fun profile(account: Account) = JsonObject().apply {
        addProperty("name", account.name)
        addProperty("email", account.email)
        addProperty("isFirstLogin", account.firstLogin)
        addProperty("showAds", account.orderIds.isEmpty())
    }
}
