/*
 * Persists one dark-theme flag in a Preferences DataStore under the key "theme". darkTheme streams
 * the saved value and falls back to the caller's system setting when none is stored. saveDarkTheme
 * writes the flag, and the stream then emits it.
 */
package com.belbetec.auth.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UIThemePreferencesStorage(
    private val dataStore: DataStore<Preferences>
) {

    private val preferenceKey: Preferences.Key<Boolean> by lazy {
        booleanPreferencesKey("theme")
    }

    fun darkTheme(isSystemDarkTheme: Boolean): Flow<Boolean> = dataStore.data
        .catch { cause ->
            if (cause is IOException) {
                // An IOException becomes empty preferences, so the map falls back to
                // isSystemDarkTheme and the flow does not fail. Other errors propagate.
                emit(emptyPreferences())
            } else {
                throw cause
            }
        }
        .map { preferences ->
            preferences[preferenceKey] ?: isSystemDarkTheme
        }

    suspend fun saveDarkTheme(isDarkTheme: Boolean) {
        dataStore.edit { preferences ->
            preferences[preferenceKey] = isDarkTheme
        }
    }
}
