package com.belbetec.game.tirajbase.model

import java.io.Serializable

/**
 * Wraps the number text. Serializable so it fits in serializable objects.
 */
@JvmInline
internal value class TirajMixBorletteNumber(val number: String): Serializable {
}
