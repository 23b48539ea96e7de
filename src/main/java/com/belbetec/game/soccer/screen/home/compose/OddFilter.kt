/*
 * A predicate over SportOddResponse that delegates to viewState's checkIfOddFitsLocalFilter
 * extension. This lets the view state's local filter be passed wherever a (SportOddResponse) ->
 * Boolean is expected.
 */
package com.belbetec.game.soccer.screen.home.compose

import com.belbetec.game.soccer.screen.home.SportsHomeViewState
import com.belbetec.game.soccer.screen.home.checkIfOddFitsLocalFilter
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

class OddFilter (
    private val viewState: SportsHomeViewState
) : Function1<SportOddResponse, Boolean> {
    override fun invoke(odd: SportOddResponse): Boolean {
        return viewState.checkIfOddFitsLocalFilter(odd)
    }
}
