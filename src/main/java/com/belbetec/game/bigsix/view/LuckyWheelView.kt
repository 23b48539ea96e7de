/*
 * Builds a spinning-wheel widget by inflating a layout that holds a PielView wheel, a cursor arrow
 * and a centre result area, and passes XML-configured styling on to the wheel. A spin starts at
 * startLuckyWheelWithTargetIndex, which clears the centre and calls rotateTo. The wheel then calls
 * back through PieRotateListener: onRotate turns the centre image, sectionChanged flicks the
 * cursor and shows the current symbol, and rotateDone reports the final index. Both sectionChanged
 * and rotateDone are relayed to the registered LuckyRoundItemSelectedListener. init must run
 * before any callback, because the views are used with !!.
 */
package com.belbetec.game.bigsix.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.wheel.PielView
import com.belbetec.game.bigsix.wheel.WheelItem

import java.util.Date

@Suppress("unused")
class LuckyWheelView : RelativeLayout, PielView.PieRotateListener {

	companion object {
		private const val SECOND_OF_ROUND: Int = 10
		private const val GRID_OF_LUCKY_WHEEL: Int = 52
		// Угол одного сектора колеса (360 / 52)
		private const val CIRCLE_STEP: Float = 6.923077f
	}

	private var mBackgroundColor = 0
	private var mTextColor = 0
	private var mTopTextSize = 0
	private var mSecondaryTextSize = 0
	private var mTopTextPadding = 0
	private var mLuckyRoundItemSelectedListener: LuckyRoundItemSelectedListener? = null

	private var resultImageView: ImageView? = null
	/**
	 * Set on the first non-empty symbol of a spin and cleared only by
	 * startLuckyWheelWithTargetIndex, so the pop-in animation plays once per spin.
	 */
	private var isAnimationPlay = false
	var resultView: PulseTextView? = null
		private set
	/**
	 * Time of the previous section change; while it is null the first tick only records a time, so
	 * the cursor is not flicked.
	 */
	private var tickTime: Date? = null
	private var isTurboMode = false

	private var wheelView: PielView? = null

	private var mCursorImage: Drawable? = null
	private var mCenterImage: Drawable? = null

	private var mEdgeWidth = 0
	private var mBorderColor = 0

	private var centerImage: View? = null
	/**
	 * Grows from nothing to full size around the view centre; centerImage and the result views
	 * share it, and init sets it to 100 ms.
	 */
	private val scaleAnimation: ScaleAnimation =
			ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

	interface LuckyRoundItemSelectedListener {
		fun luckyRoundItemSelected(index: Int)
		fun sectionChanged()
	}

	private var animCursor: ObjectAnimator? = null
	private var animCursorSlowDown: ValueAnimator? = null
	/**
	 * Angle within the current slow-down sweep at which the cursor last flicked; it is reset to 0
	 * when that sweep ends.
	 */
	var preAngle = 0f



	var ivCursorView: ImageView? = null

	override fun rotateDone(index: Int) {
		mLuckyRoundItemSelectedListener?.luckyRoundItemSelected(index)
	}

