/*
 * Converts TirajMix checkout details between three shapes: the API response, the UI model declared
 * here, and the database entities. Response-to-UI mapping goes top-down: the checkout maps its
 * bets, each bet maps its solo bets, and each solo bet maps its numbers. UI-to-entity mapping
 * splits the checkout into a checkout row (toEntity) and bet rows (toBetEntity), and both carry
 * the same checkout id. Entity-to-UI mapping rebuilds the tree from a checkout with its bets,
 * where each bet comes with its solo bets. Nullable values such as multipliers and prize pass
 * through as null in every direction.
 */
package com.belbetec.game.tirajmix.model

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixBetWithSoloBets
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutDetailsSoloBetEntity
import com.belbetec.playerapp.base.db.entity.tirajmix.TirajMixCheckoutWithBets
import java.math.BigDecimal
import java.util.Date

/**
 * The checkout's id field is written to the entity as checkoutId and read back from it, so the id
 * survives a trip through the database.
 */
data class TirajMixCheckoutDetails(
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val id: Long,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
    val bets: List<Bet>
) {

    /**
     * id is nullable, so a bet built from a response with no id is stored with a null id.
     */
    data class Bet(
        val amount: BigDecimal,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?,
        val soloBets: List<SoloBet>
    )

    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )

    /**
     * The same nine Int fields are copied by name in three mappers in this file, so adding or
     * renaming a field means changing all three.
     */
    data class Multipliers(
        val p1p1m: Int,
        val p1p2m: Int,
        val p1p3m: Int,
        val p2p1m: Int,
        val p2p2m: Int,
        val p2p3m: Int,
        val p3p1m: Int,
        val p3p2m: Int,
        val p3p3m: Int
    )

    /**
     * drawDate and lottery keep the shared config response types in the response, UI and entity
     * shapes, so they are passed along without conversion.
     */
    data class SoloBet(
        val betNumbers: BetNumbers,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse
    )
}

/**
 * Null numbers stay null; nothing is defaulted or checked.
 */
fun BetNumbersResponse.toUiModel(): TirajMixCheckoutDetails.BetNumbers {
    return TirajMixCheckoutDetails.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber,
    )
}

fun TirajMixCheckoutDetailsResponse.Multipliers.toUiModel(): TirajMixCheckoutDetails.Multipliers {
    return TirajMixCheckoutDetails.Multipliers(
        p1p1m = p1p1m,
        p1p2m = p1p2m,
        p1p3m = p1p3m,
        p2p1m = p2p1m,
        p2p2m = p2p2m,
        p2p3m = p2p3m,
        p3p1m = p3p1m,
        p3p2m = p3p2m,
        p3p3m = p3p3m,
    )
}

fun TirajMixCheckoutDetailsResponse.SoloBet.toUiModel(): TirajMixCheckoutDetails.SoloBet {
    return TirajMixCheckoutDetails.SoloBet(
        betNumbers = betNumbers.toUiModel(),
        drawId = drawId,
        drawDate = drawDate,
        lottery = lottery,
    )
}

/**
 * A null multipliers block stays null, and an empty soloBets list gives an empty list.
 */
fun TirajMixCheckoutDetailsResponse.Bet.toUiModel(): TirajMixCheckoutDetails.Bet {
    return TirajMixCheckoutDetails.Bet(
        amount = amount,
        game = game,
        id = id,
        multipliers = multipliers?.toUiModel(),
        prize = prize,
        soloBets = soloBets.map { it.toUiModel() },
    )
}

/**
 * Entry point for response-to-UI mapping; the nested toUiModel calls build the whole tree in one
 * pass.
 */
fun TirajMixCheckoutDetailsResponse.toUiModel(): TirajMixCheckoutDetails {
    return TirajMixCheckoutDetails(
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        id = id,
        prize = prize,
        status = status,
        bets = bets.map { it.toUiModel() },
    )
}

fun TirajMixCheckoutDetails.Multipliers.toEntity(): TirajMixCheckoutBetEntity.Multipliers {
    return TirajMixCheckoutBetEntity.Multipliers(
        p1p1m = p1p1m,
        p1p2m = p1p2m,
        p1p3m = p1p3m,
        p2p1m = p2p1m,
        p2p2m = p2p2m,
        p2p3m = p2p3m,
        p3p1m = p3p1m,
        p3p2m = p3p2m,
        p3p3m = p3p3m,
    )
}

