/*
 * The start of a drawing. It lists preset canvas sizes in a three-column grid, offers a gallery
 * picker, or asks for a custom size. Each path starts DrawBoardActivity with matching extras: a
 * size goes in as EXTRA_WIDTH and EXTRA_HEIGHT, a picked picture as its EXTRA_PICTURE uri string.
 * A banner ad is loaded into the layout in onCreate and destroyed in onDestroy.
 */
package com.jalsator.module_canvas_lxz.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsator.module_canvas_lxz.R
import com.jalsator.module_canvas_lxz.databinding.ActivityCanvasCreateBinding
import com.jalsator.module_canvas_lxz.utils.PermissUtils
import com.torvato.lib_base.utils.AdUtils

/**
 * 表情包创作: pick the canvas (a preset size, a picture from the gallery, or a custom size) and
 * open the drawing board on it.
 */
class NewCanvasActivity : AppCompatActivity() {

    /**
     * The label and pixel size of one preset cell.
     */
    private class CanvasSize(val name: String, val width: Int, val height: Int)

    /**
     * This order is the grid order, and the click handler indexes this same list by position.
     */
    private val sizes = listOf(
        CanvasSize("表情包", 240, 240),
        CanvasSize("正方形", 800, 800),
        CanvasSize("竖版 3:4", 600, 800),
        CanvasSize("横版 4:3", 800, 600),
        CanvasSize("手机壁纸", 720, 1280),
        CanvasSize("横屏 16:9", 1280, 720)
    )

    /**
     * A cancelled pick gives a null uri, and nothing opens.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) startActivity(Intent(this, DrawBoardActivity::class.java).putExtra(DrawBoardActivity.EXTRA_PICTURE, uri.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCanvasCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdUtils.loadBannerAd(this, binding.bannerContainer)
        binding.imageBack.setOnClickListener { finish() }

        val adapter = object : BaseQuickAdapter<CanvasSize, BaseViewHolder>(R.layout.item_canvas_size) {
            override fun convert(holder: BaseViewHolder, item: CanvasSize) {
                holder.setText(R.id.tv_size_name, item.name)
                // For example, the 600 x 800 preset shows as "600×800".
                holder.setText(R.id.tv_size_value, "${item.width}×${item.height}")
            }
        }
        adapter.setNewData(sizes)
        // position can index sizes directly because the adapter was given this same list.
        adapter.setOnItemClickListener { _, _, position -> openBoard(sizes[position].width, sizes[position].height) }
        binding.sizeList.layoutManager = GridLayoutManager(this, 3)
        binding.sizeList.adapter = adapter

        binding.layoutPic.setOnClickListener {
            // The gallery opens only from the callback PermissUtils runs.
            PermissUtils.getPicturePermission(this) { pickPicture.launch("image/*") }
        }
        binding.layoutZdy.setOnClickListener { askSize() }
    }

    private fun askSize() {
        // The number-only input type blocks signs and decimals on the keyboard, but the field can
        // still be left empty.
        val width = EditText(this).apply { hint = "宽（像素）"; inputType = InputType.TYPE_CLASS_NUMBER }
        val height = EditText(this).apply { hint = "高（像素）"; inputType = InputType.TYPE_CLASS_NUMBER }
        val fields = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 16, 48, 0)
            addView(width)
            addView(height)
        }
        AlertDialog.Builder(this)
            .setTitle("自定义尺寸")
            .setView(fields)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val w = width.text.toString().toIntOrNull() ?: 0
                val h = height.text.toString().toIntOrNull() ?: 0
                // Both sides must be from 1 to 4096. For example, 5000 x 600 only shows the toast,
                // and the dialog still closes because the positive button dismisses it.
                if (w in 1..MAX_SIDE && h in 1..MAX_SIDE) openBoard(w, h)
                else Toast.makeText(this, "请输入1到${MAX_SIDE}之间的宽和高", Toast.LENGTH_SHORT).show()
            }
            .show()
    }

    private fun openBoard(width: Int, height: Int) {
        startActivity(Intent(this, DrawBoardActivity::class.java).putExtra(DrawBoardActivity.EXTRA_WIDTH, width).putExtra(DrawBoardActivity.EXTRA_HEIGHT, height))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released together with the activity.
        AdUtils.destroyBannerAd()
    }

    private companion object {
        /**
         * The largest width or height accepted for a custom size, in pixels.
         */
        const val MAX_SIDE = 4096
    }
}
