/*
 * Works like ChipView but displays any integer value. The background, font color and size come
 * from a chip chosen by chips().suitableChipFromAvailable(value) over availableChips, and the
 * drawn text is value.valueToText(). Each setter calls updateChipInfo with an old value; only the
 * value setter passes the previous value, so only a real value change triggers
 * scaleViewWithReverse.
 */
package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belbetec.design.R
import com.belbetec.game.roulette.game.RouletteChipMode
import com.belbetec.game.roulette.game.chips
import com.belbetec.game.roulette.game.suitableChipFromAvailable
import com.belbetec.game.roulette.game.valueToText
import com.belbetec.playerapp.base.util.scaleViewWithReverse

class ChipViewWithCustomValue @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = if (isInEditMode) {
            Typeface.DEFAULT_BOLD
        } else {
            ResourcesCompat.getFont(context, R.font.roc_grotesk_bold)
        }
    }

    /**
     * Keeps the previous value before storing the new one so updateChipInfo can tell whether it
     * changed.
     */
    var value: Int = 0
        set(value) {
            val oldValue = field
            field = value
            updateChipInfo(oldValue)
        }
    var availableChips: List<Int> = emptyList()
        set(value) {
            field = value
            // Passes the current value as the old one, so changing the list re-picks the chip
            // without animating.
            updateChipInfo(this.value)
        }

    var mode: RouletteChipMode = RouletteChipMode.Primary
        set(value) {
            field = value
            updateChipInfo(this.value)
        }

    init {
        // Parsing style attributes.
        with(
            context.theme.obtainStyledAttributes(
                attrs, com.belbetec.game.roulette.R.styleable.ChipView, 0, 0
            )
        ) { parseStyle(this) }

        // Applying the chip background if none is set.
        if (drawable == null) {
            updateChipInfo(value)
        }
    }

    private fun updateChipInfo(oldValue : Int) {
        // The chip is re-picked on every update, so a new available list or value can change both
        // background and font color.
        val chip = availableChips.chips().suitableChipFromAvailable(value)
        setImageResource(
            when (mode) {
                RouletteChipMode.Primary -> chip.primaryBackground
                RouletteChipMode.Secondary -> chip.secondaryBackground
            }
        )

        textPaint.color = ContextCompat.getColor(context, chip.fontColor)
        textPaint.textSize = measuredWidth * chip.titleFontSizeProportion

        // Equal values skip the animation, so onMeasure, mode and availableChips updates, or
        // assigning the same value again, never animate.
        if (oldValue!=value) {
            scaleViewWithReverse(1f, 0.8f, 150)
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // Parsing chip mode.
        mode = RouletteChipMode.modeByInt(
            typedArray.getInteger(
                com.belbetec.game.roulette.R.styleable.ChipView_mode, RouletteChipMode.Primary.mode
            )
        )

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        updateChipInfo(value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        val x = width / 2f
        val y = height / 2f - (textPaint.descent() + textPaint.ascent())/(1.5f)
        // The text comes from the value itself, not from the chosen chip's title.
        canvas.drawText(value.valueToText(), x, y, textPaint)

        canvas.restore()
    }
}
