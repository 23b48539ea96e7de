/*
 * Android Studio previews for the sprite helpers. One shows the whole slots_chars.png asset, and
 * the other shows it sliced into sprites, with the sprite count above them. Both read the asset
 * through LocalContext, so they only render where that asset is available.
 */
package com.belbetec.game.slots.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.design.mb.theme.MBAppTheme

@Preview(showBackground = true)
@Composable
fun PreviewWholeImage() {
    val context = LocalContext.current
    val bitmap = context.loadBitmap("slots_chars.png")
    MBAppTheme {
        Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewPart1Image() {
    val context = LocalContext.current
    // With 100 per row and 7 sprites, columns shrinks to 7 and there is one row, so the image is
    // cut into seven equal-width strips.
    val sprites = context.loadSprites("slots_chars.png", SPRITES_IN_ROW, 7)
    MBAppTheme {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Shows the number of sprites that were cut, which can be compared with the requested
            // seven.
            Text(
                text = "Hello World!" + " " + sprites.size,
                style = TextStyle(Color.White)
            )

            sprites.forEach {
                Image(it, null)
            }
        }
    }
}
