/*
 * A popup menu offers four actions. Each row reports its MenuType through menuClick and then
 * closes the popup, while the empty area closes it without reporting anything. Nothing is kept
 * between taps; the host decides what each action does.
 */
package com.jalsator.module_canvas_lxz.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.jalsator.module_canvas_lxz.databinding.PopSettingMenuBinding

/**
 * 更多设置弹窗
 */
class PopSettingMenu(context: Context) : PopupWindow(context) {

    private lateinit var binding: PopSettingMenuBinding
    private val mContext: Context

    var menuClick: ((MenuType) -> Unit)? = null

    /**
     * One value for each of the four clickable rows.
     */
    enum class MenuType{
        clear,create,save,export
    }

    init {
        // Assigned before initView, which inflates the layout with it.
        mContext = context
        initView()
    }

    private fun initView() {
        binding = PopSettingMenuBinding.inflate(LayoutInflater.from(mContext))
        this.contentView = binding.root

        this.isFocusable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        this.isTouchable = true

        binding.llClear.setOnClickListener {
            // The callback runs before dismiss, so the host gets the choice while the popup is
            // still showing; with no listener set, the row only closes the popup.
            menuClick?.invoke(MenuType.clear)
            dismiss()
        }

        binding.llCreate.setOnClickListener {
            menuClick?.invoke(MenuType.create)
            dismiss()
        }

        binding.llSave.setOnClickListener {
            menuClick?.invoke(MenuType.save)
            dismiss()
        }

        binding.llExport.setOnClickListener {
            menuClick?.invoke(MenuType.export)
            dismiss()
        }

        binding.llEmpty.setOnClickListener {
            dismiss()
        }

    }

}
