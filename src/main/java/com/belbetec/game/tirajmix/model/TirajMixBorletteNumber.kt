/*
 * Wraps a Borlette number string in an inline value type that can be serialized.
 */
package com.belbetec.game.tirajmix.model

import java.io.Serializable

@JvmInline
value class TirajMixBorletteNumber(val number: String) : Serializable