	/**
	 * The cursor is animated only while a listener is set. For example, ticks 50 ms apart give
	 * startCursorAnimation(50), a 50 ms flick.
	 */
	override fun sectionChanged(symbol: String) {
		mLuckyRoundItemSelectedListener?.let { listener ->
			tickTime = if (tickTime != null) {
				val delay = Date().time - tickTime!!.time
				startCursorAnimation(delay)
				Date()
			} else {
				Date()
			}
			listener.sectionChanged()
		}
		// An empty symbol hides the centre and both result views.
		if (symbol.isNotEmpty()) {
			centerImage!!.visibility = View.VISIBLE
			// "B" and "L" show a drawable in place of text, and any other symbol is shown as text
			// in resultView.
			when (symbol) {
				"B" -> {
					resultView!!.visibility = View.GONE
					resultImageView!!.visibility = View.VISIBLE
					resultImageView!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_boo))
				}
				"L" -> {
					resultView!!.visibility = View.GONE
					resultImageView!!.visibility = View.VISIBLE
					resultImageView!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_loto))
				}
				else -> {
					resultView!!.setText(symbol)
					resultView!!.visibility = View.VISIBLE
					resultImageView!!.visibility = View.GONE
				}
			}
			// Only the first symbol after a spin starts gets the pop-in; later symbols just swap
			// content.
			if (!isAnimationPlay) {
				isAnimationPlay = true
				centerImage!!.startAnimation(scaleAnimation)
				if (resultView!!.visibility == View.VISIBLE) resultView!!.startAnimation(scaleAnimation)
				else resultImageView!!.startAnimation(scaleAnimation)
			}
		} else {
			centerImage!!.visibility = View.GONE
			resultImageView!!.visibility = View.GONE
			resultView!!.visibility = View.GONE
		}
	}

	override fun onRotate(currentAngle : Float) {
		centerImage!!.rotation = currentAngle
	}

	fun setLuckyRoundItemSelectedListener(listener: LuckyRoundItemSelectedListener?) {
		mLuckyRoundItemSelectedListener = listener
	}

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	fun setTurboMode(turboMode: Boolean) {
		isTurboMode = turboMode
		wheelView?.setTurboMode(isTurboMode)
	}

	fun pauseAnimation() {
		wheelView?.pauseAnimation()
	}

	fun resumeAnimation() {
		wheelView?.resumeAnimation()
	}

	/**
	 * Delegates to the same pause call as pauseAnimation.
	 */
	fun stopAnimation() {
		wheelView?.pauseAnimation()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs)
	}

	/**
	 * Without attrs every field keeps 0 or null. Padding adds a fixed 10 dp to the attribute, so
	 * the defaults give 20 dp. The text-colour default 0x000000 equals 0, so setPieTextColor is
	 * skipped unless a non-zero colour is supplied.
	 */
	private fun init(ctx: Context, attrs: AttributeSet?) {
		if (attrs != null) {
			val attributes = ctx.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView)
			mBackgroundColor = attributes.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, 0xFFCC0000.toInt())
			mTopTextSize = attributes.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwTopTextSize, LuckyWheelUtils.convertDpToPixel(20f, context).toInt())
			mSecondaryTextSize = attributes.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwSecondaryTextSize, LuckyWheelUtils.convertDpToPixel(20f, context).toInt())
			mTextColor = attributes.getColor(R.styleable.LuckyWheelView_lkwTopTextColor, 0x000000)
			mTopTextPadding = attributes.getDimensionPixelSize(R.styleable.LuckyWheelView_lkwTopTextPadding, LuckyWheelUtils.convertDpToPixel(10f, context).toInt()) + LuckyWheelUtils.convertDpToPixel(10f, context).toInt()
			mCursorImage = attributes.getDrawable(R.styleable.LuckyWheelView_lkwCursor)
			mCenterImage = attributes.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage)

			mEdgeWidth = attributes.getInt(R.styleable.LuckyWheelView_lkwEdgeWidth, 10)
			mBorderColor = attributes.getColor(R.styleable.LuckyWheelView_lkwEdgeColor, 0x000000)
			attributes.recycle()
		}

		// Inflated without attaching so the children can be found and configured first; it is
		// added explicitly at the end of init.
		val inflatedView: ConstraintLayout = LayoutInflater.from(context).inflate(R.layout.lucky_wheel_layout, this, false) as ConstraintLayout

		scaleAnimation.duration = 100L

		wheelView = inflatedView.findViewById(R.id.wv_main_wheel)
		ivCursorView = inflatedView.findViewById(R.id.iv_arrow)
		resultView = inflatedView.findViewById(R.id.resultView)
		centerImage = inflatedView.findViewById(R.id.centerView)
		resultImageView = inflatedView.findViewById(R.id.resultImageView)
		wheelView?.setPieRotateListener(this)
		wheelView?.setPieBackgroundColor(mBackgroundColor)
		wheelView?.setTopTextPadding(mTopTextPadding)
		wheelView?.setTopTextSize(mTopTextSize)
		wheelView?.setSecondaryTextSizeSize(mSecondaryTextSize)
		wheelView?.setPieCenterImage(mCenterImage)
		wheelView?.setBorderColor(mBorderColor)
		wheelView?.setBorderWidth(mEdgeWidth)
		// Touch is off, so the wheel moves only through rotateTo.
		wheelView?.setTouchEnabled(false)
		if (mTextColor != 0) {
			wheelView?.setPieTextColor(mTextColor)
		}
		this.addView(inflatedView)
	}

	// Касания передаются дальше, только если среди дочерних view есть PielView
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// isPielView searches nested groups depth-first; returning false drops the whole gesture.
		for (i in 0 until this.childCount) {
			val child = getChildAt(i)
			if (isPielView(child)) {
				return super.dispatchTouchEvent(ev)
			}
		}
		return false
	}

	private fun isPielView(view: View): Boolean {
		if (view is ViewGroup) {
			for (i in 0 until view.childCount) {
				val child = view.getChildAt(i)
				if (isPielView(child)) {
					return true
				}
			}
		}
		return view is PielView
	}

	/**
	 * The pivot is set to the top centre so the arrow swings from its top edge. Under 30 ms the
	 * arrow is set to -30° and animCursor is not rebuilt. Otherwise the flick and the sweep run
	 * for timeDiff capped at 100 ms: 250 → 100, 60 → 60.
	 */
	private fun startCursorAnimation(timeDiff: Long) {
		ivCursorView?.pivotX = (ivCursorView!!.width / 2.0f)
		ivCursorView?.pivotY = 0f
		if (timeDiff < 30L) ivCursorView?.rotation = -30f
		else {
			animCursor =  ObjectAnimator.ofFloat(ivCursorView, "rotation", 0f, -30f, 0F).apply {
				duration = if (timeDiff > 100) 100 else timeDiff
				interpolator = AccelerateInterpolator()
				repeatCount = 0
				repeatMode = ValueAnimator.REVERSE
			}
		}
		// Рассчитать изменение угла
		val diffAnim =  3593.0770f
		animCursorSlowDown = ValueAnimator.ofFloat(0F, diffAnim).apply {
			duration = if (timeDiff > 100) 100 else timeDiff
			interpolator = DecelerateInterpolator()
			addUpdateListener {  animation ->
				// Рассчитать угол поворота итерации
				val angle = (animation.animatedValue as Float)
				// (CIRCLE_STEP/2) - для первого курсора движения
				val cnt = ((angle + CIRCLE_STEP/2 - preAngle) / CIRCLE_STEP).toInt()

				// A new flick starts only when the previous one has finished, so fast sweeps skip
				// cursor ticks rather than queueing them.
				if (cnt > 0 &&  animCursor != null && !animCursor!!.isRunning) {
					Log.e("BIGSIX", "animCursor start()")
					preAngle += cnt * CIRCLE_STEP
					animCursor?.start()
				}
			}
			addListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					preAngle = 0F
				}
			})
		}
		if(animCursorSlowDown != null &&!animCursorSlowDown!!.isStarted) {
			animCursorSlowDown?.start()
		}
	}

	fun setLuckyWheelCenterImage(drawable: Drawable?) {
		wheelView!!.setPieCenterImage(drawable)
	}

	/**
	 * A null list is ignored.
	 */
	fun addWheelItems(data: List<WheelItem>?) {
		data?.let {wheelView?.addWheelItems(data)}
	}

	/**
	 * Resets the centre before spinning and clears isAnimationPlay so that the next symbol pops in
	 * again; clearing the text also triggers PulseTextView's pulse.
	 */
	fun startLuckyWheelWithTargetIndex(index: Int) {
		centerImage!!.visibility = View.GONE
		wheelView!!.rotateTo(index)
		resultImageView!!.visibility = View.GONE
		resultView!!.visibility = View.GONE
		isAnimationPlay = false
		resultView!!.setText("")
	}
}
