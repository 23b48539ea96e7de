/*
 * A vertical, centered LinearLayout that inflates an icon-and-title layout into itself and
 * implements Checkable. Its checked flag feeds the drawable state, so state lists on this view
 * react to it. Every click toggles the flag before normal click handling runs. SavedState writes
 * the flag into the view's saved instance state and reads it back, so it survives recreation.
 */
package com.belbetec.playerapp.base.screen

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belbetec.playerapp.base.R

class CheckableLinearLayout : LinearLayout, Checkable {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private var mChecked = false

    /**
     * Every constructor routes here. The inflated layout must contain imageViewIcon and
     * textViewTitle, or the lookups below return null and fail as non-null views.
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_centered_cheked_text_view, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val imageView = findViewById<ImageView>(R.id.imageViewIcon)
        val textView = findViewById<TextView>(R.id.textViewTitle)

        attrs?.let {
            val attributes =
                context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableLinearLayout, 0, 0)

            try {
                // The android:text and android:src attributes are read through this view's
                // styleable.
                val text = attributes.getString(R.styleable.CheckableLinearLayout_android_text)
                val imageResourceId = attributes.getResourceId(R.styleable.CheckableLinearLayout_android_src, -1)
                // The default of -1 means a missing src fails this check and leaves the layout's
                // own image in place.
                if (imageResourceId > 0) {
                    imageView.setImageResource(imageResourceId)
                }
                textView.text = text
            } finally {
                // Recycling in finally frees the typed array even if applying an attribute throws.
                attributes.recycle()
            }
        }
    }

    /**
     * The view is looked up on each call; titleRes must be a string resource.
     */
    fun setTitle(titleRes: Int) {
        findViewById<TextView>(R.id.textViewTitle).text = context.getString(titleRes)
    }

    fun setIcon(iconRes: Int) {
        findViewById<ImageView>(R.id.imageViewIcon).setImageResource(iconRes)
    }

    override fun isChecked() = mChecked

    override fun setChecked(b: Boolean) {
        // Refreshes the drawable state only when the value actually changes.
        if (mChecked != b) {
            mChecked = b
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    /**
     * Toggles before super.performClick, so a click listener already sees the new state. An
     * unchecked view is checked by the time its listener runs.
     */
    override fun performClick() = toggle().let { super.performClick() }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so state_checked can be merged without overflowing the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked)
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState!!
    }

    override fun onSaveInstanceState(): Parcelable {
        val saved = SavedState(super.onSaveInstanceState())
        saved.checked = mChecked
        return saved
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not a SavedState is passed to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through setChecked, so the drawable state refreshes when the restored value
        // differs.
        isChecked = state.checked
    }

    class SavedState : BaseSavedState {

        var checked = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads the flag after the superclass fields, the same order writeToParcel uses, with 1
         * meaning checked.
         */
        private constructor(pc: Parcel) : super(pc) {
            checked = pc.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        /**
         * Android looks up this companion, named CREATOR, to rebuild SavedState from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }
    }

    companion object {

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
