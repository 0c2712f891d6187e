/*
 * Robolectric tests drive HpImgToGifMainActivity through its pick, make and save buttons. Each
 * test writes solid-colour PNGs to the app's cache dir. It answers the picker by calling the
 * selector's result listener directly, once the pick click has started
 * PictureSelectorSupporterActivity. After making a GIF, the test waits until the preview holds a
 * GifDrawable. It then parses the single file under cacheDir/gif block by block and checks that
 * the file added to the public Pictures folder has the same bytes.
 */
package com.torvato.module_hp_img_to_gif

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.example.module_dyk_host.latestToast
import com.example.module_dyk_host.waitUntil
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.torvato.app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** 表情包转GIF: picked pictures become one animated GIF, shown and saved to the gallery. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HpImgToGifMainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** As the home card starts it. */
    private fun start() = Robolectric.buildActivity(
        HpImgToGifMainActivity::class.java, Intent(app, HpImgToGifMainActivity::class.java)
    ).setup().get()

    private fun click(activity: HpImgToGifMainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        // Runs the main-looper work the click posted, such as toasts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun picture(name: String, width: Int, height: Int, color: Int): String {
        val file = File(app.cacheDir, name)
        // eraseColor fills every pixel, so picture("a.png", 60, 40, RED) gives a 60x40 all-red
        // PNG; PNG is lossless, so the 100 quality has no effect.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Opens the picker and answers it as a user who picked [paths]. */
    private fun pick(activity: HpImgToGifMainActivity, vararg paths: String) {
        // PictureSelector ignores a call within 600 ms of its last one (a static time, kept across tests)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Also moves the main looper's clock on by a second, so tasks delayed by less than that
        // run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(activity, R.id.gif_pick)
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
        val media = paths.mapTo(ArrayList()) { LocalMedia().apply { path = it } }
        // The listener comes from the selector's singleton config, which the pick click just
        // filled; each LocalMedia carries only its path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
    }

    /**
     * listFiles gives null when the folder does not exist, and orEmpty turns that into an empty
     * list.
     */
    private fun galleryGifs() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .listFiles().orEmpty().filter { it.name.endsWith(".gif") }

    /** Sizes (width x height) of the image frames of a GIF file. */
    private fun frameSizes(gif: ByteArray): List<String> {
        // GIF stores 16-bit numbers little-endian: bytes 0x3C 0x00 read as 60.
        fun u16(i: Int) = (gif[i].toInt() and 0xff) or ((gif[i + 1].toInt() and 0xff) shl 8)
        fun skipSubBlocks(from: Int): Int {
            var i = from
            // Each sub-block is a length byte and that many bytes, and a zero length ends the run:
            // 03 a b c 00 read from index 0 returns 5.
            while (gif[i].toInt() != 0) i += (gif[i].toInt() and 0xff) + 1
            return i + 1
        }
        // Bit 0x80 marks a colour table, and the low 3 bits n give 2^(n+1) RGB entries: flags 0xF7
        // give 3 shl 8 = 768 bytes.
        fun colorTable(flags: Int) = if (flags and 0x80 != 0) 3 shl ((flags and 7) + 1) else 0
        val sizes = ArrayList<String>()
        // The 6-byte header plus the 7-byte screen descriptor make 13 bytes, and the global table
        // flags sit at byte 10.
        var i = 13 + colorTable(gif[10].toInt())
        // 0x3B is the trailer; 0x21 starts an extension, whose label byte is skipped before its
        // sub-blocks.
        while (gif[i].toInt() != 0x3B) {
            if (gif[i].toInt() == 0x21) {
                i = skipSubBlocks(i + 2)
            } else {
                // In an image descriptor, width is at +5, height at +7 and the local table flags
                // at +9.
                sizes.add("${u16(i + 5)}x${u16(i + 7)}")
                // Skips the 10-byte descriptor, any local table and the one LZW code-size byte,
                // then the image data sub-blocks.
                i = skipSubBlocks(i + 10 + colorTable(gif[i + 9].toInt()) + 1)
            }
        }
        return sizes
    }

    @Test
    fun twoPicturesMakeATwoFrameGifThatIsShownAndSaved() {
        val activity = start()
        pick(activity, picture("a.png", 60, 40, Color.RED), picture("b.png", 30, 50, Color.BLUE))
        click(activity, R.id.gif_make)
        val preview = activity.findViewById<android.widget.ImageView>(R.id.gif_preview)!!
        waitUntil("the GIF") { preview.drawable is GifDrawable }

        // single() fails unless exactly one GIF was written.
        val made = File(app.cacheDir, "gif").listFiles()!!.single()
        // b.png is 30x50, yet both frames are 60x40, the first picture's size.
        assertEquals(listOf("60x40", "60x40"), frameSizes(made.readBytes()))
        assertEquals(2, (preview.drawable as GifDrawable).frameCount)

        val before = galleryGifs()
        click(activity, R.id.gif_save)
        // Only files new since the click count, so GIFs left by other tests are ignored.
        val added = galleryGifs() - before.toSet()
        assertEquals(1, added.size)
        assertArrayEquals(made.readBytes(), added.single().readBytes())
    }

    @Test
    fun nothingIsMadeOrSavedWithoutPictures() {
        val activity = start()
        val saved = galleryGifs().size
        // With no pictures and then with one, make is refused with the same toast.
        click(activity, R.id.gif_make)
        assertEquals("请至少选择两张图片", latestToast())
        pick(activity, picture("c.png", 20, 20, Color.GREEN))
        click(activity, R.id.gif_make)
        assertEquals("请至少选择两张图片", latestToast())
        click(activity, R.id.gif_save)
        assertEquals("请先生成GIF", latestToast())
        // The gif cache folder never exists, so make wrote nothing.
        assertFalse(File(app.cacheDir, "gif").exists())
        assertEquals(saved, galleryGifs().size)
    }
}
