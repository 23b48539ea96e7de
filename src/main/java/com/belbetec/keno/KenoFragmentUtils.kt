/*
 * Animates a prize amount flying into a balance view. An overlay TextView copies the prize label's
 * style and text, is placed over the label inside the root layout, grows, travels to the balance
 * while shrinking, and then fades out. The three 600 ms steps run in order inside a post call, and
 * onFinish runs when the set ends.
 */
package com.belbetec.keno

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

object KenoFragmentUtils {
    fun playPrizeFlyAnimation(
        root: ConstraintLayout,
        origPrizeTextView: TextView,
        textViewPrize: TextView,
        balanceView: View,
        onFinish: () -> Unit
    ) {
        // Posting waits until layout has run, so the label's drawing rect and the overlay's width
        // and height used for the pivot hold real values.
        origPrizeTextView.post {
            textViewPrize.typeface = origPrizeTextView.typeface
            textViewPrize.setTextColor(origPrizeTextView.currentTextColor)
            textViewPrize.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                origPrizeTextView.textSize
            )
            textViewPrize.text = origPrizeTextView.text

            // This translation stays for the whole animation, so the overlay is drawn this far
            // below the spot its margins describe.
            textViewPrize.translationY = textViewPrize.resources.getDimensionPixelSize(R.dimen.padding_8).toFloat()
            textViewPrize.visibility = View.VISIBLE
            textViewPrize.alpha = 1f

            val textViewPrizeLayoutParams = textViewPrize.layoutParams as ConstraintLayout.LayoutParams

            val rect = Rect()
            origPrizeTextView.getDrawingRect(rect)
            // The rect starts in the label's own coordinates and is shifted into the root's, so it
            // fits as margins when the overlay's top and start are tied to the root.
            root.offsetDescendantRectToMyCoords(origPrizeTextView, rect)
            val topMargin = rect.top
            val marginStart = rect.left

            textViewPrizeLayoutParams.topMargin = topMargin
            textViewPrizeLayoutParams.marginStart = marginStart
            textViewPrize.layoutParams = textViewPrizeLayoutParams

            // Centred pivots make the overlay grow and shrink around the middle of the text, not
            // its top-left corner.
            textViewPrize.pivotX = textViewPrize.width.toFloat() / 2
            textViewPrize.pivotY = textViewPrize.height.toFloat() / 2

            val animScaleUp = ValueAnimator.ofFloat(1f, 1.4f)
            animScaleUp.duration = 600
            animScaleUp.interpolator = AccelerateDecelerateInterpolator()
            animScaleUp.addUpdateListener {
                val s = it.animatedValue as Float
                textViewPrize.scaleX = s
                textViewPrize.scaleY = s
            }

            // The target sits padding_8 right of and padding_4 above the balance view's x and y,
            // which include that view's translation.
            val balLeft: Float = balanceView.x + textViewPrize.resources.getDimensionPixelOffset(R.dimen.padding_8)
            val balTop: Float = balanceView.y - textViewPrize.resources.getDimensionPixelOffset(R.dimen.padding_4)

            // margin = target + delta * v gives the start point at v = 1 and the target at v = 0.
            // For example, with marginStart 100 and balLeft 300, deltaX is -200 and v = 0.5 gives
            // 200.
            val deltaX = (textViewPrize.layoutParams as ConstraintLayout.LayoutParams).marginStart - balLeft
            val deltaY = (textViewPrize.layoutParams as ConstraintLayout.LayoutParams).topMargin - balTop

            val animGrowFlyMerge = ValueAnimator.ofFloat(1f, 0f)
            animGrowFlyMerge.interpolator = AccelerateDecelerateInterpolator()
            animGrowFlyMerge.duration = 600
            animGrowFlyMerge.addUpdateListener {
                val v = it.animatedValue as Float

                // At v = 1 the scale is 1.4, matching where animScaleUp ended, so there is no jump.
                // It then shrinks to 0.4 on arrival.
                val scale = 0.4f + 1.0f * v
                textViewPrize.scaleX = scale
                textViewPrize.scaleY = scale

                val layoutParams = textViewPrize.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = (balLeft + deltaX * v).toInt()
                layoutParams.topMargin = (balTop + deltaY * v).toInt()
                textViewPrize.layoutParams = layoutParams
            }

            // The fade starts only after the overlay has reached the balance, since the set plays
            // its three steps one after another.
            val animAlpha = ValueAnimator.ofFloat(1f, 0f)
            animAlpha.interpolator = AccelerateDecelerateInterpolator()
            animAlpha.duration = 600
            animAlpha.addUpdateListener {
                textViewPrize.alpha = it.animatedValue as Float
            }

            val animSet = AnimatorSet()
            animSet.playSequentially(
                animScaleUp,
                animGrowFlyMerge,
                animAlpha
            )
            animSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(
                    animation: Animator
                ) {
                    // Only the end callback does work; the start, cancel and repeat callbacks are
                    // empty.
                    onFinish.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animSet.start()
        }
    }
}
