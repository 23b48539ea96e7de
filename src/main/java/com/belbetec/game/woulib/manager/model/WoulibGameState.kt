/*
 * Immutable state for one game screen: two bet forms, the general round phase, an optional
 * multiplier, paging data for the user's own bet history, bet lists and the user's player info.
 * Being a data class, it is changed through copy, and the forms map is replaced via copyWith so
 * earlier snapshots stay intact.
 */
package com.belbetec.game.woulib.manager.model

import com.belbetec.common.pagination.ListState
import com.belbetec.design.mb.component.winners.WoulibCupPlayerInfo
import com.belbetec.game.woulib.manager.WoulibAutoCashOut
import com.belbetec.game.woulib.screen.home.CrashBetKey
import java.math.BigDecimal

/**
 * By default BET1 and BET2 get identical forms: zero amount, auto cash-out at 1 bounded by the
 * pair 1 to Int.MAX_VALUE (2147483647), and both flags false.
 */
data class WoulibGameState(
    val forms: Map<CrashBetKey, WoulibForm> = mapOf(
        CrashBetKey.BET1 to WoulibForm(
            BigDecimal.ZERO,
            WoulibAutoCashOut(
                BigDecimal.ONE,
                BigDecimal.ONE to BigDecimal(Int.MAX_VALUE)
            ),
            false,
            false
        ),
        CrashBetKey.BET2 to WoulibForm(
            BigDecimal.ZERO,
            WoulibAutoCashOut(
                BigDecimal.ONE,
                BigDecimal.ONE to BigDecimal(Int.MAX_VALUE)
            ),
            false,
            false
        )
    ),
    val gameState: WoulibGeneralGameState = WoulibGeneralGameState.Idle,
    val multiplier: BigDecimal? = null,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
    val crashBetItemList: List<CrashBetItem> = emptyList(),
    val topBets: List<CrashBetItem.TopBet> = emptyList(),
    val myUserInfo: WoulibCupPlayerInfo? = null,
)
