/*
 * Launch parameters for the HiLo activity. They are Serializable so they can travel as an intent
 * extra.
 */
package com.belbetec.game.hilo.screen

import java.io.Serializable

sealed class HiLoActivityIntent : Serializable {
    data object NormalFlow : HiLoActivityIntent()
}
