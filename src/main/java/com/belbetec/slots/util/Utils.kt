/*
 * Decodes images from the app's assets and slices a sprite sheet into equal tiles. loadSprites
 * works out a grid from the sprite counts, decodes the sheet via loadBitmap, and passes the tile
 * size to getSprites, which crops each tile with getImagePart.
 */
package com.belbetec.slots.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

fun Context.loadBitmap(name: String): Bitmap {
    try {
        // use closes the asset stream after decoding; decodeStream returns null for undecodable
        // data, and !! turns that into an exception that the IOException handler does not catch.
        return assets.open(name).use {
            BitmapFactory.decodeStream(it)
        }!!
    } catch (e: IOException) {
        throw RuntimeException("Failed to load asset $name", e)
    }
}

fun Bitmap.getImagePart(x: Int, y: Int, width: Int, height: Int): Bitmap =
    Bitmap.createBitmap(this, x, y, width, height)

// Cuts the sheet into tiles row by row, left to right.
private fun Bitmap.getSprites(width: Int, height: Int): List<Bitmap> {
    val result = mutableListOf<Bitmap>()
    for (y in 0..this.height - height step height) {
        for (x in 0..this.width - width step width) {
            result += this.getImagePart(x, y, width, height)
        }
    }
    return result
}

fun Context.loadSprites(name: String, spritesInRow: Int, spritesAmount: Int): List<Bitmap> {
    val columnsAmount = spritesInRow.coerceAtMost(spritesAmount)
    // Ceiling division: with 10 per row and 23 sprites, columns stay 10 and rows are (23+9)/10 =
    // 3.
    val rowsAmount = ((spritesAmount + columnsAmount - 1) / columnsAmount).coerceAtLeast(1)
    val bitmap: Bitmap = loadBitmap(name)
    return bitmap.getSprites(
        width = bitmap.width / columnsAmount,
        height = bitmap.height / rowsAmount
    )
}
