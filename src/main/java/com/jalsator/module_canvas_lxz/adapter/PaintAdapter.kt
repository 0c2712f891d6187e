/*
 * Shows a list of pens as picture and name cells. Pens with id 300 load their path with Glide; all
 * others show their drawable resource pic. A pen whose select is 1 gets a tinted background. A tap
 * reports the cell's current position to the function given to setonItemClickListener.
 */
package com.jalsator.module_canvas_lxz.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalsator.module_canvas_lxz.R
import com.jalsator.module_canvas_lxz.bean.PaintBean

/**
 * Pen cells of the pen picker: picture and name, highlighted while the pen is selected.
 */
class PaintAdapter(private val context: Context, private val list: List<PaintBean>) : RecyclerView.Adapter<PaintAdapter.Holder>() {

    /**
     * Null until set; taps before then do nothing.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setonItemClickListener(l: (Int) -> Unit) {
        listener = l
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.iv_pen_icon)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_pen_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_paint, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pen = list[position]
        holder.name.text = pen.name
        // path is passed to Glide as it is; pens added from the gallery hold a uri string there.
        if (pen.id == 300) Glide.with(context).load(pen.path).into(holder.icon) else holder.icon.setImageResource(pen.pic)
        // Any select value other than 1 gets a transparent background, which also clears the tint
        // on a recycled cell.
        holder.itemView.setBackgroundColor(if (pen.select == 1) Color.parseColor("#FFC8E6C9") else Color.TRANSPARENT)
        // layoutPosition is read when the tap happens, not captured at bind time, so a cell that
        // has moved since bind reports where it is now.
        holder.itemView.setOnClickListener { listener?.invoke(holder.layoutPosition) }
    }
}
