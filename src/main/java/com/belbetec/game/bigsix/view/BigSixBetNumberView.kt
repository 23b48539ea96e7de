/*
 * Displays one Big Six table number, either as plain digits or as digits with an icon, depending
 * on the button_type attribute. highlight and resetStates set the text color, the icon tint and
 * the custom winning or losing drawable states. Both forward the same event to the associated
 * BigSixBetStack. highlight also schedules a runnable that clears the activated state after a
 * fixed delay. Setting number rewrites both text views and chooses which one is visible.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BIGSIX_TABLE_NUMBER_HIGHLIGHT_DURATION
import com.belbetec.game.bigsix.game.BigSixNumber
import com.belbetec.game.bigsix.game.ButtonType

class BigSixBetNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This view forwards highLight, reset and payout-visibility calls to it; while it is null,
     * only this view changes.
     */
    var associatedView: BigSixBetStack? = null

    /**
     * Grows to 1.3 times around the view's center over 200 ms and is started only for a winning
     * highlight.
     */
    private val scaleAnimation: ScaleAnimation =
        ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            .apply { duration = 200 }

    private val textViewNumberRegular: TextView
    private val textViewNumberSingle: TextView
    private val iconImage: ImageView

    private var buttonType: ButtonType = ButtonType.Default

    var number: BigSixNumber? = null
        set(value) {
            field = value
            updateButton()
        }

    private var iconSource: Drawable? = null

    private var isWinning: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    private var isLoosing: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    /**
     * Posted by highlight and removed on detach; highlight removes it before posting, so at most
     * one is pending.
     */
    private val deHighlightNumbers = Runnable {
        this.isActivated = false
    }

    init {
        inflate(context, R.layout.view_bigsix_number, this)
        textViewNumberRegular = findViewById(R.id.textViewNumberRegular)
        // These must be found before parseStyle runs, because assigning number there writes to
        // both text views.
        textViewNumberSingle = findViewById(R.id.textViewNumbeSingle)
        iconImage = findViewById(R.id.image)

        textViewNumberRegular.typeface =
            ResourcesCompat
                .getFont(context,
                    com.belbetec.game.bigsix.R.font.roc_grotesk_extra_wide_medium
                )

        // The size is in scaled pixels.
        textViewNumberRegular.textSize = 21f

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteNumberView, 0, 0)
        parseStyle(typedArray)

        // Without the image type, the icon's visibility is left as inflated.
        if(buttonType == ButtonType.WithImage){
            iconImage.visibility = View.VISIBLE
            textViewNumberRegular.visibility = View.VISIBLE
            textViewNumberSingle.visibility = View.GONE
        }else{
            textViewNumberRegular.visibility = View.GONE
            textViewNumberSingle.visibility = View.VISIBLE
        }

        iconImage.setImageDrawable(iconSource)
        val padding = context.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_4)
        setPadding(padding, padding, padding, padding)
    }

    private fun parseStyle(typedArray: TypedArray) {
        // This is read before number is assigned below, so updateButton sees the parsed type; an
        // integer outside ButtonType.values() throws.
        buttonType = ButtonType.values()[typedArray.getInteger(
            R.styleable.RouletteNumberView_button_type,
            ButtonType.Default.ordinal
        )]

        val number = BigSixNumber.fromValue(
            typedArray.getInteger(
                R.styleable.RouletteNumberView_table_number,
                -1
            )
        )

        iconSource = typedArray.getDrawable(R.styleable.RouletteNumberView_symbol_image)

        // The table_number attribute defaults to -1; only a value of 0 or more is assigned,
        // otherwise number stays null and the texts stay as inflated.
        if (number.value >= 0) {
            this.number = number
        }

        typedArray.recycle()
    }

    private fun updateButton() {
        // A null number leaves the texts and visibility unchanged.
        number?.let {
            textViewNumberRegular.text = it.number
            textViewNumberSingle.text = it.number

            if(buttonType == ButtonType.WithImage) {
                textViewNumberRegular.visibility = View.VISIBLE
                textViewNumberSingle.visibility = View.GONE
            }else{
                textViewNumberRegular.visibility = View.GONE
                textViewNumberSingle.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(deHighlightNumbers)
        super.onDetachedFromWindow()
    }

    fun updatePayoutVisibility(shouldBeVisible: Boolean) {
        associatedView?.updatePayoutVisibility(shouldBeVisible)
    }

    fun resetStates() {
        val whiteColor = ContextCompat.getColor(context, com.belbetec.common.R.color.white)
        val orangeColor = ContextCompat.getColor(context, com.belbetec.common.R.color.yellow_orange)

        isWinning = false
        isLoosing = false
        // Activated is set back to true here, the opposite of what the highlight timer sets.
        isActivated = true
        textViewNumberRegular.setTextColor(whiteColor)
        iconImage.imageTintList = ColorStateList.valueOf(orangeColor)
        associatedView?.reset()

        refreshDrawableState()
    }

    fun highlight(isWin: Boolean) {
        associatedView?.highLight(isWin)
        isWinning = isWin
        // The two flags are always set opposite here, so exactly one custom drawable state is
        // active after a highlight.
        isLoosing = !isWin

        val blackColor = ContextCompat.getColor(context, com.belbetec.common.R.color.black)
        val whiteColor = ContextCompat.getColor(context, com.belbetec.common.R.color.white)

        iconImage.imageTintList = ColorStateList.valueOf(blackColor)

        if (isWin) {
            textViewNumberRegular.setTextColor(blackColor)
            iconImage.imageTintList = ColorStateList.valueOf(blackColor)
            startAnimation(scaleAnimation)
        } else {
            textViewNumberRegular.setTextColor(whiteColor)
            iconImage.imageTintList = ColorStateList.valueOf(whiteColor)
        }

        // Removing first means a repeated highlight restarts the full delay instead of queuing a
        // second timer.
        handler.removeCallbacks(deHighlightNumbers)
        handler.postDelayed(deHighlightNumbers, BIGSIX_TABLE_NUMBER_HIGHLIGHT_DURATION)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room is reserved for both custom states, and each flag that is set merges its attribute
        // (index 0 winning, 1 losing). This lets state selectors in the drawables react to the
        // result.
        val drawableState = super.onCreateDrawableState(extraSpace + EXTRA_STATES.size)
        if (isWinning) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[0]))
        }
        if (isLoosing) {
            mergeDrawableStates(drawableState, intArrayOf(EXTRA_STATES[1]))
        }
        return drawableState
    }

    companion object {
        private val EXTRA_STATES = intArrayOf(R.attr.state_winning, R.attr.state_loosing)
    }
}
