/*
 * Fetches soccer booster lottery draw configurations from the API and exposes them as state flows.
 * Each reload() changes reloadEvent, and flatMapLatest turns that change into a fresh load() call
 * whose result becomes draws. multipliers is derived from draws, and load() also pushes a
 * LotteryItem list into lotteryDraws. Both derived flows start lazily on first collection and run
 * in this scope, which is backed by the injected dispatcher.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.config.GameType
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.api.ApiRepository
import kotlin.random.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

internal class SportsBoosterConfigManagerImpl(
    private val api: ApiRepository, defaultDispatcher: CoroutineDispatcher
) : SportsBoosterConfigManager, CoroutineScope {
    override val coroutineContext: CoroutineContext = defaultDispatcher

    /**
     * The initial value 0 makes the first collector of draws trigger one load(); each later
     * distinct value triggers another.
     */
    private val reloadEvent = MutableStateFlow(0)

    /**
     * Starts as Loading; flatMapLatest cancels a load() still in flight when a new reload value
     * arrives, so only the newest result is published.
     */
    override val draws: StateFlow<SoccerBoosterDraw> = reloadEvent
        .flatMapLatest { flow { emit(load()) } }
        .stateIn(this, SharingStarted.Lazily, SoccerBoosterDraw.Loading)

    /**
     * Only the first config, the earliest draw, is used. Loading, Error, an empty list or a
     * non-Borlette config all map to BorletteConfigHolder.Default, and missing multipliers become
     * zero through orZero.
     */
    override val multipliers = draws
        .mapNotNull {
            val config = (it as? SoccerBoosterDraw.Configs)
                ?.configs?.firstOrNull()?.config
                ?.let { it as? SoccerBoosterDrawConfig.Config.Borlette }
            if (config != null) {
                BorletteConfigHolder(
                    config.firstPrizeMultiplier.orZero().toBigDecimal(),
                    config.secondPrizeMultiplier.orZero().toBigDecimal(),
                    config.thirdPrizeMultiplier.orZero().toBigDecimal()
                )
            } else {
                BorletteConfigHolder.Default
            }
        }
        .stateIn(this, SharingStarted.Lazily, BorletteConfigHolder.Default)

    /**
     * Written only by load() on success, so it keeps its last list when a load fails.
     */
    private val _lotteryDraws: MutableStateFlow<List<LotteryItem>> = MutableStateFlow(emptyList())
    override val lotteryDraws: StateFlow<List<LotteryItem>> = _lotteryDraws

    override fun reload() {
        // A random value makes successive calls usually differ, because a StateFlow skips a value
        // equal to its current one.
        reloadEvent.tryEmit(Random.nextInt())
    }

    suspend fun load(): SoccerBoosterDraw {
        return when (val result = api.getSoccerBoosterLotteryConfigurations()) {
            // A Complete result carries no data, so it is reported as an error built from
            // ApiError.empty().
            ApiResult.Complete -> SoccerBoosterDraw.Error(ApiError.empty())
            is ApiResult.Error -> SoccerBoosterDraw.Error(result.error)
            is ApiResult.Success -> {
                // Draws are sorted by ascending display time, with a missing time treated as 0 and
                // placed first. Responses without a Borlette game are dropped, and only the first
                // Borlette game of each response is used.
                val configs = result.data
                    .sortedBy { it.drawDate.displayDrawDateTimeUtc.time.orZero() }
                    .mapNotNull { response ->
                        val game = response.games
                            .firstOrNull { it.gameSettings.game == GameType.BORLETTE }
                        game?.let {
                            SoccerBoosterDrawConfig(
                                id = response.lottery.id,
                                name = response.lottery.name,
                                time = LOTTERY_DRAW_TIME_FORMATTER.format(response.drawDate.displayDrawDateTimeUtc),
                                date = SUPER_GAME_DATE_FORMATTER.format(response.drawDate.displayDrawDateTimeUtc),
                                timeName = response.drawDate.drawTime.timeName,
                                drawId = response.id,
                                drawTime = response.drawDate.displayDrawDateTimeUtc,
                                config = SoccerBoosterDrawConfig.Config.Borlette(
                                    firstPrizeMultiplier = game.gameSettings.firstPrizeMultiplier,
                                    secondPrizeMultiplier = game.gameSettings.secondPrizeMultiplier,
                                    thirdPrizeMultiplier = game.gameSettings.thirdPrizeMultiplier
                                ),
                                drawConfig = DrawShortConfig(
                                    response.id,
                                    response.lottery,
                                    response.drawDate
                                )
                            )
                        }
                    }
                // Emitted before returning, so lotteryDraws holds the same filtered and sorted
                // draws as the Configs result.
                _lotteryDraws.tryEmit(configs.map {
                    LotteryItem(
                        it.id,
                        it.name,
                        it.time,
                        it.date,
                        it.timeName,
                        it.drawId,
                        it.drawTime,
                        it.drawConfig
                    )
                })
                SoccerBoosterDraw.Configs(configs)
            }
        }
    }

    companion object {
        private const val TAG = "BoosterConfigManager"
    }
}
