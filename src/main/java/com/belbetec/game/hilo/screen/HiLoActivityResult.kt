/*
 * Outcomes the HiLo activity can report to its caller. They are serializable so they can be sent
 * as an intent extra.
 */
package com.belbetec.game.hilo.screen

import java.io.Serializable

sealed class HiLoActivityResult : Serializable {

    data object Nothing : HiLoActivityResult()

    data object NavigateToTopUp : HiLoActivityResult()
}
