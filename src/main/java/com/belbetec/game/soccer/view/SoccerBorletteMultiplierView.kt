/*
 * Compound view that inflates its own layout and copies the text property into one inner TextView
 * on every assignment.
 */
package com.belbetec.game.soccer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.soccer.R

class SoccerBorletteMultiplierView : ConstraintLayout {

    private val textViewTitle: TextView

    /**
     * Assigning null clears the inner TextView; the setter does not run for this initial null.
     */
    var text: String? = null
        set(value) {
            field = value
            updateValue()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        inflate(context, R.layout.view_soccer_borlette_multiplier, this)
        textViewTitle = findViewById(R.id.textViewTitle)
    }

    private fun updateValue() {
        textViewTitle.text = text
    }
}
