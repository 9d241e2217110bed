package account

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import app.error.BaseViewModel
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import java.util.Date
import java.text.SimpleDateFormat
import java.util.Locale
import preferences.prefs
import util.dateOfBirth
import kotlinx.coroutines.launch

/**
 * The account screen's view model (AccountActivity): the profile, editing the name, sign-up by
 * email, verification mail, sign-out, reset and deletion of the account.
 */
class AccountPresenter(dataManager: DataManager, schedulerProvider: Any? = null) : ViewModel() {
    /**
     * The cast throws unless the manager given is a CalendarDataManager.
     */
    val dataManager = dataManager as CalendarDataManager
    val calendarDataManager: CalendarDataManager get() = dataManager

    /** The attached screen, null while none is attached. */
    var navigator: AccountActivity? = null
    val view: AccountActivity? get() = navigator

    var userProfile: UserProfile = UserProfile()
    /** When the profile was last updated here (milliseconds), null before an update. */
    var lastUpdated: Long? = null
    val nameText = ObservableField<String>()
    val emailText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val nameTint = ObservableField<Int>()
    val dateTint = ObservableField<Int>()
    var isLoading = false
        private set
    var isLoaded = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    fun getString(id: Int): String = dataManager.context.getString(id)

    /** Shows the signed-in profile, then the server's copy of it; with nobody signed in, an empty one. */
    fun loadProfile(activity: Activity) {
        showUserProfile(dataManager.user ?: UserProfile(), activity)
        // With nobody signed in, no fetch starts and the screen counts as loaded at once.
        if (dataManager.user == null) return setLoaded(true)
        setLoading(true)
        navigator?.showLoading()
        viewModelScope.launch { fetchUserProfile(activity) }
    }

    fun restartFetchingUserProfileCall() {
        // Nothing happens while no screen is attached.
        navigator?.let(::loadProfile)
    }

    fun showUserProfile(profile: UserProfile, activity: Activity) {
        userProfile = profile
        nameText.set(profile.name)
        emailText.set(profile.email)
        // The profile's own time wins; the kept timestamp is formatted only when the profile has
        // none, and with neither dateText becomes null.
        dateText.set(profile.lastUpdated ?: TimestampPreferences.getTimestamp(activity)?.let {
            SimpleDateFormat(getString(R.string.date_and_time_format), dataManager.locale).format(it)
        })
    }

    /** The app's error handling (BaseViewModel's): shown on this screen, and a session that the server ended (code 7) signs out. */
    private val errors = object : BaseViewModel(dataManager) {}

    fun handleError(error: Throwable) {
        // The screen is handed over on every call, since the attached one may have changed since
        // the last error.
        errors.navigator = navigator
        errors.handleError(error)
    }

    fun onError(error: Throwable) = handleError(error)

    fun handleErrorWithRetry(error: Throwable, retry: () -> Unit) {
        navigator?.showErrorWithRetry(error, retry)
    }

    /** Asks whether [email] has an account before registering with it. */
    fun checkEmail(email: String) {
        navigator?.showLoading()
        viewModelScope.launch { showResponseMessage(email) }
    }

    fun sendVerification(email: String) {
        navigator?.showLoading()
        viewModelScope.launch { sendVerificationEmail(email) }
    }

    fun signOut() {
        navigator?.showLoading()
        viewModelScope.launch { refreshDrawerHeader() }
    }

    fun resetAccount() {
        navigator?.showLoading()
        viewModelScope.launch { resetDrawerState() }
    }

    /** Opens the picker of the user's date of birth. */
    fun pickBirthdate() {
        viewModelScope.launch { showFirstDayOfWeekPicker() }
    }

    /** Keeps the picked date of birth, and saves it in the signed-in account's profile (UpdateProfileCoroutine). */
    fun updateBirthdate(date: Date) {
        // The date is kept locally even when nobody is signed in; only the profile save needs a
        // user and a screen.
        dataManager.context.prefs().dateOfBirth = date
        if (dataManager.user == null) return
        val activity = navigator ?: return
        activity.showLoading()
        // Set before the save is launched, so it holds even if the save then fails.
        lastUpdated = System.currentTimeMillis()
        // Locale.US keeps the digits ASCII whatever the device locale, e.g. 2001-03-09.
        val profile = UpdateUserProfile(dateOfBirth = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
        viewModelScope.launch { UpdateProfileCoroutine(this@AccountPresenter, profile, activity).run() }
    }
}
