/*
 * Drives the meme detail screen under Robolectric, starting it with the same extras a meme cell
 * sends, clicking save and checking the toast and the external Download directory. Each test
 * records the files in Download before saving and compares afterwards, so files left by earlier
 * tests do not affect the result. AppConfig.PAYMODEL is a global flag. It is switched on only
 * inside a try block and reset in finally, so later tests never see pay mode.
 */
package com.example.module_dyk_host.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.latestToast
import com.example.module_dyk_host.waitUntil
import com.torvato.lib_base.constant.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The meme detail: the picture from the image store, saved into Download/ (stub server). */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HpBiaoQingBaoDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun grant() {
        // Granted before every test, so the screen already holds the read-images permission when
        // it saves.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** As a meme cell starts it. */
    private fun start(name: String) = Robolectric.buildActivity(HpBiaoQingBaoDetailActivity::class.java,
        Intent(app, HpBiaoQingBaoDetailActivity::class.java).putExtra("imgUrl", name).putExtra("model", 1)
    ).setup().get()

    /**
     * Lists only the files directly inside Download. When the directory does not exist, listFiles
     * returns null and orEmpty turns that into an empty set.
     */
    private fun downloads() = File(Environment.getExternalStorageDirectory(), "Download").listFiles().orEmpty().toSet()

    @Test
    fun showsTheMemeAndSavesItIntoDownload() {
        val activity = start("sd01.gif")
        // Save is clicked only after the picture has loaded into the view.
        waitUntil("the picture") { activity.binding.detailImg.drawable != null }

        val before = downloads()
        activity.binding.detailSaveBt.performClick()
        waitUntil("the download") { latestToast() == "下载成功，可从相册或者文件管理进入Download文件夹查看" }
        // The set difference must hold exactly one new file. single() fails on zero new files and
        // on several.
        val saved = (downloads() - before).single()
        // Only digits may come before the extension. For example, 123.gif passes and sd01.gif
        // fails.
        assertTrue(saved.name, saved.name.matches(Regex("\\d+\\.gif")))
        // The first four bytes must be the ASCII start of the GIF signature. This shows that image
        // bytes were stored, not some other response.
        assertEquals("GIF8", String(saved.readBytes(), 0, 4, Charsets.US_ASCII))
    }

    @Test
    fun anUnservedMemeFailsAndPayModeSavesNothing() {
        val before = downloads()
        // The server does not serve this name, so saving must end in the failure toast.
        start("missing.gif").binding.detailSaveBt.performClick()
        waitUntil("the failure") { latestToast() == "文件下载失败" }

        AppConfig.PAYMODEL = true
        try {
            start("sd02.gif").binding.detailSaveBt.performClick()
            // Runs what the click posted, so the dialog has been shown before its state is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The real-time sleep lets background work finish, and the second idle runs anything
            // it posted. A late file would then still show up in the final comparison.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            AppConfig.PAYMODEL = false
        }
        // Neither the failed download nor the pay-mode click may add a file to Download.
        assertEquals(before, downloads())
    }
}
