/*
 * The view model behind the registration screen. It holds the form fields as state flows, plus the
 * date of birth and a nullable reference to the activity. submit and loginWithThirdParty both show
 * the activity's loading state and then run a SubmitRegistration or HandleThirdPartyLogin step in
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package de

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.DataManager
import app.error.BaseViewModel
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import preferences.prefs

/** The registration screen's view model: registers an account, or signs in through a third party. */
class RegistrationPresenter(dataManager: DataManager, schedulerProvider: Any? = null) : BaseViewModel(dataManager) {
    /**
     * The cast throws if the DataManager passed in is not a CalendarDataManager.
     */
    val calendarDataManager = dataManager as CalendarDataManager
    /**
     * The loading calls are skipped while no activity is attached.
     */
    var view: RegistrationActivity? = null
    val name = MutableStateFlow<String?>(null)
    val email = MutableStateFlow<String?>(null)
    val password = MutableStateFlow<String?>(null)
    var birthDate: Date? = null
    /** The app's preferences, where the date of birth is kept (util.dateOfBirth). */
    val preferences: SharedPreferences = calendarDataManager.context.prefs()
    val loggedIn = MutableStateFlow(false)

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn.value = loggedIn
    }

    fun submit() {
        view?.showLoading()
        // The step gets the presenter itself, so it reads the current field values when it runs.
        viewModelScope.launch { SubmitRegistration(this@RegistrationPresenter)() }
    }

    fun loginWithThirdParty(user: YunoUser) {
        view?.showLoading()
        viewModelScope.launch { HandleThirdPartyLogin(this@RegistrationPresenter, user)() }
    }

}
