/*
 * Opens each screen reachable from the tools tab directly by explicit intent and checks its
 * behaviour. The screens are the chat-tips list and its article page, the answer book, the
 * countdown screen with anniversaries added through its compose form and a date picker dialog, and
 * the calendar after a recreation. open and idle run the main looper and then wait for compose, so
 * posted view work and recomposition have both settled before a screen is read. Day counts are
 * computed from LocalDate.now(), so the expectations hold on any day.
 */
package com.example.module_dyk_third

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.activity.JustToCalendarFragmentActivity
import com.dev.module_anniversary.activity.answer.AnswerActivity
import com.dev.module_anniversary.fragment.AnniversaryFragment
import com.example.module_dyk_third.ui.activity.ArtListActivity
import com.example.module_dyk_third.ui.activity.ArtWebViewActivity
import com.example.module_dyk_third.ui.activity.JustDaoShuRiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The screens the tools tab opens. */
@RunWith(AndroidJUnit4::class)
class ToolsScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Starts the screen as the tools home's entry does: an explicit intent through the launcher's context. */
    private fun open(cls: Class<out Activity>): ActivityController<out Activity> {
        // setup takes the activity through create, start and resume before the looper is idled.
        val controller = Robolectric.buildActivity(cls, Intent(ApplicationProvider.getApplicationContext(), cls)).setup()
        idle()
        return controller
    }

    /**
     * The looper runs first so work posted by views happens before compose is waited on.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun chatTipsListOpensTheArticle() {
        val list = open(ArtListActivity::class.java).get()
        val rv = list.requireViewById<RecyclerView>(R.id.rv_data)
        // The list must hold 12 items.
        assertEquals(12, rv.adapter!!.itemCount)
        val first = rv.getChildAt(0)
        assertEquals("背下来，让对方开心到飞起的聊天技巧", first.requireViewById<TextView>(R.id.tv_title).text)
        // Clicking the first row must start the article screen, which is then built from that same
        // intent.
        first.performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ArtWebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(ArtWebViewActivity::class.java, intent).setup().get()
        // Searches the whole decor view, since the WebView's place in the layout is not fixed.
        val webView = views(web.window.decorView).filterIsInstance<WebView>().first()
        assertEquals("https://mp.weixin.qq.com/s/dXTpwPwvp_bdY8CV6uvtZQ", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun answerBookShowsAnAnswer() {
        val answer = open(AnswerActivity::class.java).get()
        // The first 20 entries of the answers array. The answer shown must be one of them.
        val answers = answer.resources.getStringArray(com.dev.module_anniversary.R.array.solution_answers).take(20)
        val tv = answer.requireViewById<TextView>(com.dev.module_anniversary.R.id.answer_tv)
        val yes = answer.requireViewById<View>(com.dev.module_anniversary.R.id.answer_yes)
        val no = answer.requireViewById<View>(com.dev.module_anniversary.R.id.answer_no)
        answer.requireViewById<View>(com.dev.module_anniversary.R.id.answer_solve).performClick()
        // Moves the clock 3.5 seconds forward, so any work the solve click schedules within that
        // time has run.
        shadowOf(Looper.getMainLooper()).idleFor(3500, TimeUnit.MILLISECONDS)
        assertTrue(tv.text.toString(), tv.text.toString() in answers)
        // After an answer the two views swap visibility, and the second button swaps them back.
        assertEquals(View.VISIBLE, no.visibility)
        assertEquals(View.GONE, yes.visibility)
        answer.requireViewById<View>(com.dev.module_anniversary.R.id.answer_solve2).performClick()
        assertEquals(View.VISIBLE, yes.visibility)
        assertEquals(View.GONE, no.visibility)
    }

    /**
     * Opens the add form and types the name into its text field. onNode fails unless exactly one
     * node accepts text. It then opens the date picker through the label starting with the date
     * prefix, sets and confirms the date, and saves.
     */
    private fun addAnniversary(name: String, date: LocalDate) {
        compose.onNodeWithText("添加纪念日").performClick()
        compose.onNode(hasSetTextAction()).performTextInput(name)
        compose.onNodeWithText("日期：", substring = true).performClick()
        // The cast fails the test if the latest dialog is not a date picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so the month value is lowered by one. For
        // example, March is month 3 in LocalDate and 2 here.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the confirmed date reach the form before the save button is clicked.
        idle()
        compose.onNodeWithText("保存").performClick()
        idle()
    }

    @Test
    fun countdownRowIsKept() {
        val controller = open(JustDaoShuRiActivity::class.java)
        val activity = controller.get() as JustDaoShuRiActivity
        // The screen's container must show the anniversary fragment.
        val shown = activity.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(shown is AnniversaryFragment)
        // A date ten days ahead must be shown as ten days remaining.
        addAnniversary("生日", LocalDate.now().plusDays(10))
        compose.onNodeWithText("还有10天").assertExists()
        // The first activity is destroyed and a fresh one built, so the row must come back from
        // storage and not from the old screen.
        controller.pause().stop().destroy()
        Robolectric.buildActivity(JustDaoShuRiActivity::class.java).setup()
        idle()
        compose.onNodeWithText("生日").assertExists()
        compose.onNodeWithText("还有10天").assertExists()
    }

    @Test
    fun countdownCountsDaysSinceAndToday() {
        open(JustDaoShuRiActivity::class.java)
        // A date five days back must count days since, and today's date must get the today label.
        addAnniversary("相识", LocalDate.now().minusDays(5))
        addAnniversary("今天", LocalDate.now())
        compose.onNodeWithText("已经5天").assertExists()
        compose.onNodeWithText("就是今天").assertExists()
    }

    @Test
    fun calendarMarksThePickedDay() {
        // Recreated right after opening to check that recreation leaves a single calendar.
        open(JustToCalendarFragmentActivity::class.java).recreate()
        idle()
        val today = LocalDate.now()
        // one calendar after a recreation, not the restored one and a new one
        compose.onAllNodesWithText("${today.year}年${today.monthValue}月").assertCountEquals(1)
        // onNodeWithText needs exactly one node reading 15, so the day label must be unique on
        // screen.
        compose.onNodeWithText("15").performClick()
        compose.onNodeWithText("15").assertIsSelected()
        compose.onNodeWithText("已选：${today.year}年${today.monthValue}月15日").assertExists()
        // Skipped when today is the 15th, because then today is the picked day.
        if (today.dayOfMonth != 15) compose.onNodeWithText("${today.dayOfMonth}").assertIsNotSelected()
    }
}
