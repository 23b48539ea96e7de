/*
 * Wraps an inflated TextView as a ticker whose text size follows the height the parent offers.
 */
package com.belbetec.keno.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

import com.belbetec.keno.R

class KenoTickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textViewTicker: TextView

    init {
        inflate(context, R.layout.view_keno_ticker, this)

        textViewTicker = findViewById(R.id.textViewTicker)
    }

    /**
     * Stores the text and pushes it straight to the inner TextView; null is handed to the TextView
     * as it is.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            textViewTicker.text = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure child views first
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Get the size of the current view w and h determined by the parent
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Text is 60% of the offered height, e.g. 50 px high gives 30 px text; the view's own
        // measured size stays as the first measuring pass set it.
        textViewTicker.setTextSize(TypedValue.COMPLEX_UNIT_PX, specHeight * 0.6f)
    }
}
