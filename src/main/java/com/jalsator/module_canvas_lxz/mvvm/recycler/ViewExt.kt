/*
 * Visibility shorthands: show() sets VISIBLE, and hide() sets GONE so the view also gives up its
 * layout space.
 */
package com.jalsator.module_canvas_lxz.mvvm.recycler

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
