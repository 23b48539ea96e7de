/*
 * Draws the wheel image and overlays translucent blue sectors for each number in numbersToShow.
 * The sectors are painted into an offscreen bitmap that onMeasure sizes and later draws reuse. A
 * new measurement or a new numbersToShow sets canvasHighlights to null, which makes the next
 * onDraw repaint the bitmap. Each sector's angle comes from the number's index in the type's wheel
 * order, offset by the wheel config.
 */
package com.belbetec.game.roulette.wheel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belbetec.common.R
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType

/**
 * Displays the graphic of the underlying wheel.
 */
class WheelItselfView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var rouletteType: RouletteType = RouletteType.Regular

    // Resetting canvasHighlights marks the overlay stale, so the next draw repaints it instead of
    // showing old sectors.
    var numbersToShow: Set<RouletteNumber> = emptySet()
        set(value) {
            field = value
            canvasHighlights = null
            invalidate()
        }

    private val sectorPaintFill = android.graphics.Paint(
        android.graphics.Paint.ANTI_ALIAS_FLAG
    ).apply {
        // Same RGB as the stroke colour but with partial alpha, so sectors stay see-through over
        // the wheel.
        color = Color.parseColor("#704287f5")
        style = android.graphics.Paint.Style.FILL
    }

    private val sectorPaintStroke = android.graphics.Paint(
        android.graphics.Paint.ANTI_ALIAS_FLAG
    ).apply {
        color = Color.parseColor("#4287f5")
        strokeWidth = context.resources.getDimensionPixelSize(
            R.dimen.dimen_1
        ).toFloat()
        style = android.graphics.Paint.Style.STROKE
    }

    private val cutoutPaint = android.graphics.Paint(
        android.graphics.Paint.ANTI_ALIAS_FLAG
    ).apply {
        color = Color.TRANSPARENT
        // CLEAR mode erases pixels under the shape, so the circle punches a transparent hole in
        // the overlay.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var bitmapHighlights: Bitmap? = null
    private var canvasHighlights: Canvas? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = (measuredWidth.toFloat()) / 2
        centerY = (measuredHeight.toFloat()) / 2
        // The radius is half the width, so sectors fit the view only when it is square; the height
        // only moves the centre.
        outerRadius = 0.5f * measuredWidth

        // The old bitmap is recycled before it is replaced. Zero size gives null, which makes
        // onDraw skip the overlay.
        bitmapHighlights?.recycle()
        bitmapHighlights = if (measuredWidth > 0 && measuredHeight > 0) Bitmap.createBitmap(
            measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888
        ) else null
        // the new bitmap is blank, so the highlights have to be drawn again
        canvasHighlights = null
    }

    private var outerRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmapHighlights == null) return

        // A null canvas means the overlay is stale; it is rebuilt once here and then reused.
        if (canvasHighlights == null) {
            val c = Canvas(bitmapHighlights!!)
            canvasHighlights = c

            // The bitmap may be reused after numbersToShow changes, so earlier sectors are wiped
            // first.
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // A number that is not on this type's wheel has index -1 and draws nothing.
            numbersToShow.forEach { rouletteNumber ->
                val numberPosition =
                    rouletteType.numbersMeta.wheelNumbers.indexOf(rouletteNumber)
                        .takeIf { it >= 0 }
                        ?: return@forEach

                val startAngle =
                    rouletteType.numbersMeta.anglesOnTheWheel[numberPosition].toFloat()

                arcRect.set(
                    centerX - outerRadius,
                    centerY - outerRadius,
                    centerX + outerRadius,
                    centerY + outerRadius
                )

                // useCenter true draws a pie wedge from the centre, starting sectorShift degrees
                // past the number's angle and spanning sectorSize degrees.
                c.drawArc(
                    arcRect,
                    startAngle + rouletteType.wheelConfig.sectorShift,
                    rouletteType.wheelConfig.sectorSize,
                    true,
                    sectorPaintFill
                )

                c.drawArc(
                    arcRect,
                    startAngle + rouletteType.wheelConfig.sectorShift,
                    rouletteType.wheelConfig.sectorSize,
                    true,
                    sectorPaintStroke
                )

                // Runs after each sector and clears a disc of radius sectorCutoutRadius times the
                // width, so wedges become ring segments: 0.3 on a 400-pixel view clears radius
                // 120.
                c.drawCircle(
                    centerX,
                    centerY,
                    rouletteType.wheelConfig.sectorCutoutRadius * width,
                    cutoutPaint
                )
            }

        }

        val state = canvas.save()
        try {
            canvas.drawBitmap(bitmapHighlights!!, 0f, 0f, null)
        } finally {
            canvas.restoreToCount(state)
        }
    }

}
