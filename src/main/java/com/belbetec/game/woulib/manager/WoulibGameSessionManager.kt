/*
 * Declares the contract of a crash-game session. It has lifecycle calls, observable streams for
 * connection state, errors, commands, events, bet lists, past games and player info, and actions
 * for each bet keyed by CrashBetKey.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.screen.home.CrashBetKey

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface WoulibGameSessionManager {

    fun start()
    fun stop()
    fun destroy()

    /**
     * As a StateFlow, it always holds a current value that new collectors receive at once.
     */
    val connectionState: StateFlow<WoulibConnectionState>

    val error: Flow<CrashGameError>

    val command: Flow<WoulibCommand>

    val timeBetweenMultiplierUpdateMillis: StateFlow<Long>

    // две версии данных по игрокам - одна информация для больших плиток, другая - для маленьких
    val topBets: Flow<List<CrashBetItem.TopBet>>
    val betListForSmallList: Flow<List<CrashBetItem.Bet>>
    /**
     * Carries the same WoulibGameEvent type that WoulibGameMapper.map produces.
     */
    val event: Flow<WoulibGameEvent>

    fun loadMyBetsHistory()
    val pastGames: Flow<List<WoulibPastGame>>

    val playerInfo: StateFlow<CrashGamePlayerInfo>

    val numberOfTop: StateFlow<Int?>

    /**
     * The bet key picks which bet slot the action applies to, and the same key is used by the
     * auto-play, cash-out and wager calls below.
     */
    fun placeBet(betKey: CrashBetKey, autoCashOut: BigDecimal)
    fun setAutoPlay(bet: CrashBetKey, enabled: Boolean)

    /**
     * The caller is told through onFinish when the reload ends.
     */
    fun reloadPaymentAccount(onFinish: () -> Unit)

    val woulibGameState: StateFlow<WoulibGameState>

    fun playEngineIfNeeded()

    fun setAutoCashOut(betKey: CrashBetKey, autoCashOut: BigDecimal)
    fun cashOut(betKey: CrashBetKey)

    fun setWager(betKey: CrashBetKey, wager: BigDecimal)

    fun tryAgain()

    fun jumpOutCar()
}
