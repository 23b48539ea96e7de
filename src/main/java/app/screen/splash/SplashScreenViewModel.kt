/*
 * Decides where the app goes at startup and publishes the outcome through splashScreenState. First
 * it resolves a dynamic link, falling back to the intent data, and hands it to the deep link
 * manager. Then it compares the server's minimum supported version with the current one, and
 * finally tries to restore the session. The current state acts as a gate: a restore only starts
 * from UNDEFINED, HAS_REQUIRED_UPDATE or NO_INTERNET_CONNECTION. This means duplicate calls during
 * a run or after a final result do nothing. Each final result is held back until at least 500 ms
 * have passed since the check started.
 */
package app.screen.splash

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.business.deeplink.DeepLinkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.MinVersionResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenViewModel(
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val deepLinkManager: DeepLinkManager,
    private val firebaseDeepLinks: FirebaseDynamicLinks
) : BaseViewModel() {

    companion object {
        private const val TAG = "SplashVM"
        /**
         * Minimum time between the start of a check and the posting of its result, so the splash
         * screen never flashes.
         */
        private const val START_UP_DELAY_IN_MS = 500L
    }

    enum class SessionRestoringResult {
        UNDEFINED,
        IN_PROGRESS,
        HAS_REQUIRED_UPDATE,
        NO_INTERNET_CONNECTION,
        SESSION_RESTORED,
        NO_SESSION_OR_RESTORE_IS_FAILED
    }

    /**
     * Written with postValue, because the writers run off the main thread.
     */
    val splashScreenState = MutableLiveData(SessionRestoringResult.UNDEFINED)

    fun fetchDeepLinkIfAvailableAndRestoreSession(intent: Intent) {
        // Both listeners run on the IO dispatcher's executor rather than the main thread.
        val executor = Dispatchers.IO.asExecutor()
        val startTS = System.currentTimeMillis()
        firebaseDeepLinks.getDynamicLink(intent)
            .addOnSuccessListener(executor) { pendingDynamicLinkData ->
                val deepLink = pendingDynamicLinkData?.link ?: intent.data
                Log.d(TAG, "DeepLink (${System.currentTimeMillis() - startTS}ms): $deepLink")
                deepLinkManager.addDeepLink(deepLink)
                restoreSession()
            }
            .addOnFailureListener(executor) { e ->
                Log.w(TAG, "getDynamicLink:onFailure", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                // A deep link failure is recorded but does not block startup; the restore still
                // runs.
                restoreSession()
            }
    }

    private fun restoreSession() {
        launch {
            // Gate that stops overlapping or repeated runs. For example, a second call while
            // IN_PROGRESS returns immediately.
            if (!listOf(
                    SessionRestoringResult.UNDEFINED,
                    SessionRestoringResult.HAS_REQUIRED_UPDATE,
                    SessionRestoringResult.NO_INTERNET_CONNECTION
                ).contains(splashScreenState.value)
            ) return@launch

            // Check minimum required version
            splashScreenState.postValue(SessionRestoringResult.IN_PROGRESS)
            val startTS = System.currentTimeMillis()
            // Complete and Error fall through to session restore, so a failed version check never
            // blocks startup.
            when (val minimumVersionResult = api.getMinimumSupportedVersion()) {
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    Log.d(TAG, minimumVersionResult.error.toString())
                }
                is ApiResult.Success<MinVersionResponse> -> {
                    Log.d(TAG, minimumVersionResult.data.toString())
                    val minSupportedVersion = Version(
                        minimumVersionResult.data.major,
                        minimumVersionResult.data.minor,
                        minimumVersionResult.data.patch
                    )
                    val currentVersion = Version(5, 3, 1)
                    // When Version's comparison ranks the server minimum above the current 5.3.1,
                    // the update state is posted and session restore is skipped.
                    if (minSupportedVersion > currentVersion) {
                        Log.d(TAG, "Has update: Min: $minSupportedVersion, Current: $currentVersion")
                        finishRestoring(startTS, SessionRestoringResult.HAS_REQUIRED_UPDATE)
                        return@launch
                    } else {
                        Log.d(TAG, "Nothing to update: Min: $minSupportedVersion, Current: $currentVersion")
                    }
                }
            }

            // Restore session if available
            val sessionRestoringResult = if (sessionManager.restoreSession()) {
                SessionRestoringResult.SESSION_RESTORED
            } else {
                // The result of this call is not used here.
                api.getSupportedCountries()
                SessionRestoringResult.NO_SESSION_OR_RESTORE_IS_FAILED
            }
            finishRestoring(startTS, sessionRestoringResult)
        }
    }

    private suspend fun finishRestoring(startTS: Long, status: SessionRestoringResult) {
        // Pads the run to the minimum time. If the check took 120 ms, it waits 380 ms. If it took
        // 700 ms, delay is -200, so the state is posted at once.
        val delay = START_UP_DELAY_IN_MS - (System.currentTimeMillis() - startTS)
        if (delay > 0) delay(delay)
        splashScreenState.postValue(status)
    }

    fun recheck() {
        // Restarts only from the two dialog states; any other state leaves the view model
        // untouched.
        if (listOf(
                SessionRestoringResult.HAS_REQUIRED_UPDATE,
                SessionRestoringResult.NO_INTERNET_CONNECTION
            ).contains(splashScreenState.value)
        ) {
            restoreSession()
        }
    }
}
