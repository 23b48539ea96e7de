/*
 * Receives the draw config of a tapped super game card.
 */
package app.screen.main.tab.play

import com.belbetec.common.config.DrawConfigResponse

interface SuperGameListener {
    fun onSuperGamePlaceABetPressed(gameConfig: DrawConfigResponse)
}
