/*
 * Displays one odd as a clickable tile: the odd's title and formatted multiplier, or a lock icon
 * when the odd is inactive, plus a points badge. Setting either `bet` or `points` reruns update(),
 * which works out the clickable, enabled and selected states and every child's visibility from
 * both values together. highlightButton shows an up or down arrow and posts a Runnable on the main
 * looper that hides it after the timeout. Each new call cancels the pending hide before posting
 * again, so only the newest timeout applies.
 */
package com.belbetec.game.soccer.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SoccerOddButtonHighlight
import com.belbetec.util.orElse
import com.belbetec.util.orFalse
import com.belbetec.util.orZero

class SoccerOddButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to the main looper, so the delayed hide of the arrow runs on the UI thread.
     */
    private val internalHandler: Handler
    /**
     * The same instance is posted and removed in highlightButton; removeCallbacks matches by
     * identity, so replacing it would stop cancellation from working.
     */
    private val cleanDrawable: Runnable
    private val imageViewMultiplierDiff: ImageView
    private val textViewOddName: TextView
    private val textViewMultiplier: TextView
    private val imageViewLock: ImageView
    private val textViewPoints: TextView
    private val frame: View

    init {
        // inflate attaches the layout to this view, so the findViewById lookups below must come
        // after it.
        inflate(context, R.layout.view_soccer_odd_button, this)
        imageViewMultiplierDiff = findViewById(R.id.imageViewMultiplierDiff)
        textViewOddName = findViewById(R.id.textViewOddName)
        textViewMultiplier = findViewById(R.id.textViewMultiplier)
        imageViewLock = findViewById(R.id.imageViewLock)
        textViewPoints = findViewById(R.id.textViewPoints)
        frame = findViewById(R.id.backgroundFrame)

        setBackgroundResource(R.drawable.background_fixture_multiplier)
        val padding = resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_6)
        // Only the vertical padding is replaced; the horizontal padding from attrs or style is
        // kept.
        setPadding(paddingLeft, padding, paddingRight, padding)

        clipChildren = false
        clipToPadding = false
        isClickable = true
        isDuplicateParentStateEnabled = false
        // Animates the visibility changes made by update and highlightButton.
        layoutTransition = LayoutTransition()

        internalHandler = Handler(Looper.getMainLooper())
        cleanDrawable = Runnable {
            imageViewMultiplierDiff.visibility = GONE
        }
    }

    /**
     * A null info counts as inactive through orFalse.
     */
    private fun isActive(info: SoccerOddButtonInfo?): Boolean {
        return info?.active.orFalse()
    }

    /**
     * Every assignment redraws at once, and a null bet is drawn like an inactive one.
     */
    var bet: SoccerOddButtonInfo? = null
        set(value) {
            field = value
            update()
        }

    /**
     * Null and 0 differ: null means no points, so the button is not selected; 0 still selects an
     * active button but hides the badge (points=0 gives isSelected true and the badge GONE).
     */
    var points: Int? = 0
        set(value) {
            field = value
            update()
        }

    private fun update() {
        // Update text and buttons from the current bet
        textViewOddName.text = bet?.title
        if (isActive(bet)) {
            isClickable = true
            isEnabled = true
            textViewOddName.visibility = if (bet?.title.isNullOrBlank()) GONE else VISIBLE
            textViewMultiplier.text = bet?.multiplier?.toMultiplierFormat().orElse("--")
            imageViewLock.visibility = GONE
            textViewMultiplier.visibility = VISIBLE
        } else {
            isClickable = false
            isEnabled = false
            imageViewLock.visibility = VISIBLE
            textViewOddName.visibility = if (bet?.title.isNullOrBlank()) GONE else VISIBLE
            // INVISIBLE keeps the multiplier's space in the layout, unlike GONE, so hiding it does
            // not shrink the tile.
            textViewMultiplier.visibility = INVISIBLE
        }
        val hasPoints = points != null
        if (isActive(bet)) {
            isSelected = hasPoints
            if (points.orZero() > 0) {
                textViewPoints.visibility = VISIBLE
                frame.visibility = VISIBLE
                textViewPoints.text = points.toString()
            } else {
                textViewPoints.visibility = GONE
                frame.visibility = GONE
            }
        } else {
            isSelected = false
            textViewPoints.visibility = GONE
            frame.visibility = GONE
            // On a locked odd the badge stays hidden, and the lock tint alone shows whether points
            // exist (accent) or not.
            imageViewLock.imageTintList = if (hasPoints) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.soccer_accent))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.soccer_odd_lock))
            }
        }
    }

    fun highlightButton(type: SoccerOddButtonHighlight, timeOut: Long) {
        // A zero or negative timeout returns without touching the arrow, so any pending hide stays
        // scheduled.
        if (timeOut <= 0) {
            return
        }
        if (!isActive(bet)) {
            // Hides the arrow at once; a hide still pending afterwards only sets GONE again.
            cleanDrawable.run()
            return
        }
        // Cancelling before reposting stops an earlier timer from cutting a newer highlight short.
        internalHandler.removeCallbacks(cleanDrawable)
        internalHandler.postDelayed(cleanDrawable, timeOut)
        // For any other type the image is left as it was, but the arrow is still made visible
        // below.
        when (type) {
            SoccerOddButtonHighlight.Red -> {
                imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
                imageViewMultiplierDiff.visibility = VISIBLE
            }
            SoccerOddButtonHighlight.Green -> {
                imageViewMultiplierDiff.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
                imageViewMultiplierDiff.visibility = VISIBLE
            }
            else -> {
            }
        }
        imageViewMultiplierDiff.visibility = VISIBLE
    }
}
