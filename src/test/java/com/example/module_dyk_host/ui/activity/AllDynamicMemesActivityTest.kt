/*
 * Launches AllDynamicMemesActivity with ActivityScenario and checks that its grid shows exactly
 * the names of bqb.json entry 4. After the 万能回复 tab is tapped, it must show the names of entry 7.
 * The comparison sorts both lists, so it checks which names appear and how often, but not their
 * order.
 */
package com.example.module_dyk_host.ui.activity

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.bqbEntry
import com.example.module_dyk_host.memeNames
import com.example.module_dyk_host.tapText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 全部 >: every dynamic meme of the chosen tab. */
@RunWith(AndroidJUnit4::class)
class AllDynamicMemesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // tall enough for the lazy grid to compose every cell
    fun showsEveryNameOfTheChosenTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // use closes the scenario, and with it the activity, when the block ends.
        ActivityScenario.launch<AllDynamicMemesActivity>(Intent(app, AllDynamicMemesActivity::class.java)).use {
            compose.waitForIdle()
            assertEquals(bqbEntry(4).sorted(), memeNames(compose).sorted())
            tapText(compose, "万能回复")
            assertEquals(bqbEntry(7).sorted(), memeNames(compose).sorted())
        }
    }
}
