/*
 * Lays out twenty KenoWinningBoardNumberView cells in two rows of ten and shows a draw on them.
 * One showResults fills every cell at once. The other clears the board and uses a ValueAnimator
 * over indices 0 to 19 to reveal the cells in order, reporting each number through onNumberAdded
 * and the end through onFinished. Both cancel any running reveal first. lightMode is passed on to
 * the cells, and turboMode sets the speed of the animated reveal.
 */
package com.belbetec.keno.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import com.belbetec.keno.R

class KenoWinningBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ANIMATION_DURATION = 175L
        private const val ANIMATION_DURATION_TURBO = 50L
    }

    private val lines: List<LinearLayout>

    private val numbers: List<KenoWinningBoardNumberView>

    private var animator: Animator? = null

    init {
        inflate(context, R.layout.view_keno_bet, this)

        orientation = VERTICAL

        lines = listOf(findViewById(R.id.line1), findViewById(R.id.line2))

        // Cells are created here rather than in the layout: indices 0 to 9 fill line1 and 10 to 19
        // fill line2, which is the order that draw entries are mapped to.
        numbers = generateNumbers(lines)
    }

    var lightMode = false
        set(value) {
            field = value

            numbers.forEach { it.lightMode = value }
        }

    private var selectedNumbers: List<Int> = emptyList()
    private var winNumbers: Set<Int> = emptySet()

    /**
     * Read only when an animated reveal starts, so changing it does not speed up a reveal already
     * running.
     */
    var turboMode: Boolean = false

    private fun generateNumbers(parent: List<LinearLayout>): List<KenoWinningBoardNumberView> {
        val result = mutableListOf<KenoWinningBoardNumberView>()

        parent.forEach { line ->
            for (i in 0 until 10) {
                val numberView = KenoWinningBoardNumberView(context)
                line.addView(numberView)
                result.add(numberView)
            }
        }

        return result
    }

    fun showResults(draw: List<Int>, matched: Set<Int>) {
        animator?.cancel()

        selectedNumbers = draw
        winNumbers = matched

        // Each of the 20 cells reads draw at its own index, so draw must hold at least 20 numbers;
        // a cell is selected when its number is in matched.
        numbers.forEachIndexed { i, numberView ->
            val number = draw[i]
            numberView.value = draw[i]
            numberView.isSelected = matched.contains(number)
        }
    }

    private fun getAnimationDuration(): Long {
        return if (turboMode) ANIMATION_DURATION_TURBO else ANIMATION_DURATION
    }

    fun showResults(
        draw: List<Int>,
        matched: Set<Int>,
        onNumberAdded: (number: Int, checked: Boolean) -> Unit,
        onFinished: () -> Unit
    ) {
        animator?.cancel()

        // Blanks every cell first, which also clears its selection, so the board reveals from
        // empty.
        numbers.forEach { it.value = 0 }

        selectedNumbers = draw
        winNumbers = matched

        val valueAnimator = ValueAnimator.ofInt(0, 19)
            .apply {
                interpolator = LinearInterpolator()
                // Twenty steps of the per-cell duration: 175 ms gives 3500 ms, and turbo's 50 ms
                // gives 1000 ms.
                duration = getAnimationDuration() * 20
            }

        var previousValue = -1
        var finishReported = false

        valueAnimator.addUpdateListener {
            // While detached, no cells are revealed and previousValue stays put, so the next frame
            // after reattaching reveals every skipped index in one pass.
            if (!isAttachedToWindow) return@addUpdateListener

            val intValue = it.animatedValue as Int

            // Many frames give the same index; only a new index reveals cells, up to and including
            // it, so each number is reported once.
            if (intValue == previousValue) {
                return@addUpdateListener
            }

            for (index in previousValue + 1..intValue) {
                val number = selectedNumbers[index]

                val checked = winNumbers.contains(number)

                numbers[index].value = selectedNumbers[index]
                numbers[index].isSelected = checked

                onNumberAdded(number, checked)
            }

            previousValue = intValue
        }

        valueAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // finishReported limits onFinished to one call, since a cancelled animator reports
                // both cancel and end.
                override fun onAnimationEnd(animation: Animator) {
                    if (isAttachedToWindow && !finishReported) {
                        finishReported = true
                        onFinished()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            }
        )

        valueAnimator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancel, including the one at the start of the next showResults, also
                    // reports onFinished, though the remaining cells stay unrevealed.
                    if (isAttachedToWindow && !finishReported) {
                        finishReported = true
                        onFinished()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            }
        )

        animator = valueAnimator

        valueAnimator.start()
    }
}
