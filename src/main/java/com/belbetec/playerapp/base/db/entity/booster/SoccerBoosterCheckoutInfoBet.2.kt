package com.belbetec.playerapp.base.db.entity.booster

/**
 * Copies every field one to one. A field added to the entity or model must also be added here and
 * in toEntity, or it is lost on a round trip.
 */
fun SoccerBoosterCheckoutInfoBetEntity.toModel() = SoccerBoosterCheckoutInfoBet(
    id = id,
    betId = betId,
    uuid = uuid,
    active = active,
    drawId = drawId,
    number = number,
    amount = amount,
    checkoutInfo = checkoutInfo.toUiModel(),
    version = version
)

/**
 * A null CheckoutInfo maps to null, so a bet without checkout info stays without it.
 */
fun SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo?.toUiModel() = this?.let { entity ->
    SoccerBoosterCheckoutInfoBet.CheckoutInfo(
        reason = entity.reason,
        betStatus = entity.betStatus,
        checkoutId = entity.checkoutId,
        checkoutStatus = entity.checkoutStatus,
        updatedOdd = entity.updatedOdd
    )
}

fun SoccerBoosterCheckoutInfoBet.toEntity() = SoccerBoosterCheckoutInfoBetEntity(
    id = id,
    betId = betId,
    uuid = uuid,
    active = active,
    drawId = drawId,
    number = number,
    amount = amount,
    checkoutInfo = checkoutInfo.toEntity(),
    version = version
)

/**
 * Null stays null, the same as in toUiModel.
 */
fun SoccerBoosterCheckoutInfoBet.CheckoutInfo?.toEntity() = this?.let { model ->
    SoccerBoosterCheckoutInfoBetEntity.CheckoutInfo(
        reason = model.reason,
        betStatus = model.betStatus,
        checkoutId = model.checkoutId,
        checkoutStatus = model.checkoutStatus,
        updatedOdd = model.updatedOdd
    )
}
