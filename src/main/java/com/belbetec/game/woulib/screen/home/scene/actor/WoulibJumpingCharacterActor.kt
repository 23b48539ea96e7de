/*
 * Animates a character from a 4-by-4 sprite sheet that first plays a 1.5-second jump and then
 * travels left across the scene. The constructor starts the jump animator, which steps frameIndex
 * through the cells. When the animator ends, characterState becomes Run and frameIndex stays on
 * its last value. Each update call moves characterShift left by a speed scaled by the multiplier
 * that the state setter derives, and marks the character Settled once it has left the scene. draw
 * places the current cell at the scaled coordinates plus that shift.
 */
package com.belbetec.game.woulib.screen.home.scene.actor

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import androidx.core.graphics.withMatrix

internal class WoulibJumpingCharacterActor(
    private val bitmapMan: Bitmap,
    val coordinateX: Float,
    val coordinateY: Float,
    val speed: Float,
    private val sceneRect: Rect,
    private val characterSize: Int,
) {

    enum class State {
        Idle,
        Jump,
        Run,
        Settled,
    }

    private val matrixSprite = Matrix()

    /**
     * Holds the translation that places the sprite at (x, y) when drawing.
     */
    private val matrixSprite2 = Matrix()

    private val rectSrc = Rect()

    private val rectDst = Rect()

    /**
     * zero is idle
     */
    private var frameIndex: Int = 0

    private var animator: Animator? = null

    /**
     * Horizontal offset of the character in pixels
     */
    private var characterShift = 1f

    private var speedMultiplier = 1f

    var characterState: State = State.Idle
        private set

    /**
     * Crashed resets the multiplier and forces Settled, and Idle only resets the multiplier.
     * Running clamps its BigDecimal to 1..3, so 4.5 gives 3f.
     */
    var state: WoulibSceneActorState = WoulibSceneActorState.Idle
        set(value) {
            field = value

            when (value) {
                is WoulibSceneActorState.Crashed -> {
                    speedMultiplier = 1f
                    characterState = State.Settled
                }

                is WoulibSceneActorState.Idle -> {
                    speedMultiplier = 1f
                }

                is WoulibSceneActorState.Running -> {
                    speedMultiplier =
                        value.multiplier.toFloat().woulibMultiplierForJumpers
                }
            }
        }

    init {
        runJumpAnimation()
    }

    /**
     * Runs actor jump animation
     */
    private fun runJumpAnimation() {
        animator?.cancel()
        characterState = State.Jump

        val animatorJumper = ValueAnimator.ofFloat(0f, 1f)
        animatorJumper.addUpdateListener { animation ->
            frameIndex = ((animation.animatedValue as Float) * 15).toInt()
        }
        animatorJumper.duration = 1500

        // When the jump finishes, it hands over to the run state.
        animatorJumper.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationEnd(animator: Animator) {
                runRunAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {
                // nothing to do
            }

            override fun onAnimationRepeat(animator: Animator) {
                // nothing to do
            }

        })
        animatorJumper.addListener(object : Animator.AnimatorListener {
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
        animatorJumper.start()
        animator = animatorJumper
    }

    /**
     * Switches actor to the run state
     */
    private fun runRunAnimation() {
        // No new animator starts here, so the run reuses the frame where the jump stopped.
        animator?.cancel()
        characterState = State.Run
    }


    fun update(fps: Long) {
        // The step is truncated before it is applied: speed 300, multiplier 2 and fps 60 give 10
        // px per call, while speed 30 at multiplier 1 gives 0.5, which becomes 0 and leaves the
        // character still. fps must be positive.
        characterShift -= (speed * speedMultiplier / fps).toInt()

        // The test adds the whole sheet's width, not one cell's, so the character is Settled only
        // once x is at least that far left of zero.
        if (
            coordinateX * sceneRect.width() + characterShift + bitmapMan.width < 0
        ) {
            characterState = State.Settled
        }
    }

    fun draw(canvas: Canvas, sceneRect: Rect, fps: Long) {
        matrixSprite.reset()

        // Scales the stored fraction to pixels and adds the accumulated leftward shift.
        val x = coordinateX * sceneRect.width() + characterShift
        val y = coordinateY * sceneRect.height()

        canvas.withMatrix(matrixSprite) {
            when (state) {
                is WoulibSceneActorState.Crashed -> {
                    drawCharacter(canvas, x, y)
                }

                is WoulibSceneActorState.Idle -> {
                    drawCharacter(canvas, x, y)
                }

                is WoulibSceneActorState.Running -> {
                    drawCharacter(canvas, x, y)
                }
            }
        }
    }

    private fun drawCharacter(
        canvas: Canvas,
        x: Float,
        y: Float,
    ) {
        // Keeps the index inside the 16 cells; for example, index 6 gives row 1, column 2.
        val index = frameIndex % 16
        val rows = index / SPRITE_HORIZONTAL_AMOUNT
        val columns = index - rows * SPRITE_HORIZONTAL_AMOUNT
        val width = bitmapMan.width / SPRITE_HORIZONTAL_AMOUNT
        val height = bitmapMan.height / SPRITE_VERTICAL_AMOUNT
        val y2 = rows * height
        val x2 = columns * width

        rectSrc.set(
            x2,
            y2,
            x2 + width,
            y2 + height
        )
        // Every cell is stretched into a square of characterSize pixels, whatever the cell's
        // proportions.
        rectDst.set(
            0,
            0,
            characterSize,
            characterSize,
        )

        matrixSprite.reset()
        matrixSprite.setScale(-1F, 1F)
        matrixSprite.postTranslate(bitmapMan.width.toFloat(), 0F)

        matrixSprite2.setTranslate(x, y)

        // Only the translation matrix is applied when the cell is drawn.
        canvas.withMatrix(matrixSprite2) {
            canvas.drawBitmap(bitmapMan, rectSrc, rectDst, null)
        }
    }

    companion object {
        /**
         * Gives a 4-by-4 grid, which matches the 16 in drawCharacter.
         */
        private const val SPRITE_HORIZONTAL_AMOUNT = 4
        private const val SPRITE_VERTICAL_AMOUNT = 4
    }
}
