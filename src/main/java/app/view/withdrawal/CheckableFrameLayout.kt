/*
 * A FrameLayout that implements Checkable and adds state_checked and state_selected to its
 * drawable state. This lets the state-list animator loaded at construction, and any state-list
 * background, react to both. setChecked stores the flag and calls refreshDrawableState, which
 * rebuilds the state through onCreateDrawableState.
 */
package app.view.withdrawal

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.belbetec.base.R

class CheckableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.radio_button_toggle_state
        )
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved, one for each state that may be merged below, since
        // mergeDrawableStates writes into free space in this array.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (checked) {
            View.mergeDrawableStates(drawableState, STATE_CHECKED)
        }
        if (isSelected) {
            View.mergeDrawableStates(drawableState, STATE_SELECTED)
        }
        return drawableState
    }

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
        private val STATE_SELECTED = intArrayOf(android.R.attr.state_selected)
    }
}
