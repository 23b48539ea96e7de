/*
 * Opens an Article's page in a Custom Tab with the app's primary colour on the toolbar. The device
 * language is passed through localeForDates and appended as the lang query parameter.
 */
@file:JvmName("ArticleKt")

package app.screen.legal

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belbetec.base.R
import com.belbetec.base.util.localeForDates
import java.util.Locale

fun Context.openArticle(article: Article) {
    // Lowercasing with Locale.US keeps the case conversion independent of the device locale's own
    // rules before localeForDates maps the value.
    val currentLocale = Locale.getDefault().language.lowercase(Locale.US)
    val currentMappedLocale = currentLocale.localeForDates()

    CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .build())
        .build().launchUrl(this, Uri.parse("${article.url}?lang=$currentMappedLocale"))
}
