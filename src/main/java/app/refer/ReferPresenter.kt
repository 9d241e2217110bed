package app.refer

import app.calendar.coroutines.HostActivity

/** The refer-a-friend screen's presenter: the screen it is attached to, which its share events reach (EventDispatcher 20). */
class ReferPresenter(var activity: HostActivity? = null)

/** What the refer-a-friend screen asks to share. */
sealed interface ShareEvent

/** The referral [text] to share. */
data class ShareText(val text: String) : ShareEvent

/** The notices the screen shows instead of sharing. */
enum class ShareNotice : ShareEvent { DEFAULT, OTHER }
