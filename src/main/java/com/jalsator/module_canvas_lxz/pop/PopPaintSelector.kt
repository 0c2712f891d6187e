/*
 * A popup lets the user pick a brush from three collapsible two-column grids: history, traditional
 * and picture pens. Construction inflates the layout and shows the pen matching the starting id in
 * the header. It then fills the traditional and picture lists from the shared pen lists and builds
 * one adapter per grid. Tapping any grid item updates the header and passes that pen to
 * onPaintChanged. The host pushes data back with freshHistoryPen for the history grid and with
 * freshAllList to move the select flag.
 */
package com.jalsator.module_canvas_lxz.pop

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.jalsator.module_canvas_lxz.R
import com.jalsator.module_canvas_lxz.adapter.PaintAdapter
import com.jalsator.module_canvas_lxz.bean.PaintBean
import com.jalsator.module_canvas_lxz.bean.penPictureList
import com.jalsator.module_canvas_lxz.bean.penTraditionList
import com.jalsator.module_canvas_lxz.databinding.PopPaintSelectBinding
import com.jalsator.module_canvas_lxz.mvvm.recycler.hide
import com.jalsator.module_canvas_lxz.mvvm.recycler.show
import com.bumptech.glide.Glide

/**
 * 笔刷选择 弹窗
 */
class PopPaintSelector(context: Context, paintId: Int) : PopupWindow(context) {

    private lateinit var binding: PopPaintSelectBinding
    private val mContext: Context
    /**
     * Called when the add-brush button is tapped; the popup stays open.
     */
    var addBrushListener: (() -> Unit)? = null
    /**
     * Fires after the header has already been switched to the tapped pen.
     */
    var onPaintChanged: ((PaintBean) -> Unit)? = null // 笔刷选中的回调

    private val mPaintId : Int = paintId // 初始的 paintId

    /**
     * These are declared above the init block, so they already exist when initView fills them;
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val historyPenList = ArrayList<PaintBean>()
    private val traditionList = ArrayList<PaintBean>()
    private val pictureList = ArrayList<PaintBean>()

    /**
     * Each stays null until its init*List call, so the ?. notify calls do nothing before then.
     */
    private var historyAdapter: PaintAdapter? = null
    private var traditionAdapter: PaintAdapter? = null
    private var picAdapter: PaintAdapter? = null

    init {
        // Must be assigned before initView, which inflates the layout with mContext.
        mContext = context
        initView()
    }

    /**
     * Searches the traditional pens, then the picture pens, and shows the first one whose id
     * equals mPaintId. If none matches, the header keeps its layout defaults. History is not
     * searched because it is still empty at this point.
     */
    private fun initPaintInfo(){
        val allList = arrayListOf<PaintBean>()
        allList.addAll(penTraditionList)
        allList.addAll(penPictureList)
        allList.find { it.id == mPaintId }?.let {
            updateCurrentPen(it)
        }
    }

    private fun updateCurrentPen(pen : PaintBean){
        binding.tvCurrentPen.text = pen.name
        // 图片笔刷从路径加载预览
        if (pen.id == 300){
            Glide.with(mContext).load(pen.path).into(binding.ivCurrentPen)
        }else{
            binding.ivCurrentPen.setImageResource(pen.pic)
        }
    }

