package com.renleria.puzzle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.PuzzleServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): launches MainActivity under Robolectric with the content server
 * stand-in running, writes a screenshot of each screen it reaches under target/start/ and prints the
 * texts shown. Its name matches no test pattern, so `mvn test` runs it only when asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val server = PuzzleServer.start(File("stubs/server/data"))
        System.setProperty("puzzle.server", server.baseUrl())
        try {
            @Suppress("UNCHECKED_CAST")
            val main = Class.forName("com.renleria.puzzle.main.MainActivity") as Class<Activity>
            val activity = Robolectric.buildActivity(main).setup().get()
            show(activity, "splash")
            // The splash waits for its minimum time and the init data; give it a few seconds.
            repeat(60) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            show(activity, "home")
        } finally {
            server.stop()
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = composeViews(root).flatMap { view ->
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
        println("[$name] screenshot ${file.path}; texts shown: $texts")
    }

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
