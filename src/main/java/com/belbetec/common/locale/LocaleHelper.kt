/*
 * Chooses the app language, stores the choice in default shared preferences and returns a Context
 * whose configuration uses that language. setLocale stores the choice and then builds the
 * localized context, which also replaces the JVM default Locale. onAttach and getLocalizedContext
 * read the stored choice first and then pass it to setLocale. The system configuration's first
 * locale is the fallback when nothing is stored.
 */
package com.belbetec.common.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.preference.PreferenceManager
import com.belbetec.base.util.orElse
import java.util.Locale

object LocaleHelper {
    /**
     * currentLocale(context) checks membership against this array; availableLocalesList holds the
     * same three languages as enum entries.
     */
    val availableLocales = arrayOf("ht", "fr", "en")
    val availableLocalesList = listOf(AvailableLocale.FR, AvailableLocale.HT, AvailableLocale.EN)

    fun currentLocale(context: Context): String {
        val configuration = Resources.getSystem().configuration
        // Starts from the language of the system configuration's first locale.
        var currentLanguage = ConfigurationCompat.getLocales(configuration)[0]?.language
            ?.lowercase(Locale.getDefault()).orElse("fr")
        // if persisted locale is different then getLanguage() will return it
        val persistedLanguage = getLanguage(context)
        // A stored choice, or the phone language when none is stored, replaces the system
        // language.
        if (currentLanguage != persistedLanguage && persistedLanguage != null) {
            currentLanguage = persistedLanguage
        }
        // Any code outside the three supported ones maps to "fr"; for example, a stored "de"
        // returns "fr".
        return if (currentLanguage in availableLocales) {
            currentLanguage
        } else {
            "fr"
        }
    }

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Read fresh on each access from the system configuration, not from the app's overridden
     * Locale.getDefault().
     */
    private val phoneLocale: String
        get() {
            val configuration = Resources.getSystem().configuration
            return ConfigurationCompat.getLocales(configuration)[0]?.language
                ?.lowercase(Locale.getDefault()).orElse("fr")
        }

    /**
     * Reflects Locale.getDefault(), which updateResourcesLegacy overwrites, so after setLocale
     * with "ht" this returns "ht" rather than the system language.
     */
    val currentLocale: String
        get() = Locale.getDefault().language

    /**
     * Returns the short name when the default language matches an enum entry, for example "Kr" for
     * "ht".
     */
    val currentLocaleDisplayName: String
        get() = AvailableLocale.values().find { it.locale == Locale.getDefault().language }
            ?.shortDisplayName.orElse("-")

    fun onAttach(context: Context): Context {
        // With no stored choice this passes null, so setLocale applies the phone language and
        // leaves nothing stored.
        val lang = getPersistedData(context, null)
        return setLocale(context, lang)
    }

    fun onAttach(context: Context, defaultLanguage: String?): Context {
        val lang = getPersistedData(context, defaultLanguage)
        return setLocale(context, lang)
    }

    private fun getLanguage(context: Context): String? {
        return getPersistedData(context, phoneLocale)
    }

    fun setLocale(context: Context, language: AvailableLocale) {
        // The localized Context is discarded; this overload only stores the choice and updates the
        // default Locale.
        setLocale(context, language.locale)
    }

    fun setLocale(context: Context, language: String?): Context {
        val langToUse = language ?: phoneLocale
        // Stores the argument as given, not langToUse, so a null argument removes the stored key
        // while the phone language is still applied.
        persist(context, language)

        return updateResourcesLegacy(context, langToUse)
    }

    fun getLocalizedContext(context: Context): Context {
        val language = getLanguage(context)

        return setLocale(context, language)
    }

    private fun getPersistedData(context: Context, defaultLanguage: String?): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns defaultLanguage when the key is absent.
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    private fun persist(context: Context, language: String?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(SELECTED_LANGUAGE, language)
        // commit writes synchronously, so a later read in the same call path sees the new value.
        editor.commit()
    }

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        // Any other code, including an unsupported phone language, falls back to English.
        val locale =  when(language) {
            "ht" -> Locale("ht", "HT")
            "fr" -> Locale("fr", "FR")
            "en" -> Locale("en", "EN")
            else -> Locale("en", "EN")
        }.also { Locale.setDefault(it) }
        val resources = context.resources

        // Works on a copy so the passed context's configuration is left unchanged.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)

        // Callers must use the returned Context to get resources in the new language.
        return context.createConfigurationContext(configuration)
    }
}
