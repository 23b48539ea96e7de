/*
 * Converts HiLo checkout data between the server response, the bottom-sheet UI model and a stored
 * entity. A response becomes the UI model, with its currency resolved through the balances source.
 * The UI model is saved as an entity that keeps only its first bet. An entity turns back into a UI
 * model with one points-priced bet. Creation dates pass through the same formatter both ways.
 */
@file:JvmName("HiLoCheckoutDetailsKt")

package com.belbetec.screen.transactions.details.hilo

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.hilo.BetBottomSheetUIDetails
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.mapToHiLoKey
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.getCard
import com.belbetec.playerapp.base.api.model.hilo.HiLoBetEntity
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutDetailsResponse
import java.util.Date

fun HiLoCheckoutDetailsResponse.toUiModel(
    balancesDataSource: BalancesDataSource,
): BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet> {
    val currency = balancesDataSource.makeCurrency(this.currency)

    return BetBottomSheetUIDetails(
        id,
        null,
        "",
        TRANSACTION_DETAILS_DATE_FORMATTER.format(created),
        "",
        prize,
        amount,
        currency,
        PlayingCard.getCard(bets.first().result?.symbol?.uppercase()),
        PlayingCard.getCard(bets.first().prevResult?.symbol?.uppercase()),
        bets.first().details.mapToHiLoKey(),
        bets.mapBets(currency),
    )
}

fun List<HiLoCheckoutDetailsResponse.Bet>.mapBets(
    currency: CurrencyViewCurrency,
): List<BetBottomSheetUIDetails.Bet> = this.mapNotNull {
    it.details.mapToHiLoKey()?.let { key ->
        BetBottomSheetUIDetails.Bet(
            it.amount,
            it.prize,
            it.odd.orZero(),
            currency,
            key,
        )
    }
}

fun BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet>.toEntity(transactionId: String): HiLoBetEntity? {
    // Returns null when there are no items; otherwise only the first item's key and multiplier are
    // stored, with the header totals.
    return items.firstOrNull()?.let {
        HiLoBetEntity(
            transactionId = transactionId,
            id = id,
            wager = totalWager.orZero(),
            prize = totalPrize.orZero(),
            playingCard = playingCard?.name,
            previousCard = previousCard?.name,
            created = TRANSACTION_DETAILS_DATE_FORMATTER.parse(createdLabel) ?: Date(),
            key = it.betKey?.code.toString(),
            odd = it.multiplier.orZero(),
        )
    }
}

fun HiLoBetEntity.toUiModel(): BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet>? {
    // Returns null when the stored code matches no HiLo key.
    return HiLoBetKey.fromCode(key)
        ?.let { key ->
            BetBottomSheetUIDetails(
                id,
                null,
                "",
                TRANSACTION_DETAILS_DATE_FORMATTER.format(created),
                "",
                prize,
                wager,
                CurrencyViewCurrency.Points,
                PlayingCard.getCard(playingCard),
                PlayingCard.getCard(previousCard),
                key,
                listOf(
                    BetBottomSheetUIDetails.Bet(
                        wager,
                        prize,
                        odd,
                        CurrencyViewCurrency.Points,
                        key,
                    )
                )
            )
        }
}
