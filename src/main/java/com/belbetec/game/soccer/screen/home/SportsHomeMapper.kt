/*
 * Turns one sport event into the flat list of odd lines shown on the home screen. Unless exactly
 * one market is filtered, basketball, hockey and boxing or MMA events go to their own home
 * mappers. Every other case maps each chosen market through the holder and joins the lines.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.config.defaultMarkets
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.mapper.SportsOddMappersHolder
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

class SportsHomeMapper(private val mappersHolder: SportsOddMappersHolder) {
    fun map(
        sportEvent: SportEvent,
        marketsToFilter: List<Market>,
    ): SoccerOddLines {
        val sport = sportEvent.sport
        // With exactly one market filter, every sport takes the per-market path below. Zero
        // filters, or two or more, are routed by sport.
        if (marketsToFilter.size != 1) {
            when (sport) {
                // These sports fall through, so their default markets are mapped one by one.
                Sport.Unknown, Sport.Football, Sport.Tennis -> {
                    // mapped below from the default markets
                }

                Sport.Basketball -> return SoccerOddLines(
                    linesAll = mappersHolder.getHomeBasketballMapper().map(sportEvent).lines,
                )

                Sport.Hockey -> return SoccerOddLines(
                    linesAll = mappersHolder.getHomeIceHockeyMapper().map(sportEvent).lines,
                )

                Sport.Boxing, Sport.MMA -> return SoccerOddLines(
                    linesAll = mappersHolder.getHomeFightingMapper().map(sportEvent).lines,
                )
            }
        }

        // a single filtered market is shown as is, otherwise the sport's default markets are used
        val marketsToShow = marketsToFilter.takeIf { it.size == 1 } ?: sport.defaultMarkets.orEmpty()

        // gather the lines of every market into one list
        return SoccerOddLines(
            linesAll = marketsToShow.flatMap {
                (mappersHolder.getMapper(it)?.map(sportEvent) as? SoccerMatchDetailsContent.MarketWithOdds)
                    ?.lines?.linesAll.orEmpty()
            }
        )
    }
}