/**
 * Arguments are positional, so their order must match the entity constructor. checkoutId and id
 * are both Long, so swapping them would still compile. The bet id is the row key and the bet id,
 * and the third argument is the checkout id that links the bet to its checkout.
 * soloBets is not written by this mapper.
 */
fun TirajMixCheckoutDetails.Bet.toEntity(checkoutId: Long): TirajMixCheckoutBetEntity {
    return TirajMixCheckoutBetEntity(
      id,
      id,
      checkoutId,
      amount,
      game,
      multipliers?.toEntity(),
      prize,
    )
}

/**
 * Copies the numbers field by field into the entity's own BetNumbers type and passes the two
 * leading positional arguments as null.
 */
fun TirajMixCheckoutDetails.SoloBet.toCheckoutEntity(): TirajMixCheckoutDetailsSoloBetEntity {
    return TirajMixCheckoutDetailsSoloBetEntity(
        null,
        null,
        TirajMixCheckoutDetailsSoloBetEntity.BetNumbers(
            firstNumber = betNumbers.firstNumber,
            secondNumber = betNumbers.secondNumber,
            thirdNumber = betNumbers.thirdNumber,
        ),
        drawId,
        drawDate,
        lottery,
    )
}

/**
 * Writes only the checkout row and leaves bets out; pair it with toBetEntity. For example,
 * checkout 42 with two bets gives one entity with checkoutId 42 and, from toBetEntity, two bet
 * entities that both carry checkout id 42.
 */
fun TirajMixCheckoutDetails.toEntity(): TirajMixCheckoutDetailsEntity {
    return TirajMixCheckoutDetailsEntity(
        checkoutId = id,
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        prize = prize,
        status = status,
    )
}

/**
 * Passes this checkout's id to every bet; an empty bets list gives an empty list.
 */
fun TirajMixCheckoutDetails.toBetEntity(): List<TirajMixCheckoutBetEntity> {
    return bets.map { it.toEntity(checkoutId = id) }
}

fun TirajMixCheckoutBetEntity.Multipliers.toUiModel(): TirajMixCheckoutDetails.Multipliers {
    return TirajMixCheckoutDetails.Multipliers(
        p1p1m = p1p1m,
        p1p2m = p1p2m,
        p1p3m = p1p3m,
        p2p1m = p2p1m,
        p2p2m = p2p2m,
        p2p3m = p2p3m,
        p3p1m = p3p1m,
        p3p2m = p3p2m,
        p3p3m = p3p3m,
    )
}

/**
 * Reads back the fields that toCheckoutEntity fills in and ignores the two leading ones it set to
 * null.
 */
fun TirajMixCheckoutDetailsSoloBetEntity.toUiModel(): TirajMixCheckoutDetails.SoloBet {
    return TirajMixCheckoutDetails.SoloBet(
        betNumbers = TirajMixCheckoutDetails.BetNumbers(
            firstNumber = betNumbers.firstNumber,
            secondNumber = betNumbers.secondNumber,
            thirdNumber = betNumbers.thirdNumber,
        ),
        drawId = drawId,
        drawDate = drawDate,
        lottery = lottery,
    )
}

/**
 * Bet fields come from the nested bet row, and solo bets come from the list that travels with it.
 */
fun TirajMixBetWithSoloBets.toUiModel(): TirajMixCheckoutDetails.Bet {
    return TirajMixCheckoutDetails.Bet(
        amount = bet.amount,
        game = bet.game,
        id = bet.id,
        multipliers = bet.multipliers?.toUiModel(),
        prize = bet.prize,
        soloBets = soloBets.map { it.toUiModel() },
    )
}

/**
 * The UI id is taken from checkout.checkoutId, the reverse of toEntity, and bets are rebuilt
 * through the bet-with-solo-bets mapper.
 */
fun TirajMixCheckoutWithBets.toUiModel(): TirajMixCheckoutDetails {
    return TirajMixCheckoutDetails(
        amount = checkout.amount,
        betTransactionId = checkout.betTransactionId,
        winTransactionId = checkout.winTransactionId,
        created = checkout.created,
        id = checkout.checkoutId,
        prize = checkout.prize,
        status = checkout.status,
        bets = bets.map { it.toUiModel() },
    )
}
