/*
 * Maps soccer combo bet items between the entity and the SoccerComboBetItem model field by field,
 * renaming teamHome/teamAway to team1/team2, and derives a Reason from checkout info. Nested
 * CheckoutInfo is converted through safe calls, so a null checkoutInfo stays null.
 */
@file:JvmName("SoccerComboBetItemEntityKt")

package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus

fun SoccerComboBetItemEntity.CheckoutInfo.toUiModel() = SoccerComboBetItem.CheckoutInfo(
    reason = reason,
    betStatus = betStatus,
    checkoutId = checkoutId,
    checkoutStatus = checkoutStatus,
    updatedOdd = updatedOdd,
)

fun SoccerComboBetItem.CheckoutInfo.toEntity() = SoccerComboBetItemEntity.CheckoutInfo(
    reason = reason,
    betStatus = betStatus,
    checkoutId = checkoutId,
    checkoutStatus = checkoutStatus,
    updatedOdd = updatedOdd,
)

/**
 * id is not passed, so the result keeps its null default.
 */
fun SoccerComboBetItem.toEntity() = SoccerComboBetItemEntity(
    betId = betId,
    fixtureId = fixtureId,
    checkoutInfo = checkoutInfo?.toEntity(),
    uuid = uuid,
    receiptNote = receiptNote,
    teamHome = team1,
    teamAway = team2,
    multiplier = multiplier,
    isInCombo = isInCombo,
    reason = reason,
    active = active,
    market = market,
    groupTitle = groupTitle,
    sport = sport
)

fun SoccerComboBetItemEntity.toUiModel() = SoccerComboBetItem(
    betId = betId,
    fixtureId = fixtureId,
    checkoutInfo = checkoutInfo?.toUiModel(),
    uuid = uuid,
    receiptNote = receiptNote,
    team1 = teamHome,
    team2 = teamAway,
    multiplier = multiplier,
    isInCombo = isInCombo,
    reason = reason,
    active = active,
    market = market,
    groupTitle = groupTitle,
    sport = sport
)

/**
 * Example: reason null with ODDS_CONFIRMED gives Accepted; a non-null reason, or any other status,
 * gives Rejected.
 */
fun SoccerComboBetItem.CheckoutInfo?.toReason() = when {
    // The receiver is nullable, so a missing checkout yields Default without a separate null
    // check.
    this == null -> SoccerComboBetItem.Reason.Default
    reason == null && checkoutStatus == SoccerCheckoutStatus.ODDS_CONFIRMED ->
        SoccerComboBetItem.Reason.Accepted
    else -> SoccerComboBetItem.Reason.Rejected
}
