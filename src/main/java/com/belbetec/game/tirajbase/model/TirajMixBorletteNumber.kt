/*
 * Wraps a borlette number string in an inline, serializable value type.
 */
package com.belbetec.game.tirajbase.model

import java.io.Serializable

@JvmInline
value class TirajMixBorletteNumber(val value: String): Serializable {
}
