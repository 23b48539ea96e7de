/*
 * Pairs a list of character bitmaps with one shared integer size.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.graphics.Bitmap

internal data class WoulibJumpingCharacterPrototype(
    val charactersBitmaps: List<Bitmap>,
    val characterSize: Int,
)
