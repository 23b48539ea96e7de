/*
 * Renders a bet preset as a tappable odds button whose look follows four properties: whether it is
 * active, whether it is in the cart, the multiplier value and the points staked. Setting any of
 * them re-renders everything through update, which derives clickability, the lock icon, the points
 * badge, selection and colours from their current combination. Nothing calls update during
 * construction, so the button shows the inflated layout until a property is first set.
 */
package com.belbetec.game.soccer.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.util.orElse
import com.belbetec.util.orZero

import java.math.BigDecimal

class SoccerBetPresetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var isInCart: Boolean = false
        set(value) {
            field = value
            update()
        }

    var isActive: Boolean = true
        set(value) {
            field = value
            update()
        }

    var bet: BigDecimal? = null
        set(value) {
            field = value
            update()
        }

    var points: BigDecimal? = null
        set(value) {
            field = value
            update()
        }

    private val textViewMultiplier: TextView
    private val imageViewLock: ImageView
    private val textViewPoints: TextView
    private val frame: View

    init {
        inflate(context, R.layout.view_soccer_bet_preset_odd_button, this)

        textViewMultiplier = findViewById(R.id.textViewMultiplier)
        imageViewLock = findViewById(R.id.imageViewLock)
        textViewPoints = findViewById(R.id.textViewPoints)
        frame = findViewById(R.id.backgroundFrame)

        // Vertical padding is replaced while horizontal padding from attributes is kept, and
        // children are left unclipped so they can draw outside the bounds.
        setBackgroundResource(R.drawable.background_fixture_multiplier)
        setPadding(
            paddingLeft,
            resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_6),
            paddingRight,
            resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_6)
        )
        clipChildren = false
        clipToPadding = false
        isClickable = true
        isDuplicateParentStateEnabled = false

        // Animates layout changes when the badge, frame or lock change visibility.
        layoutTransition = LayoutTransition()
    }

    private fun update() {
        val bet = bet
        if (isActive) {
            isClickable = true
            isEnabled = true
            // A missing multiplier shows as --.
            textViewMultiplier.text = bet?.toMultiplierFormat().orElse("--")
            imageViewLock.visibility = View.GONE
            textViewMultiplier.visibility = View.VISIBLE
        } else {
            isClickable = false
            isEnabled = false
            imageViewLock.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the multiplier's space, so the button does not
            // resize when it locks.
            textViewMultiplier.visibility = View.INVISIBLE
        }
        // The points badge and its frame appear only for an active button in the cart with points
        // above zero; for example, zero points while in the cart hides both.
        if (points.orZero() > BigDecimal.ZERO && isActive && isInCart) {
            textViewPoints.visibility = View.VISIBLE
            frame.visibility = View.VISIBLE
            textViewPoints.text = points.orZero().toMoneyFlooredFormat()
        } else {
            textViewPoints.visibility = View.GONE
            frame.visibility = View.GONE
        }

        if (isActive) {
            // Selected state mirrors the cart only while the button is active; inactive buttons
            // are never selected.
            isSelected = isInCart
            if (isInCart) {
                textViewPoints.setTextColor(ContextCompat.getColor(context, R.color.soccer_grey_dark))
            } else {
                textViewPoints.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
            }
        } else {
            isSelected = false
            // An inactive button still in the cart gets an accent-tinted lock, which sets it apart
            // from an inactive one that is not in the cart.
            if (isInCart) {
                imageViewLock.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.soccer_accent))
            } else {
                imageViewLock.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.soccer_odd_lock))
            }
        }
    }
}
