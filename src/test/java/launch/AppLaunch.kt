package launch

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import apiserver.CricketApiServer
import com.live.cricketscore.cricnews.app
import com.live.cricketscore.cricnews.createProviders
import com.live.cricketscore.cricnews.idle
import com.live.cricketscore.cricnews.installWebView
import com.live.cricketscore.cricnews.setOnline
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: starts the cricket API stand-in, then launches the app under
 * Robolectric from the manifest's launcher activity. It runs the main looper, starts each activity
 * the app starts, and saves a PNG of each screen reached under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch {
    @Test
    fun launch() {
        CricketApiServer.start()
        // The device: a phone with its system WebView and a network.
        createProviders()
        installWebView()
        setOnline(true)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            intent = null
            val end = System.currentTimeMillis() + 15_000
            while (intent == null && System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(10)
                intent = shadowOf(app).nextStartedActivity
            }
            save(activity, "${++screen}-${type.simpleName}")
            if (activity.isFinishing) controller.pause().stop().destroy()
        }
        Analytics.events.forEach { println("event ${it.name} at ${it.timeMillis}") }
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${file.path}")
    }
}

fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore().run(Request.method(AppLaunch::class.java, "launch"))
    result.failures.forEach { println(it.trace) }
    // Robolectric leaves a non-daemon main thread behind.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
