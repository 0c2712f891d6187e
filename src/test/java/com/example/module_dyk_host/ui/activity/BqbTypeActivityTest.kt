/*
 * Starts BqbTypeActivity the way a category card does and checks its view-binding views. The title
 * must equal the type extra, and the list must hold every name of bqb.json entry 0. Tapping a row
 * opens the detail screen, and the back button finishes the activity.
 */
package com.example.module_dyk_host.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_dyk_host.bqbEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The category page that the home tab's 玩转表情包 cards open. */
@RunWith(AndroidJUnit4::class)
class BqbTypeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun listsAllMemesOfItsEntryAndOpensTheDetail() {
        // as the 搞笑表情包 card starts it
        val intent = Intent(app, BqbTypeActivity::class.java).putExtra("index", 0).putExtra("type", "搞笑表情包")
        val activity = Robolectric.buildActivity(BqbTypeActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper, so the list is filled before it is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("搞笑表情包", activity.binding.tvTitle.text.toString())
        val list = activity.binding.rvList
        assertEquals(bqbEntry(0).size, list.adapter!!.itemCount)

        // Row 1 must open the detail with the name at index 1 of entry 0, and with model 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(HpBiaoQingBaoDetailActivity::class.java.name, detail.component?.className)
        assertEquals(bqbEntry(0)[1], detail.getStringExtra("imgUrl"))
        assertEquals(1, detail.getIntExtra("model", 0))

        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
