/*
 * A callable object that passes each OddInfo it receives to the action callback, wrapped in
 * SportsHomeAction.AddOdd.
 */
package com.belbetec.game.soccer.screen.home.compose

import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.screen.home.SportsHomeAction

class AddOddHandler(
    private val action: (SportsHomeAction) -> Unit
) : Function1<OddInfo, Unit> {
    override fun invoke(oddInfo: OddInfo) {
        action(SportsHomeAction.AddOdd(oddInfo))
    }
}
