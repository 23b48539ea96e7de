/*
 * Builds dial intents and formats phone numbers, guessing the country ISO from the leading digits
 * when none is given.
 */
package com.belbetec.base.util

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils

fun String.dial(): Intent {
    return Intent(Intent.ACTION_DIAL).also { it.data = Uri.parse("tel:$this") }
}

fun String.asFormattedPhoneNumber(): String = formatNumberCompat(this)

/**
 * Prefixes are tested from top to bottom and the first match wins, so "18295550000" gives DO. Text
 * with a leading "+" matches no prefix and falls through to HT.
 */
fun getCountryCodeByPhoneNumber(rawPhone: String): String {
    return when {
        rawPhone.startsWith("509") -> "HT" //Haiti

        rawPhone.startsWith("1242") -> "BS" //Bahamas
        rawPhone.startsWith("1767") -> "DM" //Dominica
        rawPhone.startsWith("1809") || rawPhone.startsWith("1829") || rawPhone.startsWith("1849") -> "DO" //Dominican Republic
        rawPhone.startsWith("1649") -> "TC" //Turks and Caicos

        //Foreign Territories
        rawPhone.startsWith("590") -> "GP" //Guadeloupe (French)
        rawPhone.startsWith("596") -> "MQ" //Martinique (French)
        rawPhone.startsWith("599") -> "CW" //Curacao (Dutch)

        rawPhone.startsWith("55") -> "BR" //Brazil
        rawPhone.startsWith("56") -> "CL" //Chile
        rawPhone.startsWith("592") -> "GY" //Guyana
        rawPhone.startsWith("597") -> "SR" //Suriname
        else -> "HT" //Haiti
    }
}

private fun formatNumberCompat(rawPhone: String?, countryIso: String = ""): String {
    if (rawPhone == null) return ""

    // A blank ISO triggers the prefix lookup. If formatNumber returns null, the raw text is kept,
    // and a "+" is added only if it is absent.
    val iso = if (countryIso.isBlank()) getCountryCodeByPhoneNumber(rawPhone) else countryIso
    val formatted = PhoneNumberUtils.formatNumber(rawPhone, iso) ?: rawPhone

    return if (!formatted.startsWith("+")) "+$formatted" else formatted
}
