/*
 * Draws on a bitmap chosen from the caller's extras and offers pen and menu popups over it.
 * onCreate builds the base bitmap and closes if it can't be read. The base is either decoded from
 * the EXTRA_PICTURE uri or a white ARGB_8888 bitmap of EXTRA_WIDTH x EXTRA_HEIGHT, which default
 * to 800 each when absent. Every pen choice goes through usePen, which sets the board's pen and
 * keeps history newest first. The pen popup shows that history and can ask for a gallery picture,
 * which becomes a pen with id 300. The menu clears the board, starts a new canvas, saves a draft,
 * or exports the board bitmap after a gallery permission check.
 */
package com.jalsator.module_canvas_lxz.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dorvevo.common.utils.DownBitmap
import com.jalsator.module_canvas_lxz.R
import com.jalsator.module_canvas_lxz.bean.PaintBean
import com.jalsator.module_canvas_lxz.pop.PopPaintSelector
import com.jalsator.module_canvas_lxz.pop.PopSettingMenu
import com.jalsator.module_canvas_lxz.utils.CacheUtil
import com.jalsator.module_canvas_lxz.view.DrawBoardView
import com.torvato.lib_base.utils.JtXXPermissions
import java.io.IOException

/**
 * The drawing board of 表情包创作: a blank canvas of EXTRA_WIDTH x EXTRA_HEIGHT, or the picture at
 * EXTRA_PICTURE; 画笔 opens the pen picker, 更多 the menu (clear, new, save a draft, export).
 */
class DrawBoardActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any click listener that reads it is attached.
     */
    private lateinit var board: DrawBoardView
    /**
     * Pens used while this activity lives, newest first. It is not saved anywhere, so it starts
     * empty on every launch.
     */
    private val history = ArrayList<PaintBean>()

    /**
     * Registered as a field initialiser, so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled pick gives null and changes nothing. A picked uri becomes
     * the path of a pen with id 300, which PaintAdapter loads with Glide.
     */
    private val pickBrush = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) usePen(PaintBean(300, "自定义笔刷", 0, uri.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draw_board)
        board = ActivityCompat.requireViewById(this, R.id.board_view)
        val picture = intent.getStringExtra(EXTRA_PICTURE)
        // EXTRA_PICTURE wins: when it is present, the width and height extras are ignored.
        val base = if (picture != null) {
            // base is null if openInputStream returns null or the data can't be decoded. use
            // closes the stream either way.
            contentResolver.openInputStream(Uri.parse(picture))?.use { BitmapFactory.decodeStream(it) }
        } else {
            Bitmap.createBitmap(intent.getIntExtra(EXTRA_WIDTH, 800), intent.getIntExtra(EXTRA_HEIGHT, 800), Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        }
        // Returning here keeps setUp and the listeners from running with no bitmap.
        if (base == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        board.setUp(base)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.tv_pen).setOnClickListener { showPens() }
        ActivityCompat.requireViewById<View>(this, R.id.tv_menu).setOnClickListener { showMenu() }
    }

    private fun showPens() {
        // The current pen's id lets the picker mark it.
        val pop = PopPaintSelector(this, board.pen.id)
        pop.freshHistoryPen(history)
        pop.freshAllList(board.pen)
        // After a choice, the popup stays open and reloads its lists, so the chosen pen moves to
        // the front of history and is marked.
        pop.onPaintChanged = { pen ->
            usePen(pen)
            pop.freshHistoryPen(history)
            pop.freshAllList(pen)
        }
        // The popup closes before the gallery opens; the result arrives in pickBrush.
        pop.addBrushListener = {
            pop.dismiss()
            pickBrush.launch("image/*")
        }
        show(pop)
    }

    /** The pen of the next strokes; it goes first in the picker's history. */
    private fun usePen(pen: PaintBean) {
        board.pen = pen
        // PaintBean is a plain class, so remove matches the same object only. Removing and
        // re-adding at 0 moves a reused pen to the front: history [A, B] and choosing B gives [B,
        // A]. Each gallery pick makes a new object, so picking the same picture twice gives two
        // entries.
        history.remove(pen)
        history.add(0, pen)
    }

    private fun showMenu() {
        val pop = PopSettingMenu(this)
        pop.menuClick = { type ->
            when (type) {
                PopSettingMenu.MenuType.clear -> board.clear()
                PopSettingMenu.MenuType.create -> {
                    // finish lets the new-canvas screen replace this one instead of stacking on
                    // top of it.
                    startActivity(Intent(this, NewCanvasActivity::class.java))
                    finish()
                }
                PopSettingMenu.MenuType.save -> {
                    CacheUtil.saveDraft(board.bitmap)
                    Toast.makeText(this, "已保存到草稿", Toast.LENGTH_SHORT).show()
                }
                // Export runs in the callback after the permission check passes. Only an
                // IOException from saving is caught, and it shows 导出失败.
                PopSettingMenu.MenuType.export -> JtXXPermissions.requestGallery(this) {
                    val message = try {
                        DownBitmap.saveBitmap2File(this, board.bitmap, null, ".png")
                        "已导出到相册"
                    } catch (e: IOException) {
                        "导出失败"
                    }
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        show(pop)
    }

    private fun show(pop: PopupWindow) {
        // The popup fills the window, so its blank area covers the whole screen.
        pop.width = ViewGroup.LayoutParams.MATCH_PARENT
        pop.height = ViewGroup.LayoutParams.MATCH_PARENT
        pop.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        const val EXTRA_WIDTH = "width"
        const val EXTRA_HEIGHT = "height"
        const val EXTRA_PICTURE = "picture"
    }
}
