/*
 * Serializable launch arguments for the slots screen; NormalFlow carries a config string.
 */
package com.belbetec.slots.screen

import java.io.Serializable

sealed class SlotsActivityIntent : Serializable {
    data class NormalFlow(
        val config: String,
    ) : SlotsActivityIntent()
}
