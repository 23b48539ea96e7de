package com.belbetec.auth.view.phone

import android.text.Editable
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Formats the phone field as the user types, in the style of the given country (libphonenumber's
 * as-you-type formatter). After each edit onEdited runs, then onTextChanged gets the digits.
 */
class NewPhoneNumberFormattingTextWatcher(
    private val phoneUtil: PhoneNumberUtil,
    private val countryCode: String,
    private val onTextChanged: (String) -> Unit,
    private val onEdited: () -> Unit,
) : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (selfChange) return
        val digits = s.filter { it.isDigit() }.toString()
        val formatter = phoneUtil.getAsYouTypeFormatter(countryCode)
        var formatted = ""
        digits.forEach { formatted = formatter.inputDigit(it) }
        if (formatted != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
        onEdited()
        onTextChanged(digits)
    }
}
