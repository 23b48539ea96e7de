/*
 * Converts a lottery checkout and its bets between three shapes: the network response, the UI data
 * class declared here, and the database rows. In the database the checkout and its bets are
 * separate entities. Each direction is built from small mappers that nest: a checkout mapper calls
 * the bet mapper, which in turn calls the draw, bet-number and multiplier mappers. Reading from
 * the database has two paths. A lone checkout entity yields no bets, while the combined
 * checkout-with-bets row yields all of them. Writing takes two calls, one for the checkout row and
 * one for its bet rows, linked by the checkout id.
 */
package com.belbetec.game.marriageplus.model

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.marriageplus.MarriagePlusCheckoutWithBets

/**
 * Holds one checkout with its bets. The nested types implement Serializable, but this outer class
 * does not declare it. `id` becomes `checkoutId` in the database entity and is also copied into
 * each bet row as the link between them.
 */
data class MarriagePlusCheckoutDetails(
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val currency: String?,
    val id: Long,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
    val bets: List<Bet>
) {
    /**
     * One bet covering two draws. `id` is nullable, and `multipliers` may be null; every mapper
     * here passes a null multipliers value through as null rather than substituting a default.
     */
    data class Bet(
        val amount: BigDecimal,
        val betNumbers: BetNumbers,
        val draw1: Draw,
        val draw2: Draw,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?
    ) : Serializable

    data class Multipliers(
        val m1: Int
    ) : Serializable

    /**
     * All three numbers are nullable and are copied as-is in every direction, with no check on
     * their format or on how many are set.
     */
    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    ) : Serializable

    data class Draw(
        val id: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
        val winningNumber: String?
    ) : Serializable
}

/**
 * Maps the shared config type, not the response's nested BetNumbers, which has its own mapper
 * further down with the same three fields.
 */
