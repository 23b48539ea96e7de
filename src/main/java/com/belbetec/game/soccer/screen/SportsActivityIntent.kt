/*
 * Serializable launch request with two cases: accept/reject for a checkout id, or the normal flow
 * for a sport.
 */
package com.belbetec.game.soccer.screen

import com.belbetec.common.config.Sport
import java.io.Serializable

sealed class SportsActivityIntent : Serializable {

    data class AcceptReject(
        val checkoutId: Long,
    ) : SportsActivityIntent()

    data class NormalFlow(
        val sport: Sport,
    ) : SportsActivityIntent()
}
