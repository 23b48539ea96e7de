/*
 * Base view model that is itself a coroutine scope. Coroutines launched in it run on
 * Dispatchers.Default under one parent job, which is cancelled when the view model is cleared.
 */
package com.belbetec.common.arch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * Resolved lazily from the global Koin container on first access.
     */
    val themePreferenceStorage by KoinJavaComponent.inject<UIThemePreferencesStorage>(UIThemePreferencesStorage::class.java)

    // Create Job
    private val parentJob = Job()

    // Runs on the default dispatcher
    override val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.Default

    override fun onCleared() {
        // Destroy all coroutines
        parentJob.cancel()
        super.onCleared()
    }
}
