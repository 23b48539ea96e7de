/*
 * Draws the wheel as equal pie sectors that alternate the background colour with a darker shade.
 * Each sector is labelled with its item's bitmap or, failing that, its text, and the wheel turns
 * through View.rotation. Setters store style values and invalidate the view. addWheelItems
 * replaces the items, and until some are set both rotateTo and onDraw return at once. rotateTo
 * cancels any running spin, animates rotation clockwise to a target, and reports progress to
 * PieRotateListener from the animator's callbacks.
 */
package com.belbetec.game.bigsix.wheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The wheel of [com.belbetec.game.bigsix.view.LuckyWheelView]: one sector a [WheelItem] (its text
 * and icon near the rim), sector 0 centred under the cursor at the top. [rotateTo] spins it until
 * the given sector stops under the cursor, telling the listener each sector that passes the
 * cursor, each angle and, at the end, the index.
 */
class PielView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onRotate gets the unreduced angle on every frame, sectionChanged gets the text of each newly
     * crossed sector, and rotateDone is called once per completed spin with the requested index.
     */
    interface PieRotateListener {
        fun rotateDone(index: Int)
        fun sectionChanged(symbol: String)
        fun onRotate(currentAngle: Float)
    }

    private val items = mutableListOf<WheelItem>()
    private var listener: PieRotateListener? = null
    /**
     * Colour of the even-indexed sectors; onDraw paints the odd-indexed ones at 3/5 of its
     * brightness.
     */
    private var backgroundColor = Color.parseColor("#FFCC0000")
    private var textColor = Color.WHITE
    private var topTextPadding = 0
    private var topTextSize = 40
    private var secondaryTextSize = 30
    private var centerImage: Drawable? = null
    private var borderColor = Color.BLACK
    private var borderWidth = 10
    private var touchEnabled = true
    /**
     * Turbo mode spins 3 extra turns in 1.5s instead of 8 turns in 6s.
     */
    private var turboMode = false
    private var animator: ValueAnimator? = null
    /**
     * The sector last reported through sectionChanged, so each passing sector is reported only
     * once.
     */
    private var lastSection = -1

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val range = RectF()

    fun setPieRotateListener(listener: PieRotateListener?) {
        this.listener = listener
    }

    fun setPieBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setPieTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setTopTextPadding(padding: Int) {
        topTextPadding = padding
        invalidate()
    }

    fun setTopTextSize(size: Int) {
        topTextSize = size
        invalidate()
    }

    fun setSecondaryTextSizeSize(size: Int) {
        secondaryTextSize = size
        invalidate()
    }

    fun setPieCenterImage(drawable: Drawable?) {
        centerImage = drawable
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    /**
     * Only onTouchEvent reads this flag; rotateTo still spins the wheel while touch is disabled.
     */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /**
     * Read at the next rotateTo; a spin already running keeps its turns and duration.
     */
    fun setTurboMode(turbo: Boolean) {
        turboMode = turbo
    }

    /**
     * Replaces the whole list. Sector i is drawn centred i * sweep degrees clockwise from the top.
     */
    fun addWheelItems(data: List<WheelItem>) {
        items.clear()
        items.addAll(data)
        invalidate()
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Degrees per sector, e.g. 360/13 for 13 items. Callers check for an empty list first, because
     * sectionAt's Int modulo by zero would throw.
     */
    private val sweep: Float get() = 360f / items.size

    /** The sector under the cursor at the given rotation. */
    private fun sectionAt(angle: Float): Int {
        // The opposite of the rotation, reduced into 0..360: turning the wheel clockwise by a
        // brings the sector drawn a degrees anticlockwise of the top under the cursor. E.g. 4
        // items at angle 100 gives 260, and 260/90 = 2.89 rounds to sector 3. roundToInt picks the
        // nearest sector centre, and % folds a round-up to items.size back to 0.
        val turned = ((-angle % 360f) + 360f) % 360f
        return (turned / sweep).roundToInt() % items.size
    }

    /**
     * Spins clockwise a few whole turns (fewer and faster in turbo mode) and stops with sector
     * [index] under the cursor.
     */
    fun rotateTo(index: Int) {
        if (items.isEmpty()) return
        // Listeners are removed before cancel, so the interrupted spin's onAnimationEnd, which
        // cancel triggers, does not call rotateDone with the old index.
        animator?.removeAllListeners()
        animator?.cancel()
        // Starts from the current position reduced modulo 360, so repeated spins do not keep
        // piling up large angles.
        val start = rotation % 360f
        val turns = if (turboMode) 3 else 8
        // The rotation that puts sector index under the cursor, e.g. 4 items and index 1 gives
        // -90, which becomes 270. The loop lifts it above start so the wheel only turns clockwise,
        // and then whole turns are added: with start 10 and no turbo it becomes 270 + 2880 = 3150.
        var target = ((-index * sweep) % 360f + 360f) % 360f
        while (target <= start) target += 360f
        target += turns * 360f
        // Seeded with the sector already under the cursor, so the first frame does not report it
        // again.
        lastSection = sectionAt(start)
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = if (turboMode) 1500L else 6000L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val angle = it.animatedValue as Float
                rotation = angle
                listener?.onRotate(angle)
                val section = sectionAt(angle)
                if (section != lastSection) {
                    lastSection = section
                    // The index is in range because sectionAt folds it with % items.size.
                    listener?.sectionChanged(items[section].text)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Snaps to the target reduced into 0..360, e.g. 3150 becomes 270. This is the
                    // same wheel position and becomes the next spin's start.
                    rotation = target % 360f
                    listener?.rotateDone(index)
                }
            })
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square using the smaller measured side.
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        // Inset by the whole border width: the border stroke is centred on this radius and extends
        // half a width outward, so it stays inside the view.
        val radius = min(width, height) / 2f - borderWidth
        val cx = width / 2f
        val cy = height / 2f
        range.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Each channel is scaled to 3/5 and the result is opaque, e.g. a red channel of 204
        // becomes 122.
        val darker = Color.rgb(
            Color.red(backgroundColor) * 3 / 5,
            Color.green(backgroundColor) * 3 / 5,
            Color.blue(backgroundColor) * 3 / 5
        )
        // Sector i is centred i * sweep clockwise from the top (canvas angle -90), matching
        // sectionAt.
        items.forEachIndexed { i, item ->
            val startAngle = -90f - sweep / 2 + i * sweep
            arcPaint.color = if (i % 2 == 0) backgroundColor else darker
            canvas.drawArc(range, startAngle, sweep, true, arcPaint)
            canvas.save()
            // Rotating the canvas about the centre lets each label be drawn upright at the top and
            // still land in the middle of its sector.
            canvas.rotate(i * sweep, cx, cy)
            val top = cy - radius + topTextPadding
            val bitmap = item.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, cx - bitmap.width / 2f, top, null)
            } else {
                textPaint.color = textColor
                // Texts longer than one character use secondaryTextSize, one-character texts use
                // topTextSize. The baseline sits one text size below top, so the glyphs begin near
                // top.
                textPaint.textSize = if (item.text.length > 1) secondaryTextSize.toFloat() else topTextSize.toFloat()
                canvas.drawText(item.text, cx, top + textPaint.textSize, textPaint)
            }
            canvas.restore()
        }
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        canvas.drawCircle(cx, cy, radius, borderPaint)
        centerImage?.let {
            // The centre image is a square half the radius wide (2 * radius / 4).
            val r = radius / 4
            it.setBounds((cx - r).toInt(), (cy - r).toInt(), (cx + r).toInt(), (cy + r).toInt())
            it.draw(canvas)
        }
    }

    /**
     * When touch is disabled this returns false without calling super, so the view neither handles
     * nor consumes the touch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = touchEnabled && super.onTouchEvent(event)
}
