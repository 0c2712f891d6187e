/*
 * Keeps a mutable copy of a base picture, draws finger input onto it, and displays it letterboxed
 * through a fit matrix. setUp() has to come before any touch or clear(), which draw into the
 * bitmap directly. fit() builds the screen matrix and its inverse once both the bitmap and a view
 * size exist. Each touch is mapped back to bitmap coordinates. Pen ids under 200 then draw round
 * strokes, and the other pens stamp a cached, board-scaled picture, spaced at least one picture
 * width apart.
 */
package com.jalsator.module_canvas_lxz.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jalsator.module_canvas_lxz.bean.PaintBean
import com.jalsator.module_canvas_lxz.bean.penTraditionList
import kotlin.math.hypot

/**
 * The drawing board: a bitmap of the canvas size, shown scaled to fit. Line pens (ids 1xx) draw
 * strokes; picture pens stamp their picture along the finger's path.
 */
class DrawBoardView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** What is drawn so far, at the canvas size; export and drafts save this. */
    lateinit var bitmap: Bitmap
        private set
    private lateinit var background: Bitmap

    var pen: PaintBean = penTraditionList[0]
        set(value) {
            field = value
            // Drop the cached stamp so the next stamp is decoded and scaled from the new pen's
            // picture.
            stamp = null
        }
    private var stamp: Bitmap? = null
    private val toScreen = Matrix()
    private val toBitmap = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Centre of the last stamp, so a drag stamps again only after moving a stamp's width away from
     * it.
     */
    private var lastStampX = 0f
    private var lastStampY = 0f

    /** Starts the board on [base] (a blank sheet or a picture); clear() comes back to it. */
    fun setUp(base: Bitmap) {
        background = base
        // A mutable ARGB_8888 copy, since a Canvas needs a mutable bitmap; the base itself stays
        // untouched for clear().
        bitmap = base.copy(Bitmap.Config.ARGB_8888, true)
        fit()
        invalidate()
    }

    fun clear() {
        bitmap.eraseColor(Color.TRANSPARENT)
        Canvas(bitmap).drawBitmap(background, 0f, 0f, null)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = fit()

    private fun fit() {
        // Runs from both setUp() and onSizeChanged(); whichever comes second finds both the bitmap
        // and a view size.
        if (!::bitmap.isInitialized || width == 0) return
        // E.g. a 1200x800 bitmap in a 600x600 view scales by 0.5 and shifts down 100 px to centre
        // it; the inverse then turns touch (300,300) into bitmap point (600,400).
        toScreen.setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        toScreen.invert(toBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        if (::bitmap.isInitialized) canvas.drawBitmap(bitmap, toScreen, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val p = floatArrayOf(event.x, event.y)
        toBitmap.mapPoints(p)
        val (x, y) = p
        val canvas = Canvas(bitmap)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A tap leaves a dot or one stamp, and lastX/lastY then start the stroke from this
                // point.
                if (pen.id < 200) canvas.drawPoint(x, y, linePaint()) else stampAt(canvas, x, y)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Each move or lift draws the segment from the previous event's point to this one.
                if (pen.id < 200) canvas.drawLine(lastX, lastY, x, y, linePaint())
                else if (hypot(x - lastStampX, y - lastStampY) >= stampBitmap().width) stampAt(canvas, x, y)
            }
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    private fun linePaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // Widths scale with the board so strokes look alike at any size: a board whose longer side
        // is 1200 px gives scale 3, and so a 30 px stroke for pen 102.
        val scale = maxOf(bitmap.width, bitmap.height) / 400f
        when (pen.id) {
            102 -> { color = Color.parseColor("#FFE53935"); strokeWidth = 10 * scale }
            // The 0x80 alpha in this colour makes the stroke about half transparent.
            103 -> { color = Color.parseColor("#80FFEB3B"); strokeWidth = 24 * scale }
            else -> { color = Color.BLACK; strokeWidth = 4 * scale }
        }
    }

    private fun stampAt(canvas: Canvas, x: Float, y: Float) {
        val s = stampBitmap()
        canvas.drawBitmap(s, x - s.width / 2f, y - s.height / 2f, null)
        lastStampX = x
        lastStampY = y
    }

    /** The pen's picture (from its path for a pen added from the gallery), an eighth of the board wide. */
    private fun stampBitmap(): Bitmap = stamp ?: run {
        // Pen 300 is read from the content URI in its path; other pens decode their drawable
        // resource.
        val source = if (pen.id == 300) context.contentResolver.openInputStream(Uri.parse(pen.path.toString()))!!.use { BitmapFactory.decodeStream(it) }
        else BitmapFactory.decodeResource(resources, pen.pic)
        // A square, at least 8 px: a 1200x800 board gives 150 px stamps.
        val side = maxOf(8, maxOf(bitmap.width, bitmap.height) / 8)
        Bitmap.createScaledBitmap(source, side, side, true).also { stamp = it }
    }
}
