/*
 * Builds a board of two rows of ten KenoWinningBoardNumberView cells, 20 in all, indexed row by
 * row. showResults either fills every cell at once or reveals them one by one with a
 * ValueAnimator. The animated version reports each revealed number and calls onFinished at the end
 * or on cancel. lightMode is pushed to every cell, and turboMode shortens each reveal step.
 */
package com.belbetec.game.keno.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.belbetec.game.keno.R

class KenoWinningBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var lightMode: Boolean = false
        set(value) {
            field = value
            numbers.forEach {
                it.lightMode = value
            }
        }

    /**
     * This is read only when the animated showResults starts, so changing it mid-reveal does not
     * alter the running animation.
     */
    var turboMode: Boolean = false

    private val lines: List<LinearLayout>
    private val numbers: List<KenoWinningBoardNumberView>
    /**
     * The draw and matched set are kept in fields because the update listener reads them on later
     * frames.
     */
    private var selectedNumbers: List<Int> = emptyList()
    private var winNumbers: Set<Int> = emptySet()
    private var animator: Animator? = null

    init {
        inflate(context, R.layout.view_keno_bet, this)
        orientation = VERTICAL
        lines = listOf(
            findViewById<LinearLayout>(R.id.line1),
            findViewById<LinearLayout>(R.id.line2)
        )
        numbers = generateNumbers(lines)
    }

    private fun generateNumbers(
        lines: List<LinearLayout>
    ): List<KenoWinningBoardNumberView> {
        val result = mutableListOf<KenoWinningBoardNumberView>()
        lines.forEach { line ->
            repeat(10) {
                val number = KenoWinningBoardNumberView(context)
                line.addView(number)
                result.add(number)
            }
        }
        return result
    }

    fun showResults(draw: List<Int>, matched: Set<Int>) {
        selectedNumbers = draw
        winNumbers = matched
        // Cells are filled by index from draw, so draw needs at least 20 entries; extra entries
        // are ignored.
        numbers.forEachIndexed { index, view ->
            val number = draw[index]
            view.value = draw[index]
            view.isSelected = matched.contains(number)
        }
    }

    fun showResults(
        draw: List<Int>,
        matched: Set<Int>,
        onNumberAdded: (Int, isSelected: Boolean) -> Unit,
        onFinished: () -> Unit
    ) {
        // Cancelling a running reveal fires its cancel listener, so the previous call's onFinished
        // runs before this one starts.
        animator?.cancel()
        // Every cell is cleared first; value 0 also deselects it, so the reveal starts from an
        // empty board.
        numbers.forEach { it.value = 0 }

        selectedNumbers = draw
        winNumbers = matched
        val animator = ValueAnimator.ofInt(0, 19)
        animator.interpolator = LinearInterpolator()
        // Each of the 20 steps gets one step duration: 150 ms × 20 = 3000 ms, or 50 ms × 20 = 1000
        // ms in turbo mode.
        animator.duration = getAnimationDuration() * 20
        var previousValue = -1
        var cancelled = false
        animator.addUpdateListener { animation ->
            if (!isAttachedToWindow) return@addUpdateListener

            val value = animation.animatedValue as Int
            // Several frames can report the same step, and a late frame can skip steps, so each
            // new step reveals every cell up to it and each onNumberAdded call happens once.
            if (value == previousValue) return@addUpdateListener

            // For example, previousValue 3 and value 6 reveal cells 4, 5 and 6 in order.
            for (index in previousValue + 1..value) {
                val number = selectedNumbers[index]
                val isSelected = winNumbers.contains(number)

                numbers.get(index).value = selectedNumbers[index]
                numbers.get(index).isSelected = isSelected

                onNumberAdded(number, isSelected)
            }
            previousValue = value
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // Android also calls onAnimationEnd after a cancel, so the cancelled flag keeps
            // onFinished from running twice.
            override fun onAnimationEnd(animation: Animator) {
                if (isAttachedToWindow && !cancelled) onFinished()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) = Unit

            // The cancel path still reports completion, provided the board is attached, and sets
            // the flag checked in onAnimationEnd.
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                if (isAttachedToWindow) {
                    onFinished()
                }
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        // The animator is stored so the next showResults call can cancel it.
        this.animator = animator
        animator.start()
    }

    private fun getAnimationDuration(): Long {
        return if (turboMode) ANIMATION_DURATION_TURBO else ANIMATION_DURATION
    }

    companion object {
        /**
         * These are milliseconds per revealed cell, not for the whole board.
         */
        private const val ANIMATION_DURATION = 150L
        private const val ANIMATION_DURATION_TURBO = 50L
    }
}
