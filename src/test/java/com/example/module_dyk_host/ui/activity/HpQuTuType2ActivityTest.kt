/*
 * Tests the sign-holding meme screen, which sends the text typed in its first field to the
 * text-to-image server, shows the returned picture and saves it as a jpg into Pictures. The click
 * guard keeps its time in a static field, so that field is reset before and after every test. Each
 * generate call also moves the main looper clock one second forward, so a second click in the same
 * test is not swallowed. One test replaces the JVM-wide ProxySelector to make the server
 * unreachable. The selector captured at construction is restored around every test. The last test
 * calls the sensitive-word filter directly.
 */
package com.example.module_dyk_host.ui.activity

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.latestToast
import com.example.module_dyk_host.ui.utils.HpSensitiveFilter
import com.example.module_dyk_host.waitUntil
import com.torvato.lib_base.utils.BaseUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration

/** 举牌表情包: text to picture through the text-to-image API (the stub server), then save. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HpQuTuType2ActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Captured when the test instance is built, before any test body can replace it.
     */
    private val defaultProxySelector = ProxySelector.getDefault()

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** isFastDoubleClick keeps its last time in a static field, which outlives each test's clock. */
    @Before
    @After
    fun clearClicksAndNetwork() {
        // The field is static, so it is written through reflection with a null receiver. Zero
        // makes the next click look far from any earlier one.
        BaseUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        ProxySelector.setDefault(defaultProxySelector)
    }

    private fun start() = Robolectric.buildActivity(HpQuTuType2Activity::class.java).setup().get()

    /** The id-less button of the layout (generate). */
    private fun generateButton(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { generateButton(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Puts the text into the field before clicking, since the click acts on what the field holds.
     * The final idle runs the validation and whatever it posts, so any toast from the checks is
     * already there when this returns.
     */
    private fun generate(activity: HpQuTuType2Activity, text: String) {
        // past the double-click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.quTuEt1.setText(text)
        // The double bang makes the test fail if the layout holds no Button at all.
        generateButton(activity.binding.root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts only jpg files in Pictures. A missing directory gives an empty list instead of null.
     */
    private fun pictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        .listFiles().orEmpty().filter { it.name.endsWith(".jpg") }

    @Test
    fun generatesThePictureAndSavesIt() {
        val activity = start()
        generate(activity, "你好")
        // Both the success toast and a drawable in the image view must appear before saving is
        // tried.
        waitUntil("the generated picture") { latestToast() == "生成图片成功，可保存到本地" && activity.binding.quTuIv1.drawable != null }

        val saved = pictures().size
        // No idle follows this click, so the count check below requires the save to finish within
        // the click itself.
        activity.binding.toGifGenerate.performClick()
        // The count is compared rather than the names, so existing jpgs from other tests do not
        // matter.
        assertEquals(saved + 1, pictures().size)
    }

    @Test
    fun refusesEmptyOrSensitiveTextWithoutARequest() {
        val activity = start()
        // Text made only of spaces must be rejected as empty.
        generate(activity, "  ")
        assertEquals("文字不能为空", latestToast())
        // The same sensitive word, this time split by a space and followed by punctuation.
        generate(activity, "你是 坏 蛋！")
        assertEquals("输入内容包含违规或敏感词汇，请重新输入", latestToast())
        // the wait dialog opens just before the request is sent
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun unreachableServerFails() {
        // Sends every connection through an HTTP proxy in the reserved .invalid domain, which
        // never resolves, so any request made in this test fails. connectFailed deliberately does
        // nothing.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("unreachable.invalid", 80)))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        val activity = start()
        generate(activity, "你好")
        waitUntil("the failure") { latestToast() == "生成图片失败，请重试" }
        // A failed request must leave the image view without a drawable.
        assertNull(activity.binding.quTuIv1.drawable)
    }

    @Test
    fun saveBeforeGeneratingAsksForAPicture() {
        val activity = start()
        val saved = pictures().size
        // Saving with nothing generated must show the prompt toast and write no file.
        activity.binding.toGifGenerate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先生成转换后的图片", latestToast())
        assertEquals(saved, pictures().size)
    }

    @Test
    fun sensitiveWordsMatchAcrossSpacesAndPunctuation() {
        // The filter is initialised from the application context before any word is checked.
        HpSensitiveFilter.init(app)
        assertTrue(HpSensitiveFilter.containsSensitiveWord("坏蛋"))
        // Spaces between the characters of a word do not stop a match.
        assertTrue(HpSensitiveFilter.containsSensitiveWord("坏 蛋"))
        // Neither do punctuation marks between or after the characters.
        assertTrue(HpSensitiveFilter.containsSensitiveWord("你这个坏，蛋！"))
        // The two characters in separate words with other characters between them must not match.
        assertFalse(HpSensitiveFilter.containsSensitiveWord("坏人和蛋糕"))
        assertFalse(HpSensitiveFilter.containsSensitiveWord(""))
        // Both empty and null input count as containing no sensitive word.
        assertFalse(HpSensitiveFilter.containsSensitiveWord(null))
    }
}
