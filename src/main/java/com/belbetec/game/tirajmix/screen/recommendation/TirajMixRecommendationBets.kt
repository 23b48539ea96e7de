/*
 * Holds a list of recommended bets as immutable, Serializable data classes; each Bet carries its
 * stake, game and SoloBet entries, with optional multipliers and prize. Java serialization of the
 * whole tree only succeeds if every nested field type is also Serializable.
 */
package com.belbetec.game.tirajmix.screen.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import java.io.Serializable
import java.math.BigDecimal

data class TirajMixRecommendationBets(
    val bets: List<Bet>,
) : Serializable {

    /**
     * Only id, multipliers and prize may be null, so callers must handle their absence.
     */
    data class Bet(
        val amount: BigDecimal,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?,
        val soloBets: List<SoloBet>,
    ) : Serializable

    /**
     * Nine required Int fields with no defaults, so all must be supplied at construction.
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
        val p3p3m: Int,
    ) : Serializable

    /**
     * Each SoloBet ties one set of bet numbers to a single draw, identified by drawId together
     * with its date and lottery.
     */
    data class SoloBet(
        val betNumbers: BetNumbersResponse,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
    ): Serializable
}
