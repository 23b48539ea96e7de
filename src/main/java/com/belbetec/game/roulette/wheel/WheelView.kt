/*
 * Animates a roulette wheel and a ball over a view inflated from its own layout. The wheel image,
 * the handle and the ball pad always turn by the same angle. startSpin plays a short spin-up and
 * then an endless linear rotation, and spinStop cancels it and eases the wheel back to zero.
 * startBallSpin builds two paths from the current size: a lap around the rim and a curve into the
 * winning number's cell, and it plays them in sequence. The spinning flag makes startSpin and
 * spinStop alternate, while isTurboMode picks the speeds for each animation when it is built.
 */
package com.belbetec.game.roulette.wheel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import kotlin.math.cos
import kotlin.math.sin

class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_wheel, this)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups run
     * after the inflate call above.
     */
    private val wheelItselfView: WheelItselfView = findViewById(R.id.wheelNumberPad)
    private val wheelHandler: View = findViewById(R.id.wheelHandler)
    internal val ballView: View = findViewById(R.id.ball)
    private val ballPad: WheelBallPad = findViewById(R.id.ballPad)

    var rouletteType: RouletteType = RouletteType.Regular
    /**
     * Each assignment also passes the set on to wheelItselfView.numbersToShow.
     */
    var numbers: Set<RouletteNumber> = emptySet()
        set(value) {
            field = value
            wheelItselfView.numbersToShow = value
        }

    /**
     * This is read through wheelSpeedMode only when an animation is built, so changing it affects
     * only animations started afterward.
     */
    var isTurboMode: Boolean = false

    /**
     * The drawable and wheelItselfView.rouletteType are set only here, so assigning rouletteType
     * later does not update them.
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.WheelView, 0, 0)
        parseStyle(attributes)
        attributes.recycle()
        when (rouletteType) {
            RouletteType.Regular -> wheelItselfView.setImageResource(R.drawable.wheel_number_pad_full)
            RouletteType.Mini    -> wheelItselfView.setImageResource(R.drawable.wheel_number_pad_mini)
        }
        wheelItselfView.rouletteType = rouletteType

    }

    /**
     * Holds the measured width at the time the last settling path was built. It stays 0 until
     * startBallSpin runs, which turns off rescaling in onMeasure.
     */
    private var startBallWidth: Int = 0
    private var currentBallWidth: Int = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d("ROULETTE", "WHEEL SIZE: Measure: $measuredWidth" + "X" + "$measuredHeight Real: $width" + "X" + "$height")
        currentBallWidth = measuredWidth
        // Example: a path built at width 800 and a new width of 600 give scale 0.75, which the
        // ball pad animates to over 300 ms. The scale is absolute and is not multiplied onto the
        // previous one.
        if (startBallWidth > 0) {
            val scale = currentBallWidth.toFloat() / startBallWidth.toFloat()
            ballPad.animate().scaleX(scale).scaleY(scale).setDuration(300).start()
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // The stored integer is used as an ordinal index into RouletteType.values(), with Regular
        // as the default. A value outside the enum's range throws.
        rouletteType = RouletteType.values()[typedArray.getInteger(R.styleable.WheelView_roulette_type, RouletteType.Regular.ordinal)]
    }

    /**
     * Converts polar coordinates to an offset from the center. Because screen y grows downward,
     * positive angles turn clockwise from the right-hand side. Example: radius 100 at 90° gives
     * about (0, 100), which is straight below the center.
     */
    private fun getCoordinates(ballRadius: Float, angleDegrees: Float): Pair<Float, Float> {
        val ballX = ballRadius * cos(Math.toRadians(angleDegrees.toDouble()).toFloat())
        val ballY = ballRadius * sin(Math.toRadians(angleDegrees.toDouble()).toFloat())
        return Pair(ballX, ballY)
    }


    /**
     * The path starts at angle 0 on the 0.9 radius, the point where the lap ends, so the ball does
     * not jump between the two animators. If winningNumber is not in wheelNumbers, indexOf returns
     * -1 and the angle lookup throws.
     */
    private fun makeBallSettlingPath(centerX: Float, centerY: Float, winningNumber: RouletteNumber): Path {
        val index = rouletteType.numbersMeta.wheelNumbers.indexOf(winningNumber)
        val cellAngle = rouletteType.numbersMeta.anglesOnTheWheel[index]
        // Half a sector is added so the ball stops mid-cell rather than on the cell's edge. For
        // example, a 10° sector and a cell at 40° make the ball end at 45°.
        val spinDistanceAngle = rouletteType.wheelConfig.sectorSize / 2F
        val ballPath = Path()
        val (ballX, ballY) = getCoordinates(ballRadius = width / 2F * 0.9F, angleDegrees = 0F)
        val (winX, winY) = getCoordinates(ballRadius = width / 2F * rouletteType.wheelConfig.ballSettlingRadiusMultiplier, angleDegrees = cellAngle + spinDistanceAngle)
        // This width becomes the reference that onMeasure scales the ball pad against.
        startBallWidth = measuredWidth
        Log.d("ROULETTE", "(START) WHEEL SIZE: Measure: $measuredWidth" + "X" + "$measuredHeight Real: $width" + "X" + "$height")
        ballPath.moveTo(centerX + ballX, centerY + ballY)
        val t = cellAngle.toDouble()
        // A when takes the first branch that matches, so the boundaries 90 and 180 go to the
        // earlier branch. Everything from 0 to 180 gets the same arguments, and the branch
        // starting at 18 therefore only ever receives values above 180 up to 270. An angle outside
        // 0..360 adds no middle segments.
        when {
            t >= 0 && t <= 90   -> {
                addPathSegmentsFor(ballPath, this, spinDistanceAngle, centerX, centerY, 135F, 1.5F, 305F, 0.5F)
            }
            t >= 90 && t <= 180 -> {
                addPathSegmentsFor(ballPath, this, spinDistanceAngle, centerX, centerY, 135F, 1.5F, 305F, 0.5F)
            }
            t >= 18 && t <= 270 -> {
                addPathSegmentsFor(ballPath, this, spinDistanceAngle, centerX, centerY, 180F, 1.5F, 0F, 0.5F)
            }
            t >= 270 && t <= 360 -> {
                addPathSegmentsFor(ballPath, this, spinDistanceAngle, centerX, centerY, 90F, 1.2F, 225F, 1.2F)
            }
        }
        // The control point is the center scaled by 1.5, which lies below and to the right of the
        // center.
        ballPath.quadTo(centerX * 1.5f, centerY * 1.5f, winX + centerX, winY + centerY)
        return ballPath
    }

    /**
     * Appends two quadratic curves, the first ending on the 0.8 radius and the second on the 0.65
     * radius, so the ball moves inward. Each control point is the center scaled by a constant:
     * above 1 it lies lower-right of the center, below 1 upper-left. Example: at width 800 the two
     * end points sit 320 and 260 px from the center.
     */
    private fun addPathSegmentsFor(path: Path, view: WheelView, spinDistanceAngle: Float, centerX: Float, centerY: Float,
                                   first_angle: Float, first_constant: Float, second_angle: Float, second_constant: Float) {
        val (firstX, firstY) = view.getCoordinates(ballRadius = view.width / 2F * 0.8F, angleDegrees = first_angle + spinDistanceAngle)
        path.quadTo(centerX * first_constant, centerY * first_constant, firstX + centerX, firstY + centerY)
        val (secondX, secondY) = view.getCoordinates(ballRadius = view.width / 2F * 0.65F, angleDegrees = second_angle + spinDistanceAngle)
        path.quadTo(centerX * second_constant, centerY * second_constant, secondX + centerX, secondY + centerY)
    }

    /**
     * This is recomputed on every read, so each animator takes its durations from the current
     * turbo setting.
     */
    private val wheelSpeedMode : WheelSpeedMode
        get() = if (isTurboMode) WheelSpeedMode.Turbo else WheelSpeedMode.Normal

    private var ballSpinAnimator: AnimatorSet? = null
    /**
     * Uses width and height, so it needs the view to be laid out; at size zero every point
     * collapses to the center. The ball is hidden until the lap starts, and any earlier ball
     * animation is cancelled first.
     */
    fun startBallSpin(winningNumber: RouletteNumber) {
        ballView.visibility = View.GONE
        Log.d("ANIM", "WinningNumber: $winningNumber")
        ballSpinAnimator?.cancel()
        val spinPath = Path()
        val centerX = width / 2F
        val centerY = height / 2F
        var radius = width / 2F * 0.9F
        val validRect = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // Two 180° arcs on the same oval form a full circle on the 0.9 radius that starts and ends
        // at angle 0.
        spinPath.arcTo(validRect, 0F, 180F)
        spinPath.arcTo(validRect, 180F, 180F)
        val ballSettlingPath = makeBallSettlingPath(centerX, centerY, winningNumber)
        val ballPathMeasure = PathMeasure(spinPath, false)
        val ballSettlingMeasure = PathMeasure(ballSettlingPath, false)
        val ballSpiningAnimator = ValueAnimator.ofFloat(0F, ballPathMeasure.length)
        ballSpiningAnimator.interpolator = LinearInterpolator()
        ballSpiningAnimator.duration = wheelSpeedMode.ballSpinDuration
        // A repeat count of 2 gives three laps in total, each lasting ballSpinDuration.
        ballSpiningAnimator.repeatCount = 2
        ballSpiningAnimator.repeatMode = ValueAnimator.RESTART
        ballSpiningAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                Log.d("ANIM", "Ball Spin start")
                ballView.visibility = View.VISIBLE
            }

        })
        ballSpiningAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.d("ANIM", "Ball Spin stop")
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        ballSpiningAnimator.addUpdateListener {
            val pos = FloatArray(2)
            val value = it.animatedValue as Float
            ballPathMeasure.getPosTan(value, pos, null)
            // The translation is the path point minus the view's center. This lands correctly only
            // if the ball's untranslated position is this view's center.
            ballView.translationX = pos[0] - width / 2F
            ballView.translationY = pos[1] - height / 2F
        }
        // The decelerate interpolator slows the ball as it nears the winning cell.
        val ballSettlingAnimator = ValueAnimator.ofFloat(0F, ballSettlingMeasure.length)
        ballSettlingAnimator.interpolator = DecelerateInterpolator()
        ballSettlingAnimator.duration = wheelSpeedMode.ballSettlingDuration
        ballSettlingAnimator.repeatCount = 0
        ballSettlingAnimator.repeatMode = ValueAnimator.RESTART
        ballSettlingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationStart(animation: Animator) {
                Log.d("ANIM", "Ball Settle start")
                ballView.visibility = View.VISIBLE
            }
        })
        ballSettlingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                Log.d("ANIM", "Ball Settle stop")
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationStart(animation: Animator) {
            }
        })
        ballSettlingAnimator.addUpdateListener {
            val pos = FloatArray(2)
            val value = it.animatedValue as Float
            ballSettlingMeasure.getPosTan(value, pos, null)
            ballView.translationX = pos[0] - width / 2F
            ballView.translationY = pos[1] - height / 2F
        }
        // The lap plays first, then the settling curve. The set is kept so that a later
        // startBallSpin or spinStop can cancel it.
        val ballAnimation = AnimatorSet()
        ballAnimation.startDelay = 0
        ballAnimation.playSequentially(ballSpiningAnimator, ballSettlingAnimator)
        ballAnimation.start()
        ballSpinAnimator = ballAnimation
    }

    private var wheelSpinAnimation: AnimatorSet? = null
    private var spinning: Boolean = false
    fun startSpin() {
        if (spinning) return
        spinning = true
        wheelSpinAnimation?.cancel()

        // The animator goes from 1 to 0, so the rotation goes from 45° to 0° while speeding up.
        val spinUp = ValueAnimator.ofFloat(1F, 0F)
        spinUp.interpolator = AccelerateInterpolator()
        spinUp.duration = wheelSpeedMode.wheelSpinUpDuration
        spinUp.addUpdateListener {
            val da = (it.animatedValue as Float) * 45F
            wheelItselfView.rotation = da
            wheelHandler.rotation = da
            ballPad.rotation = da
        }

        // The loop goes from 360° to 0° in each cycle. It begins at the same orientation where the
        // spin-up ends, so there is no visible jump.
        val spinLoop = ValueAnimator.ofFloat(1F, 0F)
        spinLoop.interpolator = LinearInterpolator()
        spinLoop.duration = wheelSpeedMode.wheelSpinningDuration
        // The rotation repeats until spinStop cancels this set.
        spinLoop.repeatCount = ValueAnimator.INFINITE
        spinLoop.repeatMode = ValueAnimator.RESTART
        spinLoop.addUpdateListener {
            val da = (it.animatedValue as Float) * 360F
            wheelItselfView.rotation = da
            wheelHandler.rotation = da
            ballPad.rotation = da

        }

        val wheelAnimation = AnimatorSet()
        wheelAnimation.playSequentially(spinUp, spinLoop)
        wheelAnimation.start()


        wheelSpinAnimation = wheelAnimation
    }

    /**
     * The ball animation is cancelled and the ball is hidden before the wheel eases down.
     */
    fun spinStop() {
        if (!spinning) return
        spinning = false
        ballSpinAnimator?.cancel()
        wheelSpinAnimation?.cancel()
        ballView.visibility = View.GONE


        // Converts the current rotation to a fraction of a turn and decelerates it to 0 over a
        // fixed 3000 ms that ignores turbo mode. Example: a rotation of 270° starts at 0.75 and
        // eases through 270° down to 0°.
        val s = ValueAnimator.ofFloat(wheelItselfView.rotation / 360F, 0F)
        s.interpolator = DecelerateInterpolator()
        s.duration = 3000
        s.addUpdateListener {
            val da = (it.animatedValue as Float) * 360F
            wheelItselfView.rotation = da
            wheelHandler.rotation = da
            ballPad.rotation = da
        }


        val wheelAnimation = AnimatorSet()
        wheelAnimation.playSequentially(s)
        wheelAnimation.start()


        // Storing this set lets the next startSpin cancel a deceleration that is still running.
        wheelSpinAnimation = wheelAnimation
    }
}
