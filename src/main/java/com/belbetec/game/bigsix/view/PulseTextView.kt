/*
 * Text view that plays a short scale pulse whenever its String setText overload is called. The
 * text itself is applied in a coroutine on the main dispatcher, while the pulse starts at once on
 * the calling thread.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.appcompat.widget.AppCompatTextView

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PulseTextView : AppCompatTextView {

	/**
	 * The view briefly grows to 2.5x about its centre and, without fillAfter, snaps back to normal
	 * size after 150 ms.
	 */
	private val scaleAnimation = ScaleAnimation(1f, 2.5f, 1f, 2.5f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
		duration = 150L
	}

	private val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
		duration = 450L
		fillAfter = true
	}

	var currentText: String = ""
		private set

	private var scaleAnimationStarted: Boolean = false

	/**
	 * A fresh MainScope is created on each call, so the new text may appear after this method
	 * returns, even though the pulse has already started.
	 */
	fun setText(value : String){
		MainScope().launch {
			super.setText(value)
		}
		animateChange()
	}

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	)

	private fun animateChange() {
		handleAnimation()
	}

	private fun handleAnimation() {
		this.startAnimation(scaleAnimation)
	}

}
