/*
 * Shows an arbitrary integer amount on a chip image, taking the drawable and text color from a
 * chip derived from the amount and drawing the amount itself as abbreviated text. Setting value or
 * mode, and each measure pass, leads into updateChipInfo. It recomputes the chip, reloads the
 * image and resizes the paint to the measured width. A scale animation runs only when value
 * actually changes, since the mode setter and onMeasure pass the current value as the old one.
 */
package com.belbetec.roulette.view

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
import com.belbetec.base.orElse
import com.belbetec.base.util.scaleViewWithReverse
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteChipMode

class ChipViewWithCustomValue : AppCompatImageView {

    private val textPaint: TextPaint

    var value: Int = 0
        set(value) {
            // Captured before assignment so updateChipInfo can tell a real change from a repeated
            // set of the same amount.
            val oldValue = field
            field = value
            updateChipInfo(oldValue)
        }

    /**
     * Derived state that updateChipInfo overwrites from value on every call, so it has no public
     * setter.
     */
    private var chip = RouletteChip.Chip10000

    var mode = RouletteChipMode.Primary
        set(value) {
            field = value
            updateChipInfo(this.value)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr) {

        val chipBuilder = TextPaint(Paint.ANTI_ALIAS_FLAG)
        chipBuilder.textAlign = Paint.Align.CENTER
        chipBuilder.typeface = if (isInEditMode) Typeface.DEFAULT_BOLD
        else ResourcesCompat.getFont(context, R.font.roc_grotesk_bold)
        textPaint = chipBuilder

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0)
        parseStyle(typedArray)
        typedArray.recycle()

        if (drawable == null) {
            // Установка стандартного состояния чипса
            updateChipInfo(value)
        }
    }

    // Picks the largest chip not above the value, updates the image and text paint, and animates on change.
    private fun updateChipInfo(oldValue: Int) {

        val chipValues = RouletteChip.values()
        var previousChipMode = chipValues.last()
        // Amounts at or above the last enum entry keep that entry; otherwise the entry just before
        // the first one exceeding the amount is taken. If the entries were 2, 5 and 10, an amount
        // of 7 finds 10 at index 2 and takes index 1 (5), while 1 finds index 0 and the resulting
        // -1 falls back to the first entry.
        if (value < previousChipMode.value) {
            previousChipMode = chipValues.find { it.value > value }
                    .orElse(RouletteChip.Chip10000)
                    .let { chipValues.indexOf(it) - 1 }
                    .let { if (it >= 0) chipValues[it] else chipValues[0] }
        }

        chip = previousChipMode
        setImageResource(
                when (mode) {
                    RouletteChipMode.Primary -> chip.primaryBackground
                    RouletteChipMode.Secondary -> chip.secondaryBackground
                }
        )

        textPaint.color = ContextCompat.getColor(context, chip.fontColor)
        // Uses the same width-proportional sizing as ChipView, so the text is sized 0 until the
        // view has been measured.
        textPaint.textSize = measuredWidth * chip.titleFontSizeProportion

        if (oldValue != value) {
            scaleViewWithReverse(this, startScale = 1f, intermediateScale = 0.8f, duration = 150)
        }
    }

    private fun parseStyle(styleArray: TypedArray) {

        chip = RouletteChip.chipFromAmount(styleArray.getInteger(R.styleable.ChipView_chip, RouletteChip.Chip2.value))

        mode = RouletteChipMode.modeByInt(styleArray.getInteger(R.styleable.ChipView_mode, RouletteChipMode.Primary.mode))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Обновление размера шрифта
        updateChipInfo(oldValue = value)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        val x = width.toFloat() / 2

        val baseline: Float = height.toFloat() / 2 - (textPaint.descent() + textPaint.ascent()) / 1.5f

        val text = valueToText(value)
        canvas.drawText(text, x, baseline, textPaint)

        canvas.restore()
    }

    // e.g. 2 -> "2"
    // e.g. 10000 -> "10K"
    private fun valueToText(value: Int): String {
        return when {
            // Anything from 99999 up is capped at "99K"; below that, thousands are truncated, so
            // 1500 shows as "1K" and 99000 as "99K".
            value >= 99999 -> {
                "99K"
            }
            value >= 1000 -> {
                val k = (value / 1_000f).toInt()
                "${k}K"
            }
            else -> {
                this.value.toString()
            }
        }
    }
}
