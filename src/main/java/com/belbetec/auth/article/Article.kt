/*
 * Lists the in-app articles. Each one pairs a title string resource with a default-language link
 * and an English link, and getArticleLink picks between the two links.
 */
package com.belbetec.auth.article

import androidx.annotation.StringRes
import com.belbetec.auth.R

/**
 * urlEnglish is used only when the device language resolves to "en". Every other language gets
 * urlDefault.
 */
enum class Article(@StringRes val titleRes: Int, val urlDefault: String, val urlEnglish: String) {
    TERMS_OF_SERVICE(
        titleRes = R.string.article_terms_of_service,
        urlDefault = "https://policy.vendor.example/policy/app/fr",
        urlEnglish = "https://policy.vendor.example/policy/app/en"
    ),

    FAQ(
        titleRes = R.string.article_faq,
        urlDefault = "https://policy.vendor.example/faq/app/fr",
        urlEnglish = "https://policy.vendor.example/faq/app/en"
    ),

    GAMING_POLICY(
        titleRes = R.string.article_privacy_policy,
        urlDefault = "https://policy.vendor.example/policy/app/fr",
        urlEnglish = "https://policy.vendor.example/policy/app/en"
    )
}
