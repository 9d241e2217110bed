package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
}

/**
 * Runs the stand-in of the app's server (stubs/server) on a free loopback port and points the
 * app's server address setting at it.
 */
fun startServer(): CalendarServer = CalendarServer().also { server ->
    RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit()
        .putString(DefaultApiClient.BASE_URL_SETTING, server.url).commit()
}

/** Runs the main thread until the activity starts another one, and returns that intent. */
fun nextActivity(activity: Activity, timeoutMillis: Long = 10_000): Intent {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        ShadowLooper.idleMainLooper()
        shadowOf(activity).peekNextStartedActivity()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "${activity.javaClass.simpleName} opened no screen" }
        Thread.sleep(10)
    }
}

/** The scene that the activity's setContent drew into. */
val Activity.scene: ImageComposeScene get() = (this as ComponentActivity).composeScene!!

/** Every text that the screen shows, top to bottom. */
@OptIn(ExperimentalComposeUiApi::class)
fun ImageComposeScene.visibleTexts(): List<String> {
    render()
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.children.forEach(::walk)
    }
    semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
    return texts
}

/** Writes the screen as a PNG and returns the file. */
fun ImageComposeScene.savePng(path: String): File =
    File(path).apply { parentFile.mkdirs(); writeBytes(render().encodeToData(EncodedImageFormat.PNG)!!.bytes) }

/** The README's start command: `mvn -q test -Dtest=StartApp`. */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test fun start() = startServer().use {
        val activity = startApp().get()
        val png = activity.scene.savePng("target/start/first-screen.png")
        println("Screen: ${png.absolutePath}")
        activity.scene.visibleTexts().forEach { println("Text: $it") }
    }
}
