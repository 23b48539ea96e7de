/*
 * Stores two optional auto cash-out amounts as float preferences in one DataStore and exposes each
 * as a flow of BigDecimal. Each reader emits null until its matching save function has written a
 * value. Each reader emits again whenever the store changes, even when only the other key changed.
 */
package com.belbetec.game.woulib.screen.home.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class WoulibGameSettingsStorage(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Each slot has its own key name, so saving one never overwrites the other.
     */
    private val preferenceKey1 by lazy { floatPreferencesKey(name = "woulib_auto_cash_out") }
    private val preferenceKey2 by lazy { floatPreferencesKey(name = "woulib_auto_cash_out_2") }

    fun autoCashOut1(): Flow<BigDecimal?> {
        // Floats become BigDecimal through their decimal text, so a stored 1.1f reads back as 1.1
        // rather than its binary expansion.
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // A failed read becomes empty preferences, so the flow emits null instead of
                    // failing.
                    emit(value = emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[preferenceKey1]?.let { BigDecimal(it.toString()) }
            }
    }

    fun autoCashOut2(): Flow<BigDecimal?> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(value = emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[preferenceKey2]?.let { BigDecimal(it.toString()) }
            }
    }

    suspend fun saveAutoCashOut1(autoCashOut: BigDecimal) {
        // The BigDecimal is narrowed to a float before it is written.
        dataStore.edit { preferences ->
            preferences[preferenceKey1] = autoCashOut.toFloat()
        }
    }

    suspend fun saveAutoCashOut2(autoCashOut: BigDecimal) {
        dataStore.edit { preferences ->
            preferences[preferenceKey2] = autoCashOut.toFloat()
        }
    }
}
