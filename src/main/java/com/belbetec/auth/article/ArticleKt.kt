/*
 * Returns an article's link for the device's default language: the English link when the language
 * resolves to "en", otherwise the default link.
 */
package com.belbetec.auth.article

import android.content.Context
import com.belbetec.base.util.localeForDates
import java.util.Locale

fun Context.getArticleLink(article: Article): String {
    val language = Locale.getDefault().language.lowercase(Locale.US).localeForDates().toString()
        .lowercase(Locale.ROOT)
    // For example, a device set to "fr" gets urlDefault.
    return if (language == "en") {
        article.urlEnglish
    } else {
        article.urlDefault
    }
}
