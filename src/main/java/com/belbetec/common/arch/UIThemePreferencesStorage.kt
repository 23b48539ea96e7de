/*
 * Interface for saving the dark-theme choice and observing it as a Flow, with the system's dark
 * setting passed in as an argument.
 */
package com.belbetec.common.arch

import kotlinx.coroutines.flow.Flow

interface UIThemePreferencesStorage {
    suspend fun saveDarkTheme(isDarkTheme: Boolean)
    fun darkTheme(isSystemDarkTheme: Boolean = false): Flow<Boolean>
}
