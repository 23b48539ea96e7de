/*
 * Helpers for turning asset images into slot symbol bitmaps and for mapping slot view state to
 * play button state. An asset is read with loadBitmap, cut into an even grid by loadSprites
 * through getSprites and getImagePart, and converted to ImageBitmap. Symbol names are then paired
 * with those sprites by position, either by the map extensions or by generateBitmapsMap. The
 * sprite order is row by row, left to right, so a sprite's index in the list is also its symbol
 * index.
 */
package com.belbetec.game.slots.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.AssetsProvider
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotSymbol
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState

import java.io.IOException

import kotlin.math.roundToInt

const val SPRITES_IN_ROW = 100

/**
 * Converts using the density of the current composition and rounds to the nearest pixel, so 10.dp
 * at density 2.625 gives 26.25, which becomes 26.
 */
@Composable
fun Dp.dpToPx(): Int {
    return with(LocalDensity.current) {
        this@dpToPx.toPx().roundToInt()
    }
}

fun Context.loadBitmap(name: String): Bitmap {
    // The stream is closed by use, and an IOException is rethrown as an unchecked RuntimeException
    // that names the asset.
    try {
        assets.open(name).use { file ->
            return BitmapFactory.decodeStream(file)
        }
    } catch (e: IOException) {
        throw RuntimeException("Failed to load asset $name", e)
    }
}

fun Bitmap.getImagePart(
    x: Int,
    y: Int,
    width: Int,
    height: Int
): Bitmap {
    // The region must lie inside this bitmap, which is why getSprites trims the last column and
    // row.
    return Bitmap.createBitmap(
        this,
        x,
        y,
        width,
        height
    )
}

// Slices the bitmap into sprites row by row, clipping the last column to the bitmap width.
private fun Bitmap.getSprites(
    spriteWidth: Int,
    spriteHeight: Int
): List<Bitmap> =
    buildList {
        for (y in 0 until height step spriteHeight) {
            for (x in 0 until width step spriteWidth) {
                val bitmap = getImagePart(
                    x, y,
                    if (x + spriteWidth > width) width - x else spriteWidth,
                    if (y + spriteHeight > height) height - y else spriteHeight
                )

                add(bitmap)
            }
        }
    }

fun Context.loadSprites(name: String, spritesInRow: Int, spritesAmount: Int): List<ImageBitmap> {
    // Worked example: with 100 per row and 7 sprites, columns becomes 7 and rows becomes (7 + 6) /
    // 7 = 1, so a 700 px wide image gives seven sprites 100 px wide.
    val columns = spritesInRow.coerceAtMost(spritesAmount)
    // This is ceiling division, so a partial last row still counts as a row. The floor of 1 keeps
    // the height divisor above zero.
    val rows = ((spritesAmount + columns - 1) / columns).coerceAtLeast(1)

    val bitmap = loadBitmap(name)
    val spritesList = bitmap.getSprites(
        spriteWidth = bitmap.width / columns,
        spriteHeight = bitmap.height / rows,
    )

    return spritesList.map { it.asImageBitmap() }
}

/**
 * Applies the same grid sizing as Context.loadSprites to a bitmap that is already decoded.
 */
fun Bitmap.loadSprites(spritesInRow: Int, spritesAmount: Int): List<ImageBitmap> {
    val columns = spritesInRow.coerceAtMost(spritesAmount)
    val rows = ((spritesAmount + columns - 1) / columns).coerceAtLeast(1)

    val spritesList = getSprites(
        spriteWidth = width / columns,
        spriteHeight = height / rows,
    )

    return spritesList.map { it.asImageBitmap() }
}

/**
 * The index must be valid for sprites, since sprites[index] has no fallback. Symbols always start
 * without highlight.
 */
internal fun String.map(sprites: List<ImageBitmap>, index: Int) =
    SymbolWithBitmapAndHighlight(
        SlotSymbolBitmap(
            symbolKey = SlotSymbolKey(this),
            icon = sprites[index],
        ),
        false
    )

/**
 * Pairs each name with the sprite at the same position, so the list must not be longer than
 * sprites.
 */
internal fun List<String>.map(sprites: List<ImageBitmap>) = mapIndexed { index, item -> item.map(sprites, index) }

internal fun BalancesState.toStr(): String = total.toMoneyFlooredFormat()

internal fun SlotsViewState.toPlayButtonState(): PlayButtonState {
    return when (screenState) {
        is SlotsScreenState.ShowingResult -> {
            // Turbo mode takes precedence while a result is shown. Otherwise the button is active
            // only when the prize is being shown.
            if (turboMode == SlotsTurboMode.TurboOn) PlayButtonState.TurboMode
            else if ((screenState as? SlotsScreenState.ShowingResult)?.showPrize.orFalse()) PlayButtonState.Active
            else PlayButtonState.Disabled
        }

        SlotsScreenState.ReadyToPlay -> PlayButtonState.Active
        SlotsScreenState.GettingResult -> PlayButtonState.InProgress
        is SlotsScreenState.GettingResultError -> PlayButtonState.Error
    }
}

fun generateBitmapsMap(
    assetsProvider: AssetsProvider,
    symbols: List<SlotSymbol>,
    bitmaps: List<ImageBitmap>
): List<SlotSymbolBitmap> {
    // Symbols beyond the end of bitmaps fall back to the unknown symbol drawable, so the output
    // has exactly one entry per symbol.
    return symbols.mapIndexed { index, symbol ->
        SlotSymbolBitmap(
            SlotSymbolKey(symbol.name),
            bitmaps.getOrNull(index)
                .orElse(ImageBitmap.imageResource(assetsProvider.context.resources, R.drawable.ic_slots_unknown_symbol)),
        )
    }
}
