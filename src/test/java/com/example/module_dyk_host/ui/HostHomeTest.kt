/*
 * Robolectric tests of HostHomeFragment hosted in a plain FragmentActivity. They check its section
 * titles, compare the meme cells collected by memeNames with bqb.json entries read by bqbEntry,
 * and check that a tapped tab is centred. They also check which activity and extras each card
 * starts. Each tap is followed by a read of the application's queue of started activities.
 */
package com.example.module_dyk_host.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.width
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.bqbEntry
import com.example.module_dyk_host.memeNames
import com.example.module_dyk_host.tapText
import com.example.module_dyk_host.ui.activity.AllDynamicMemesActivity
import com.example.module_dyk_host.ui.activity.BqbTypeActivity
import com.example.module_dyk_host.ui.activity.EmojiRiJiActivity
import com.example.module_dyk_host.ui.activity.HpQuTuType2Activity
import com.jalsator.module_canvas_lxz.activity.NewCanvasActivity
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.math.abs

/** The home tab (首页): HostHomeFragment in an activity, as the launcher's first tab. */
@RunWith(AndroidJUnit4::class)
class HostHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun startHome() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its Compose content exists before waitForIdle.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HostHomeFragment()).commitNow()
        compose.waitForIdle()
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun showsItsSectionsAndTwentyMemesOfTheChosenTab() {
        startHome()
        for (text in listOf("表情包创作", "表情包转GIF", "举牌表情包", "emoji日记 / Emoji Diary", "玩转表情包", "动态表情包")) {
            compose.onNodeWithText(text).assertExists()
        }
        val shown = memeNames(compose)
        // The set detects repeated names: the first tab must show 20 different memes, all taken
        // from entry 4.
        assertEquals(20, shown.toSet().size)
        assertTrue(bqbEntry(4).containsAll(shown))

        tapText(compose, "撒娇可爱")
        // Sorted on both sides, so the grid must hold exactly entry 6's names, whatever their
        // order.
        assertEquals(bqbEntry(6).sorted(), memeNames(compose).sorted())

        // the tapped tab scrolls to the middle of the row, as far as the row can scroll
        tapText(compose, "趣味表情")
        val tab = compose.onNodeWithText("趣味表情").getBoundsInRoot()
        val middle = compose.onRoot().getBoundsInRoot().width / 2
        // The tab's centre must lie less than 44 dp from the middle of the root. Here value turns
        // the Dp difference into a plain number.
        assertTrue("$tab $middle", abs(((tab.left + tab.right) / 2 - middle).value) < 44)
    }

    @Test
    fun cardsOpenTheirScreens() {
        startHome()
        val targets = listOf(
            "表情包创作" to NewCanvasActivity::class.java,
            "表情包转GIF" to HpImgToGifMainActivity::class.java,
            "举牌表情包" to HpQuTuType2Activity::class.java,
            "emoji日记 / Emoji Diary" to EmojiRiJiActivity::class.java,
            "全部 >" to AllDynamicMemesActivity::class.java,
        )
        for ((text, screen) in targets) {
            tapText(compose, text)
            // nextStartedActivity removes the queued intent, so each tap is checked against its
            // own target. The card text is the failure message.
            assertEquals(text, screen.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        // Each category card opens BqbTypeActivity with its own text as type and its bqb.json
        // index, for example 动漫表情包 with 11.
        for ((text, index) in listOf("动漫表情包" to 11, "搞笑表情包" to 0, "文字表情包" to 1, "聊天表情包" to 3, "祝福表情包" to 10)) {
            tapText(compose, text)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(BqbTypeActivity::class.java.name, intent.component?.className)
            assertEquals(text, intent.getStringExtra("type"))
            assertEquals(text, index, intent.getIntExtra("index", -1))
        }
    }
}
