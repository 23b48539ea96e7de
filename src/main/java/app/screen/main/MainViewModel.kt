/*
 * Backs the main screen. On creation it sends the push token to the server, refreshes the profile
 * of paper sale agents when the stored profile is over six hours old, and checks for a newer app
 * version at most once a day. It exposes LiveData for an available update, the unread notification
 * count and requests to open a game, and it can enqueue the update download through
 * DownloadManager. The game and update checks read configuration state from GameConfigDataSource
 * and timestamps from PreferencesManager.
 */
package app.screen.main

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.preferences.PreferencesManager
import app.util.appVersion
import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.parseResult
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.common.api.errorMessage
import com.belbetec.common.config.GameType
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.base.util.orElse
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.await
import kotlinx.coroutines.launch
import kotlin.random.Random

class MainViewModel(
    private val context: Context,
    val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val apiRepository: ApiRepository,
    val preferencesManager: PreferencesManager,
    private val downloadManager: DownloadManager?,
    val gameConfigDataSource: GameConfigDataSource,
    database: PlayerDataBase,
    val remoteConfigManager: RemoteConfigManager
) : BaseViewModel() {

    // region Initialization methods

    init {
        // Init blocks run in declaration order, so the token upload and profile check start before
        // the update check in the later init block.
        updateToken()

        reloadUserProfileIfNeeded()
    }

    // endregion

    // region Load user data

    private fun reloadUserProfileIfNeeded() {
        val now = System.currentTimeMillis()
        // Six hours in milliseconds: 1000 * 60 * 60 * 6 = 21,600,000.
        val maxDiff = (1000 * 60 * 60 * 6).toLong()

        if (now - preferencesManager.lastUpdateTimeOfUserProfile > maxDiff) {
            // A null profile or role makes the comparison false, so only a known paper sale agent
            // triggers the reload.
            if (sessionManager.session.profile?.role?.isPaperSaleAgent() == true) {
                launch {
                    // The returned result is not used here.
                    apiRepository.getPlayerProfile()
                }
            }
        }
    }

    // endregion

    // region Check for new application version

    private val _downloadUpdate = MutableLiveData<AppUpdateState?>().apply { value = null }
    val downloadUpdate = _downloadUpdate as LiveData<AppUpdateState?>

    /**
     * This block sits after the _downloadUpdate initializer, so the field already exists when the
     * check posts to it.
     */
    init {
        checkForNewUpdates()
    }

    private fun checkForNewUpdates() {
        // 86,400,000 ms is one day. In this class lastUpdateCheckTime is written only by
        // performDownloadUpdate, so the check runs on every creation until a download has been
        // enqueued.
        if (System.currentTimeMillis() - preferencesManager.lastUpdateCheckTime > (1000L * 60L * 60L * 24L)) {
            launch {
                val call = apiRepository.checkForUpdates()
                call.parseResult({
                    val current = appVersion()

                    // Posts only when the server version is strictly newer. Equal versions and
                    // older versions are ignored.
                    if (compareVersions(it.version, current) > 0) {
                        // executed starts false so the observer can mark the event as handled and
                        // not act on it again when the value is redelivered.
                        _downloadUpdate.postValue(AppUpdateState.OnNewVersionIsAvailable(it.url, false))
                    }
                }, {

                }, {
                    // The third parseResult callback clears the stored download id.
                    preferencesManager.updateDownloadId = 0L
                })
            }
        }
    }

    /**
     * Compares dot-separated versions numerically. Each part keeps only its leading digits, and a
     * part with no leading digits counts as 0. Example: "1.10.2" against "1.9" gives [1,10,2] and
     * [1,9], and index 1 gives 10 > 9, so the result is positive. "2.0" against "2" pads the
     * missing part with 0 and returns 0.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.trim().split('.').map { p -> p.takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.trim().split('.').map { p -> p.takeWhile { ch -> ch.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrNull(i) ?: 0).compareTo(y.getOrNull(i) ?: 0)
            if (c != 0) return c
        }
        return 0
    }

    sealed class AppUpdateState {
        data class OnNewVersionIsAvailable(val downloadLink: String, var executed: Boolean) :
            AppUpdateState()
    }

    // endregion

    // region Unread notifications count

    val notificationCount: LiveData<Int> = database.notificationsDAO().getUnreadCount()

    // endregion

    // region Send device token to server

    private fun updateToken() {
        launch {
            // Any failure while fetching the Firebase token becomes null, and then nothing is
            // stored or sent.
            val token: String? = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: Exception) {
                null
            }

            if (token != null) {
                // The token is stored as the device id before the upload, whatever the upload's
                // outcome.
                deviceIdManager.updateDeviceId(token)

                val res = apiRepository.updatePushToken(token, appVersion())

                res.parseResult({
                    Log.d("PUSH", "Token sent Success")
                }, {
                    Log.d("PUSH", "Token sent")
                }, {
                    Log.d("PUSH", "Token sending failed: ${it.errorMessage()}")
                })
            }
        }
    }

    // endregion

    // region Place a bet navigation request

    private val _onRegularGamePlay = MutableLiveData<PlayGameEvent>()
    /**
     * These carry a fresh random Int on each request, so every post holds a new value for the
     * observer.
     */
    private val _onKenoGamePlay = MutableLiveData<Int>()
    private val _onRegularRouletteGamePlay = MutableLiveData<Int>()
    private val _onMiniRouletteGamePlay = MutableLiveData<Int>()
    /**
     * The cast widens the type to nullable for observers.
     */
    val onGamePlayRequested = _onRegularGamePlay as LiveData<PlayGameEvent?>
    val onKenoPlayRequested = _onKenoGamePlay as LiveData<Int>
    val onRegularRoulettePlayRequested = _onRegularRouletteGamePlay as LiveData<Int>
    val onMiniRoulettePlayRequested = _onMiniRouletteGamePlay as LiveData<Int>

    fun onRegularGameSelectedToPlay(game: GameType?) {
        openPlaceABet(game)
    }

    fun playKeno(forceConfigurationLoad: Boolean) {
        // A cached Available configuration is used only when a reload is not forced. Otherwise the
        // configuration is refreshed first, and no request is posted unless the refresh returns
        // Available.
        if (gameConfigDataSource.configurationKeno.value is BaseGameConfigState.Available && !forceConfigurationLoad) {
            _onKenoGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val configuration = gameConfigDataSource.updateKenoConfiguration()
                if (configuration is BaseGameConfigState.Available) {
                    _onKenoGamePlay.postValue(Random.nextInt())
                }
            }
        }
    }

    fun playRegularRoulette(forceConfigurationLoad: Boolean) {
        // Same rule as playKeno, applied to the regular roulette configuration.
        if (gameConfigDataSource.configurationRegularRoulette.value is BaseGameConfigState.Available && !forceConfigurationLoad) {
            _onRegularRouletteGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val configuration = gameConfigDataSource.updateRegularRouletteConfiguration()
                if (configuration is BaseGameConfigState.Available) {
                    _onRegularRouletteGamePlay.postValue(Random.nextInt())
                }
            }
        }
    }

    fun playMiniRoulette(forceConfigurationLoad: Boolean) {
        // Same rule as playKeno, applied to the mini roulette configuration.
        if (gameConfigDataSource.configurationMiniRoulette.value is BaseGameConfigState.Available && !forceConfigurationLoad) {
            _onMiniRouletteGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val configuration = gameConfigDataSource.updateMiniRouletteConfiguration()
                if (configuration is BaseGameConfigState.Available) {
                    _onMiniRouletteGamePlay.postValue(Random.nextInt())
                }
            }
        }
    }

    // endregion

    // region Download updates

    fun performDownloadUpdate(downloadLink: String) {
        val link = Uri.parse(downloadLink)
        val downloadRequest = DownloadManager.Request(link)
        downloadRequest.setDescription(context.getString(com.belbetec.playerapp.R.string.update_new_version))
        downloadRequest.setTitle(context.getString(com.belbetec.keno.R.string.download_app_name))
        // This is the APK MIME type, which lets the downloaded file be handed to the package
        // installer.
        downloadRequest.setMimeType("application/vnd.android.package-archive")
        // Saves into the app-specific external Downloads directory under a fixed file name.
        downloadRequest.setDestinationInExternalFilesDir(
            context,
            Environment.DIRECTORY_DOWNLOADS,
            "belbetec.apk"
        )
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // With no DownloadManager, nothing is enqueued and no preferences change.
        downloadManager?.let {
            val downloadId: Long = downloadManager.enqueue(downloadRequest)
            // The stored id lets the finished download be matched later, and the stored time holds
            // off the next update check for a day.
            preferencesManager.updateDownloadId = downloadId
            preferencesManager.lastUpdateCheckTime = System.currentTimeMillis()
        }
    }

    // endregion


    fun openPlaceABet(game: GameType?) {
        // A null game means "open the default". The default is the game with the lowest sortOrder
        // in the first REGULAR draw type. This only happens when the configuration is Loaded;
        // otherwise nothing is posted.
        if (game == null) {
            (gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded)?.regularLotteryGames?.let {
                // This check comes first because first() below would throw when no REGULAR draw
                // type exists.
                if (it.none { it.drawType == DrawType.REGULAR }) return

                val drawType = it.first { it.drawType == DrawType.REGULAR }

                // Game with the lowest sort order of the regular draw
                val firstGame = drawType.games
                    .minByOrNull { it.gameSettings.game.sortOrder } ?: return

                _onRegularGamePlay.postValue(PlayGameEvent(it, firstGame.gameSettings.game))
            }

            return
        }


        (gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded)?.regularLotteryGames?.let {
            _onRegularGamePlay.postValue(PlayGameEvent(it, game))
        }.orElse {
            _onRegularGamePlay.postValue(PlayGameEvent(null, game))
        }
    }

    /**
     * executed is mutable so the observer can flag the event as consumed.
     */
    data class PlayGameEvent(
        val drawConfigResponses: List<DrawConfigResponse>?,
        val game: GameType,
        var executed: Boolean = false
    )
}
