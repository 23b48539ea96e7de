/*
 * A FrameLayout that implements Checkable: it keeps its own checked flag and exposes it, along
 * with the selected flag, as drawable states that backgrounds and the state list animator react
 * to.
 */
package com.belbetec.common.lottery

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

import com.belbetec.common.R

class CheckableFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    Checkable {

    private var checked = false

    init {
        // The animator responds to the drawable states built in onCreateDrawableState.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.radio_button_toggle_state)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Rebuilds drawable states so the background and animator see the new flag.
        refreshDrawableState()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots leave room for the checked and selected states merged below.
        val drawableStates = super.onCreateDrawableState(extraSpace + 2)
        if (isChecked) {
            mergeDrawableStates(drawableStates, STATE_CHECKED)
        }
        if (isSelected) {
            mergeDrawableStates(drawableStates, STATE_SELECTED)
        }
        return drawableStates
    }

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
        private val STATE_SELECTED = intArrayOf(android.R.attr.state_selected)
    }
}
