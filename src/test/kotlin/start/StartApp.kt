package start

import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.geometry.Offset
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.splash.SplashActivity
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.CalendarServer
import api.DefaultApiClient
import java.io.File

/**
 * Starts the app as Android would: the application and its content providers from the manifest,
 * then the launcher activity (the splash), then the screen that the splash opens when its checks end.
 */
fun startApp(): ActivityController<Main2Activity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return Robolectric.buildActivity(Main2Activity::class.java, nextActivity(splash)).setup()
        .also { ShadowLooper.idleMainLooper() }
        // The home's month grid loads after the first frame, as a user waits for it.
        .also { with(it.get()) { scene.idleUntil { mainViewModel.accountSettings.value.first != null } } }
}

/**
 * Runs the stand-in of the app's server (stubs/server) on a free loopback port and points the
 * app's server address setting at it.
 */
fun startServer(dataDir: java.io.File = java.io.File("stubs/server")): CalendarServer = CalendarServer(dataDir).also { server ->
    RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit()
        .putString(DefaultApiClient.BASE_URL_SETTING, server.url).commit()
}

/** Dismisses the activity's pending permission requests, as the user would: Android drops a request made while one is pending. */
fun Activity.dismissPermissionRequests() = generateSequence { shadowOf(this).nextStartedActivity }
    .filter { it.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }
    .forEach { shadowOf(this).receiveResult(it, Activity.RESULT_CANCELED, null) }

/** Runs the main thread until the activity starts another one, and returns that intent. */
fun nextActivity(activity: Activity, timeoutMillis: Long = 30_000): Intent {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        ShadowLooper.idleMainLooper()
        shadowOf(activity).peekNextStartedActivity()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "${activity.javaClass.simpleName} opened no screen" }
        Thread.sleep(10)
    }
}

/** The next screen that the activity started (for a result: [forResult]), past the calendar permission requests that the home page makes. */
fun Activity.nextScreen(forResult: Boolean = false): Intent = generateSequence {
    if (forResult) shadowOf(this).nextStartedActivityForResult?.intent else shadowOf(this).nextStartedActivity
}.first { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }

/** The scene that the activity's setContent drew into. */
val Activity.scene: ImageComposeScene get() = (this as ComponentActivity).composeScene!!

/** Every text that the screen shows, top to bottom (texts drawn off the screen left out). */
fun ImageComposeScene.visibleTexts(): List<String> = textNodes().map { it.first }

/** The shown texts with their nodes. */
@OptIn(ExperimentalComposeUiApi::class)
fun ImageComposeScene.textNodes(): List<Pair<String, SemanticsNode>> {
    renderNext().close()
    val texts = mutableListOf<Pair<String, SemanticsNode>>()
    fun walk(node: SemanticsNode) {
        val b = node.boundsInRoot
        if (b.right > 0f && b.left < constraints.maxWidth && b.bottom > 0f && b.top < constraints.maxHeight) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text to node }
        }
        node.children.forEach(::walk)
    }
    semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
    return texts
}

/** Taps the first shown text equal to [text] (or, failing that, whose content description is), once it stands still, then idles the app. */
@OptIn(ExperimentalComposeUiApi::class)
fun ImageComposeScene.tap(text: String) {
    fun target(): SemanticsNode? = textNodes().firstOrNull { it.first == text }?.second ?: run {
        val found = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) found += n
            n.children.forEach(::walk)
        }
        semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        found.firstOrNull()
    }
    // A drawer or sheet that is still sliding in (its opening may start on another thread) is waited for.
    var node = target()
    for (i in 0 until 200) {
        idle()
        val now = target()
        if (node != null && now?.boundsInRoot == node.boundsInRoot) break
        node = now
        Thread.sleep(10)
    }
    if (node == null && scrollTo(text)) node = target()
    val at = (node ?: error("No text \"$text\" on the screen")).boundsInRoot.center
    sendPointerEvent(PointerEventType.Press, at)
    sendPointerEvent(PointerEventType.Release, at)
    idle()
}

/** Scrolls down to a text below the screen's end, as a user would, with the wheel at the screen's middle; false when none comes. */
fun ImageComposeScene.scrollTo(text: String): Boolean {
    for (i in 0 until 50) {
        if (text in visibleTexts()) return true
        sendPointerEvent(PointerEventType.Scroll, Offset(constraints.maxWidth / 2f, constraints.maxHeight / 2f), scrollDelta = Offset(0f, 1f))
        idle()
    }
    return text in visibleTexts()
}

/** A node and all the nodes under it. */
fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** Every node of the scene, shown or not. */
@OptIn(ExperimentalComposeUiApi::class)
fun ImageComposeScene.allNodes(): List<SemanticsNode> = semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }

/**
 * Types [text] into the shown text field labelled [label] (or, failing that, showing [label] as its
 * text): taps the field, then adds the text after the field's text, then idles the app.
 */
fun ImageComposeScene.type(label: String, text: String) {
    val fields = allNodes().filter { SemanticsActions.SetText in it.config }
    val field = fields.firstOrNull { f -> f.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == label }
        ?: error("No text field \"$label\" on the screen")
    val at = field.boundsInRoot.center
    sendPointerEvent(PointerEventType.Press, at)
    sendPointerEvent(PointerEventType.Release, at)
    idle()
    // A password field shows dots: what it holds is its input text.
    val held = field.config.getOrNull(SemanticsProperties.InputText) ?: field.config.getOrNull(SemanticsProperties.EditableText)
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(held?.text.orEmpty() + text))
    idle()
}

/** The time of the last frame drawn: frame times only go forward, so an animation's play time is never negative. */
private var frameNanos = 0L

