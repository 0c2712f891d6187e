/*
 * Robolectric tests that drive WishListActivity through a Compose test rule and check its
 * statistics, its dialogs and the WishListPrefs storage. Categories are stored as one comma-joined
 * string under "categories", and wishes are stored under "wishes_data". Tests that need data seed
 * it through WishDataManager before open(), so the screen loads it when it is created.
 */
package com.example.module_dyk_host

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.ui.screen.WishDataManager
import com.example.module_dyk_host.ui.screen.WishItem
import com.example.module_dyk_host.ui.activity.WishListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The wish list (我的心愿清单), kept in the WishListPrefs preferences. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class WishListTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val data = WishDataManager(app)
    /**
     * A getter, so the preferences are looked up again on each read after the screen has written
     * to them.
     */
    private val prefs get() = app.getSharedPreferences("WishListPrefs", 0)

    private fun open() = Robolectric.buildActivity(WishListActivity::class.java).setup().get()

    private fun node(text: String) = rule.onNodeWithText(text)
    private fun click(text: String) {
        node(text).performClick()
        rule.waitForIdle()
    }

    /**
     * Each statistic's number is the first sibling of its label.
     */
    private fun assertStats(total: Int, done: Int, going: Int) =
        listOf("总心愿数" to total, "已完成" to done, "进行中" to going)
            .forEach { (label, n) -> node(label).onSiblings()[0].assertTextEquals(n.toString()) }

    private fun setProgress(value: Float) {
        // The progress slider is the only node found by its SetProgress action. A value of 0.5 is
        // shown as 50%.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(value) }
    }

    private fun addCategory(name: String) {
        // The round button at the end of the header row, after the back arrow.
        node("我的心愿清单").onSiblings().filter(hasClickAction()).onLast().performClick()
        // The field of the dialog opened by the header button.
        node("请输入分类名称").performTextInput(name)
        click("确定")
    }

    /**
     * A fixture wish with one task and, by default, half its progress.
     */
    private fun wish(category: String, title: String, progress: Float = 0.5f) =
        WishItem(category = category, title = title, tasks = mutableListOf("做攻略"), progress = progress)

    @Test
    fun opensWithDefaultTabsEmptyStatsAndTheHint() {
        open()
        listOf("旅行", "成长", "生活").forEach { node(it).assertExists() }
        assertStats(0, 0, 0)
        node("这个分类还没有心愿，点击下方按钮添加吧~").assertExists()
    }

    @Test
    fun addingACategoryStoresItOnceOnly() {
        open()
        addCategory("运动")
        node("运动").assertExists()
        // New categories are appended after the three defaults.
        assertEquals("旅行,成长,生活,运动", prefs.getString("categories", null))
        addCategory("旅行")
        // A name that already exists is not stored a second time.
        assertEquals("旅行,成长,生活,运动", prefs.getString("categories", null))
    }

    @Test
    fun addingAWishShowsItsPlanAndCounts() {
        open()
        click("添加心愿")
        node("增加新的人生清单").assertExists()
        node("请输入心愿名称，如：去西藏").performTextInput("去西藏")
        node("请输入首个任务点，如：做攻略").performTextInput("做攻略")
        setProgress(0.5f)
        // The second tap on 添加心愿 confirms the dialog that the first tap opened.
        click("添加心愿")
        listOf("去西藏", "计划中 50%", "做攻略").forEach { node(it).assertExists() }
        // A wish at 50% counts as in progress, not as done.
        assertStats(1, 0, 1)
        val stored = WishDataManager(app).getWishes().single()
        assertEquals(listOf("旅行", "去西藏", listOf("做攻略"), 0.5f), listOf(stored.category, stored.title, stored.tasks, stored.progress))
        assertTrue(prefs.getString("wishes_data", "")!!.contains("去西藏"))
    }

    @Test
    fun aWishCanBeAddedWithNoCategoryLeft() {
        data.saveCategories(emptyList())
        open()
        click("添加心愿")
        node("请输入心愿名称，如：去西藏").performTextInput("去西藏")
        click("添加心愿")
        node("去西藏").assertExists()
        // With no categories left, the wish is stored with an empty category.
        assertEquals("", WishDataManager(app).getWishes().single().category)
    }

    @Test
    fun editingToFullProgressMarksItDone() {
        data.saveWishes(listOf(wish("旅行", "去西藏")))
        open()
        click("去西藏")
        node("编辑人生清单").assertExists()
        // Full progress turns the label into 已完成 100% and moves the wish to the done count.
        setProgress(1f)
        click("保存修改")
        node("已完成 100%").assertExists()
        assertStats(1, 1, 0)
    }

    @Test
    fun deletingAWishThenItsCategoryAfterConfirming() {
        data.saveWishes(listOf(wish("旅行", "去西藏"), wish("旅行", "看极光"), wish("成长", "学游泳")))
        open()
        click("去西藏")
        click("删除")
        node("去西藏").assertDoesNotExist()
        node("看极光").assertExists()

        node("旅行").performTouchInput { longClick() }
        node("确定要删除「旅行」吗？\n注意：该分类下的所有心愿将一并被删除！").assertExists()
        // Deleting the category removes its wishes too. Only 学游泳 from 成长 remains, and the
        // categories become "成长,生活".
        click("确定")
        node("旅行").assertDoesNotExist()
        assertEquals("成长,生活", prefs.getString("categories", null))
        assertEquals(listOf("学游泳"), WishDataManager(app).getWishes().map { it.title })
    }

    @Test
    fun aBlankTitleIsRefused() {
        open()
        click("添加心愿")
        // A tap with the title still empty is refused with a toast, and nothing is stored.
        click("添加心愿")
        assertEquals("心愿名称不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(WishDataManager(app).getWishes().isEmpty())
    }
}
