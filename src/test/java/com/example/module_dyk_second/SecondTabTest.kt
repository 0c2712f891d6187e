/*
 * Exercises the sticker tab: SecondHomeFragment added to a plain AppCompatActivity, and the
 * screens it opens. Compose content is queried through an empty compose rule, which launches
 * nothing itself and reads the compose hierarchies of activities built with Robolectric.
 * Navigation is checked by taking the next started intent from the shadow of the clicking activity
 * and building the target activity from that intent. Saves and RoomUtil_shuimian callbacks are
 * awaited by polling with idleUntil. The host and fragment fields are set only by openTab, so
 * tests that do not call it must not use them.
 */
package com.example.module_dyk_second

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_second.ui.SecondHomeFragment
import com.example.module_dyk_second.ui.activity.BianQingBaoActivity
import com.example.module_dyk_second.ui.activity.GeDuo2Activity
import com.example.module_dyk_second.ui.activity.GeDuoActivity
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian
import com.example.module_hp_img_add_word.HpImgAddWordMainActivity
import com.torvato.module_video.BilibiliVideoList1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer

/**
 * Native graphics mode gives real bitmap pixels, which are needed because wordsGoOnAPickedPicture
 * reads a saved pixel back.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecondTabTest {

    /**
     * An empty rule, so each test decides which activities exist and the rule finds their compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Robolectric's native runtime sets up its java.nio class references on first use; when that first
     * use is coil decoding a cover on a worker thread, the lookup fails and the JVM aborts. Use it here first.
     */
    @Before
    fun initNativeBuffersOnMain() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

    /**
     * The controller is kept so tests can read the activity and drive it through pause, stop and
     * destroy.
     */
    private lateinit var host: ActivityController<AppCompatActivity>
    /**
     * Kept so tests can reach its binding and hide or show it through transactions.
     */
    private lateinit var fragment: SecondHomeFragment

    /** The 表情包 tab as the launcher shows it: SecondHomeFragment in a FragmentActivity. */
    private fun openTab(): AppCompatActivity {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = SecondHomeFragment()
        // commitNow attaches the fragment before returning, and waitForIdle lets its compose
        // content finish composing before any node is queried.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        compose.waitForIdle()
        return host.get()
    }

    /**
     * Tries up to 300 times, sleeping 20 ms of real time between tries. That is about six seconds
     * of sleep plus the idle time before the AssertionError naming what was awaited.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * nextStartedActivity removes the intent it returns, so every click that navigates must be
     * followed by exactly one call, in click order. If nothing was started, or the intent has no
     * component, the call fails instead of returning.
     */
    private fun <T : android.app.Activity> started(from: android.app.Activity, cls: Class<T>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    private fun banner(v: View): FrameLayout? {
        // Depth-first search that compares the exact class, so FrameLayout subclasses are skipped.
        // It returns the first plain FrameLayout, or null when there is none.
        if (v.javaClass == FrameLayout::class.java) return v as FrameLayout
        if (v is ViewGroup) for (i in 0 until v.childCount) banner(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tabShowsCardsAndTutorials_bannerFollowsTheTab() {
        openTab()
        compose.onNodeWithText("自绘表情包").assertExists()
        compose.onNodeWithText("我的作品").assertExists()
        compose.onNodeWithText("PS教程|如何用StartAI把2D转3D/表情包").assertExists()
        // onAllNodesWithText matches the whole text by default, so only labels reading exactly
        // this are counted, not titles that contain it.
        assertEquals(6, compose.onAllNodesWithText("教程").fetchSemanticsNodes().size)
        compose.onNodeWithText("静态图秒变动态动画，表情动作 1:1 还原WanAnimate 太顶了！").assertExists()
        assertEquals(6, compose.onAllNodesWithText("制作教程").fetchSemanticsNodes().size)

        val banner = banner(fragment.binding.composeView)!!
        assertEquals(View.VISIBLE, banner.visibility)
        // Hiding the fragment must set the banner to GONE, and showing it again must set it back
        // to VISIBLE. waitForIdle lets each change reach the views before the check.
        host.get().supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        compose.waitForIdle()
        assertEquals(View.GONE, banner.visibility)
        host.get().supportFragmentManager.beginTransaction().show(fragment).commitNow()
        compose.waitForIdle()
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun tutorialsPlayTheirVideo_moreListsEveryTutorial() {
        val tab = openTab()
        compose.onNodeWithText("PS教程|如何用StartAI把2D转3D/表情包").performClick()
        val video = Robolectric.buildActivity(BilibiliVideoList1Activity::class.java, started(tab, BilibiliVideoList1Activity::class.java)).setup().get()
        // The WebView is expected to be the first child of the content frame. The cast fails if it
        // is not.
        val web = video.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://www.bilibili.com/video/BV1ZLmZB5Ebi", shadowOf(web).lastLoadedUrl)

        // Scrolled into view first because the item can lie below the visible part of the list.
        // The clicked tutorial must be passed to the video screen as the bVid extra.
        compose.onNodeWithText("静态图秒变动态动画，表情动作 1:1 还原WanAnimate 太顶了！").performScrollTo().performClick()
        assertEquals("BV1thm9BmEN4", started(tab, BilibiliVideoList1Activity::class.java).getStringExtra("bVid"))

        // The first more link must open the static list, and the second must open the dynamic
        // list.
        compose.onAllNodesWithText("更多 >")[0].performScrollTo().performClick()
        val staticMore = started(tab, GeDuoActivity::class.java)
        compose.onAllNodesWithText("更多 >")[1].performScrollTo().performClick()
        val dynamicMore = started(tab, GeDuo2Activity::class.java)
        // The tab is destroyed so later compose queries only find nodes of the list screens, not
        // leftover nodes of the tab.
        host.pause().stop().destroy()

        val more = Robolectric.buildActivity(GeDuoActivity::class.java, staticMore).setup()
        compose.onNodeWithText("pjsk表情包制作教程").assertExists()
        // The 20 rows plus the back button are the clickable nodes.
        assertEquals(20 + 1, compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size) // rows and 返回
        // Destroyed for the same reason before the second list is built.
        more.pause().stop().destroy()
        val more2 = Robolectric.buildActivity(GeDuo2Activity::class.java, dynamicMore).setup().get()
        assertEquals(23 + 1, compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
        // The clickable node at index 1 must open the same video as the second tutorial on the
        // tab.
        compose.onAllNodes(hasClickAction())[1].performClick()
        assertEquals("BV1thm9BmEN4", started(more2, BilibiliVideoList1Activity::class.java).getStringExtra("bVid"))
    }

    @Test
    fun drawnWordsAreSavedIntoMyWorks() {
        val tab = openTab()
        compose.onNodeWithText("自绘表情包").performClick()
        val editor = Robolectric.buildActivity(HpImgAddWordMainActivity::class.java, started(tab, HpImgAddWordMainActivity::class.java)).setup().get()
        // The text and the title are typed into the fields found by these labels before saving.
        compose.onNodeWithText("输入文字").performTextInput("哈哈")
        compose.onNodeWithText("标题").performTextInput("测试")
        compose.onNodeWithText("保存").performScrollTo().performClick()
        // The editor finishing is taken as the sign that the save completed.
        idleUntil("the save") { editor.isFinishing }

        compose.onNodeWithText("我的作品").performScrollTo().performClick()
        val works = Robolectric.buildActivity(BianQingBaoActivity::class.java, started(tab, BianQingBaoActivity::class.java)).setup().get()
        val grid = works.requireViewById<RecyclerView>(R.id.rv_pic)
        // Exactly one cell must appear, the work just saved.
        idleUntil("the cell") { grid.childCount == 1 }
        val cell = grid.getChildAt(0)
        assertEquals("测试", cell.requireViewById<TextView>(R.id.title).text.toString())
        // The time must have a four-digit year, two-digit month and day, and two-digit hours and
        // minutes separated by a colon.
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d").matches(cell.requireViewById<TextView>(R.id.time).text))
        idleUntil("the picture") { cell.requireViewById<ImageView>(R.id.icon).drawable != null }
        // The save must also have logged this success message under the tag as written.
        assertTrue(ShadowLog.getLogsForTag("lzq").any { it.msg == "onSuccess: 1" })
    }

    @Test
    fun clearEmptiesMyWorks() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var stored = false
        // Inserts one work directly through the store, without the editor, so the screen starts
        // with exactly one row. The callback only sets a flag, which idleUntil then waits on.
        RoomUtil_shuimian.insertItem(app, RoomUtil_shuimian.Item(0, "", "2025-01-01 10:00", "旧作", null, null, null, null, null, null), object : RoomUtil_shuimian.DatabaseCallback<Void?> {
            override fun onSuccess(result: Void?) { stored = true }
            override fun onError(error: String) {}
        })
        idleUntil("the insert") { stored }
        // Built without an intent, since the screen is only expected to load from the store.
        val works = Robolectric.buildActivity(BianQingBaoActivity::class.java).setup().get()
        val grid = works.requireViewById<RecyclerView>(R.id.rv_pic)
        idleUntil("the old work") { grid.adapter!!.itemCount == 1 }

        works.requireViewById<View>(R.id.qkong).performClick()
        // Both the success toast and an empty adapter are required, so the clear must update the
        // list as well as report success.
        idleUntil("the clear") { ShadowToast.getTextOfLatestToast() == "清空成功" && grid.adapter!!.itemCount == 0 }
        var left: List<RoomUtil_shuimian.Item>? = null
        // Reads the store back to prove the rows were deleted from storage and not only removed
        // from the adapter.
        RoomUtil_shuimian.getAllItems(app, object : RoomUtil_shuimian.DatabaseCallback<List<RoomUtil_shuimian.Item>> {
            override fun onSuccess(result: List<RoomUtil_shuimian.Item>) { left = result }
            override fun onError(error: String) {}
        })
        idleUntil("the read") { left != null }
        assertEquals(0, left!!.size)
    }

    @Test
    fun wordsGoOnAPickedPicture() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val picture = java.io.File(app.cacheDir, "pick.png")
        // Writes a 100 by 60 solid blue PNG that the picker will return.
        picture.outputStream().use { Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = Robolectric.buildActivity(HpImgAddWordMainActivity::class.java).setup().get()
        compose.onNodeWithText("选择图片").performClick()
        // Takes the picker request the click started for a result.
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Answers that request with the request's own intent, so the result matches its request
        // code. The returned data points at the file written above.
        shadowOf(editor).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        compose.onNodeWithText("输入文字").performTextInput("哈哈")
        compose.onNodeWithText("保存").performScrollTo().performClick()
        // The save finishing the editor shows it completed, as in the tutorial test.
        idleUntil("the save") { editor.isFinishing }

        var items: List<RoomUtil_shuimian.Item>? = null
        RoomUtil_shuimian.getAllItems(app, object : RoomUtil_shuimian.DatabaseCallback<List<RoomUtil_shuimian.Item>> {
            override fun onSuccess(result: List<RoomUtil_shuimian.Item>) { items = result }
            override fun onError(error: String) {}
        })
        idleUntil("the read") { items != null }
        // single() requires exactly one stored work. Its type0 field holds the picture as
        // Base64-encoded image bytes.
        val png = Base64.decode(items!!.single().type0, Base64.DEFAULT)
        val saved = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(100, saved.width)
        assertEquals(60, saved.height)
        // Matching size and a blue pixel near the corner show the picked picture was kept whole as
        // the background under the text.
        assertEquals(Color.BLUE, saved.getPixel(2, 2))
    }
}
