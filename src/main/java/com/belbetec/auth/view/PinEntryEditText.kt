package com.belbetec.auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field that takes a PIN or an OTP code. In error mode the view is activated, so that its
 * background and text colour selectors show the error state until the next edit clears it.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun setErrorMode(errorMode: Boolean) {
        isActivated = errorMode
    }
}
