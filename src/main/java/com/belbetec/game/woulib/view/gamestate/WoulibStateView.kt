/*
 * Shows a game phase by switching the visibility of five child views inflated from one layout.
 * Assigning state sends the new value through the observable delegate into onStateUpdated, which
 * chooses the visible set for that phase. init must look up the children before it applies Idle,
 * so the view starts in the Idle arrangement.
 */
package com.belbetec.game.woulib.view.gamestate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belbetec.game.woulib.R

import kotlin.properties.Delegates

class WoulibStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Displays the secs value of PlaceBets and Ready as its text.
     */
    private val textViewCountDown: TextView
    private val textViewCountDownSecs: TextView
    private val viewReady: View
    private val viewReadyCounter: View
    private val viewGameOver: View

    /**
     * Every assignment, even of an equal value, re-runs onStateUpdated; the initial Idle value
     * does not trigger the callback, hence the explicit call in init.
     */
    var state by Delegates.observable<WoulibGameStateForLabel>(WoulibGameStateForLabel.Idle)
    { _, _, newValue -> onStateUpdated(newValue) }

    init {
        // Inflates the layout with this view as root, so the findViewById lookups below find the
        // children inside it.
        inflate(context, R.layout.view_woulib_game_state, this@WoulibStateView)

        textViewCountDown = findViewById(R.id.textViewCountDown)
        textViewCountDownSecs = findViewById(R.id.textViewCountDownSecs)
        viewReady = findViewById(R.id.viewReady)
        viewReadyCounter = findViewById(R.id.viewReadyCounter)
        viewGameOver = findViewById(R.id.viewGameOver)

        // Must stay after the lookups, because onStateUpdated touches every field.
        onStateUpdated(WoulibGameStateForLabel.Idle)
    }

    /**
     * Each branch sets all five views, so the result depends only on the new state and never on
     * the previous one.
     */
    private fun onStateUpdated(state: WoulibGameStateForLabel) {
        when (state) {
            is WoulibGameStateForLabel.UserWon -> {
                // Won and lost look the same: only the game-over view shows, and their secs value
                // is not displayed.
                textViewCountDown.visibility = View.GONE
                textViewCountDownSecs.visibility = View.GONE
                viewReady.visibility = View.GONE
                viewReadyCounter.visibility = View.GONE
                viewGameOver.visibility = View.VISIBLE
            }

            is WoulibGameStateForLabel.InGame -> {
                textViewCountDown.visibility = View.GONE
                textViewCountDownSecs.visibility = View.GONE
                viewReady.visibility = View.GONE
                viewReadyCounter.visibility = View.GONE
                viewGameOver.visibility = View.GONE
            }

            is WoulibGameStateForLabel.UserLost -> {
                textViewCountDown.visibility = View.GONE
                textViewCountDownSecs.visibility = View.GONE
                viewReady.visibility = View.GONE
                viewReadyCounter.visibility = View.GONE
                viewGameOver.visibility = View.VISIBLE
            }

            is WoulibGameStateForLabel.PlaceBets -> {
                textViewCountDown.visibility = View.VISIBLE
                textViewCountDownSecs.visibility = View.VISIBLE
                // For example, PlaceBets(5) shows "5"; textViewCountDownSecs is only made visible,
                // and its text is left as the layout sets it.
                textViewCountDown.text = state.secs.toString()
                viewReady.visibility = View.VISIBLE
                viewReadyCounter.visibility = View.VISIBLE
                viewGameOver.visibility = View.GONE
            }

            is WoulibGameStateForLabel.Ready -> {
                // Gives the same display as PlaceBets, so on this view the two phases differ only
                // by the number shown.
                textViewCountDown.visibility = View.VISIBLE
                textViewCountDownSecs.visibility = View.VISIBLE
                textViewCountDown.text = state.secs.toString()
                viewReady.visibility = View.VISIBLE
                viewReadyCounter.visibility = View.VISIBLE
                viewGameOver.visibility = View.GONE
            }

            // Matched by equality rather than by is, which works because Idle is a single object;
            // like InGame, it hides every view.
            WoulibGameStateForLabel.Idle -> {
                textViewCountDown.visibility = View.GONE
                textViewCountDownSecs.visibility = View.GONE
                viewReady.visibility = View.GONE
                viewReadyCounter.visibility = View.GONE
                viewGameOver.visibility = View.GONE
            }
        }
    }
}
