/*
 * Holds everything the crash game home screen shows as one immutable value: the player, game type,
 * sound and loading flags, lifecycle, bet lists, top bets, and wager options and limits. One-shot
 * signals such as exit requests, commands and errors are carried as StateEvent fields that start
 * out consumed, so a newly built state carries no pending event. Changes are made by copying the
 * data class with new field values.
 */
package com.belbetec.game.woulib.screen.home

import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.pagination.ListState
import com.belbetec.design.mb.component.winners.WoulibCupPlayerInfo
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.woulib.manager.CrashGameError
import com.belbetec.game.woulib.manager.CrashGamePlayerInfo
import com.belbetec.game.woulib.manager.WoulibCommand
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.playerapp.base.api.model.CrashGameType
import java.math.BigDecimal

/**
 * Only gameType has no default, so every caller must supply it. The other fields start empty,
 * null, false, idle, paused or as a default player info. The exceptions are
 * showInternetDisclaimer, which starts true, and maxMultiplier, which starts at 1000.
 */
data class CrashViewState(
    val playerInfo: CrashGamePlayerInfo = CrashGamePlayerInfo(),
    val gameType: CrashGameType,
    val isMuted: Boolean = false,
    val isLoading: Boolean = false,
    val onExitRequested: StateEvent = consumed,
    val lifecycle: CrashGameLifecycle = CrashGameLifecycle.Paused,
    val command: StateEventWithContent<WoulibCommand> = consumed(),
    val error: StateEventWithContent<CrashGameError> = consumed(),
    val numberOfTop: Int? = null,
    val tabBarItems: List<TabBarItem> = emptyList(),
    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val crashBetItemList: List<CrashBetItem> = emptyList(),
    val topBets: List<CrashBetItem.TopBet> = emptyList(),
    val topBetsTitle: String? = null,
    val myUserInfo: WoulibCupPlayerInfo? = null,
    val showInternetDisclaimer: Boolean = true,
    val autoCashOutPresets: List<BigDecimal> = emptyList(),
    val wagersAllowed: List<BigDecimal> = emptyList(),
    val defaultWager1: BigDecimal? = null,
    val defaultWager2: BigDecimal? = null,
    val maxMultiplier: BigDecimal = 1000.toBigDecimal(),
    val exit: StateEvent = consumed,
)
