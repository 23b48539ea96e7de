/*
 * Wraps one inflated text view as a ticker. The text property forwards to it, and each measure
 * pass scales the font to the view's height.
 */
package com.belbetec.game.keno.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

import com.belbetec.game.keno.R

class KenoTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var text: CharSequence? = null
        set(value) {
            field = value
            textViewTicker.text = value
        }

    private val textViewTicker: TextView

    init {
        inflate(context, R.layout.view_keno_ticker, this)
        textViewTicker = findViewById(R.id.textViewTicker)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Only height counts: a 50 px tall spec gives 30 px text, whatever the width.
        textViewTicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.6f)
    }
}
