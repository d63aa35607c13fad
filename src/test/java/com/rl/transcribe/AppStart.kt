/*
 * Starts MainActivity under Robolectric with native graphics and gives the main looper time to
 * settle. It then draws the decor view into a bitmap, writes it out as a PNG and collects every
 * visible text for printing. collectTexts walks the view tree depth first and reads text from
 * classic TextViews and from the semantics of Compose roots, so the printed list follows tree
 * order. The test fails only when no text at all was found.
 */
package com.rl.transcribe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * Plays the host's part (the README's start command): launches the application and MainActivity,
 * lets the first screen settle, saves it as target/screenshots/start.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty idle steps of 100 ms move the main looper's clock on by about two seconds, so
        // delayed posts from startup run before the capture.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val root = activity.window.decorView
        // The decor view must already have a size from setup(); a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("First screen (target/screenshots/start.png) shows: " + texts.joinToString(" | "))
        assertTrue(texts.isNotEmpty())
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // The Compose root is matched by its class name. A plain ComposeView wrapper passes this
        // check too.
        if (view is ComposeView || view.javaClass.name.endsWith("AndroidComposeView")) {
            // For a ComposeView that is not itself a RootForTest, the cast gives null and it adds
            // nothing. Its AndroidComposeView child supplies the texts when the recursion reaches
            // it.
            val owner = view as? androidx.compose.ui.node.RootForTest
            owner?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)?.forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            }
        }
        // Recursion continues below Compose hosts as well, so any Android views nested inside them
        // are also read.
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
