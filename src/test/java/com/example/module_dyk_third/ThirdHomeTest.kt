/*
 * Tests the tools tab by adding ThirdHomeFragment to a plain FragmentActivity before each test.
 * One test clicks each labelled entry and checks the class of the activity it starts. The other
 * finds the banner container and checks that it follows the fragment's hidden state. The compose
 * rule launches nothing and finds the fragment's compose content once commitNow has attached it.
 */
package com.example.module_dyk_third

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dev.module_anniversary.activity.JustToCalendarFragmentActivity
import com.dev.module_anniversary.activity.answer.AnswerActivity
import com.example.module_dyk_host.ui.activity.WishListActivity
import com.example.module_dyk_third.ui.ThirdHomeFragment
import com.example.module_dyk_third.ui.activity.ArtListActivity
import com.example.module_dyk_third.ui.activity.JustDaoShuRiActivity
import com.galtalio.module_matters.MattersActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The tools tab as the launcher shows it: a fragment shown and hidden by fragment transactions. */
@RunWith(AndroidJUnit4::class)
class ThirdHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: FragmentActivity
    private lateinit var fragment: ThirdHomeFragment

    @Before
    fun setUp() {
        home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = ThirdHomeFragment()
        // commitNow attaches the fragment before returning, and waitForIdle lets its compose
        // content compose before the tests query it.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        compose.waitForIdle()
    }

    /**
     * A lazy pre-order walk that yields the view itself and then each descendant.
     */
    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    @Test
    fun entriesOpenTheirScreens() {
        listOf(
            "心愿清单" to WishListActivity::class.java, "事项" to MattersActivity::class.java,
            "答案之书" to AnswerActivity::class.java, "倒数日" to JustDaoShuRiActivity::class.java,
            "日历" to JustToCalendarFragmentActivity::class.java, "聊天技巧" to ArtListActivity::class.java,
        ).forEach { (label, cls) ->
            compose.onNodeWithText(label).performScrollTo().performClick()
            // The label is the assertion message, so a failure names the entry.
            // nextStartedActivity removes the intent it returns, so each entry must start exactly
            // one activity.
            assertEquals(label, cls.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun bannerIsGoneWhileTheTabIsHidden() {
        // Takes the first plain FrameLayout, not a subclass, whose parent is not also a
        // FrameLayout. first throws if no view qualifies.
        val banner = views(fragment.requireView()).first { it.javaClass == FrameLayout::class.java && it.parent !is FrameLayout }
        assertEquals(View.VISIBLE, banner.visibility)
        // Hiding through a transaction must set the banner to GONE, and showing must set it back
        // to VISIBLE. waitForIdle lets the change reach the views first.
        home.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        compose.waitForIdle()
        assertEquals(View.GONE, banner.visibility)
        home.supportFragmentManager.beginTransaction().show(fragment).commitNow()
        compose.waitForIdle()
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
