/*
 * A RelativeLayout that reports keyboard visibility from window insets. Each dispatch counts the
 * keyboard as open when the bottom inset exceeds 200 pixels and notifies the listener. It then
 * passes on insets with left, top and right zeroed.
 */
package com.belbetec.auth.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

class CustomRelativeLayout : RelativeLayout {
    var isKeyboardOpen = false
        private set
    private var onKeyboardOpenListener: ((state: Boolean) -> Unit)? = null
    private val mInsets = IntArray(4)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A later call replaces the earlier listener. The listener fires on every inset dispatch, even
     * when the state is unchanged.
     */
    fun setOnKeyboardOpenListener(listener: (state: Boolean) -> Unit) {
        onKeyboardOpenListener = listener
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        isKeyboardOpen = insets.systemWindowInsetBottom > 200
        onKeyboardOpenListener?.invoke(isKeyboardOpen)
        mInsets[0] = insets.systemWindowInsetLeft
        mInsets[1] = insets.systemWindowInsetTop
        mInsets[2] = insets.systemWindowInsetRight
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
    }
}
