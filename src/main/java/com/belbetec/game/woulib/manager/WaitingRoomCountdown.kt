/*
 * Provides a suspend invoke operator whose body does nothing when called.
 */
package com.belbetec.game.woulib.manager

internal class WaitingRoomCountdown {

    suspend operator fun invoke() {
    }
}
