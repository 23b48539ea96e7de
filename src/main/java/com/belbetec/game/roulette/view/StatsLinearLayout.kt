package com.belbetec.game.roulette.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.belbetec.game.roulette.R

/**
 * The stats row of the roulette screens: a LinearLayout whose children are clipped to the rounded
 * corners given by its cornerRadius attribute.
 */
class StatsLinearLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val cornerRadius: Float

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StatsLinearLayout, 0, 0)
        try {
            cornerRadius = attributes.getDimension(R.styleable.StatsLinearLayout_cornerRadius, 0f)
        } finally {
            attributes.recycle()
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = cornerRadius > 0f
    }
}
