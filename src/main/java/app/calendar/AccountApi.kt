package app.calendar

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
interface AccountApi : DataManager {
    /** The application context. */
    val context: android.content.Context

    // Account

    /** The account settings last uploaded or downloaded, else the defaults. */
    fun getAccountSettings(): com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

    /** Uploads [accountSettings] as the signed-in account's settings. */
    suspend fun updateAccountSettings(
        accountSettings: com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings,
    ): com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
}
