/*
 * Offered languages, each pairing a language code with a string resource title.
 */
package app.screen.settings.model

import androidx.annotation.StringRes
import com.belbetec.playerapp.R

enum class SupportedLanguage(val langCode: String, @StringRes val title: Int) {

  CREOLE("ht", R.string.language_creole),
  FRENCH("fr", R.string.language_french),
  ENGLISH("en", R.string.language_english);

  companion object {

    /**
     * The match is exact and case-sensitive, so an unknown code such as "de" falls back to CREOLE.
     */
    fun fromCode(code: String): SupportedLanguage {
      return SupportedLanguage.values().firstOrNull { it.langCode == code } ?: CREOLE
    }
  }
}
