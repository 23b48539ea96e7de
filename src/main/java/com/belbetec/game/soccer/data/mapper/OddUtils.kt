/*
 * Builds the OddInfo behind a bet button from a raw odd plus its fixture. It copies the fixture
 * id, both team names, the start time and the sport, so the odd can be shown and placed without
 * the fixture. It returns null when odd is null, so a lookup result can be passed straight in.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

internal fun makeOddInfo(
    odd: SportOddResponse?,
    betButtonTitle: String?,
    cartTitle: String,
    groupTitle: String,
    fixture: SportEvent,
    smallBetButtonTitleInt: String? = null,
    multiplier: BigDecimal? = null,
): OddInfo? =
    odd?.let {
        OddInfo(
            odd = odd,
            fixtureId = fixture.id,
            title = betButtonTitle,
            smallBetButtonTitleInt = smallBetButtonTitleInt,
            cartTitle = cartTitle,
            multiplier = multiplier ?: odd.valueOfOdd,
            groupTitle = groupTitle,
            team1 = fixture.team1Name,
            team2 = fixture.team2Name,
            matchDate = fixture.start,
            sport = fixture.sport
        )
    }
