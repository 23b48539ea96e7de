/*
 * Loads lottery draw, keno and roulette configurations together with the play-tab banners, and
 * publishes them as one fused StateFlow plus three per-game LiveData streams. A load first tries
 * to obtain a device id from the Firebase messaging token. It then fetches banners, or the payment
 * account for paper-sale agents, and passes the banners into loadConfigAsync. That step splits the
 * unified configuration into per-game states, derives prize coefficients, prepends super draws to
 * the banner menu and schedules a WorkManager reload. The update methods refresh a single game and
 * patch the fused state only while it is Loaded.
 */
package com.belbetec.base.config

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.base.api.ApiRepository
import com.belbetec.base.api.ApiResult
import com.belbetec.base.api.parseResultSuspended
import com.belbetec.base.api.model.BannerEntity
import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.Role
import com.belbetec.base.api.model.isPaperSaleAgent
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.base.api.model.toEntity
import com.belbetec.base.api.model.toResponse
import com.belbetec.base.db.PlayerDataBase
import com.belbetec.base.device.DeviceIdManager
import com.belbetec.base.session.Session
import com.belbetec.base.session.SessionManager
import com.belbetec.base.util.firebase.await
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class GameConfigDataSource(
    private val workerManager: WorkManager,
    private val session: Session,
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
) : CoroutineScope {

    /**
     * Coroutines launched in this scope run on Dispatchers.IO as children of this plain Job;
     * cancelling it cancels all of them.
     */
    private val parentJob: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Null when no profile is in the session.
     */
    fun userRole(): Role? = session.profile?.role

    /**
     * Starts as Loading. It is written through .value, which StateFlow allows from any thread, so
     * it updates at once.
     */
    private val _gamesConfiguration =
        MutableStateFlow<FusedGameConfigState>(FusedGameConfigState.Loading)
    val gamesConfiguration: StateFlow<FusedGameConfigState> = _gamesConfiguration

    /**
     * The per-game LiveData use postValue because loads run off the main thread, so observers see
     * the new value later and rapid posts may coalesce into the last one.
     */
    private val _configurationKeno =
        MutableLiveData<BaseGameConfigState<KenoConfigurationResponse>>(BaseGameConfigState.Loading)
    val configurationKeno: LiveData<BaseGameConfigState<KenoConfigurationResponse>> =
        _configurationKeno

    private val _configurationRegularRoulette =
        MutableLiveData<BaseGameConfigState<RouletteConfigurationResponse>>(BaseGameConfigState.Loading)
    val configurationRegularRoulette: LiveData<BaseGameConfigState<RouletteConfigurationResponse>> =
        _configurationRegularRoulette

    private val _configurationMiniRoulette =
        MutableLiveData<BaseGameConfigState<RouletteConfigurationResponse>>(BaseGameConfigState.Loading)
    val configurationMiniRoulette: LiveData<BaseGameConfigState<RouletteConfigurationResponse>> =
        _configurationMiniRoulette

    private suspend fun loadBannersAndAllGamesConfigurationsAsync() {
        // The token is requested only while no device id is stored; a failure is swallowed and
        // loading carries on.
        if (deviceIdManager.deviceId == null) {
            try {
                val deviceId = FirebaseMessaging.getInstance().token.await()
                deviceIdManager.updateDeviceId(deviceId)
            } catch (e: Exception) {
                // The device id stays unset if the token can't be fetched
            }
        }
        // A missing profile or role counts as not a paper-sale agent and takes the banner path.
        val isPaperSaleAgent = session.profile?.role?.isPaperSaleAgent ?: false
        if (isPaperSaleAgent.not()) {
            // On success the fresh banners replace the cached ones before use; on error the cached
            // copy is used, so configuration loading proceeds either way.
            api.getBanners(true).parseResultSuspended(
                onSuccess = {
                    val list = it.map(BannerResponse::toEntity)
                    database.bannersV2DAO().saveBanners(list)
                    val banners = it.createBanners()
                    loadConfigAsync(banners)
                },
                onComplete = { },
                onError = {
                    // Fall back to the banners saved earlier
                    val banners = database.bannersV2DAO().getBanners()
                        .map(BannerEntity::toResponse)
                        .createBanners()
                    loadConfigAsync(banners)
                })
        } else {
            // Paper-sale agents skip banners entirely and load the configuration with default
            // banners whether or not the payment account call succeeds.
            api.getPaymentAccount().parseResultSuspended(
                onSuccess = {
                    sessionManager.updatePaymentAccount(it)
                    loadConfigAsync(TabPlayBanners.DefaultForPaperSale)
                },
                onComplete = { },
                onError = {
                    loadConfigAsync(TabPlayBanners.DefaultForPaperSale)
                })
        }
    }

    // Reloads the configuration shortly after the nearest upcoming draw
    private fun scheduleNextConfigReload(draws: List<DrawConfigResponse>) {
        // Cancelling first keeps at most one pending reload under this tag; if no upcoming draw is
        // found, none remains scheduled.
        workerManager.cancelAllWorkByTag(REFRESH_TAG)
        val firstDrawTime = draws
            .map { it.drawDate.drawDateTimeUtc }
            .filter { it.before(Date()).not() }
            .sortedBy(Date::getTime)
            .firstOrNull()
        // Draws already in the past are skipped, so the earliest upcoming draw sets the reload time.
        if (firstDrawTime != null && firstDrawTime.before(Date()).not()) {
            // The delay is measured from now to the draw plus 30 seconds. For example, a draw
            // 120,000 ms away gives 150,000 ms.
            val refreshConfigRequest =
                OneTimeWorkRequest.Builder(ReloadGameConfigWorker::class.java)
                    .addTag(REFRESH_TAG)
                    .setInitialDelay(
                        firstDrawTime.time - Date().time + 30_000,
                        TimeUnit.MILLISECONDS
                    ).build()
            workerManager.enqueue(refreshConfigRequest)
        }
    }

    /**
     * Publishes Loading before the request, so collectors briefly see Loading on every reload,
     * including worker-driven ones.
     */
    private suspend fun loadConfigAsync(banners: TabPlayBanners) {
        Log.d("GAME_DATA_SOURCE", "Start refreshing")
        _gamesConfiguration.value = FusedGameConfigState.Loading
        api.getUnifiedConfigurationAsync().parseResultSuspended(
            onSuccess = { unifiedConfig ->
                val kenoState: BaseGameConfigState<KenoConfigurationResponse> =
                    unifiedConfig.keno?.let { BaseGameConfigState.Available(it) }
                        ?: BaseGameConfigState.NotAvailable
                _configurationKeno.postValue(kenoState)
                val regularRouletteState: BaseGameConfigState<RouletteConfigurationResponse> =
                    unifiedConfig.roulette?.let { BaseGameConfigState.Available(it) }
                        ?: BaseGameConfigState.NotAvailable
                _configurationRegularRoulette.postValue(regularRouletteState)
                val miniRouletteState: BaseGameConfigState<RouletteConfigurationResponse> =
                    unifiedConfig.miniRoulette?.let { BaseGameConfigState.Available(it) }
                        ?: BaseGameConfigState.NotAvailable
                _configurationMiniRoulette.postValue(miniRouletteState)
                val draws = unifiedConfig.lottery.orEmpty().mapNotNull { draw ->
                    val gamesWithActiveSettings =
                        draw.games.filter { it.gameSettings.active }
                    // Only active games are kept in each draw, and a draw with no active games is
                    // dropped. An empty or null lottery list yields no draws.
                    if (gamesWithActiveSettings.isNotEmpty()) {
                        return@mapNotNull draw.copy(games = gamesWithActiveSettings)
                    } else {
                        return@mapNotNull null
                    }
                }

                val coefficients = draws.minByOrNull { it.drawDate.drawDateTimeUtc.time }
                    ?.games
                    ?.associate {
                    // Coefficients come from the earliest draw by time, which may already be past.
                    // Each game maps to its non-null multipliers, so 10, null, 2 becomes [10, 2].
                    // If a game repeats, the last entry wins, and with no draws the map is empty.
                    it.gameSettings.game to listOfNotNull(
                        it.gameSettings.firstPrizeMultiplier,
                        it.gameSettings.secondPrizeMultiplier,
                        it.gameSettings.thirdPrizeMultiplier
                    )
                } ?: mapOf()

                val superDraws = draws.filter { it.drawType != DrawType.REGULAR }
                val regularDraws = draws.filter { it.drawType == DrawType.REGULAR }

                val items = superDraws.map { draw -> SliderItem.SuperGame(draw) }
                val updatedBanners = if (items.isNotEmpty()) {
                    // Every non-regular draw becomes a super-game slide ahead of the existing
                    // lottery menu, in server order.
                    banners.copy(lotteryMenu = items + banners.lotteryMenu)
                } else banners
                scheduleNextConfigReload(draws)
                _gamesConfiguration.value = FusedGameConfigState.Loaded(
                    prizeCoefficients = coefficients,
                    gameConfigurations = draws,
                    regularGameConfigurations = regularDraws,
                    superGameConfigurations = superDraws,
                    keno = kenoState,
                    regularRoulette = regularRouletteState,
                    miniRoulette = miniRouletteState,
                    banners = updatedBanners
                )
                Log.d("GAME_DATA_SOURCE", "Loaded")
            },
            onComplete = { },
            onError = {
                // Retry in a minute
                workerManager.cancelAllWorkByTag(REFRESH_TAG)
                val refreshConfigRequest =
                    OneTimeWorkRequest.Builder(ReloadGameConfigWorker::class.java)
                        .addTag(REFRESH_TAG)
                        .setInitialDelay(
                            60_000, TimeUnit.MILLISECONDS
                        ).build()
                workerManager.enqueue(refreshConfigRequest)
                _gamesConfiguration.value = FusedGameConfigState.Failed(
                    error = it,
                    banners = banners
                )
                Log.d("GAME_DATA_SOURCE", "Failed")
            }
        )
    }

    /**
     * Suspends until the whole chain has finished, including the banner or payment step and the
     * configuration request.
     */
    suspend fun loadBannersAndConfigAsync() {
        loadBannersAndAllGamesConfigurationsAsync()
    }

    /**
     * Resets only the fused flow; the per-game LiveData keep their last values.
     */
    fun clear() {
        _gamesConfiguration.value = FusedGameConfigState.Loading
    }

    /**
     * Complete maps to NotAvailable and Error to Failed. The fused state is patched only when it
     * is currently Loaded; otherwise only the LiveData is updated. For example, a refresh during
     * Loading leaves Loading in place.
     */
    suspend fun updateKenoConfiguration(): BaseGameConfigState<KenoConfigurationResponse> {
        val result = api.getKenoConfiguration().let {
            when (it) {
                is ApiResult.Success -> {
                    BaseGameConfigState.Available(it.data)
                }

                ApiResult.Complete -> {
                    BaseGameConfigState.NotAvailable
                }

                is ApiResult.Error -> {
                    BaseGameConfigState.Failed(it.error)
                }
            }
        }
        (gamesConfiguration.value as? FusedGameConfigState.Loaded)?.copy(
            keno = result
        )?.let { _gamesConfiguration.value = it }
        _configurationKeno.postValue(result)
        return result
    }

    /**
     * Follows the same mapping and patching rules as the keno update, applied to the regular
     * roulette.
     */
    suspend fun updateRegularRouletteConfiguration(): BaseGameConfigState<RouletteConfigurationResponse> {
        val result = api.getRouletteConfiguration().let {
            when (it) {
                is ApiResult.Success -> {
                    BaseGameConfigState.Available(it.data)
                }

                ApiResult.Complete -> {
                    BaseGameConfigState.NotAvailable
                }

                is ApiResult.Error -> {
                    BaseGameConfigState.Failed(it.error)
                }
            }
        }
        (gamesConfiguration.value as? FusedGameConfigState.Loaded)?.copy(
            regularRoulette = result
        )?.let { _gamesConfiguration.value = it }
        _configurationRegularRoulette.postValue(result)
        return result
    }

    /**
     * Same as the other update methods, for the mini roulette; the returned value is the same one
     * posted to the LiveData.
     */
    suspend fun updateMiniRouletteConfiguration(): BaseGameConfigState<RouletteConfigurationResponse> {
        val result = api.getMiniRouletteConfiguration().let {
            when (it) {
                is ApiResult.Success -> {
                    BaseGameConfigState.Available(it.data)
                }

                ApiResult.Complete -> {
                    BaseGameConfigState.NotAvailable
                }

                is ApiResult.Error -> {
                    BaseGameConfigState.Failed(it.error)
                }
            }
        }
        (gamesConfiguration.value as? FusedGameConfigState.Loaded)?.copy(
            miniRoulette = result
        )?.let { _gamesConfiguration.value = it }
        _configurationMiniRoulette.postValue(result)
        return result
    }

    companion object {
        /**
         * Shared by the post-draw reload and the one-minute retry, so each schedule cancels
         * whichever of the two is pending.
         */
        private const val REFRESH_TAG = "REFRESH_GAME_CONFIG"
    }
}
