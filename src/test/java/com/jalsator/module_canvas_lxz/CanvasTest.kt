/*
 * Exercises the canvas flow under Robolectric with native graphics, so bitmaps hold real pixels.
 * Each test starts at NewCanvasActivity and picks a preset size, a gallery picture or a custom
 * size. board then takes the intent that activity started and builds DrawBoardActivity from it.
 * stroke sends a synthetic down-move-move-up gesture across the board's middle row, isBlank
 * samples the bitmap for non-white pixels, and menu opens the menu popup and clicks one entry. The
 * checks cover drawn colours, exported and draft files, pen switching and the custom-size limits.
 */
package com.jalsator.module_canvas_lxz

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalsator.module_canvas_lxz.activity.DrawBoardActivity
import com.jalsator.module_canvas_lxz.activity.NewCanvasActivity
import com.jalsator.module_canvas_lxz.view.DrawBoardView
import com.torvato.lib_base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Grants the gallery and storage permissions up front, so the picture pick and the export
        // are not held back by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        (app as BaseApp).agreePrivacy() // consent given: MyApp.initThirdSdk sets up CacheUtil
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** 表情包创作 as the home card opens it: NewCanvasActivity, no extras. */
    private fun newCanvas() = Robolectric.buildActivity(NewCanvasActivity::class.java).setup().get().also { idle() }

    private fun board(from: Activity): DrawBoardActivity {
        // nextStartedActivity returns the most recent intent the activity started. The assertion
        // checks that it targets DrawBoardActivity before that intent, extras included, is used to
        // launch the board.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(DrawBoardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DrawBoardActivity::class.java, intent).setup().visible().get().also { idle() }
    }

    private fun firstPresetBoard(): DrawBoardActivity {
        val canvas = newCanvas()
        canvas.requireViewById<RecyclerView>(R.id.sizeList).getChildAt(0).performClick()
        return board(canvas)
    }

    private fun DrawBoardActivity.view() = requireViewById<DrawBoardView>(R.id.board_view)

    /** A stroke across the middle of the board, left edge to right edge. */
    private fun DrawBoardView.stroke() {
        // Every event shares the down and event time t, and y is the vertical middle. The x values
        // 0, width/2 and width carry the stroke through the centre, so on the 240-pixel board it
        // crosses (120, 120), where the tests sample colour.
        val t = SystemClock.uptimeMillis()
        val y = height / 2f
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to width / 2f, MotionEvent.ACTION_MOVE to width.toFloat(), MotionEvent.ACTION_UP to width.toFloat())
            .forEach { (action, x) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)) }
    }

    /**
     * Checks every 7th pixel in each direction, so a 240×240 board samples 35×35 points. Any
     * non-white sample makes the bitmap non-blank, while marks falling between samples go unseen.
     */
    private fun Bitmap.isBlank() = (0 until width step 7).all { x -> (0 until height step 7).all { y -> getPixel(x, y) == Color.WHITE } }

    private fun menu(activity: DrawBoardActivity, entry: Int) {
        activity.requireViewById<View>(R.id.tv_menu).performClick()
        // The popup is found as the app's latest popup window, and the click goes to the given
        // entry's view inside it.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(entry).performClick()
        idle()
    }

    @Test
    fun firstPresetGivesBlankBoard_strokeAndExportSavePngOfThatSize() {
        val canvas = newCanvas()
        val sizes = canvas.requireViewById<RecyclerView>(R.id.sizeList)
        // Six presets are offered, and the first is labelled 240×240.
        assertEquals(6, sizes.adapter!!.itemCount)
        assertEquals("240×240", sizes.getChildAt(0).requireViewById<TextView>(R.id.tv_size_value).text.toString())
        sizes.getChildAt(0).performClick()
        val board = board(canvas)
        val bitmap = board.view().bitmap
        assertEquals(240, bitmap.width)
        assertEquals(240, bitmap.height)
        assertTrue(bitmap.isBlank())

        board.view().stroke()
        // The default pen draws black, and the same bitmap object read before the stroke now shows
        // it, so the view draws into that bitmap.
        assertEquals(Color.BLACK, bitmap.getPixel(120, 120))

        menu(board, R.id.llExport)
        assertEquals("已导出到相册", ShadowToast.getTextOfLatestToast())
        // Export writes into the public Pictures directory. Exactly one PNG is expected there, and
        // it is decoded back to check its size and the stroke pixel.
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].name.endsWith(".png"))
        val png = files[0].inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(240, png.width)
        assertEquals(240, png.height)
        assertEquals(Color.BLACK, png.getPixel(120, 120))
    }

    @Test
    fun penPickerShowsAndSwitchesPen_sectionsCollapseAndExpand() {
        val board = firstPresetBoard()
        board.requireViewById<View>(R.id.tv_pen).performClick()
        val pop = shadowOf(app).latestPopupWindow.contentView
        // Measured and laid out by hand so its RecyclerViews bind rows before getChildAt is
        // called.
        pop.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pop.layout(0, 0, 480, 800)
        val current = pop.requireViewById<TextView>(R.id.tvCurrentPen)
        assertEquals("铅笔", current.text.toString())

        // The second traditional pen is expected to be 马克笔, drawing #FFE53935; the first picture
        // pen, 星星, draws #FFFF9800 at the centre.
        pop.requireViewById<RecyclerView>(R.id.rvTraditionList).getChildAt(1).performClick()
        assertEquals("马克笔", current.text.toString())
        board.view().stroke()
        assertEquals(Color.parseColor("#FFE53935"), board.view().bitmap.getPixel(120, 120))
        pop.requireViewById<RecyclerView>(R.id.rvPictureList).getChildAt(0).performClick()
        assertEquals("星星", current.text.toString())
        board.view().stroke()
        assertEquals(Color.parseColor("#FFFF9800"), board.view().bitmap.getPixel(120, 120))

        val list = pop.requireViewById<RecyclerView>(R.id.rvTraditionList)
        val arrow = pop.requireViewById<ImageView>(R.id.ivTraditionTitle)
        // Each click on the title row toggles the list between GONE and VISIBLE and swaps the
        // arrow between icon_xlj and icon_slj.
        pop.requireViewById<View>(R.id.rlTraditionTitle).performClick()
        assertEquals(View.GONE, list.visibility)
        assertEquals(R.mipmap.icon_xlj, shadowOf(arrow.drawable).createdFromResId)
        pop.requireViewById<View>(R.id.rlTraditionTitle).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(R.mipmap.icon_slj, shadowOf(arrow.drawable).createdFromResId)
    }

    @Test
    fun menuSavesDraft_clearBlanksBoard_createStartsOver() {
        val board = firstPresetBoard()
        board.view().stroke()
        menu(board, R.id.llSave)
        // Saving a draft writes one file under filesDir/drafts and leaves the drawing on the
        // board.
        assertEquals(1, File(app.filesDir, "drafts").listFiles()!!.size)
        assertTrue(!board.view().bitmap.isBlank())

        menu(board, R.id.llClear)
        assertTrue(board.view().bitmap.isBlank())

        menu(board, R.id.llCreate)
        // Create starts NewCanvasActivity and finishes the board.
        assertEquals(NewCanvasActivity::class.java.name, shadowOf(board).nextStartedActivity.component!!.className)
        assertTrue(board.isFinishing)
    }

    @Test
    fun pictureFromGalleryBecomesTheBoard() {
        val picture = File(app.cacheDir, "pick.png")
        // Writes a 60×40 solid blue PNG into the cache dir. Its file Uri is returned as the picker
        // result, and the board is expected to take the picture's size and pixels.
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val canvas = newCanvas()
        canvas.requireViewById<View>(R.id.layout_pic).performClick()
        val pick = shadowOf(canvas).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // receiveResult delivers the result as if the ACTION_GET_CONTENT request had returned.
        shadowOf(canvas).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val bitmap = board(canvas).view().bitmap
        assertEquals(60, bitmap.width)
        assertEquals(40, bitmap.height)
        assertEquals(Color.BLUE, bitmap.getPixel(30, 20))
    }

    @Test
    fun customSizeOpensBoardOnlyForUsableSizes() {
        val canvas = newCanvas()
        fun ask(w: String, h: String) {
            canvas.requireViewById<View>(R.id.layout_zdy).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The custom-size dialog's view is expected to hold the width field first and the
            // height field second.
            val fields = shadowOf(dialog).view as ViewGroup
            (fields.getChildAt(0) as EditText).setText(w)
            (fields.getChildAt(1) as EditText).setText(h)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // A zero width is refused with the 1-to-4096 toast and starts nothing; 300×200 then opens
        // a board of exactly that size.
        ask("0", "100")
        assertEquals(null, shadowOf(canvas).nextStartedActivity)
        assertEquals("请输入1到4096之间的宽和高", ShadowToast.getTextOfLatestToast())
        ask("300", "200")
        val bitmap = board(canvas).view().bitmap
        assertEquals(300, bitmap.width)
        assertEquals(200, bitmap.height)
    }
}
