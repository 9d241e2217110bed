package app.navigation

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/**
 * The screen that the first run's onboarding (OnboardingPresenter) drives: the main screen, which
 * its actions open links from and go home on.
 */
typealias AccountView = Main2Activity
