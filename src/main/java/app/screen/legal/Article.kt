/*
 * Fixed set of web articles, each pairing a title string resource with the page address that
 * openArticle opens.
 */
package app.screen.legal

import androidx.annotation.StringRes
import com.belbetec.playerapp.R

enum class Article(@StringRes val titleRes: Int, val url: String) {
    TERMS_OF_SERVICE(R.string.article_terms_of_service, "https://app-site.example/policy"),
    FAQ(R.string.article_faq,"https://app-site.example/FAQ"),
    GAMING_POLICY(R.string.article_privacy_policy, "https://app-site.example/policy")
}
