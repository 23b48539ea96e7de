/*
 * Keeps the Tiraj Mix betting cart in memory as a StateFlow list, replacing the whole list on
 * every change instead of mutating bets in place. Each mutating method builds its new list and
 * hands it to updateBets, which recomputes the hasPossiblePermutations flag for every bet before
 * publishing. Adding a bet normalizes draw order and number padding, then either merges its amount
 * into a matching bet or appends it. The suggested stake for the next bet comes from the most
 * recently stamped bet, or else from the configured wager for the current currency.
 */
package com.belbetec.game.tirajmix.data

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.config.configForCurrency
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.data.TirajMixCombination
import com.belbetec.game.tirajbase.data.TirajMixPermutation
import com.belbetec.game.tirajbase.model.TirajBaseCheckoutResult
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.playerapp.base.api.borletteTirajMixConfig
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class TirajMixCartManagerImpl(
    private val configuration: GameConfigDataSource,
    private val balancesDataSource: BalancesDataSource,
) : TirajMixCartManager<TirajMixBet>, CoroutineScope {

    /**
     * The only mutable cart state; it is written solely through updateBets, while callers observe
     * the read-only bets view.
     */
    private val _bets = MutableStateFlow<List<TirajMixBet>>(emptyList())
    override val bets: StateFlow<List<TirajMixBet>> = _bets

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    override fun addOrReplaceBet(bet: TirajMixBet): Boolean {
        val betsList: List<TirajMixBet> = bets.value
        val correctedBet = bet
            .run {
                // If either draw is missing, the method returns false and leaves the cart
                // unchanged.
                val drawA = lotteryBet1 ?: return false
                val drawB = lotteryBet2 ?: return false
                // Keep the earlier draw first, swapping the numbers along with the draws
                if (drawA.drawTime == drawB.drawTime && drawA.drawId < drawB.drawId ||
                    drawA.drawTime < drawB.drawTime
                ) {
                    bet
                } else {
                    bet.copy(
                        lotteryBet1 = drawB,
                        lotteryBet2 = drawA,
                        numberBet1 = numberBet2,
                        numberBet2 = numberBet1,
                    )
                }
            }
            .let {
                // Pads one-digit numbers, so "7" becomes "07" and matches "07" in the combination
                // set built by updateBets. It also stamps updatedAt, which
                // wagerAmountForNextNewBet uses to find the latest bet.
                it.copy(
                    numberBet1 = TirajMixBorletteNumber(it.numberBet1.value.padStart(2, '0')),
                    numberBet2 = TirajMixBorletteNumber(it.numberBet2.value.padStart(2, '0')),
                    updatedAt = System.currentTimeMillis()
                )
            }

        val alreadyAddedBet = betsList
            .find { it.isEquals(correctedBet) }

        // On a match, the existing bet keeps its id and updatedAt. Its amount grows by the new one
        // (5 plus 10 gives 15), its checkout info is reset, and false signals that no entry was
        // added. Otherwise the bet is appended and true is returned.
        if (alreadyAddedBet != null) {
            val updatedBets = betsList.map {
                var betToUpdate = it

                if (it.id == alreadyAddedBet.id) {
                    val amount = it.amount.orZero().add(correctedBet.amount.orZero())
                    betToUpdate = it.copy(
                        amount = amount,
                        checkoutInfo = null,
                    )
                }

                betToUpdate
            }
            updateBets(updatedBets)
            return false
        } else {
            updateBets(betsList + correctedBet)
            return true
        }
    }

    override fun editBet(bet: TirajMixBet): Boolean {
        // Pads numbers like addOrReplaceBet, but neither reorders the draws nor refreshes
        // updatedAt.
        val correctedBet = bet
            .copy(
                numberBet1 = TirajMixBorletteNumber(bet.numberBet1.value.padStart(2, '0')),
                numberBet2 = TirajMixBorletteNumber(bet.numberBet2.value.padStart(2, '0')),
            )

        // Returns false with the cart unchanged when no bet has this id.
        bets.value
            .find { it.id == correctedBet.id }
            ?: return false

        val updatedBets = bets.value.map {
            var betToUpdate = it

            if (it.id == correctedBet.id) {
                // Clearing checkout info drops any earlier acceptance or rejection for the edited
                // bet.
                betToUpdate = correctedBet.copy(checkoutInfo = null)
            }

            betToUpdate
        }
        updateBets(updatedBets)
        return true
    }

    override fun deleteBet(bet: TirajMixBet) {
        val newBets = bets.value
            .filterNot { it.id == bet.id}
        updateBets(newBets)
    }

    override fun clearNonAcceptedBets() {
        // Retains only bets whose checkout info exists with accepted false; bets with no checkout
        // info and accepted bets are removed.
        val newBets = bets.value
            .filter { it.checkoutInfo?.accepted == false }

        updateBets(newBets)
    }

    override fun clear() {
        updateBets(emptyList())
    }

    override fun updateCheckoutInfo(result: TirajBaseCheckoutResult) {
        val updatedBets = bets.value
            .map { bet ->
                val betResult = result.bets.find { it.uuid == bet.id }

                // hasPossiblePermutations is not passed here, but updateBets recomputes it for
                // every bet right after.
                TirajMixBet(
                    id = bet.id,
                    lotteryBet1 = bet.lotteryBet1,
                    lotteryBet2 = bet.lotteryBet2,
                    numberBet1 = bet.numberBet1,
                    numberBet2 = bet.numberBet2,
                    amount = bet.amount,
                    checkoutInfo = TirajMixBet.CheckoutInfo(
                        reason = betResult?.reason,
                        accepted = betResult?.accepted == true,
                        null,
                        status = TirajMixCheckoutStatus.NEW,
                    ),
                    updatedAt = bet.updatedAt,
                )
            }

        updateBets(updatedBets)
    }

    /**
     * Every change to the cart goes through here, so hasPossiblePermutations is always recomputed against the
     * whole new list.
     */
    private fun updateBets(newBets: List<TirajMixBet>) {
        // Holds every number pair in the new list, compared as padded strings, so duplicates
        // collapse into one entry.
        val combinations = newBets
            .map { bet ->
                TirajMixCombination(
                    n1 = bet.numberBet1.value,
                    n2 = bet.numberBet2.value,
                )
            }
            .toSet()

        // Flag a bet when any permutation of its numbers is not among the cart's combinations
        _bets.tryEmit(
            newBets.map { bet ->
                bet.copy(
                    hasPossiblePermutations = TirajMixPermutation
                        .permute(
                            TirajMixCombination(
                                n1 = bet.numberBet1.value,
                                n2 = bet.numberBet2.value,
                            )
                        )
                        .minus(combinations)
                        .isEmpty()
                        .not()
                )
            }
        )
    }

    override fun wagerAmountForNextNewBet(): BigDecimal {
        // Without an available configuration, each lookup down this chain yields null and the
        // defaults below apply.
        val configurationLottery = configuration.configurationLottery.value as? GameConfigState.Available
        val lotteryResponse = (configurationLottery?.configuration as TemporaryLotteryConfig?)?.lotteryResponse
        val borletteConfig = lotteryResponse?.borletteTirajMixConfig

        val wagerConfig = borletteConfig?.wagerConfigurations?.configForCurrency(balancesDataSource.currency.value)

        // toInt drops any fraction, so a configured 2.50 becomes 2. With no configured default,
        // DEFAULT_WAGER of 5 is used.
        val defaultWager = wagerConfig?.defaultWager.orElse(BigDecimal.valueOf(DEFAULT_WAGER)).toInt()

        val minBetWager = wagerConfig?.minBet.orElse(BigDecimal.ONE).toInt()

        // Raises the default to the minimum bet, so a default of 5 with a minimum of 10 gives 10.
        val currentWager = defaultWager.coerceAtLeast(minBetWager)

        // The amount of the bet with the latest updatedAt wins over the configured value. Only an
        // empty cart or a null amount falls back to currentWager.
        return bets.value
            .maxByOrNull { bet ->
                bet.updatedAt
            }
            ?.amount
            .orElse(BigDecimal.valueOf(currentWager.toLong()))
    }

    companion object {
        /**
         * Fallback default wager when the current currency has no configured default.
         */
        const val DEFAULT_WAGER = 5L
    }
}
