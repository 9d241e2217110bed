/*
 * Registers with the presenter's name, email, password and optional birth date, and saves the
 * birth date in preferences. It then tells the view that the submission went through, passing the
 * email.
 */
package de

import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import util.dateOfBirth

class SubmitRegistration(private val presenter: RegistrationPresenter) {

    suspend operator fun invoke() {
        try {
            // Each !! throws if its field is still null; that exception lands in the catch and
            // reaches handleError.
            presenter.calendarDataManager.register(
                presenter.name.value!!,
                presenter.email.value!!,
                presenter.password.value!!,
                presenter.birthDate
            )
            // A null birth date leaves any stored value untouched.
            if (presenter.birthDate != null) {
                presenter.preferences.dateOfBirth = presenter.birthDate
            }
            presenter.view?.hideLoading()
            presenter.view?.onRegistrationSubmitted(presenter.email.value)
        } catch (e: Exception) {
            presenter.view?.hideLoading()
            // error code 6 is treated the same as a successful submission
            if (e is YunoCalendarThrowable && e.errorCode == 6) {
                presenter.view?.hideLoading()
                presenter.view?.onRegistrationSubmitted(presenter.email.value)
            } else {
                presenter.handleError(e)
            }
        }
    }
}
