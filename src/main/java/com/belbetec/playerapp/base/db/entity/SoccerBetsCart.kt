/*
 * Converts cart bets between the UI model SoccerBet and the stored SoccerBetEntity, field by field
 * in both directions. Each direction rebuilds the nested odd, with SportOddResponse on the UI side
 * and SoccerCartOdd on the stored side. The optional checkout result is passed to
 * nullable-receiver CheckoutInfo converters, so a bet without one needs no null check.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

/**
 * The bet-level multiplier is stored as the odd's value; team1 and team2 become teamHome and
 * teamAway.
 */
fun SoccerBet.toEntity() = SoccerBetEntity(
    id = this.id,
    odd = SoccerCartOdd(
        id = odd.id,
        playerId = odd.playerId,
        awayScore = odd.awayScore,
        homeScore = odd.homeScore,
        margin = odd.margin,
        market = odd.market,
        outcome = odd.outcome,
        total = odd.total,
        playerName = odd.playerName,
        valueOfOdd = multiplier,
        active = odd.active,
        handicap = odd.handicap,
        mainLine = odd.mainLine,
        order = odd.order
    ),
    fixtureId = fixtureId,
    title = title,
    cartTitle = cartTitle,
    multiplier = multiplier,
    groupTitle = groupTitle,
    teamHome = team1,
    teamAway = team2,
    matchDate = matchDate,
    amount = amount,
    uuid = uuid,
    checkoutInfo = checkoutInfo.toEntity(),
    version = version,
    sport = sport
)

/**
 * This reverses toEntity except for the odd's value: it copies odd.valueOfOdd from the entity,
 * which toEntity filled with the multiplier. So a bet with multiplier 2.10 and odd value 2.05
 * comes back with an odd value of 2.10. All other fields, including the current amount, map back
 * one to one.
 */
fun SoccerBetEntity.toUiModel() = SoccerBet(
    id = this.id,
    odd = SportOddResponse(
        id = odd.id,
        playerId = odd.playerId,
        playerName = odd.playerName,
        awayScore = odd.awayScore,
        homeScore = odd.homeScore,
        margin = odd.margin,
        market = odd.market,
        outcome = odd.outcome,
        total = odd.total,
        valueOfOdd = odd.valueOfOdd,
        active = odd.active,
        handicap = odd.handicap,
        mainLine = odd.mainLine,
        order = odd.order
    ),
    fixtureId = fixtureId,
    title = title,
    cartTitle = cartTitle,
    multiplier = multiplier,
    groupTitle = groupTitle,
    team1 = teamHome,
    team2 = teamAway,
    matchDate = matchDate,
    amount = amount,
    uuid = uuid,
    checkoutInfo = checkoutInfo.toUiModel(),
    version = version,
    sport = sport
)

/**
 * The nullable receiver lets toEntity pass checkoutInfo directly; when present, its five fields
 * are copied unchanged.
 */
fun SoccerBet.CheckoutInfo?.toEntity(): SoccerBetEntity.CheckoutInfo? {
    // A bet with no checkout result stores null rather than an empty CheckoutInfo.
    this ?: return null
    return SoccerBetEntity.CheckoutInfo(
        reason = this.reason,
        betStatus = this.betStatus,
        checkoutId = this.checkoutId,
        checkoutStatus = this.checkoutStatus,
        updatedOdd = this.updatedOdd
    )
}

/**
 * This mirrors the entity-side converter with the same null handling and is called from toUiModel.
 */
fun SoccerBetEntity.CheckoutInfo?.toUiModel(): SoccerBet.CheckoutInfo? {
    // A stored bet without checkout info stays null in the UI model.
    this ?: return null
    return SoccerBet.CheckoutInfo(
        reason = this.reason,
        betStatus = this.betStatus,
        checkoutId = this.checkoutId,
        checkoutStatus = this.checkoutStatus,
        updatedOdd = this.updatedOdd
    )
}
