/*
 * Builds dial intents and formats phone numbers, picking the region from the raw number's leading
 * digits. formatNumberCompat uses getCountryCodeByPhoneNumber when no ISO region is given, formats
 * with PhoneNumberUtils, and ensures a leading plus sign. getCountryIdByPhoneNumber follows the
 * same prefix table but gives separate ids to the three prefixes that share DO.
 */
package com.belbetec.common.util

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils

fun String.dial(): Intent {
    return Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${this@dial}")
    }
}

fun String?.asFormattedPhoneNumber(): String {
    return formatNumberCompat(this)
}

/**
 * Prefixes are tested top to bottom and the first match wins; anything unlisted falls back to HT,
 * e.g. "15551234" gives HT.
 */
fun getCountryCodeByPhoneNumber(rawPhone: String): String {
    return when {
        rawPhone.startsWith("509") -> "HT"
        rawPhone.startsWith("1242") -> "BS"
        rawPhone.startsWith("55") -> "BR"
        rawPhone.startsWith("56") -> "CL"
        rawPhone.startsWith("599") -> "CW"
        rawPhone.startsWith("1767") -> "DM"
        rawPhone.startsWith("1809") -> "DO"
        rawPhone.startsWith("1829") -> "DO"
        rawPhone.startsWith("1849") -> "DO"
        rawPhone.startsWith("592") -> "GY"
        rawPhone.startsWith("590") -> "GP"
        rawPhone.startsWith("596") -> "MQ"
        rawPhone.startsWith("597") -> "SR"
        rawPhone.startsWith("1649") -> "TC"
        else -> "HT"
    }
}

fun getCountryIdByPhoneNumber(rawPhone: String): String {
    return when {
        rawPhone.startsWith("509") -> "HT"
        rawPhone.startsWith("1242") -> "BS"
        rawPhone.startsWith("55") -> "BR"
        rawPhone.startsWith("56") -> "CL"
        rawPhone.startsWith("599") -> "CW"
        rawPhone.startsWith("1767") -> "DM"
        rawPhone.startsWith("1809") -> "DO1"
        rawPhone.startsWith("1829") -> "DO2"
        rawPhone.startsWith("1849") -> "DO3"
        rawPhone.startsWith("592") -> "GY"
        rawPhone.startsWith("590") -> "GP"
        rawPhone.startsWith("596") -> "MQ"
        rawPhone.startsWith("597") -> "SR"
        rawPhone.startsWith("1649") -> "TC"
        else -> "HT"
    }
}

private fun formatNumberCompat(rawPhone: String?, countryIso: String = ""): String {
    val p = rawPhone ?: return ""
    val res = PhoneNumberUtils.formatNumber(
        p,
        if (countryIso.isBlank()) getCountryCodeByPhoneNumber(p) else countryIso
    )
    // A null formatter result yields ""; a result lacking a leading plus gets one prepended.
    return res?.let { if (it.startsWith("+")) res else "+$res" } ?: ""
}
