/*
 * Helpers to open a URL in a Custom Tab, style appended text with spans, and strip
 * non-alphanumerics.
 */
package com.belbetec.common.util

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsIntent

fun String.openInChromeTab(context: Context) {
    // Empty strings are skipped, and any exception from launching is swallowed, so a failed launch
    // does nothing.
    if (this.isEmpty()) return
    val intent: CustomTabsIntent = CustomTabsIntent.Builder().build()
    try {
        intent.launchUrl(context, Uri.parse(this))
    } catch (ignore: Exception) {
    }
}

fun SpannableStringBuilder.fromTextStyle(
    context: Context,
    styleId: Int,
    builderAction: SpannableStringBuilder.() -> Unit
) {
    val span = TextAppearanceSpan(context, styleId)
    // The span covers exactly what builderAction appends; INCLUSIVE_EXCLUSIVE extends it over text
    // later inserted at its start, not its end.
    val start = length
    builderAction()
    val end = length
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.roundedText(
    @ColorInt textColor: Int,
    @ColorInt backgroundColor: Int,
    padding: Int,
    radius: Float,
    builderAction: SpannableStringBuilder.() -> Unit,
) {
    val span = RoundedBackgroundSpan(backgroundColor, textColor, padding, radius)
    val start = length
    builderAction()
    val end = length
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Keeps ASCII letters, digits and spaces only, e.g. "a-b c!" becomes "ab c".
 */
fun String.alphaNumericOnly() = replace("[^A-Za-z0-9 ]".toRegex(), "")
