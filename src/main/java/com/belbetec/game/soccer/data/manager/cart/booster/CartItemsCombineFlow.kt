/*
 * Merges six flows into the ordered rows of the booster cart and rebuilds the list whenever any
 * source emits. The positional casts require callers to pass bets, number bets, the active bet,
 * draws, the flow stage and checkout bets in exactly that order. The stage picks the layout: draws
 * with review rows, the picking list with the active bet first, or checkout results grouped per
 * draw.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun CartItemsCombineFlow(vararg flows: Flow<*>): Flow<List<SoccerBoosterCartItem>> {
	// combine emits nothing until every flow has emitted at least once.
	return combine(*flows) { objects ->
		val bets = objects[0] as List<SoccerBoosterBet>
		val number = objects[1] as List<SoccerBoosterNumberBet>
		val active = objects[2] as SoccerBoosterBet?
		val draws = objects[3] as List<SoccerBoosterDrawConfig>
		val flowStage = objects[4] as SoccerBoosterCartFlowStage
		val betsCheckout = objects[5] as List<SoccerBoosterCheckoutInfoBet>

		val items = mutableListOf<SoccerBoosterCartItem>()

		when (flowStage) {
			SoccerBoosterCartFlowStage.SelectingDraws -> {
				// Each draw repeats the review of every bet that has numbers, so two draws and one
				// such bet give four rows.
				draws.forEach { draw ->
					items.add(SoccerBoosterCartItem.Draw(draw))
					bets.forEach { bet ->
						val betNumbers = number.filter { it.betId == bet.odd.id }
						if (betNumbers.isNotEmpty()) {
							items.add(SoccerBoosterCartItem.Review(bet, betNumbers))
						}
					}
				}
			}

			SoccerBoosterCartFlowStage.PickingNumbers -> {
				val activeBetId = active?.odd?.id

				// the active bet's numbers go first, newest first
				activeBetId?.let { betId ->
					val theActiveBet = bets.firstOrNull { it.odd.id == betId }

					if (theActiveBet != null) {
						val betNumbers = number.filter { it.betId == theActiveBet.odd.id }.reversed()

						betNumbers.forEach { numberBet ->
							items.add(SoccerBoosterCartItem.Number(theActiveBet, numberBet))
						}

						// The divider follows only if the active bet produced number rows.
						if (betNumbers.isNotEmpty()) {
							items.add(SoccerBoosterCartItem.GroupDivider(theActiveBet))
						}
					}
				}

				// The sort below is stable, so within the group with numbers and the group
				// without, bets keep their original order.
				val betsToNumbers = bets
					.associateWith { bet ->
						number.filter { it.betId == bet.odd.id }
					}

				// sort bets that has at least one number to the top
				val sortedBets = bets.sortedByDescending { betsToNumbers[it]?.isNotEmpty() }

				// try to group by fixture id
				val fixtureIds = sortedBets.map { it.fixtureId }.distinct()

				// Fixtures appear in order of first occurrence in the sorted list, so a fixture
				// holding any numbered bet comes before fixtures without.
				fixtureIds.forEach { fixtureId ->
					sortedBets.filter { bet -> bet.fixtureId == fixtureId }.forEach { bet ->
						val betNumbers = betsToNumbers[bet] ?: emptyList()
						// the active bet is already shown above
						if (activeBetId != bet.odd.id) {
							if (betNumbers.isEmpty()) {
								items.add(SoccerBoosterCartItem.ReadyToAddBet(bet))
							}

							// A bet with the active bet's id but another odd id is listed number
							// by number. Other bets with numbers collapse into one row. An empty
							// list reaches the else branch and adds nothing.
							if (betNumbers.isNotEmpty() && active?.id != bet.id) {
								items.add(SoccerBoosterCartItem.Numbers(bet, betNumbers))
							} else {
								betNumbers.forEach { betNumber ->
									items.add(SoccerBoosterCartItem.Number(bet, betNumber))
								}
							}
						}
					}
				}
			}

			SoccerBoosterCartFlowStage.CheckoutIsComplete -> {
				// Only a bet whose status is ACCEPTED counts as accepted. A missing checkoutInfo
				// counts as not accepted, and an empty list gives true.
				items.add(SoccerBoosterCartItem.CheckoutInfo(betsCheckout.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED }))
				// Checkout bets with no bet of matching odd id are skipped.
				draws.forEach { draw ->
					items.add(SoccerBoosterCartItem.Draw(draw))
					betsCheckout.filter { it.drawId == draw.drawId }.forEach { betNumber ->
						bets.firstOrNull { it.odd.id == betNumber.betId }?.let { res ->
							items.add(SoccerBoosterCartItem.AfterCheckout(res, betNumber))
						}
					}
				}
			}
		}

		items
	}
}
