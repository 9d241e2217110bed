package app.calendar

import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LoginSuccessHandler in the form that LoginResponseLambda runs: [persist] is a sign-in by email and password. */
class LoginResponseTask(
    private val response: LoginApiResponse,
    private val repository: CalendarRepository,
    private val persist: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The repository is cast to AccountApi, so it has to be one or this throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoginSuccessHandler(response, repository as AccountApi, persist).handle()
}
