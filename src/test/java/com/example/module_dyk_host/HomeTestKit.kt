package com.example.module_dyk_host

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.example.module_dyk_host.ui.activity.HpBiaoQingBaoDetailActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (work of other threads posts back to it). */
fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Text of the latest toast, whether made with makeText or (ToastUtils) with a custom view. */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Names of bqb.json entry [index], all its sub lists together. */
fun bqbEntry(index: Int): List<String> {
    val json = ApplicationProvider.getApplicationContext<Context>().assets.open("bqb.json").reader().readText()
    val subs = JSONArray(json).getJSONObject(index).getJSONArray("sub")
    return (0 until subs.length()).flatMap { i ->
        val names = subs.getJSONObject(i).getJSONArray("sub")
        (0 until names.length()).map { names.getString(it) }
    }
}

/**
 * Taps every meme cell of the screen (the tappable nodes without text) and returns the names the
 * detail screen gets, checking that each tap opens the detail with model 1.
 */
fun memeNames(compose: ComposeTestRule): List<String> {
    val cells = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
    return (0 until cells.fetchSemanticsNodes().size).map { i ->
        cells[i].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(HpBiaoQingBaoDetailActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("model", 0))
        intent.getStringExtra("imgUrl")!!
    }
}

/** Taps the tappable node that shows [text]. */
fun tapText(compose: ComposeTestRule, text: String) {
    compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    compose.waitForIdle()
}
