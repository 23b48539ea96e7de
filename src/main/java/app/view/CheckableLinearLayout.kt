/*
 * Shows an icon above a title, centred in a vertical column, and acts as a checkable item. The
 * icon and title come from XML attributes or from the setters. A click flips the checked flag, and
 * the change is published as the `state_checked` drawable state so selectors can restyle the view.
 * The flag is written into a `SavedState` parcel so it survives view state save and restore.
 */
package app.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belbetec.playerapp.R

class CheckableLinearLayout : LinearLayout, Checkable {
    /**
     * The checked flag; all changes go through `setChecked`, which keeps the drawable state in
     * step with it.
     */
    private var mChecked = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }


    /**
     * Inflates the child layout into this view first, so the icon and title lookups below can find
     * their views.
     */
    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_centered_cheked_text_view, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val imageView = findViewById<ImageView>(R.id.imageViewIcon)
        val textView = findViewById<TextView>(R.id.textViewTitle)
        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(it, com.belbetec.androidapp.R.styleable.CheckableLinearLayout, 0, 0)
            try {
                // Index 1 holds the title and index 0 the icon resource. A missing title gives
                // null, which leaves the text empty.
                val title = styledAttrs.getString(1)
                val src = styledAttrs.getResourceId(0, -1)
                // The default of -1 means "no icon given", so the image keeps whatever the
                // inflated layout set.
                if (src > 0) {
                    imageView.setImageResource(src)
                }
                textView.text = title
            } finally {
                // Recycled in `finally` so the typed array is released even if reading an
                // attribute throws.
                styledAttrs.recycle()
            }
        }
    }


    /**
     * Resolves a string resource id; a plain string cannot be passed here.
     */
    fun setTitle(titleRes: Int) {
        findViewById<TextView>(R.id.textViewTitle).apply {
            text = context.getString(titleRes)
        }
    }

    fun setIcon(iconRes: Int) {
        findViewById<ImageView>(R.id.imageViewIcon).setImageResource(iconRes)
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    /**
     * Refreshes only on a real change. `refreshDrawableState` calls `onCreateDrawableState` again
     * so the checked state reaches the background.
     */
    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !mChecked
    }

    /**
     * Toggling before `super.performClick` means any click listener already sees the new checked
     * value.
     */
    override fun performClick(): Boolean {
        /* toggle the checked state */
        toggle()

        /* perform accessibility actions */
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that merging `state_checked` fits in the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SavedState(superState)
        state.checked = mChecked
        return state
    }

    /**
     * A state that is not a `SavedState` goes straight to the superclass, and the checked flag
     * keeps its current value.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isChecked = state.checked
    }

    class SavedState : View.BaseSavedState {

        var checked = false

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the int written by `writeToParcel`, after the superclass data, in the same order.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            checked = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        /**
         * `Parcelable` requires this static `CREATOR` to rebuild `SavedState` from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
