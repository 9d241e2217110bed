package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.data.model.MoreInfo

/** The more-info list (PDFs, images and web links) loaded, with the language it is shown in. */
data class MoreInfoLoaded(val language: String, val items: List<MoreInfo>)

/** The more-info list couldn't be loaded; the cause, when there is one to show. */
data class ErrorState(val cause: Throwable?)
