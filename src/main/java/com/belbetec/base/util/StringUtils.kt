package com.belbetec.base.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent

/**
 * For example, "+1 (809) 555" gives "1809555".
 */
fun String.onlyDigits() = replace("\\D+".toRegex(), "")

fun String.getContactInitials(): String {
    var initials = ""
    // Empty pieces are dropped, so runs of spaces count as one separator.
    val names = this.split(" ").filter { it.isNotEmpty() }

    // Only the first two words count. "ana maria lopez" gives "AM", and a blank string gives "".
    initials = if (names.size >= 2) {
        "" + names[0].toCharArray()[0].uppercaseChar() + names[1].toCharArray()[0].uppercaseChar()
    } else if (names.size == 1) {
        names[0].toCharArray()[0].uppercaseChar().toString()
    } else {
        ""
    }

    return initials
}

fun String.openInChromeTab(context: Context) {
    if (!TextUtils.isEmpty(this)) {
        // Create a Chrome Custom Tab
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        // launchUrl throws when no activity can handle the URL.
        try {
            // Open the URL in a Chrome Custom Tab
            val url = Uri.parse(this)
            customTabsIntent.launchUrl(context, url)
        } catch (e: Exception) {
            // Failures to open the URL are ignored
        }
    }
}
