package app.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** What becomes of a feedback: [onFailure] gets the message (a string resource) when it can't be sent. */
fun interface FeedbackHandler {
    fun onFailure(messageRes: Int)
}

/** Sends the user's feedback as an email written in the device's email app. */
object FeedbackSender {
    /**
     * Opens an email to [recipient] titled [subject], its text [message] followed by the sender
     * ([userName], [userEmail] when known); without an email app, [handler] gets [failureRes].
     */
    @JvmStatic
    fun send(
        context: Context, subject: String, message: String, userName: String, recipient: String, userEmail: String,
        failureRes: Int, handler: FeedbackHandler?,
    ) {
        // An empty email leaves just the name. Otherwise the email follows the name in angle
        // brackets.
        val sender = if (userEmail.isEmpty()) userName else "$userName <$userEmail>"
        // SENDTO with a mailto: URI lets only email apps answer. The recipient goes into the URI
        // exactly as given.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$recipient"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "$message\n\n\n$sender")
        // startActivity throws when no app handles mailto. With a null handler that failure passes
        // silently.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            handler?.onFailure(failureRes)
        }
    }
}
