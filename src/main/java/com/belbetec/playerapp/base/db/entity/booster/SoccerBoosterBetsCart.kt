/*
 * Converts a booster bet between its UI model and its stored entity, copying each field across.
 * team1 and team2 become teamHome and teamAway, and back again. A round trip does not restore the
 * odd exactly: playerName comes back null and valueOfOdd comes back equal to the bet's multiplier.
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

fun SoccerBoosterBet.toEntity() = SoccerBoosterBetEntity(
    id = this.id,
    odd = this.odd.run {
        // Inside run, this is the odd, so the labelled this@toEntity is needed to read the bet's
        // multiplier. Passing the first eight arguments by position ties this call to
        // SoccerBoosterCartOdd's field order.
        SoccerBoosterCartOdd(
            id,
            playerId,
            awayScore,
            homeScore,
            margin,
            market,
            outcome,
            total,
            playerName = null,
            valueOfOdd = this@toEntity.multiplier,
            active = active,
            handicap = handicap,
            mainLine = mainLine,
            order = order
        )
    },
    fixtureId = this.fixtureId,
    title = this.title,
    cartTitle = this.cartTitle,
    multiplier = this.multiplier,
    groupTitle = this.groupTitle,
    teamHome = this.team1,
    teamAway = this.team2,
    matchDate = this.matchDate,
    version = this.version,
    defaultAmount = this.defaultAmount,
    sport = this.sport,
)

fun SoccerBoosterBetEntity.toUiModel() = SoccerBoosterBet(
    id = this.id,
    odd = this.odd.run {
        // The arguments here follow SportOddResponse's order, with playerName third, not
        // SoccerBoosterCartOdd's order. Swapping awayScore and homeScore would still compile but
        // would assign them wrongly.
        SportOddResponse(
            id,
            playerId,
            playerName,
            awayScore,
            homeScore,
            margin,
            market,
            outcome,
            total,
            valueOfOdd,
            active,
            handicap,
            mainLine = mainLine,
            order = order
        )
    },
    fixtureId = this.fixtureId,
    title = this.title,
    cartTitle = this.cartTitle,
    multiplier = this.multiplier,
    groupTitle = this.groupTitle,
    team1 = this.teamHome,
    team2 = this.teamAway,
    matchDate = this.matchDate,
    version = this.version,
    defaultAmount = this.defaultAmount,
    sport = this.sport,
)
