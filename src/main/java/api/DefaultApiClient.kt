package api

import android.content.Context
import android.net.ConnectivityManager
import app.navigation.ServerErrorHandler
import com.google.gson.Gson
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.IOException

/** The session token that the client sends with each request once the user has signed in. */
class TokenStore {
    /**
     * Volatile because sign-in writes the token on one thread while requests read it on others;
     * each request sees the latest token.
     */
    @Volatile private var apiToken: String? = null

    fun setApiToken(token: String?) {
        apiToken = token
    }

    fun getApiToken(): String? = apiToken
}

/** The fields that every request body carries. */
class RequiredRequestBody(@Volatile var token: String? = null)

class RequestBodyProvider {
    /**
     * One instance shared by every post; its token goes into each JSON body.
     */
    val requiredRequestBody = RequiredRequestBody()
}

/**
 * The app's client of its server, on ktor. [baseUrl] gives the server's address at each request
 * (a setting), so a request with none set fails as a connection failure would.
 */
class DefaultApiClient(private val context: Context, private val baseUrl: () -> String?) {
    val tokenStore = TokenStore()
    val requestBodyProvider = RequestBodyProvider()
    private val gson = Gson()
    // expectSuccess: an error status throws ktor's ResponseException (ServerResponseException for 5xx).
    private val http = HttpClient(OkHttp) { expectSuccess = true }

    /** The server's paths. */
    object Paths {
        const val CALENDAR_DATA_VERSION = "calendar/version"
        const val CALENDAR_DATA = "calendar/data"
        const val AIRPORTS = "airports"
        const val DISCOVER = "discover"
        const val MORE_INFO = "more-info"
        const val LONG_WEEKEND = "long-weekend"
        const val LOGIN = "account/login"
        const val LOGIN_THIRD_PARTY = "account/login-third-party"
        const val REGISTER = "account/register"
        const val VERIFICATION_EMAIL = "account/verification-email"
        const val EMAIL_EXISTS = "account/email-exists"
        const val PROFILE = "account/profile"
        const val UPDATE_PROFILE = "account/profile/update"
        const val DELETE_ACCOUNT = "account/delete"
        const val ACCOUNT_SETTINGS = "account/settings"
        const val UPLOAD_ACCOUNT_SETTINGS = "account/settings/update"
        const val PUSH_TOKEN = "account/push-token"
        const val ORDER_ID = "account/order-id"
    }

    private fun url(path: String): String {
        val base = baseUrl()
        if (base.isNullOrEmpty()) throw IOException("No server address is set.")
        // Trailing slashes are trimmed so exactly one separates base and path: base "api//" with
        // path "airports" gives "api/airports".
        return base.trimEnd('/') + "/" + path
    }

    /** GETs [path] with the query [params] and reads the JSON reply as [type]. */
    suspend fun <T> get(path: String, type: Class<T>, vararg params: Pair<String, Any?>): T = call(type) {
        // url runs inside the request, so its missing-address IOException reaches mapError and
        // becomes a connection exception.
        http.get(url(path)) {
            tokenStore.getApiToken()?.let { header("Authorization", "Bearer $it") }
            // Null values are left out of the query rather than sent empty.
            params.forEach { (name, value) -> if (value != null) parameter(name, value) }
        }.bodyAsText()
    }

    /** POSTs [body] as JSON, with the required fields added, to [path] and reads the reply as [type]. */
    suspend fun <T> post(path: String, type: Class<T>, body: Any? = null): T = call(type) {
        // A null body serializes as an empty object, so the post still carries the required
        // fields; a body that is not a JSON object throws here and passes out unchanged.
        val json = gson.toJsonTree(body ?: Any()).asJsonObject
        // addProperty replaces any token field the body already had.
        requestBodyProvider.requiredRequestBody.token?.let { json.addProperty("token", it) }
        http.post(url(path)) {
            tokenStore.getApiToken()?.let { header("Authorization", "Bearer $it") }
            contentType(ContentType.Application.Json)
            setBody(json.toString())
        }.bodyAsText()
    }

    private suspend fun <T> call(type: Class<T>, request: suspend () -> String): T =
        try {
            // Gson parse errors and coroutine cancellation fall through to mapError's else branch
            // and are rethrown unchanged.
            gson.fromJson(request(), type)
        } catch (e: Throwable) {
            throw mapError(e)
        }

    /**
     * The one way out for every failed request: a server error reply goes through the app's
     * ServerErrorHandler, a refused session (its code in the reply) becomes a
     * MyClientRequestException with that code, and a connection failure a Network- or
     * ServerConnectionException, as the device has a network or not.
     */
    private suspend fun mapError(e: Throwable): Throwable = when (e) {
        is ServerResponseException -> {
            // Stays the original exception unless the handler passes a replacement before
            // handleServerError returns.
            var error: Throwable = e
            ServerErrorHandler.handleServerError(context, e) { error = it }
            error
        }
        is ClientRequestException -> {
            // A body that is not a readable ApiError gives null, which falls back to ktor's
            // message and the HTTP status, e.g. code 404.
            val error = runCatching { gson.fromJson(e.response.bodyAsText(), ApiError::class.java) }.getOrNull()
            MyClientRequestException(error?.message ?: e.message, error?.errorCode ?: e.response.status.value, error?.errorTitle, e)
        }
        is IOException -> {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With a connected network the failure is put down to the server, otherwise to the
            // device's network.
            if (connectivity.activeNetworkInfo?.isConnected == true) ServerConnectionException(context) else NetworkConnectionException(context)
        }
        else -> e
    }

    companion object {
        /** The setting (in the data manager's preferences) that holds the server's address. */
        const val BASE_URL_SETTING = "server_base_url"
    }
}
