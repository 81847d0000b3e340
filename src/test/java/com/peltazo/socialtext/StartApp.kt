/*
 * Boots the app as a launcher would, using the package's launch intent rather than naming the
 * activity, then dumps the semantics tree and saves a screenshot. The empty compose rule attaches
 * to whichever activity the scenario starts.
 */
package com.peltazo.socialtext

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here, with Robolectric as its host: launches the manifest's launcher entry, as
 * Android does, prints the first screen's texts and writes a picture of it to target/start.png.
 * Run it with the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The intent comes from the manifest, and the test fails if no launcher entry exists.
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            compose.waitForIdle()
            // The maximum depth prints every node, not a truncated tree.
            println(compose.onRoot().printToString(Int.MAX_VALUE))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's size, which is set by the 800dp by 1280dp
                // qualifiers.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // Native graphics mode makes the drawing produce real pixels; opening the stream
                // throws if the target directory is missing.
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Wrote target/start.png")
            }
        }
    }
}