/** Draws the next frame, 50 ms after the last one or now, whichever is later. */
fun ImageComposeScene.renderNext() = render(maxOf(frameNanos + 50_000_000L, System.nanoTime()).also { frameNanos = it })

/** Runs the main looper and the scene's frames until the screen settles. */
fun ImageComposeScene.idle() {
    repeat(20) {
        ShadowLooper.idleMainLooper()
        renderNext().close()
    }
}

/** Idles the app until [done] holds, for work that ends on other threads (up to about half a minute). */
fun ImageComposeScene.idleUntil(done: () -> Boolean) {
    for (i in 0 until 3000) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
}

/** Writes the screen as a PNG and returns the file. */
fun ImageComposeScene.savePng(path: String): File =
    File(path).apply { parentFile.mkdirs(); renderNext().use { writeBytes(it.encodeToData(EncodedImageFormat.PNG)!!.bytes) } }

/** The README's start command: `mvn -q test -Dtest=StartApp [-Dtap="Years,Back,Notes=Dentist"]`. */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test fun start() = startServer().use {
        val controller = startApp()
        // The app's screens, the current one last: each another activity of the app, built from the intent that
        // opened it (kept with its opener when the opener waits for its result). A language or theme change
        // recreates the screen, which its controller then holds.
        val screens = mutableListOf(Screen(controller, null, null))
        fun activity() = screens.last().controller.get()
        // The splash's opening of the first screen and the home page's permission requests are behind us.
        while (shadowOf(activity()).nextStartedActivityForResult != null) shadowOf(activity()).nextStartedActivity
        show(activity(), "first-screen")
        // -Dtap="Years,Back": each text tapped in turn, the screen shown after each; "Label=text" types the text into that field.
        System.getProperty("tap").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, text ->
                val dialog = ShadowDialog.getLatestDialog()
                val item = (dialog as? android.app.AlertDialog)?.takeIf { it.isShowing }?.listView?.adapter
                    ?.let { items -> (0 until items.count).firstOrNull { items.getItem(it).toString() == text } }
                if ('=' in text) {
                    println("Type: $text")
                    activity().scene.type(text.substringBefore('=').trim(), text.substringAfter('='))
                } else if (dialog != null && dialog.isShowing && dialogButton(dialog, text) != null) {
                    println("Tap: $text")
                    dialogButton(dialog, text)!!.performClick()
                    ShadowLooper.idleMainLooper()
                    activity().scene.idle()
                } else if (item != null) {
                    println("Tap: $text")
                    // An item of a showing dialog's list (picked as the list's click does, even when scrolled out of sight).
                    shadowOf(dialog as android.app.AlertDialog).clickOnItem(item)
                    ShadowLooper.idleMainLooper()
                    activity().scene.idle()
                } else if (text == "Back" && screens.size > 1) {
                    // Back on a screen opened over the first one is the device's back key.
                    println("Tap: $text")
                    activity().onBackPressed()
                    ShadowLooper.idleMainLooper()
                } else {
                    println("Tap: $text")
                    activity().scene.tap(text)
                }
                // A screen that shows its loading mark (…) is waited for, as a user would wait.
                activity().scene.idleUntil { activity().isFinishing || "…" !in activity().scene.visibleTexts() }
                follow(screens)
                show(activity(), "screen-${i + 1}")
            }
    }

    /** A screen of the app: its activity, and for a screen whose opener waits for its result, the opener and the intent. */
    private class Screen(val controller: ActivityController<out Activity>, val opener: Activity?, val request: Intent?)

    /**
     * Follows the app as a device would: a screen that finished returns to the one below (with its result when
     * that one asked for it), and another activity of this app that was started becomes the current screen;
     * permission requests are passed over, and intents to other apps and screens that aren't Compose screens are printed.
     */
    private fun follow(screens: MutableList<Screen>) {
        while (screens.size > 1 && screens.last().controller.get().isFinishing) {
            val done = screens.removeAt(screens.size - 1)
            val below = screens.last().controller
            println("Back to: ${below.get().javaClass.simpleName}")
            below.restart()
            if (done.request != null) shadowOf(done.opener).receiveResult(done.request, shadowOf(done.controller.get()).resultCode, shadowOf(done.controller.get()).resultIntent)
            below.resume()
            done.controller.pause().stop().destroy()
            below.get().scene.idle()
        }
        val top = screens.last().controller.get()
        val started = shadowOf(top).nextStartedActivityForResult ?: return
        shadowOf(top).nextStartedActivity
        val intent = started.intent
        val component = intent.component?.takeIf { it.packageName == top.packageName }
        if (intent.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) return follow(screens)
        if (component == null) {
            println("Opens another app: $intent")
            return follow(screens)
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        if (!ComponentActivity::class.java.isAssignableFrom(cls)) {
            println("Opens a screen that the start can't follow: ${component.shortClassName}")
            return follow(screens)
        }
        println("Opens: ${component.shortClassName}")
        screens.last().controller.pause()
        screens += Screen(Robolectric.buildActivity(cls, intent).setup(), top, intent.takeIf { started.requestCode >= 0 })
        screens[screens.size - 2].controller.stop()
        screens.last().controller.get().scene.idle()
        follow(screens)
    }

    private fun show(activity: Activity, name: String) {
        val png = activity.scene.savePng("target/start/$name.png")
        println("Screen: ${png.absolutePath}")
        activity.scene.visibleTexts().forEach { println("Text: $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            dialogTexts(dialog.window!!.decorView).forEach { println("Dialog text: $it") }
        }
    }

    private fun dialogTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { dialogTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogButton(dialog: Dialog, text: String): View? {
        fun find(view: View): View? = when (view) {
            is Button -> view.takeIf { it.text.toString().equals(text, ignoreCase = true) }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)
    }
}
