/*
 * Drives the splash screen: it resolves an incoming deep link, restores the user session, and
 * publishes both the splash styling and the restore outcome through one state flow. Remote splash
 * style settings are collected from the start and mapped into colors and timings, with defaults
 * filling any missing field. The screen passes its intent to
 * fetchDeepLinkIfAvailableAndRestoreSession, and whether the dynamic-link lookup succeeds or
 * fails, the link goes to the deep-link manager and restoreSession runs. Restoring checks the
 * minimum supported version, refreshes app settings, then restores the session, and
 * finishRestoring holds the result until the configured splash timeout has passed.
 */
package com.belbetec.playerapp.screen.splash

import android.content.Intent
import android.net.Uri

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.base.util.orElse
import com.belbetec.common.Version
import com.belbetec.common.api.ApiResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.config.remote.SplashScreenSettingsStorage
import com.belbetec.playerapp.base.config.remote.SplashStyleRemoteConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SplashScreenViewModel(
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val authApi: AuthApiRepository,
    private val appCountriesManager: AppCountriesManager,
    private val appSettingsManager: AppSettingsManager,
    private val deepLinkManager: DeepLinkManager,
    private val firebaseDeepLinks: FirebaseDynamicLinks,
    private val remoteConfigManager: RemoteConfigManager,
    private val splashScreenSettingsStorage: SplashScreenSettingsStorage,
) : BaseViewModel() {
    /**
     * Holds both styleConfig and state; each update copies the current value, so changing one
     * field keeps the other.
     */
    private val _splashScreenState =
        MutableStateFlow(SplashViewState())
    val splashScreenState = _splashScreenState.asStateFlow()

    init {
        launch {
            // Runs in the view model scope; every emitted config replaces the style, so a late
            // emission also changes the timeout that finishRestoring reads.
            splashScreenSettingsStorage.settings()
                .collect { config ->
                    _splashScreenState.update {
                        it.copy(styleConfig = config.map())
                    }
                }
        }
    }

    fun fetchDeepLinkIfAvailableAndRestoreSession(
        intent: Intent
    ) {
        // Both listeners run on the IO dispatcher's executor, so restoreSession is triggered off
        // the main thread.
        firebaseDeepLinks.getDynamicLink(intent)
            .addOnSuccessListener(Dispatchers.IO.asExecutor()) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val dynamicLinkOrUrl: Uri? = if (pendingDynamicLinkData != null) {
                    // A dynamic link result that carries no link falls back to the raw intent URI.
                    pendingDynamicLinkData.link ?: intent.data
                } else {
                    intent.data
                }
                deepLinkManager.addDeepLink(dynamicLinkOrUrl)
                restoreSession()
            }
            .addOnFailureListener(Dispatchers.IO.asExecutor()) { exception ->
                FirebaseCrashlytics.getInstance().recordException(exception)
                // Even when the lookup fails, the plain intent data is still registered and
                // restoring still proceeds, so the splash does not stall here.
                deepLinkManager.addDeepLink(intent.data)
                restoreSession()
            }
    }

    /**
     * A null config yields all defaults. A null list falls back to the default list, and null
     * entries inside a list are dropped. For example, backgroundColors ["#FF0000", null] becomes a
     * single red Color. Each non-null color string goes through toColorInt, which throws for a
     * string it cannot parse.
     */
    private fun SplashStyleRemoteConfig?.map(): SplashStyleConfig {
        if (this == null) {
            return SplashStyleConfig()
        }

        return SplashStyleConfig().let { default ->
            SplashStyleConfig(
                backgroundColors = backgroundColors
                    ?.mapNotNull { colorStr -> colorStr?.let { Color(it.toColorInt()) } }
                    .orElse(default.backgroundColors),
                backgroundColorStops = backgroundColorStops
                    ?.mapNotNull { it }
                    .orElse(default.backgroundColorStops),
                logoColor = logoColor?.let { Color(it.toColorInt()) }.orElse(default.logoColor),
                splashScreenTimeOutMs = splashScreenTimeOutMs.orElse(default.splashScreenTimeOutMs)
                    .toInt(),
                colorAnimationDuration = colorAnimationDuration.orElse(default.colorAnimationDuration)
                    .toInt(),
            )
        }
    }

    private fun restoreSession() {
        launch {
            // Restoring only starts from these states, so a call made while IN_PROGRESS or after a
            // final result does nothing.
            if (listOf(
                    SessionRestoringResult.UNDEFINED,
                    SessionRestoringResult.HAS_REQUIRED_UPDATE,
                    SessionRestoringResult.NO_INTERNET_CONNECTION
                ).contains(splashScreenState.value.state)
            ) {
                // This is set before any network call, so a concurrent trigger sees IN_PROGRESS
                // and skips.
                _splashScreenState.update { it.copy(state = SessionRestoringResult.IN_PROGRESS) }

                // Recorded so that finishRestoring can pad the total splash time.
                val startTime = System.currentTimeMillis()

                when (val response = api.getMinimumSupportedVersion()) {
                    // A failed version check does not block; the flow continues to settings and
                    // session.
                    ApiResult.Complete, is ApiResult.Error -> {} // Do nothing
                    is ApiResult.Success -> {
                        val remoteMinimumSupportedVersion = response.data.run { Version(major, minor, patch) }
                        val currentVersion = Version(24, 10, 2)
                        // If the server's minimum is above the version coded here, restoring ends
                        // with HAS_REQUIRED_UPDATE and skips settings and session; recheck can
                        // retry later.
                        if (remoteMinimumSupportedVersion > currentVersion) {
                            finishRestoring(startTime, SessionRestoringResult.HAS_REQUIRED_UPDATE)
                            return@launch
                        }
                    }
                }

                // A settings failure is ignored, so the previously stored settings remain.
                val appSettings = authApi.getAppSettings()
                if (appSettings is ApiResult.Success) {
                    appSettingsManager.updateAppSettings(appSettings.data)
                }

                finishRestoring(
                    startTime,
                    if (sessionManager.restoreSession()) {
                        SessionRestoringResult.SESSION_RESTORED
                    } else {
                        // Supported countries are requested only when there is no session, and the
                        // return value is not used here.
                        appCountriesManager.getSupportedCountries()
                        SessionRestoringResult.NO_SESSION_OR_RESTORE_IS_FAILED
                    }
                )
            }
        }
    }

    // Keeps the splash screen visible for at least the configured timeout before publishing the result.
    private suspend fun finishRestoring(startTime: Long, resultState: SessionRestoringResult) {
        // With a 2000 ms timeout, 500 ms spent gives a 1500 ms delay, while 2500 ms spent gives no
        // delay.
        val spentTime = System.currentTimeMillis() - startTime
        if (spentTime < _splashScreenState.value.styleConfig.splashScreenTimeOutMs) {
            (_splashScreenState.value.styleConfig.splashScreenTimeOutMs - spentTime)
                .takeIf { it > 0 }
                .orElse(1)
                .let { delay(it) }
        }

        _splashScreenState.update { it.copy(state = resultState) }
    }

    /**
     * Reruns the flow only after a blocking result, and restoreSession's own guard accepts both of
     * these states.
     */
    fun recheck() {
        if (listOf(
                SessionRestoringResult.HAS_REQUIRED_UPDATE,
                SessionRestoringResult.NO_INTERNET_CONNECTION
            ).contains(splashScreenState.value.state)) {
            restoreSession()
        }
    }

    companion object {
        private const val TAG = "SplashVM"
    }
}
