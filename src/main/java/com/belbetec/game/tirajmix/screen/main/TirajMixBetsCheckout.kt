/*
 * Sends the given bets to the checkout API as a single request and reports the outcome through the
 * home view model's state. Bets are grouped by their checkout key, and each group becomes one
 * Checkout. Inside a Checkout, each bet becomes a Bet made of two SoloBets, one per lottery leg.
 * When the response arrives, success resets the form and emits the mapped receipt, while error
 * emits the failure. Both outcomes reload balances and turn shuffle off.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.arch.ViewState
import com.belbetec.common.util.generateId
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.checkoutKey
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutRequest
import kotlinx.coroutines.CoroutineScope

internal class TirajMixBetsCheckout(
    private val bets: List<TirajMixBet>,
    private val viewModel: TirajMixHomeViewModel,
    private val receiptType: PaperSaleReceiptType?
) {

    /**
     * Suspends until the API call returns and the response callbacks have run; all view-model
     * state is written with tryEmit, so emitting does not suspend.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Bets without a checkout key are skipped; each key's bets form a set, so duplicates collapse
        val groupedBets: Map<Pair<Long, Long>, Set<TirajMixBet>> = bets
            .mapNotNull {
                // Keys are compared as pairs, so bets keyed (1,2), (1,2) and (3,4) give two
                // checkouts, holding two bets and one bet.
                it.checkoutKey()?.let { key ->
                    key to it
                }
            }.groupBy { it.first }
            .mapValues { it.value.map { o: Pair<Pair<Long, Long>, TirajMixBet> -> o.second }.toSet() }
        // A bet with a null amount is left out of its checkout, but the checkout is still built
        // even if it ends up empty. The !! on lotteryBet1 and lotteryBet2 throws before any
        // request is sent if either leg is missing.
        val checkouts =
            groupedBets.map { (key, value): Map.Entry<Pair<Long, Long>, Set<TirajMixBet>> ->
                TirajMixCheckoutRequest.Checkout(
                    value.mapNotNull { b ->
                        b.amount?.let { amount ->
                            TirajMixCheckoutRequest.Bet(
                                soloBets = listOf(
                                    TirajMixCheckoutRequest.SoloBet(
                                        drawId = b.lotteryBet1!!.drawId,
                                        firstNumber = b.numberBet1.value,
                                        secondNumber = null,
                                        thirdNumber = null,
                                    ),
                                    TirajMixCheckoutRequest.SoloBet(
                                        drawId = b.lotteryBet2!!.drawId,
                                        firstNumber = b.numberBet2.value,
                                        secondNumber = null,
                                        thirdNumber = null,
                                    ),
                                ),
                                amount = amount,
                                game = TirajMixGame.BORLETTE_MIX,
                                uuid = b.id,
                            )
                        }
                    }
                )
            }
        val checkoutPostItem = TirajMixCheckoutRequest(checkouts)
        val response = viewModel.api.checkoutTirajMix(checkoutPostItem)
        // On success the form gets a new bet with a new id and the cart's next wager amount. The
        // receipt is mapped inside the view model and stored in the cart manager before it is
        // emitted as Success.
        response.parseResultSuspended(onSuccess = {
            viewModel._form.tryEmit(
                TirajMixBet(
                    id = generateId(),
                    amount = viewModel.cartManager.wagerAmountForNextNewBet()
                )
            )
            val result = with(viewModel) { it.map(receiptType) }
            viewModel.cartManager.updateCheckoutInfo(result)
            viewModel._checkoutViewState.tryEmit(
                ViewState.Success(data = result)
            )
            viewModel.balancesDataSource.reload()
            viewModel._shuffleEnabled.tryEmit(false)
        }, onComplete = {
        }, onError = { failure ->
            viewModel._checkoutViewState.tryEmit(ViewState.Error(error = failure))
            viewModel.balancesDataSource.reload()
            viewModel._shuffleEnabled.tryEmit(false)
        })
    }
}
