package com.torvato.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start (README): launches the launcher activity as a user would, agrees to the privacy
 * policy and visits the four tabs, writing a screenshot of each step into target/screenshots/.
 * Run by `mvn exec:exec@start-app`, not by the test run. The screen is tall enough that the shot of
 * 首页 reaches its meme tabs.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val dir = File("target/screenshots").apply { mkdirs() }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun shoot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${File(dir, "$name.png").absolutePath}")
    }

    @Test
    fun start() {
        // Robolectric's native runtime must meet java.nio on the main thread before coil decodes a
        // cover on a worker thread, or the JVM aborts
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        shoot(dialog.window!!.decorView, "0-privacy")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val tabs = listOf(R.id.tab_home to "1-home", R.id.tab_meme to "2-meme", R.id.tab_avatar to "3-avatar", R.id.tab_tools to "4-tools")
        for ((id, name) in tabs) {
            activity.findViewById<View>(id)!!.performClick()
            settle()
            shoot(activity.window.decorView, name)
        }
    }
}
