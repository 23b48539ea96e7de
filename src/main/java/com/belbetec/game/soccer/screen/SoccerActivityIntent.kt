/*
 * Launch input for the soccer screen; it is Serializable so it can travel as an Intent extra.
 */
package com.belbetec.game.soccer.screen

import com.belbetec.common.deeplink.SoccerCartType
import java.io.Serializable

sealed class SoccerActivityIntent : Serializable {
    data class NormalFlow(val cartType: SoccerCartType) : SoccerActivityIntent()
    data class AcceptReject(val checkoutId: Long) : SoccerActivityIntent()
}
