/*
 * Draws a roulette chip as an image background chosen by chip and mode, with the chip's title
 * painted centered on top. Setting either property calls updateChipInfo, which swaps the drawable
 * and recolors and resizes the shared TextPaint. onMeasure calls it again so the text size follows
 * the measured width, and onDraw paints the title with that paint.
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
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteChipMode

class ChipView : AppCompatImageView {

    /**
     * Assigned in the constructor before parseStyle, because the chip and mode setters triggered
     * there already write to it.
     */
    private val textPaint: TextPaint

    var chip = RouletteChip.Chip10000
        set(value) {
            field = value
            updateChipInfo()
        }

    var mode = RouletteChipMode.Primary
        set(value) {
            field = value
            updateChipInfo()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val chipBuilder = TextPaint(Paint.ANTI_ALIAS_FLAG)
        chipBuilder.textAlign = Paint.Align.CENTER

        // The layout editor preview gets a stock bold typeface instead of loading the font
        // resource.
        chipBuilder.typeface = if (isInEditMode) Typeface.DEFAULT_BOLD
        else ResourcesCompat.getFont(context, R.font.roc_grotesk_bold)

        textPaint = chipBuilder

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0)
        parseStyle(typedArray)
        typedArray.recycle()

        if (drawable == null) {
            // Установка стандартного состояния чипса.
            updateChipInfo()
        }
    }

    private fun updateChipInfo() {
        setImageResource(
                when (mode) {
                    RouletteChipMode.Primary -> chip.primaryBackground
                    RouletteChipMode.Secondary -> chip.secondaryBackground
                }
        )
        textPaint.color = ContextCompat.getColor(context, chip.fontColor)

        val availableWidth = measuredWidth

        // Text size scales with width: a measured width of 120 px and a proportion of 0.25 give 30
        // px, and before the first measure the width is 0, so the size is 0.
        textPaint.textSize = availableWidth * chip.titleFontSizeProportion.toFloat()
    }

    private fun parseStyle(styleArray: TypedArray) {
        chip = RouletteChip.chipFromAmount(styleArray.getInteger(R.styleable.ChipView_chip, RouletteChip.Chip2.value))

        mode = RouletteChipMode.modeByInt(styleArray.getInteger(R.styleable.ChipView_mode, RouletteChipMode.Primary.mode))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Обновление размера шрифта.
        updateChipInfo()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        val x = width.toFloat() / 2

        // ascent is negative and descent positive, so their sum is negative and the baseline lands
        // below the middle; with height 100, ascent -24 and descent 6, the sum -18 divided by 1.5
        // gives -12 and a baseline of 62.
        val baseline: Float = height.toFloat() / 2 - (textPaint.descent() + textPaint.ascent()) / 1.5f

        canvas.drawText(chip.title, x, baseline, textPaint)
        canvas.restore()
    }
}
