/*
 * Backs Configuration with Firebase Remote Config: construction launches a background
 * fetch-and-activate on the IO dispatcher, and each config read maps the active keys into a fresh
 * Configuration. Reads made before the fetch completes see the previously active values.
 */
package com.belbetec.base.config.remote

import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.belbetec.base.util.firebase.await
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemoteConfigManagerImpl : RemoteConfigManager, CoroutineScope {
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    private val remoteConfig: FirebaseRemoteConfig =
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // fetchAndActivate calls within this interval reuse cached values instead of
                // contacting the backend.
                minimumFetchIntervalInSeconds = 60 * 60 // 1 hour
            })
        }

    init {
        // Starts the fetch without blocking construction.
        launch {
            fetch()
        }
    }

    private suspend fun fetch() {
        // Failures are swallowed, so config keeps serving the previously active values.
        try {
            remoteConfig.fetchAndActivate().await()
        } catch (_: Exception) {
        }
    }

    /**
     * Sets every field, so the data class defaults go unused; a key with no value gives Firebase's
     * static default, such as false or 0.
     */
    override val config: Configuration
        get() = Configuration(
            paperSaleAgentLogoTintColor = remoteConfig.getString(KEY_PAPER_SALE_LOGO_TINT_COLOR),
            gameMultiplierAnimation = GameMultiplierAnimation.fromValue(remoteConfig.getString(
                KEY_GAME_MULTIPLIER_ANIMATION)),
            enableRouletteTurboButton = remoteConfig.getBoolean(KEY_ENABLE_ROULETTE_TURBO_MODE),
            numberOfNextDrawCountDownTimers = remoteConfig.getLong(KEY_NUMBER_OF_NEXT_DRAW_COUNTDOWN_TIMERS)
        )

    companion object {
        private const val KEY_PAPER_SALE_LOGO_TINT_COLOR = "paperSaleAgentLogoTintColor"
        private const val KEY_GAME_MULTIPLIER_ANIMATION = "gameMultiplierAnimation"
        private const val KEY_ENABLE_ROULETTE_TURBO_MODE = "enableRouletteTurboButton"
        private const val KEY_NUMBER_OF_NEXT_DRAW_COUNTDOWN_TIMERS= "numberOfNextDrawCountDownTimers"
    }
}
