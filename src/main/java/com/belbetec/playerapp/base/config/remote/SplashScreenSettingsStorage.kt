/*
 * Keeps one splash-screen configuration as a JSON string under a single preferences key.
 * saveSettings encodes and writes it, and settings() decodes the stored value on each DataStore
 * emission. It yields null when the key is absent or when a read fails with an IOException.
 */
package com.belbetec.playerapp.base.config.remote

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SplashScreenSettingsStorage(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Unknown fields are skipped and invalid values fall back to property defaults, so stored JSON
     * whose fields differ from SplashStyleRemoteConfig can still decode.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    private val preferenceKey by lazy { stringPreferencesKey("splash_screen_settings") }

    fun settings(): Flow<SplashStyleRemoteConfig?> =
        dataStore.data
            .catch { exception ->
                // A failed read falls back to empty preferences; anything else is rethrown
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[preferenceKey]?.let {
                    // This step runs after catch, so a decoding exception is not handled there and
                    // reaches the collector.
                    json.decodeFromString<SplashStyleRemoteConfig?>(it)
                }
            }

    suspend fun saveSettings(settings: SplashStyleRemoteConfig) {
        // edit applies the change as one transaction, and the new string replaces any earlier
        // value under the key.
        dataStore.edit { preferences ->
            preferences[preferenceKey] = json.encodeToString(settings)
        }
    }
}
