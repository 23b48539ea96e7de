/*
 * Keeps the list of supported countries for phone input, starting with one built-in default until
 * updateCountries replaces the list and records when. getUserCountry matches the country code
 * taken from the context against that list. generateCountryList builds display entries with joined
 * prefixes, an accent-coloured title and a flag from FlagsManager. phonePrefix searches those
 * entries by id.
 */
package com.belbetec.common.phone

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.belbetec.base.util.getUserCountry
import com.belbetec.base.util.orElse
import com.belbetec.common.R
import com.belbetec.common.flags.FlagsManager

class SupportedCountriesManager(
    private val context: Context,
    private val flagsManager: FlagsManager
) {
    data class Country(
        val id: String,
        val code: String,
        val prefix: CharSequence,
        val title: CharSequence,
        val flag: String?,
        val masks: List<String>
    )

    /**
     * Zero until the first updateCountries call, then the wall-clock milliseconds of the latest
     * update.
     */
    var lastUpdatedTimeStamp: Long = 0
        private set

    /**
     * Computed once at construction, so getUserCountry never sees a later change to the context's
     * country.
     */
    private val defaultCountry = context.getUserCountry()
        .orElse(SupportedCountry.defaultCountry().code)

    private var _countries: List<SupportedCountry> = listOf(
        SupportedCountry.defaultCountry()
    )

    val countries: List<SupportedCountry>
        get() = _countries

    fun updateCountries(countries: List<SupportedCountry>) {
        _countries = countries
        lastUpdatedTimeStamp = System.currentTimeMillis()
    }

    fun getUserCountry(): SupportedCountry {
        // Matches by code, not id; with no match or an empty list the built-in default is
        // returned, even if the list doesn't contain it.
        return _countries.firstOrNull { it.code == defaultCountry }
            ?: SupportedCountry.defaultCountry()
    }

    fun generateCountryList(): List<Country> {
        val tempCountryList = mutableListOf<Country>()

        _countries.forEach {
            // For example, ["1", "44"] becomes "+1, +44", and an empty list gives "".
            val prefix: CharSequence = it.prefix.joinToString(separator = ", ") {
                "+$it"
            }

            val id = it.id
            val code = it.code
            val subtitle = buildSpannedString {
                append(it.name)
                append(" (")
                // Only the prefix is coloured, as in "Haiti (+509)".
                color(ContextCompat.getColor(context, R.color.colorAccent)) {
                    append(prefix)
                }
                append(")")
            }
            val masks = it.masks
            // Flag is null when the map has no entry for the code.
            val flag = flagsManager.countryToFlag.value[it.code]

            tempCountryList += Country(id, code, prefix, subtitle, flag, masks)
        }

        return tempCountryList
    }

    /**
     * Formatted phone prefixes of the given country, or null if it is not in the list.
     */
    fun phonePrefix(country: SupportedCountry): CharSequence? {
        // Rebuilds every entry, with its spans and flag lookups, on each call.
        return generateCountryList().firstOrNull { it.id == country.id }?.prefix
    }
}
