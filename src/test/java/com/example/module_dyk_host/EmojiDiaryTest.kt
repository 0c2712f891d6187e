/*
 * Robolectric tests that drive the emoji diary's activities through a Compose test rule and check
 * both the screens and what DiaryRepository stores. Each screen is built by hand from the intent
 * its predecessor queued, because Robolectric records a started activity rather than launching it.
 * Results travel back the same way, through receiveResult. Each controller is kept in started so
 * that closeFinished can tear down finished screens. Each test assumes the diary storage starts
 * empty, which the fresh-install check and the single() calls depend on.
 */
package com.example.module_dyk_host

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.ui.activity.CreateTagActivity
import com.example.module_dyk_host.ui.activity.EmojiRiJiActivity
import com.example.module_dyk_host.ui.activity.MoodSelectActivity
import com.example.module_dyk_host.ui.activity.WeatherSelectActivity
import com.example.module_dyk_host.ui.activity.WriteDiaryActivity
import com.example.module_dyk_host.ui.data.DiaryItemData
import com.example.module_dyk_host.ui.data.DiaryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The emoji diary, reached from the home banner's EmojiRiJiActivity (a tall screen keeps every row on it). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class EmojiDiaryTest {
    /**
     * An empty rule launches nothing; it finds the Compose content of whatever activities the test
     * itself starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built on the application context, so it reads and writes the same storage the screens use.
     */
    private val repo = DiaryRepository(app)
    /**
     * LocalDate.toString gives the ISO form, for example "2024-03-05", which is the form compared
     * with SELECTED_DATE and the saved date.
     */
    private val today = LocalDate.now().toString()
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * setup() takes the activity through create, start and resume, and the controller is recorded
     * so that closeFinished can destroy it later.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { started += it }.get()

    /** Destroys the finished screens, as the system would, so their views leave the test's roots. */
    private fun closeFinished() {
        // filter builds a new list, so removing entries from started inside forEach does not
        // change the list being iterated.
        started.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); started -= it }
        rule.waitForIdle()
    }

    private fun node(text: String) = rule.onNodeWithText(text)
    private fun click(text: String) = tap(node(text))
    private fun tap(node: SemanticsNodeInteraction) {
        node.performClick()
        rule.waitForIdle()
        // Moving the test clock past that delay ensures the activity a picker starts is already
        // queued when tap returns.
        rule.mainClock.advanceTimeBy(300) // the pickers wait 150 ms before moving on
    }

    /**
     * Carries the extras the mood and weather pickers would have set, so the editor can be opened
     * directly without going through them.
     */
    private fun writeIntent() = Intent(app, WriteDiaryActivity::class.java)
        .putExtra("SELECTED_DATE", today).putExtra("MOOD_NAME", "开心").putExtra("MOOD_ICON", R.mipmap.a_sy_xq_d4)
        .putExtra("WEATHER_NAME", "晴朗").putExtra("WEATHER_ICON", R.mipmap.a_sy_tq_d17)

    private fun fillIn(title: String, content: String) {
        node("写下碎碎念的标题").performTextInput(title)
        node("记录此刻心情...").performTextInput(content)
    }

    /**
     * A fixture diary whose content is derived from its title: title "A" gives content "内容A". It
     * has no tags and no images.
     */
    private fun diary(date: String, time: String, title: String) = DiaryItemData(
        date = date, time = time, title = title, content = "内容$title", moodName = "开心", moodIconRes = R.mipmap.a_sy_xq_d4,
        weatherName = "晴朗", weatherIconRes = R.mipmap.a_sy_tq_d17, cardColorHex = "#FCE4E4", tags = emptyList(), images = emptyList()
    )

    @Test
    fun freshInstallShowsThisMonthWithTodayAndNoDiary() {
        // The month header has no zero padding, so March of 2024 reads "2024年3月".
        start(EmojiRiJiActivity::class.java)
        val now = LocalDate.now()
        node("${now.year}年${now.monthValue}月").assertExists()
        node("今").assertExists()
        node("暂无日记").assertExists()
    }

    @Test
    fun writingThroughMoodAndWeatherSavesAndListsTheCard() {
        val list = start(EmojiRiJiActivity::class.java)
        click("写日记")
        // nextStartedActivityForResult removes the queued intent, which the test then uses to
        // start the mood screen itself.
        val toMood = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(today, toMood.getStringExtra("SELECTED_DATE"))
        val mood = start(MoodSelectActivity::class.java, toMood)
        click("开心")
        val toWeather = shadowOf(mood).nextStartedActivityForResult.intent
        val weather = start(WeatherSelectActivity::class.java, toWeather)
        click("晴朗")
        // The weather screen starts the editor with a plain start rather than for result, and
        // finishes itself.
        val toWrite = shadowOf(weather).nextStartedActivity
        assertTrue(weather.isFinishing)
        // The editor's result skips the finished weather screen and reaches the mood screen.
        assertTrue(toWrite.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        // The finished weather screen is removed so that its texts, such as 晴朗, cannot match a
        // second node in later lookups.
        closeFinished()
        val write = start(WriteDiaryActivity::class.java, toWrite)
        fillIn("T", "C")
        click("保存")
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(write.isFinishing)
        // Because of the forward flag, the editor's result code is handed to the mood screen as
        // the answer to its weather request. The mood screen then finishes and passes its own
        // result on to the list.
        shadowOf(mood).receiveResult(toWeather, shadowOf(write).resultCode, null)
        assertTrue(mood.isFinishing)
        shadowOf(list).receiveResult(toMood, shadowOf(mood).resultCode, null)
        closeFinished()

        // single() fails if no diary or more than one diary was saved.
        val saved = repo.getAllDiaries().single()
        assertEquals(listOf(today, "T", "C", "开心", R.mipmap.a_sy_xq_d4, "晴朗", R.mipmap.a_sy_tq_d17),
            listOf(saved.date, saved.title, saved.content, saved.moodName, saved.moodIconRes, saved.weatherName, saved.weatherIconRes))
        assertTrue(saved.time.matches(Regex("\\d\\d:\\d\\d")))
        // Checks that the saved diary's id appears in the JSON kept under all_diaries_json in the
        // diary_storage_prefs file.
        assertTrue(app.getSharedPreferences("diary_storage_prefs", 0).getString("all_diaries_json", "")!!.contains(saved.id))
        listOf("T", "C", saved.time, "晴朗").forEach { node(it).assertExists() }
    }

    @Test
    fun blankContentIsNotSaved() {
        val write = start(WriteDiaryActivity::class.java, writeIntent())
        // A content of a single space counts as blank, so the save is refused, the screen stays
        // open and nothing is stored.
        fillIn("只有标题", " ")
        click("保存")
        assertEquals("请完善标题和内容", ShadowToast.getTextOfLatestToast())
        assertFalse(write.isFinishing)
        assertTrue(repo.getAllDiaries().isEmpty())
    }

    @Test
    fun tappingACardEditsKeepingDateAndTimeThenDeletes() {
        repo.saveDiary(diary("2024-03-05", "21:00", "旧标题"))
        val list = start(EmojiRiJiActivity::class.java)
        click("旧标题")
        val toEdit = shadowOf(list).nextStartedActivityForResult.intent
        val edit = start(WriteDiaryActivity::class.java, toEdit)
        // The first editable field is the title, and its text is replaced entirely.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("新标题")
        click("更新")
        assertEquals("更新完成！", ShadowToast.getTextOfLatestToast())
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).resultCode, null)
        closeFinished()
        // The update keeps the original date and time instead of taking today and the current
        // time, and it also keeps the mood and weather.
        val updated = repo.getAllDiaries().single()
        assertEquals(listOf("2024-03-05", "21:00", "新标题", "开心", R.mipmap.a_sy_tq_d17),
            listOf(updated.date, updated.time, updated.title, updated.moodName, updated.weatherIconRes))

        click("新标题")
        // Opening the same card again gives an editor that offers 删除.
        val toDelete = shadowOf(list).nextStartedActivityForResult.intent
        val delete = start(WriteDiaryActivity::class.java, toDelete)
        click("删除")
        assertEquals("数据已成功删除", ShadowToast.getTextOfLatestToast())
        shadowOf(list).receiveResult(toDelete, shadowOf(delete).resultCode, null)
        closeFinished()
        node("新标题").assertDoesNotExist()
        // Once the delete result reaches it, the list shows its empty state again.
        node("暂无日记").assertExists()
    }

    @Test
    fun aNewTagJoinsThePoolAndCanBePicked() {
        val write = start(WriteDiaryActivity::class.java, writeIntent())
        // The dark "+" tile closes the row of tag chips.
        tap(node("好日子").onParent().onChildren().filter(hasClickAction()).onLast())
        val toTag = shadowOf(write).nextStartedActivityForResult.intent
        assertEquals(CreateTagActivity::class.java.name, toTag.component!!.className)
        val tag = start(CreateTagActivity::class.java, toTag)
        node("输入标签名称").performTextInput("旅行")
        click("确定")
        shadowOf(write).receiveResult(toTag, shadowOf(tag).resultCode, null)
        closeFinished()
        // The default tags remain in the row next to the new one.
        listOf("碎碎念", "好日子").forEach { node(it).assertExists() }
        click("旅行")
        fillIn("出发", "去海边")
        click("保存")
        // Only the tapped tag is saved, so the default tags are not selected by default.
        assertEquals(listOf("旅行"), repo.getAllDiaries().single().tags)
    }

    @Test
    fun thePickerKeepsAtMostThreeImages() {
        val write = start(WriteDiaryActivity::class.java, writeIntent())
        // The image button is the last tappable sibling of the photo header other than the save
        // button.
        tap(node("今日照片 (多张选择)").onSiblings().filter(hasClickAction() and !hasText("保存")).onLast())
        val toPick = shadowOf(write).nextStartedActivityForResult.intent
        val uris = (1..4).map { Uri.parse("content://media/external/images/media/$it") }
        val picked = Intent().apply {
            // The clip holds four URIs: newRawUri takes media/1, and the remaining three are added
            // as items.
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(write).receiveResult(toPick, Activity.RESULT_OK, picked)
        rule.waitForIdle()
        fillIn("三张", "照片")
        click("保存")
        // Only the first three picks are kept, in their original order, media/1 to media/3.
        assertEquals(uris.take(3).map { it.toString() }, repo.getAllDiaries().single().images)
    }

    @Test
    fun listIsNewestFirstAndAnEmptyDaySaysSo() {
        repo.saveDiary(diary("2024-03-05", "21:00", "A"))
        repo.saveDiary(diary("2024-03-06", "09:00", "B"))
        start(EmojiRiJiActivity::class.java)
        val top = { t: String -> node(t).fetchSemanticsNode().boundsInRoot.top }
        // A smaller top means higher on the screen, so B (2024-03-06) is listed above A
        // (2024-03-05).
        assertTrue(top("B") < top("A"))
        // Day 1 is tapped, or day 2 when today is the 1st, so the tapped day is never today.
        click(if (LocalDate.now().dayOfMonth == 1) "2" else "1")
        node("当天没有日记").assertExists()
    }

    @Test
    fun repositorySortsByDateThenTimeAndRefusesDuplicateTags() {
        listOf(diary("2024-03-05", "21:00", "A"), diary("2024-03-06", "09:00", "B"), diary("2024-03-06", "10:00", "C")).forEach(repo::saveDiary)
        // A new repository instance reads from storage. C (03-06 10:00) comes before B (03-06
        // 09:00), which comes before A (03-05).
        assertEquals(listOf("C", "B", "A"), DiaryRepository(app).getAllDiaries().map { it.title })

        repo.addCustomTag("旅行", "#E4F0FC")
        // The second 旅行 is refused, so the tag keeps its first colour, #E4F0FC.
        repo.addCustomTag("旅行", "#FCE4E4")
        // 碎碎念 is already among the default tags, so this call adds nothing and its colour stays
        // #FCE4E4.
        repo.addCustomTag("碎碎念", "#FFF3E0")
        assertEquals(listOf("碎碎念" to "#FCE4E4", "好日子" to "#E4F0FC", "旅行" to "#E4F0FC"), repo.getCustomTags())
    }
}
