/*
 * Chooses the app language and builds a Context whose resources use it. The choice is stored in
 * default shared preferences, falling back to "fr". setLocale stores its argument, sets the JVM
 * default locale and returns a new configuration context. The onAttach and getLocalizedContext
 * functions read the stored value first and then call setLocale. currentLocale reports a code
 * limited to ht, fr or en.
 */
package com.belbetec.base.locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources

import androidx.core.os.ConfigurationCompat
import androidx.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    private val availableLocales = arrayOf("ht", "fr", "en")

    fun currentLocale(context: Context): String {
        // Reads the primary locale of the device's system configuration, not the app's, and
        // lowercases its language code.
        val systemLocale = Resources.getSystem()
            .configuration
            .let { ConfigurationCompat.getLocales(it) }[0]!!
            .language.lowercase(Locale.getDefault())
        val preferredLocale = getLanguage(context)

        // getLanguage returns "fr" when nothing is stored, so a stored or default preference wins
        // over the system language. With system "de" and stored "en" the result is "en".
        val currentLocale = when {
            systemLocale != preferredLocale && preferredLocale != null -> preferredLocale
            else -> systemLocale
        }

        // Codes outside the list collapse to "fr". A stored "de" therefore yields "fr".
        return if (availableLocales.contains(currentLocale)) currentLocale else "fr"
    }

    /**
     * The default passed here is null, so with nothing stored setLocale gets null.
     */
    fun onAttach(context: Context): Context = setLocale(context, getPersistedData(context, null))

    @Suppress("unused")
    fun onAttach(context: Context, defaultLanguage: String?): Context =
        setLocale(context, getPersistedData(context, defaultLanguage))

    fun getLanguage(context: Context): String? = getPersistedData(context, getPhoneLocale())

    fun setLocale(context: Context, language: String?): Context {
        val selectedLanguage = language ?: getPhoneLocale()
        // Stores the raw argument, not selectedLanguage. Writing null removes the key, so a later
        // read falls back to its default.
        persist(context, language)

        return updateResourcesLegacy(context, selectedLanguage)
    }

    @Suppress("unused")
    fun getLocalizedContext(context: Context): Context = setLocale(context, getLanguage(context))

    private fun getPersistedData(context: Context, defaultLanguage: String?): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage)

    private fun persist(context: Context, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        // commit writes synchronously, so the value is stored before setLocale goes on.
        editor.commit()
    }

    private fun getPhoneLocale(): String = "fr"

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        // Any unrecognised code falls through to English.
        val locale = when (language) {
            "ht" -> Locale("ht", "HT")
            "fr" -> Locale("fr", "FR")
            "en" -> Locale("en", "EN")
            else -> Locale("en", "EN")
        }
        // Changes the process-wide default locale, which also affects formatting outside this
        // context.
        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)

        // The returned context carries the new locale, and callers must use it because the passed
        // context is left unchanged.
        return context.createConfigurationContext(configuration)
    }
}
