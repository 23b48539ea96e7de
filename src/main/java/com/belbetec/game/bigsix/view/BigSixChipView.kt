/*
 * An image view that paints the current chip's title text centered over the image. Every instance
 * starts with a chip titled "10" of value 10 and reads its mode from the ChipView styleable.
 * Assigning chip or mode calls updateChipInfo, which measuring also calls.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BigSixChip
import com.belbetec.game.bigsix.game.RouletteChipMode

class BigSixChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var chip: BigSixChip? = null
        set(chip) {
            field = chip
            updateChipInfo()
        }

    var mode: RouletteChipMode = RouletteChipMode.Primary
        set(mode) {
            field = mode
            updateChipInfo()
        }

    /**
     * Center alignment makes the x coordinate in onDraw the horizontal middle of the text. In edit
     * mode the default bold face replaces the font resource.
     */
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = if (isInEditMode) Typeface.DEFAULT_BOLD
        else ResourcesCompat.getFont(context, com.belbetec.design.R.font.roc_grotesk_bold)
    }

    init {
        val styleable = context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0)
        parseStyle(styleable)
        // Skipped when the layout already supplies a drawable.
        if (drawable == null) {
            updateChipInfo()
        }
    }

    private fun parseStyle(styled: TypedArray) {
        // Sets the default chip that every instance starts with, whatever the XML says.
        chip = BigSixChip(title = "10", value = 10)
        // The mode comes from the ChipView_mode attribute and falls back to Primary.
        mode = RouletteChipMode.modeByInt(styled.getInteger(R.styleable.ChipView_mode, RouletteChipMode.Primary.mode))

        styled.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateChipInfo()
    }

    private fun updateChipInfo() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        val xPos = (width / 2f)
        // The ascent is negative, so this shifts the baseline down. With ascent -30 and descent 8,
        // the offset is -22/1.5 ≈ -14.7, giving a baseline of height/2 + 14.7.
        val yPos = (height / 2f - (textPaint.descent() + textPaint.ascent()) / 1.5f)
        // A null chip draws only the image.
        chip?.title?.let {
            canvas.drawText(it, xPos.toFloat(), yPos.toFloat(), textPaint)
        }

        canvas.restore()
    }
}
