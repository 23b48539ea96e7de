/*
 * Lists the languages the app offers, each with a language code and a title string. `fromCode`
 * maps a code back to an entry.
 */
package com.belbetec.screen.settings.model

import androidx.annotation.StringRes
import com.belbetec.screen.R

enum class SupportedLanguage(val langCode: String, @StringRes val title: Int) {
    CREOLE("ht", R.string.language_creole),
    FRENCH("fr", R.string.language_french),
    ENGLISH("en", R.string.language_english);

    companion object {
        /**
         * Unknown codes fall back to `CREOLE`: `fromCode("de")` returns `CREOLE`.
         */
        fun fromCode(code: String): SupportedLanguage = entries.firstOrNull { it.langCode == code } ?: CREOLE
    }
}
