package com.jalsator.module_canvas_lxz.bean

import com.jalsator.module_canvas_lxz.R

/**
 * One pen of the drawing board. pic is its picture; a pen added from the gallery (id 300) has its
 * picture at path instead. select == 1 marks the pen in use.
 */
class PaintBean(val id: Int, val name: String, val pic: Int, val path: Any? = null, var select: Int = 0)

/** Pens that draw lines (ids 1xx). */
val penTraditionList = arrayListOf(
    PaintBean(101, "铅笔", R.mipmap.canvas_pen_pencil),
    PaintBean(102, "马克笔", R.mipmap.canvas_pen_marker),
    PaintBean(103, "荧光笔", R.mipmap.canvas_pen_highlighter)
)

/** Pens that stamp their picture along the stroke (ids 2xx). */
val penPictureList = arrayListOf(
    PaintBean(201, "星星", R.mipmap.canvas_pen_star),
    PaintBean(202, "爱心", R.mipmap.canvas_pen_heart)
)
