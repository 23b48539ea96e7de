package com.belbetec.game.soccer.screen.details

import androidx.compose.runtime.Composable
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.screen.details.compose.SoccerFixtureDetailsContainer
import java.math.BigDecimal

/**
 * The match details screen of [fragment]: its event, odd sections and the cart's bets, with the
 * actions handed to the fragment's view model. A combo wager not yet known counts as zero.
 */
@Composable
internal fun SportsMatchDetailsContent(
    fragment: SportsMatchDetailsFragment,
    details: SoccerMatchDetailsViewState,
    sections: OddSections,
    slips: List<CartBet>,
    wager: BigDecimal?,
) {
    SoccerFixtureDetailsContainer(
        viewState = details,
        sections = sections,
        cartInfo = CartBetInfo(slips, wager ?: BigDecimal.ZERO),
        manager = fragment.viewModel.soccerMarketConfigurationManager,
        action = fragment.viewModel::performAction,
    )
}
