/*
 * Opens an article's web page in a Custom Tab whose toolbar uses the app's primary color. The URL
 * is chosen from the device language, and the language code is lowercased with Locale.US before
 * lookup.
 */
package com.belbetec.screen.legal

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belbetec.auth.article.Article
import com.belbetec.base.util.localeForDates
import com.belbetec.common.R
import java.util.Locale

fun Context.openArticle(article: Article) {
    val locale = Locale.getDefault().language.lowercase(Locale.US).localeForDates()
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        .build()

    val intent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(colorSchemeParams)
        .build()

    intent.launchUrl(
        this,
        Uri.parse(
            when(locale.toString().lowercase(Locale.ROOT)) {
                "en" -> article.urlEnglish
                else -> article.urlDefault
            }
        )
    )
}
