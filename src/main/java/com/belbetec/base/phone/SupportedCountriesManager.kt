/*
 * Holds the list of supported countries, records when it was last replaced, and turns it into
 * display rows whose titles show each country's dialing prefixes in the accent color. The user's
 * country code is resolved once at construction, falling back to the default country's code.
 * getUserCountry matches that code against whatever list is current.
 */
package com.belbetec.base.phone

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.belbetec.base.R
import com.belbetec.base.api.model.SupportedCountry
import com.belbetec.base.getUserCountry
import com.belbetec.base.orElse

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class SupportedCountriesManager(private val context: Context, private val phoneUtil: PhoneNumberUtil, private val phoneManager: CountryPhoneNumberManager) {

    /**
     * Computed once at construction, so later calls to getUserCountry always compare against this
     * fixed code.
     */
    private val defaultCountry: String = getUserCountry(context).orElse(SupportedCountry.defaultCountry().code)

    private var _lastUpdatedTimeStamp: Long = 0
    val lastUpdatedTimeStamp get() = _lastUpdatedTimeStamp

    /**
     * Starts with only the default country so lookups and list generation work before
     * updateCountries is first called; lastUpdatedTimeStamp stays 0 until then.
     */
    private var _countries: List<SupportedCountry> = listOf(SupportedCountry.defaultCountry())
    val countries: List<SupportedCountry>
        get() = _countries

    fun updateCountries(countries: List<SupportedCountry>) {
        _countries = countries
        _lastUpdatedTimeStamp = System.currentTimeMillis()
    }

    data class Country(
        val code: String,
        val prefix: CharSequence,
        val title: CharSequence
    )

    /**
     * Falls back to the default country when the current list has no entry with the resolved code.
     */
    fun getUserCountry(): SupportedCountry = _countries.firstOrNull { it.code == defaultCountry }.orElse(SupportedCountry.defaultCountry())

    fun generateCountryList(): List<Country> = countries.map {
        // Prefixes 375 and 7 become "+375, +7".
        val prefix = it.prefix.joinToString(", ") { "+$it" }
        Country(
            code = it.code,
            prefix = "",
            title = SpannableStringBuilder().apply {
                append(it.name)
                append(" (")
                val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent))
                // The span runs from the length before appending the prefix to the length after
                // it, so only the prefix is colored and the name and parentheses are not.
                val spanStart = this.length
                append(prefix)
                setSpan(span, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(")")
            }.let(SpannedString::valueOf)
        )
    }
}
