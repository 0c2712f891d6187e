/*
 * Tests the launcher's privacy gate and its tab switching. On a first start a dialog is shown.
 * Refusing finishes MainActivity with no third-party init, while agreeing logs one initThirdSdk
 * entry, opens the database and shows the home fragment. Once agreement is stored, a later start
 * skips the dialog. thirdSdkStarts counts init runs by their log entries, and the tab checks find
 * fragments by tag.
 */
package com.torvato.app

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvevo.common.MyDb.database.MyDaoUtils
import com.example.module_dyk_host.ui.HostHomeFragment
import com.example.module_dyk_second.ui.SecondHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val app: MyApp = ApplicationProvider.getApplicationContext()

    @Before
    fun freshDatabase() {
        // MyDaoUtils keeps the database of the first application it saw
        MyDaoUtils::class.java.getDeclaredField("helper").apply { isAccessible = true }.set(null, null)
    }

    private fun press(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun thirdSdkStarts() = ShadowLog.getLogsForTag("initThirdSdk").size

    @Test
    fun firstStartAsksAndRefusingCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
        assertEquals(0, thirdSdkStarts())
        // Refusing leaves no agreement stored.
        assertFalse(app.isPrivacyAgreed())
    }

    @Test
    fun agreeingStartsTheSdksAndShowsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, thirdSdkStarts())
        assertNotNull(MyDaoUtils.getDatabase())
        val home = activity.supportFragmentManager.findFragmentByTag("tab_home")
        assertTrue(home is HostHomeFragment && home.isVisible)
    }

    @Test
    fun nextStartSkipsTheQuestion() {
        // Agreement is stored first and the logs are cleared, so the single initThirdSdk entry
        // counted afterwards comes from the repeated onCreate.
        app.agreePrivacy()
        ShadowLog.clear()
        ShadowDialog.reset()
        app.onCreate() // the app's next start
        assertEquals(1, thirdSdkStarts())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab_home")!!.isVisible)
    }

    private fun bannerOf(view: View): FrameLayout? {
        // Searches depth first for a view whose exact class is FrameLayout and whose parent's
        // simple class name is ViewFactoryHolder; subclasses of FrameLayout do not match.
        if (view.javaClass == FrameLayout::class.java && view.parent?.javaClass?.simpleName == "ViewFactoryHolder") return view as FrameLayout
        if (view is ViewGroup) for (i in 0 until view.childCount) bannerOf(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun tabsSwitchByHideAndShow() {
        app.agreePrivacy()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val home = activity.supportFragmentManager.findFragmentByTag("tab_home")!!
        // Switching tabs hides the current fragment rather than removing it, so the same home
        // instance is shown again afterwards.
        activity.findViewById<View>(R.id.tab_meme)!!.performClick()
        val second = activity.supportFragmentManager.findFragmentByTag("tab_meme") as SecondHomeFragment
        assertTrue(home.isHidden && second.isVisible)
        activity.findViewById<View>(R.id.tab_home)!!.performClick()
        assertSame(home, activity.supportFragmentManager.findFragmentByTag("tab_home"))
        assertTrue(home.isVisible && second.isHidden)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the banner container inside the hidden second tab is expected to be GONE.
        assertEquals(View.GONE, bannerOf(second.requireView())!!.visibility)
    }
}