fun BetNumbersResponse.toUiModel(): MarriagePlusCheckoutDetails.BetNumbers {
    return MarriagePlusCheckoutDetails.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

fun MarriagePlusCheckoutDetailsResponse.Multipliers.toUiModel(): MarriagePlusCheckoutDetails.Multipliers {
    return MarriagePlusCheckoutDetails.Multipliers(
        m1 = m1
    )
}

/**
 * drawDate and lottery already use the shared config response types. The UI, response and entity
 * draws therefore hold the same types, and these fields are passed along without conversion.
 */
fun MarriagePlusCheckoutDetailsResponse.Draw.toUiModel(): MarriagePlusCheckoutDetails.Draw {
    return MarriagePlusCheckoutDetails.Draw(
        id = id,
        drawDate = drawDate,
        lottery = lottery,
        winningNumber = winningNumber
    )
}

/**
 * The ?. call keeps a missing multipliers block null instead of failing on it.
 */
fun MarriagePlusCheckoutDetailsResponse.Bet.toUiModel(): MarriagePlusCheckoutDetails.Bet {
    return MarriagePlusCheckoutDetails.Bet(
        amount = amount,
        betNumbers = betNumbers.toUiModel(),
        draw1 = draw1.toUiModel(),
        draw2 = draw2.toUiModel(),
        game = game,
        id = id,
        multipliers = multipliers?.toUiModel(),
        prize = prize,
    )
}

fun MarriagePlusCheckoutDetailsResponse.BetNumbers.toUiModel(): MarriagePlusCheckoutDetails.BetNumbers {
    return MarriagePlusCheckoutDetails.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

/**
 * Bets are mapped in list order, so the UI list keeps the response order; an empty bets list gives
 * an empty list.
 */
fun MarriagePlusCheckoutDetailsResponse.toUiModel(): MarriagePlusCheckoutDetails {
    return MarriagePlusCheckoutDetails(
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        id = id,
        prize = prize,
        status = status,
        bets = bets.map { it.toUiModel() },
        currency = currency,
    )
}

fun MarriagePlusCheckoutDetails.Multipliers.toEntity(): MarriagePlusCheckoutBetEntity.Multipliers {
    return MarriagePlusCheckoutBetEntity.Multipliers(
        m1 = m1
    )
}

/**
 * Arguments are positional, so their order must follow the entity constructor's parameter order. A
 * reordered constructor with matching types would still compile while storing values in the wrong
 * columns. Here the bet id comes first as the row key, then the bet id again, then the checkout id
 * that links the bet to its checkout.
 */
fun MarriagePlusCheckoutDetails.Bet.toEntity(checkoutId: Long): MarriagePlusCheckoutBetEntity {
    return MarriagePlusCheckoutBetEntity(
        id,
        id,
        checkoutId,
        amount,
        game,
        multipliers?.toEntity(),
        prize,
        betNumbers.toEntity(),
        draw1.toEntity(),
        draw2.toEntity()
    )
}

fun MarriagePlusCheckoutDetails.Draw.toEntity(): MarriagePlusCheckoutBetEntity.Draw {
    return MarriagePlusCheckoutBetEntity.Draw(
        id = id,
        drawDate = drawDate,
        lottery = lottery,
        winningNumber = winningNumber
    )
}

fun MarriagePlusCheckoutDetails.BetNumbers.toEntity(): MarriagePlusCheckoutBetEntity.BetNumbers {
    return MarriagePlusCheckoutBetEntity.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

/**
 * Builds only the checkout row, without its bets. The bets must be written through toBetEntity,
 * which stamps them with this same id so the two stay linked.
 */
fun MarriagePlusCheckoutDetails.toEntity(): MarriagePlusCheckoutDetailsEntity {
    return MarriagePlusCheckoutDetailsEntity(
        checkoutId = id,
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        prize = prize,
        currency = currency,
        status = status
    )
}

/**
 * Each bet row gets this checkout's id as its link. A checkout with no bets gives an empty list.
 */
fun MarriagePlusCheckoutDetails.toBetEntity(): List<MarriagePlusCheckoutBetEntity> {
    return bets.map { it.toEntity(id) }
}

fun MarriagePlusCheckoutBetEntity.Multipliers.toUiModel(): MarriagePlusCheckoutDetails.Multipliers {
    return MarriagePlusCheckoutDetails.Multipliers(
        m1 = m1
    )
}

fun MarriagePlusCheckoutBetEntity.BetNumbers.toUiModel(): MarriagePlusCheckoutDetails.BetNumbers {
    return MarriagePlusCheckoutDetails.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

fun MarriagePlusCheckoutBetEntity.Draw.toUiModel(): MarriagePlusCheckoutDetails.Draw {
    return MarriagePlusCheckoutDetails.Draw(
        id = id,
        drawDate = drawDate,
        lottery = lottery,
        winningNumber = winningNumber
    )
}

fun MarriagePlusCheckoutBetEntity.toUiModel(): MarriagePlusCheckoutDetails.Bet {
    return MarriagePlusCheckoutDetails.Bet(
        amount = amount,
        betNumbers = betNumbers.toUiModel(),
        draw1 = draw1.toUiModel(),
        draw2 = draw2.toUiModel(),
        game = game,
        id = id,
        multipliers = multipliers?.toUiModel(),
        prize = prize,
    )
}

/**
 * Bets are left empty because this entity holds none. Use MarriagePlusCheckoutWithBets.toUiModel
 * to get a checkout together with its bets.
 */
fun MarriagePlusCheckoutDetailsEntity.toUiModel(): MarriagePlusCheckoutDetails {
    return MarriagePlusCheckoutDetails(
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        id = checkoutId,
        prize = prize,
        status = status,
        bets = emptyList(),
        currency = currency,
    )
}

/**
 * Keeps the list order, producing one response bet per UI bet.
 */
fun List<MarriagePlusCheckoutDetails.Bet>.toResponse(): List<MarriagePlusCheckoutDetailsResponse.Bet> {
    return map { it.toResponse() }
}

fun MarriagePlusCheckoutDetails.Bet.toResponse(): MarriagePlusCheckoutDetailsResponse.Bet {
    return MarriagePlusCheckoutDetailsResponse.Bet(
        amount = amount,
        betNumbers = betNumbers.toResponse(),
        draw1 = draw1.toResponse(),
        draw2 = draw2.toResponse(),
        game = game,
        id = id,
        multipliers = multipliers?.toResponse(),
        prize = prize
    )
}

fun MarriagePlusCheckoutDetails.BetNumbers.toResponse(): MarriagePlusCheckoutDetailsResponse.BetNumbers {
    return MarriagePlusCheckoutDetailsResponse.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

fun MarriagePlusCheckoutDetails.Draw.toResponse(): MarriagePlusCheckoutDetailsResponse.Draw {
    return MarriagePlusCheckoutDetailsResponse.Draw(
        id = id,
        drawDate = drawDate,
        lottery = lottery,
        winningNumber = winningNumber
    )
}

fun MarriagePlusCheckoutDetails.Multipliers.toResponse(): MarriagePlusCheckoutDetailsResponse.Multipliers {
    return MarriagePlusCheckoutDetailsResponse.Multipliers(
        m1 = m1
    )
}

/**
 * Copies back every field that MarriagePlusCheckoutDetailsResponse.toUiModel reads, so a response
 * mapped to the UI model and back keeps those values.
 */
fun MarriagePlusCheckoutDetails.toResponse(): MarriagePlusCheckoutDetailsResponse {
    return MarriagePlusCheckoutDetailsResponse(
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        id = id,
        prize = prize,
        status = status,
        bets = bets.toResponse(),
        currency = currency
    )
}

fun MarriagePlusCheckoutDetailsResponse.BetNumbers.toEntity(): MarriagePlusCheckoutBetEntity.BetNumbers {
    return MarriagePlusCheckoutBetEntity.BetNumbers(
        firstNumber = firstNumber,
        secondNumber = secondNumber,
        thirdNumber = thirdNumber
    )
}

fun MarriagePlusCheckoutDetailsResponse.Draw.toEntity(): MarriagePlusCheckoutBetEntity.Draw {
    return MarriagePlusCheckoutBetEntity.Draw(
        id = id,
        drawDate = drawDate,
        lottery = lottery,
        winningNumber = winningNumber,
    )
}

fun MarriagePlusCheckoutDetailsResponse.Multipliers.toEntity(): MarriagePlusCheckoutBetEntity.Multipliers {
    return MarriagePlusCheckoutBetEntity.Multipliers(
        m1 = m1
    )
}

/**
 * The response bet's own id is not passed. Null fills the first and third positions, and
 * checkoutId goes in the second position. The arguments are positional, so they depend on the
 * entity constructor's parameter order.
 */
fun MarriagePlusCheckoutDetailsResponse.Bet.toEntity(checkoutId: Long): MarriagePlusCheckoutBetEntity {
    return MarriagePlusCheckoutBetEntity(
        null,
        checkoutId,
        null,
        amount,
        game,
        multipliers?.toEntity(),
        prize,
        betNumbers.toEntity(),
        draw1.toEntity(),
        draw2.toEntity(),
    )
}

/**
 * Produces the same checkout row as the UI-side toEntity. Bets are still written separately
 * through toBetEntity.
 */
fun MarriagePlusCheckoutDetailsResponse.toEntity(): MarriagePlusCheckoutDetailsEntity {
    return MarriagePlusCheckoutDetailsEntity(
        checkoutId = id,
        amount = amount,
        betTransactionId = betTransactionId,
        winTransactionId = winTransactionId,
        created = created,
        prize = prize,
        currency = currency,
        status = status
    )
}

fun MarriagePlusCheckoutDetailsResponse.toBetEntity(): List<MarriagePlusCheckoutBetEntity> {
    return bets.map { it.toEntity(id) }
}

/**
 * Produces one checkout row per response, in order, and drops the bets.
 */
fun List<MarriagePlusCheckoutDetailsResponse>.toEntity(): List<MarriagePlusCheckoutDetailsEntity> {
    return map { it.toEntity() }
}

/**
 * flatMap merges every checkout's bets into one list, with each bet tagged with its own checkout's
 * id. For example, checkouts with 2 and 3 bets give 5 rows.
 */
fun List<MarriagePlusCheckoutDetailsResponse>.toBetEntity(): List<MarriagePlusCheckoutBetEntity> {
    return flatMap { it.toBetEntity() }
}

/**
 * Every bet gets the single checkoutId passed in, unlike toBetEntity, which takes the id from each
 * bet's own checkout.
 */
fun List<MarriagePlusCheckoutDetailsResponse.Bet>.toEntity(checkoutId: Long): List<MarriagePlusCheckoutBetEntity> {
    return map { it.toEntity(checkoutId) }
}

fun List<MarriagePlusCheckoutDetailsResponse.Bet>.toUiModel(): List<MarriagePlusCheckoutDetails.Bet> {
    return map { it.toUiModel() }
}

/**
 * Checkout fields come from the `checkout` part and bets from the `bets` part. Each bet goes
 * through the entity bet mapper, so bet order follows the order of that list.
 */
fun MarriagePlusCheckoutWithBets.toUiModel(): MarriagePlusCheckoutDetails {
    return MarriagePlusCheckoutDetails(
        amount = checkout.amount,
        betTransactionId = checkout.betTransactionId,
        winTransactionId = checkout.winTransactionId,
        created = checkout.created,
        id = checkout.checkoutId,
        prize = checkout.prize,
        status = checkout.status,
        bets = bets.map { it.toUiModel() },
        currency = checkout.currency,
    )
}
