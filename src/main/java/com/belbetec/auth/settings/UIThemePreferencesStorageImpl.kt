package com.belbetec.auth.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.belbetec.common.arch.UIThemePreferencesStorage
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UIThemePreferencesStorageImpl(
    private val dataStore: DataStore<Preferences>,
) : UIThemePreferencesStorage {

    /**
     * The key is created on first use; saveDarkTheme writes the boolean under "theme".
     */
    private val preferenceKey by lazy { booleanPreferencesKey(name = "theme") }

    /**
     * Получение флага о темной теме.
     *
     * При ошибке чтения DataStore (IOException) используются пустые Preferences,
     * прочие ошибки пробрасываются дальше.
     *
     * @param isSystemDarkTheme системное значение темной темы
     */
    override fun darkTheme(isSystemDarkTheme: Boolean): Flow<Boolean> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // При ошибке чтения используем пустые Preferences
                emit(emptyPreferences())
            } else {
                // Rethrowing non-IO errors ends the flow for collectors instead of hiding the
                // failure.
                throw exception
            }
        }
        // Всегда темная тема, сохраненное значение не учитывается
        .map { true }

    override suspend fun saveDarkTheme(isDarkTheme: Boolean) {
        // edit applies the change atomically and suspends until it is written; a failed write
        // throws to the caller.
        dataStore.edit {
            it[preferenceKey] = isDarkTheme
        }
    }

}
