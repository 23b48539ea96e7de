/*
 * Keeps an in-memory cart of two-draw mix bets and publishes it through a state flow that
 * observers read. Every mutating method builds a new list and hands it to updateBets. updateBets
 * recomputes each bet's permutation flag against the whole list before emitting it. Checkout
 * results are merged back by matching a bet's id to a result's uuid. wagerAmountForNextNewBet
 * combines the game configuration for the player's currency with the most recently updated bet to
 * propose a stake.
 */
package com.belbetec.game.marriageplus.data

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

import java.math.BigDecimal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MarriagePlusCartManagerImpl(
    private val configuration: GameConfigDataSource,
    private val balancesDataSource: BalancesDataSource,
) : TirajMixCartManager<TirajMixBet>, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    private val _bets = MutableStateFlow<List<TirajMixBet>>(emptyList())
    override val bets: StateFlow<List<TirajMixBet>> = _bets

    override fun addOrReplaceBet(bet: TirajMixBet): Boolean {
        val bets = this.bets.value

        // A bet missing either draw is rejected with false, and the cart is left unchanged.
        val lotteryBet1 = bet.lotteryBet1 ?: return false
        val lotteryBet2 = bet.lotteryBet2 ?: return false

        val pickedTwoNumbers = bet.numberBet1
        val pickedThreeNumbers = bet.numberBet2

        // The earlier draw always goes first; numbers are padded to two digits
        val betWithSortedInfo = if (
            (lotteryBet1.drawTime == lotteryBet2.drawTime && lotteryBet1.drawId < lotteryBet2.drawId)
            || lotteryBet1.drawTime < lotteryBet2.drawTime
        ) {
            bet
        } else {
            // Swapping the draws also swaps the numbers, so each number stays with its own draw.
            // For example, two equal drawTimes with drawIds 7 and 3 take this branch.
            bet.copy(
                lotteryBet1 = lotteryBet2,
                lotteryBet2 = lotteryBet1,
                numberBet1 = pickedThreeNumbers,
                numberBet2 = pickedTwoNumbers,
            )
        }.let { sortedBet ->
            sortedBet.copy(
                numberBet1 = TirajMixBorletteNumber(sortedBet.numberBet1.value.padStart(length = 2, padChar = '0')),
                numberBet2 = TirajMixBorletteNumber(sortedBet.numberBet2.value.padStart(length = 2, padChar = '0')),
                updatedAt = System.currentTimeMillis(),
            )
        }

        // The lookup runs on the normalized bet, so draw ordering and padding such as "7" to "07"
        // come first. The stamped updatedAt marks this bet as the latest for
        // wagerAmountForNextNewBet.
        val bet2 = bets.firstOrNull { it.isEquals(betWithSortedInfo) }

        // On a match the amounts are summed, with a missing amount counted as zero, so 5 plus 3
        // gives 8. The merged bet's checkoutInfo is cleared and false is returned. Only an
        // appended new entry returns true.
        return if (bet2 != null) {
            val newBets = bets.map { bet3 ->
                if (bet3.id == bet2.id) {
                    bet3.copy(
                        amount = bet3.amount.orZero() + betWithSortedInfo.amount.orZero(),
                        checkoutInfo = null,
                    )
                } else {
                    bet3
                }
            }
            updateBets(newBets)
            false
        } else {
            updateBets(bets + betWithSortedInfo)
            true
        }
    }

    override fun editBet(bet: TirajMixBet): Boolean {
        val tempBet = bet.copy(
            numberBet1 = TirajMixBorletteNumber(bet.numberBet1.value.padStart(length = 2, padChar = '0')),
            numberBet2 = TirajMixBorletteNumber(bet.numberBet2.value.padStart(length = 2, padChar = '0')),
        )

        // An unknown id returns false without emitting.
        if (!bets.value.any { it.id == tempBet.id }) return false

        val newBets = bets.value.map { bet2 ->
            if (bet2.id == tempBet.id) {
                // Unlike addOrReplaceBet, the draws are not reordered and updatedAt is taken from
                // the incoming bet. Clearing checkoutInfo means the edited bet must be checked out
                // again.
                tempBet.copy(
                    checkoutInfo = null
                )
            } else {
                bet2
            }
        }
        updateBets(newBets)

        return true
    }

    override fun deleteBet(bet: TirajMixBet) {
        val newBets = bets.value.filter { it.id != bet.id }
        updateBets(newBets)
    }

    override fun clearNonAcceptedBets() {
        // Only bets that were checked out and rejected are kept
        val newBets = bets.value.filter { it.checkoutInfo?.accepted == false }
        // Bets never checked out have a null checkoutInfo, so they are dropped along with the
        // accepted ones.
        updateBets(newBets)
    }

    override fun clear() {
        updateBets(emptyList())
    }

    override fun updateCheckoutInfo(result: TirajBaseCheckoutResult) {
        // Every bet gets a fresh CheckoutInfo with status NEW. A bet whose id has no matching uuid
        // in the result is marked not accepted with a null reason.
        val bets = bets.value.map { bet ->
            val betResult = result.bets.find { it.uuid == bet.id }

            bet.copy(
                checkoutInfo = TirajMixBet.CheckoutInfo(
                    reason = betResult?.reason,
                    accepted = betResult?.accepted ?: false,
                    null,
                    status = TirajMixCheckoutStatus.NEW,
                )
            )
        }

        updateBets(bets)
    }

    private fun updateBets(newBets: List<TirajMixBet>) {
        // This set holds the number pair of every bet in the new list, including the bet being
        // flagged.
        val checkoutBetCombinations = newBets.map {
            TirajMixCombination(
                n1 = it.numberBet1.value,
                n2 = it.numberBet2.value,
            )
        }.toSet()

        // hasPossiblePermutations is true when permute yields at least one pair that no bet in the
        // cart already holds.
        _bets.tryEmit(newBets.map {
            it.copy(
                hasPossiblePermutations = TirajMixPermutation.permute(
                    TirajMixCombination(
                        n1 = it.numberBet1.value,
                        n2 = it.numberBet2.value,
                    )
                ).minus(checkoutBetCombinations).isNotEmpty()
            )
        })
    }

    override fun wagerAmountForNextNewBet(): BigDecimal {
        // The result is null when the configuration is not Available or has no entry for the
        // current currency.
        val wager = (configuration.configurationLottery.value as? GameConfigState.Available)
            ?.configuration?.lotteryResponse?.borletteTirajMixConfig
            ?.wagerConfigurations?.configForCurrency(balancesDataSource.currency.value)

        // Missing values fall back to DEFAULT_WAGER and to one. Both are truncated to Int, and the
        // default is raised to the minimum, so a default of 5 with a minBet of 10 gives 10.
        val defaultWagerAmount = wager?.defaultWager.orElse(DEFAULT_WAGER.toBigDecimal()).toInt()
        val minWagerAmount = wager?.minBet.orElse(BigDecimal.ONE).toInt()
        val defaultWager = defaultWagerAmount.coerceAtLeast(minWagerAmount)

        // The amount of the most recently updated bet takes priority. With an empty cart there is
        // none, and the configured default is used.
        val latestBetWager = bets.value.maxByOrNull { it.updatedAt }?.amount

        return latestBetWager.orElse(defaultWager.toBigDecimal())
    }

    companion object {
        const val DEFAULT_WAGER = 5L
    }
}
