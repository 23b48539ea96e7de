/*
 * Gives symbol strings their own distinct type; the inline class is usually unboxed at runtime.
 */
package com.belbetec.game.slots.screen.model

@JvmInline
value class SlotSymbolKey(val symbol: String)
