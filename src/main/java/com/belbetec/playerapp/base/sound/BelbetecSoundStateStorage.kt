/*
 * Reads and writes one boolean mute flag per game type in a preferences DataStore, keyed by that
 * game's key. mutedState maps each stored snapshot to a BelbetecSoundMuteSetting, and
 * updateMutedState writes the flag back.
 */
package com.belbetec.playerapp.base.sound

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class BelbetecSoundStateStorage(
    private val game: BelbetecSoundGameType,
    private val dataStore: DataStore<Preferences>
) {

    private val preferenceKey by lazy {
        // For example, a game whose key is "x" uses the preference "mute_x", so each game type
        // keeps its own flag.
        booleanPreferencesKey("mute_${game.key}")
    }

    val mutedState: Flow<BelbetecSoundMuteSetting> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // A failed read reports empty preferences, so the flow reads as unmuted instead of
                // failing; other errors reach the collector.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            BelbetecSoundMuteSetting(muted = preferences[preferenceKey] ?: false)
        }

    /**
     * Suspends until the edit is written, after which the new value is emitted by mutedState.
     */
    suspend fun updateMutedState(muted: Boolean) {
        dataStore.edit { preferences ->
            preferences[preferenceKey] = muted
        }
    }
}
