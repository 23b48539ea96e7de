/*
 * Shows a roulette chip as an image with the chip's title drawn centered on top. Assigning chip or
 * mode calls updateChipInfo, which picks the primary or secondary background by mode and sets the
 * text color and size; onMeasure calls it again so the text size follows the measured width, and
 * onDraw paints the title with that paint. The mode comes from the ChipView style attribute while
 * the view is built.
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
import com.belbetec.game.roulette.game.RouletteChip
import com.belbetec.game.roulette.game.RouletteChipInfo
import com.belbetec.game.roulette.game.RouletteChipMode

class ChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Centered alignment makes the x passed to drawText the horizontal middle of the text; in the
     * layout editor the default bold typeface is used instead of loading the font resource.
     */
    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = if (isInEditMode) {
            Typeface.DEFAULT_BOLD
        } else {
            ResourcesCompat.getFont(context, R.font.roc_grotesk_bold)
        }
    }

    var chip: RouletteChip = RouletteChip(1, RouletteChipInfo.Chip1)
        set(value) {
            field = value
            updateChipInfo()
        }

    var mode: RouletteChipMode = RouletteChipMode.Primary
        set(value) {
            field = value
            updateChipInfo()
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
        // measuredWidth is 0 before the first measure pass, so the text size stays 0 until
        // onMeasure runs; a 120px-wide view with a proportion of 0.3 gives 36px text.
        textPaint.textSize = measuredWidth * chip.titleFontSizeProportion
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

        // Recomputes after measuring so the text size matches the new measured width.
        updateChipInfo()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        val x = width / 2f
        // Ascent is negative and descent positive, so their sum is usually negative and
        // subtracting it moves the baseline below center: ascent -30, descent 8 and height 100
        // give 50 + 22 / 1.5 ≈ 64.7.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent())/(1.5f)
        canvas.drawText(chip.title, x, y, textPaint)

        canvas.restore()
    }
}
