/*
 * Label showing a player count as "rest/total" next to a fixed string. Assigning players rewrites
 * both texts. The height is always forced to dimen_18.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.woulib.R

class WoulibPlayersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * First component goes before the slash and second after, e.g. Pair(3, 10) shows "3/10". The
     * default (0, 0) is not drawn until the first assignment, because init never calls updateView.
     */
    var players: Pair<Int, Int> = Pair(0, 0)
        set(value) {
            field = value
            updateView()
        }

    private val textViewLabelNumbers: TextView
    private val textViewLabelPlayers: TextView

    init {
        inflate(context, R.layout.view_woulib_players, this)
        // Lets children draw into this view's padding area.
        clipToPadding = false
        textViewLabelNumbers = findViewById(R.id.textViewLabelNumbers)
        textViewLabelPlayers = findViewById(R.id.textViewLabelPlayers)
        setBackgroundResource(R.drawable.b_woulib_label_players_black)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Remeasures with the same width spec and an exact height, replacing the first pass's
        // result.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_18),
                MeasureSpec.EXACTLY
            )
        )
    }


    private fun updateView() {
        val (rest, total) = players
        textViewLabelNumbers.text = "$rest/$total"
        textViewLabelPlayers.text = resources.getString(R.string.woulib_players_jumped)
    }
}
