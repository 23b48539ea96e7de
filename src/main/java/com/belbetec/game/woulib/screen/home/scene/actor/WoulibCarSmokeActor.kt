/*
 * Draws a smoke cloud cut from a 4-by-21 sprite sheet, at a position given as fractions of the
 * scene size. Construction starts a one-shot four-second animator that sweeps frameIndex from 0 to
 * 1. drawSmoke maps that fraction onto one of 84 sheet cells, and animationState becomes Settled
 * when the sweep ends. Setting state to Crashed or Idle snaps frameIndex to 1 or 0, but while the
 * sweep runs its next tick overwrites that. draw renders the same smoke for every state.
 */
package com.belbetec.game.woulib.screen.home.scene.actor

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.graphics.withMatrix

/**
 * The constructor sceneRect sets the drawn size, while the sceneRect passed to draw sets the
 * position.
 */
internal class WoulibCarSmokeActor(
    private val bitmapSmoke: Bitmap,
    val coordinateX: Float,
    val coordinateY: Float,
    private val sceneRect: Rect,
) {

    /**
     * Idle holds only until init starts the animation. Burning lasts for the sweep, and Settled
     * follows its end.
     */
    enum class State {
        Idle,
        Burning,
        Settled,
    }

    /**
     * This matrix is shared: draw resets it to identity, and drawSmoke then reuses it as the
     * translation to the smoke position.
     */
    private val matrix = Matrix()
    private val srcRect: Rect = Rect()
    private val dstRect: Rect = Rect()

    var animationState: State = State.Idle
        private set

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 5f
        color = Color.RED
    }

    private val paintSmoke = Paint().apply {
        isDither = true
        isAntiAlias = true
    }

    /**
     * zero is idle, 1 - crashed
     */
    private var frameIndex: Float = 0f

    /**
     * Kept so that restarting the animation cancels the previous run first.
     */
    private var animator: Animator? = null

    init {
        startBurningAnimation()
    }

    var state: WoulibSceneActorState = WoulibSceneActorState.Idle
        set(value) {
            field = value
            // A Running state leaves frameIndex to the animator.
            when (value) {
                is WoulibSceneActorState.Crashed -> {
                    this.frameIndex = 1f
                }

                is WoulibSceneActorState.Idle -> {
                    this.frameIndex = 0f
                }

                else -> {
                    // nothing to do
                }
            }
        }

    fun update(fps: Long) {
    }

    fun draw(canvas: Canvas, sceneRect: Rect, fps: Long) {
        matrix.reset()

        // The stored fractions become pixels; for example, coordinateX 0.5 on a 1000 px wide scene
        // gives x = 500.
        val x = coordinateX * sceneRect.width()
        val y = coordinateY * sceneRect.height()

        canvas.withMatrix(matrix) {
            when (state) {
                is WoulibSceneActorState.Crashed -> {
                    drawSmoke(canvas, x, y)
                }

                is WoulibSceneActorState.Idle -> {
                    drawSmoke(canvas, x, y)
                }

                is WoulibSceneActorState.Running -> {
                    drawSmoke(canvas, x, y)
                }
            }
        }
    }

    private fun drawSmoke(
        canvas: Canvas,
        x: Float,
        y: Float,
    ) {
        // Scales the 0 to 1 fraction to the 84 cells and caps it at 83. frameIndex 1 would give
        // 84, and 0.5 gives cell 42, which is row 10, column 2.
        val index = (frameIndex * 84).toInt()
            .coerceAtMost(SPRITE_HORIZONTAL_AMOUNT * SPRITE_VERTICAL_AMOUNT - 1)
        val rows = index / SPRITE_HORIZONTAL_AMOUNT
        val columns = index % SPRITE_HORIZONTAL_AMOUNT
        val width = bitmapSmoke.width / SPRITE_HORIZONTAL_AMOUNT
        val height = bitmapSmoke.height / SPRITE_VERTICAL_AMOUNT
        // Trims 30% from every side of the cell so only its middle 40% is drawn; a 100 px cell is
        // read from 30 to 70.
        val cutFactor = 0.30f
        val wCut = (width * cutFactor).toInt()
        val hCut = (height * cutFactor).toInt()
        val x2 = columns * width
        val y2 = rows * height

        srcRect.set(
            x2 + wCut,
            y2 + hCut,
            x2 + width - wCut,
            y2 + height - hCut
        )

        // The destination is a square whose side is 80% of the constructor sceneRect's width, so a
        // 1000 px scene gives 800 by 800 regardless of height.
        dstRect.set(
            0,
            0,
            (sceneRect.width() * 0.8f).toInt(),
            (sceneRect.width() * 0.8f).toInt()
        )

        // Places the destination square's top-left corner at (x, y).
        matrix.setTranslate(x, y)

        canvas.withMatrix(matrix) {
            canvas.drawBitmap(bitmapSmoke, srcRect, dstRect, paintSmoke)
        }
    }

    /**
     * Runs burning animation
     */
    private fun startBurningAnimation() {
        animator?.cancel()
        animationState = State.Burning

        val animatorBurning = ValueAnimator.ofFloat(0f, 1f)

        animatorBurning.addUpdateListener { animation ->
            frameIndex = animation.animatedValue as Float
        }

        // The animation plays once over BURNING_DURATION_MS and then holds on the final frame.
        animatorBurning.duration = BURNING_DURATION_MS
        animatorBurning.repeatCount = 0
        animatorBurning.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // nothing to do
            }

            // Marks the smoke as finished so callers can check animationState.
            override fun onAnimationEnd(animator: Animator) {
                animationState = State.Settled
            }

            override fun onAnimationCancel(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationRepeat(animator: Animator) {
                // nothing to do
            }

        })
        animatorBurning.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationEnd(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationCancel(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationRepeat(animator: Animator) {
                // nothing to do
            }

        })

        animatorBurning.start()
        animator = animatorBurning
    }

    fun dispose() {
    }

    companion object {
        /**
         * 4 columns times 21 rows gives the 84 frames that drawSmoke scales frameIndex to.
         */
        private const val SPRITE_HORIZONTAL_AMOUNT = 4
        private const val SPRITE_VERTICAL_AMOUNT = 21
        private const val BURNING_DURATION_MS = 4000L
    }
}
