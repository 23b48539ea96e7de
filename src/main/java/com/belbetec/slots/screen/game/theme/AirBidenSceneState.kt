/*
 * Lists the three states the Air Biden scene moves through.
 */
package com.belbetec.slots.screen.game.theme

enum class AirBidenSceneState {
    IDLE,
    ONGOING,
    END
}