    private fun initView() {
        binding = PopPaintSelectBinding.inflate(LayoutInflater.from(mContext))
        this.contentView = binding.root

        // Runs right after inflation, so binding exists; it only touches the header, so the
        // adapters are not needed yet.
        initPaintInfo()

        this.isFocusable = true
        // A non-null background together with isOutsideTouchable lets a tap outside the popup
        // dismiss it.
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        this.isTouchable = true

        binding.llEmpty.setOnClickListener {
            dismiss()
        }

        initHistoryList()
        initTraditionList()
        initPictureList()

        // 历史list 收起展开
        binding.rlHistoryTitle.setOnClickListener {
            // The visibility check picks the direction: a GONE grid is shown with icon_slj, and
            // any other state hides it with icon_xlj.
            if(binding.rvHistory.visibility == View.GONE){
                binding.ivHistoryTitle.setImageResource(R.mipmap.icon_slj)
                binding.rvHistory.show()
            }else{
                binding.ivHistoryTitle.setImageResource(R.mipmap.icon_xlj)
                binding.rvHistory.hide()
            }
        }

        // 传统list 收起展开
        binding.rlTraditionTitle.setOnClickListener {
            if(binding.rvTraditionList.visibility == View.GONE){
                binding.ivTraditionTitle.setImageResource(R.mipmap.icon_slj)
                binding.rvTraditionList.show()
            }else{
                binding.ivTraditionTitle.setImageResource(R.mipmap.icon_xlj)
                binding.rvTraditionList.hide()
            }
        }

        // 图片list 收起展开
        binding.rlPictureTitle.setOnClickListener {
            if(binding.rvPictureList.visibility == View.GONE){
                binding.ivPictureTitle.setImageResource(R.mipmap.icon_slj)
                binding.rvPictureList.show()
            }else{
                binding.ivPictureTitle.setImageResource(R.mipmap.icon_xlj)
                binding.rvPictureList.hide()
            }
        }

        // 添加笔刷
        binding.tvAddPaint.setOnClickListener {
            addBrushListener?.invoke()
        }

        // 滑动不冲突
        binding.rvHistory.isNestedScrollingEnabled = false
        binding.rvPictureList.isNestedScrollingEnabled = false
        binding.rvTraditionList.isNestedScrollingEnabled = false
    }

    /**
     * 数据刷新 历史列表
     */
    fun freshHistoryPen(list : List<PaintBean>){
        // Replaces the contents in place and redraws the whole grid; an empty list leaves the
        // history grid empty.
        historyPenList.clear()
        historyPenList.addAll(list)
        historyAdapter?.notifyDataSetChanged()
    }

    /**
     * 笔刷 选中状态改变
     */
    fun freshAllList(targetBean : PaintBean){
        // Clears the select flag on every pen in all three lists, then sets it on targetBean
        // alone, so at most one pen stays marked.
        historyPenList.forEach {
            it.select = 0
        }
        traditionList.forEach {
            it.select = 0
        }
        pictureList.forEach {
            it.select = 0
        }
        targetBean.select = 1
        listChanged()
    }

    /**
     * Refreshes all three grids, because a select change can touch any of them.
     */
    private fun listChanged(){
        historyAdapter?.notifyDataSetChanged()
        traditionAdapter?.notifyDataSetChanged()
        picAdapter?.notifyDataSetChanged()
    }

    private fun initHistoryList(){
        binding.rvHistory.layoutManager = GridLayoutManager(mContext,2)
        historyAdapter = PaintAdapter(mContext,historyPenList)
        binding.rvHistory.adapter = historyAdapter

        // it is the tapped position, used as an index into historyPenList; the header is updated
        // before the callback fires.
        historyAdapter?.setonItemClickListener {
            updateCurrentPen(historyPenList[it])
            onPaintChanged?.invoke(historyPenList[it])
        }
    }

    private fun initTraditionList(){
        binding.rvTraditionList.layoutManager = GridLayoutManager(mContext,2)
        // addAll copies references, so traditionList holds the same pen objects as
        // penTraditionList and shares their select flags.
        traditionList.addAll(penTraditionList)
        traditionAdapter = PaintAdapter(mContext, penTraditionList)
        binding.rvTraditionList.adapter = traditionAdapter

        traditionAdapter?.setonItemClickListener {
            updateCurrentPen(traditionList[it])
            onPaintChanged?.invoke(traditionList[it])
        }
    }

    private fun initPictureList(){
        binding.rvPictureList.layoutManager = GridLayoutManager(mContext,2)
        // Same references as penPictureList, so the select flags set by freshAllList appear in
        // this grid.
        pictureList.addAll(penPictureList)
        picAdapter = PaintAdapter(mContext, pictureList)
        binding.rvPictureList.adapter = picAdapter

        picAdapter?.setonItemClickListener {
            updateCurrentPen(pictureList[it])
            onPaintChanged?.invoke(pictureList[it])
        }
    }

}
