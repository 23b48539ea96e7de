/*
 * Keeps a live copy of one combo bet item for a view dialog. It starts from the item passed in,
 * then listens to the fixtures manager's update events for that item's fixture. On each matching
 * update it copies the matching odd's value and active flag into the exposed bet.
 */
package com.belbetec.game.soccer.screen.cart.combo.view

import com.belbetec.base.util.orFalse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.fixture.SportsFixturesManager
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SoccerComboBetItemViewDialogViewModel(
    internal val soccerBet: SoccerComboBetItem,
    private val fixturesManager: SportsFixturesManager
) : BaseViewModel() {

    private val _bet = MutableStateFlow(soccerBet)

    val bet: StateFlow<SoccerComboBetItem> = _bet

    init {
        launch {
            fixturesManager.fixtureUpdateEvent
                .filterNotNull()
                .filter { it.id == soccerBet.fixtureId }
                .collect { fixtureUpdate ->
                    fixtureUpdate.odds.firstOrNull { it.id == soccerBet.betId }?.let { betId ->
                        _bet.value = bet.value.copy(
                            multiplier = betId.valueOfOdd,
                            active = betId.active.orFalse()
                        )
                    }
                }
        }
    }
}
