package com.belbetec.auth.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands each new text to onTextChanged, as a String.
 */
class SimpleTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
