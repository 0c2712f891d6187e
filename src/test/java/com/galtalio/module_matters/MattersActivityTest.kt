/*
 * Drives MattersActivity under Robolectric to check four behaviours: adding a matter on the 生活
 * page, refusing a blank name, keeping the done state across a restart, and deleting only on
 * confirmation. addOnLife selects the second tab, fills the add dialog (times through pick) and
 * confirms it. The lists load on an io thread, so row checks go through waitUntil, which
 * alternates main-looper idling with short sleeps. titles forces a layout pass before reading
 * rows.
 */
package com.galtalio.module_matters

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvevo.common.MyDb.database.MyDaoUtils
import com.galtalio.module_matters.fragment.MattersItemFragment
import com.torvato.app.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class MattersActivityTest {

    /**
     * The database opens once the user has agreed to the privacy policy, as on the launcher. The
     * helper of an earlier test's Application is dropped first: each test is a new app start.
     */
    @Before
    fun agree() {
        // Clears the static helper by reflection so MyDaoUtils opens a database for this test's
        // Application instead of keeping one built for an earlier test. The null receiver works
        // only because the field is static.
        MyDaoUtils::class.java.getDeclaredField("helper").apply { isAccessible = true }.set(null, null)
        ApplicationProvider.getApplicationContext<MyApp>().agreePrivacy()
    }

    private fun launch(): ActivityController<MattersActivity> =
        Robolectric.buildActivity(MattersActivity::class.java).setup().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the lists' io-thread loads have been delivered. */
    private fun waitUntil(condition: () -> Boolean) {
        // Runs up to 300 rounds of idle followed by a 10 ms sleep, about three seconds of sleeping
        // in all. The condition is checked after each idle, so results posted back to the main
        // looper are delivered first.
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** The list of the page for the given type (1 工作, 2 生活). */
    private fun list(activity: MattersActivity, type: Int): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<MattersItemFragment>()
            .first { it.requireArguments().getInt("index") == type }.requireView().requireViewById(R.id.recyclerview)

    private fun titles(rv: RecyclerView): List<String> {
        // Measuring at exactly 480×2000 px and laying out binds rows for data delivered since the
        // last pass. Only children laid out within that height are read, not the whole adapter.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it).requireViewById<TextView>(R.id.tv_title).text.toString() }
    }

    private fun pick(field: TextView, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        field.performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so pick(…, 2025, 3, 8, …) sets 8 March 2025.
        date.updateDate(year, month - 1, day)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the time dialog opened by the date confirm appear before it is fetched as the
        // latest dialog.
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(hour, minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Adds a matter on the 生活 page through the add dialog. */
    private fun addOnLife(activity: MattersActivity, name: String, withTimes: Boolean = true) {
        // Tab index 1 is the 生活 page that list(activity, 2) reads.
        activity.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        activity.requireViewById<View>(R.id.iv_add).performClick()
        idle()
        // The cast fails unless the add dialog was shown through the support fragment manager
        // under this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("AddMattersDialogFragment") as DialogFragment
        val view = dialog.requireView()
        view.requireViewById<EditText>(R.id.et_name).setText(name)
        if (withTimes) {
            pick(view.requireViewById(R.id.tv_start_time), 2025, 3, 8, 9, 5)
            pick(view.requireViewById(R.id.tv_end_time), 2025, 3, 8, 18, 30)
        }
        view.requireViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    @Test
    fun addedMatterShowsUnderLifeOnlyWithItsTime() {
        val activity = launch().get()
        addOnLife(activity, "买菜")
        waitUntil { titles(list(activity, 2)) == listOf("买菜") }
        val row = list(activity, 2).getChildAt(0)
        assertEquals("2025-03-08 09:05 - 2025-03-08 18:30", row.requireViewById<TextView>(R.id.tv_time).text.toString())
        // The 工作 list (type 1) must stay empty: a matter shows only on the page it was added on.
        assertEquals(emptyList<String>(), titles(list(activity, 1)))
    }

    @Test
    fun matterWithoutNameIsNotSaved() {
        val activity = launch().get()
        // A single space is given as the name, so it must be treated as empty for the toast to
        // appear.
        addOnLife(activity, " ", withTimes = false)
        assertEquals("请输入事项名称", ShadowToast.getTextOfLatestToast())
        // Nothing should appear, so there is no condition to wait on; a fixed sleep gives any
        // background save time to post back.
        Thread.sleep(100)
        idle()
        assertEquals(emptyList<String>(), titles(list(activity, 2)))
    }

    @Test
    fun doneStateIsKeptWhenReopened() {
        val first = launch()
        addOnLife(first.get(), "买菜")
        waitUntil { titles(list(first.get(), 2)).size == 1 }
        list(first.get(), 2).getChildAt(0).requireViewById<View>(R.id.iv_check).performClick()
        // Waiting on the icon makes sure the done update reached the UI before the activity is
        // torn down.
        waitUntil { checkIcon(list(first.get(), 2)) == R.drawable.ic_shixiang_done }
        first.pause().stop().destroy()
        // Closed, the database is opened anew from its file on the next read.
        MyDaoUtils.getDatabase().close()
        val again = launch().get()
        waitUntil { titles(list(again, 2)) == listOf("买菜") }
        assertEquals(R.drawable.ic_shixiang_done, checkIcon(list(again, 2)))
    }

    private fun checkIcon(rv: RecyclerView): Int {
        titles(rv)
        // Reads the first row only; createdFromResId gives the resource the check drawable was
        // built from.
        return shadowOf(rv.getChildAt(0).requireViewById<ImageView>(R.id.iv_check).drawable).createdFromResId
    }

    @Test
    fun deleteAsksAndOnlyConfirmRemoves() {
        val activity = launch().get()
        addOnLife(activity, "买菜")
        waitUntil { titles(list(activity, 2)).size == 1 }
        // Cancels first, after which the row must remain, then confirms, after which the list must
        // be empty.
        for (confirm in listOf(false, true)) {
            list(activity, 2).getChildAt(0).requireViewById<View>(R.id.iv_delete).performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("确认删除此事项?", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
            dialog.getButton(if (confirm) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
            Thread.sleep(100)
            idle()
            assertTrue(!dialog.isShowing)
            waitUntil { titles(list(activity, 2)) == if (confirm) emptyList() else listOf("买菜") }
        }
    }
}
