/*
 * Holds the whole HiLo screen state: connection, balance, sound, navigation, card history, bet
 * lists with paging, wager choices and one-shot events for errors, game end and exit. Every field
 * has a default, so a fresh instance is a usable starting state and later changes go through copy.
 * The one derived value, cardResult, is worked out from lastPlayedCard and pastGames each time an
 * instance is built.
 */
package com.belbetec.game.hilo.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardType
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.hilo.screen.nav.HiLoNavigation
import java.math.BigDecimal
import java.util.Date

data class HiLoViewState(
    val connectionState: HiLoConnectionState = HiLoConnectionState.NotConnected,
    val isLoading: Boolean = false,
    val backgroundSoundUrl: String? = null,
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val navigation: HiLoNavigation = HiLoNavigation.Main,
    val lastPlayedCard: PlayingCard? = null,
    val pastGames: List<HiLoPastGame> = emptyList(),
    val closeTime: Date? = null,
    val gameStartTime: Date? = null,
    val betType: HiLoBetsType = HiLoBetsType.MyBets,
    val betList: List<HiLoBetItem> = emptyList(),
    val myBetHistoryListState: ListState = ListState.IDLE,
    val canPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
    val buttonOffer: HiLoBetOffersState = HiLoBetOffersState(),
    val rules: List<HiLoOddsItem> = emptyList(),
    val currentBetList: Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>> = Pair(emptyList(), emptyList()),
    val numberOfTop: Int? = null,
    val wagersAllowed: List<BigDecimal> = emptyList(),
    val wagerSelected: BigDecimal? = null,
    val onExitRequested: StateEvent = consumed,
    val error: StateEventWithContent<HiLoError> = consumed(),
    val endGameEvent: StateEventWithContent<HiLoEndGameEvent> = consumed(),
    val exit: StateEvent = consumed,
    val gameFlow: GameFlow? = null,
    val tabBarItems: List<TabBarItem> = emptyList(),
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and the copy
     * parameters, and each copy recomputes it from its own fields.
     */
    val cardResult = computeCardResult()

    // Compares the last played card with the previous one; when the previous card
    // is a joker, the card before it is tried first.
    private fun computeCardResult(): CardResult {
        // Only a joker as the newest card stops the comparison here; a null lastPlayedCard has no
        // type, so it goes on and counts as value 0.
        if (lastPlayedCard?.type == PlayingCardType.JOKER)
            return CardResult.NONE
        else {
            // Missing cards count as 0 through the elvis defaults, so with an empty pastGames the
            // last card is compared against 0. Example: index 1 is a joker, index 2 holds 3 and
            // the last card is 7, so this block is skipped and the next one returns HIGHER.
            if (pastGames?.getOrNull(1)?.playingCard?.type == PlayingCardType.JOKER) {
                if (lastPlayedCard?.value ?: 0 <
                    pastGames?.getOrNull(2)?.playingCard?.value ?: 0
                )
                    return CardResult.LOWER
            }
            // If the values equal the card at index 2, the result is NONE.
            if (pastGames?.getOrNull(1)?.playingCard?.type == PlayingCardType.JOKER) {
                if (lastPlayedCard?.value ?: 0 >
                    pastGames?.getOrNull(2)?.playingCard?.value ?: 0
                )
                    return CardResult.HIGHER
                return CardResult.NONE
            }
            // Normal case: a last card of 5 against a previous 9 gives LOWER, and equal values
            // fall through to NONE.
            if (lastPlayedCard?.value ?: 0 < pastGames?.getOrNull(1)?.playingCard?.value ?: 0)
                return CardResult.LOWER
            else if (lastPlayedCard?.value ?: 0 > pastGames?.getOrNull(1)?.playingCard?.value ?: 0)
                return CardResult.HIGHER
            return CardResult.NONE
        }
    }
}
