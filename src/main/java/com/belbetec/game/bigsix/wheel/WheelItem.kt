/*
 * Holds an optional bitmap and a text label for one wheel entry.
 */
package com.belbetec.game.bigsix.wheel

import android.graphics.Bitmap

data class WheelItem(
    var bitmap: Bitmap?,
    var text: String
)
