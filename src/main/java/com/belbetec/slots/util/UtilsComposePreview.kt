/*
 * Android Studio previews for the asset helpers. One draws the whole sheet, and the other cuts it
 * with loadSprites and stacks every tile in a centred column under a label showing the tile count.
 */
package com.belbetec.slots.util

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
import com.belbetec.design.theme.BelbetecAppTheme

@Preview
@Composable
fun PreviewWholeImage() {
    val context = LocalContext.current

    // A missing or undecodable asset makes loadBitmap throw, so the preview fails to render rather
    // than showing a blank image.
    val bitmap = context.loadBitmap("slots_chars.png")

    BelbetecAppTheme {
        Image(
            bitmap.asImageBitmap(),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun PreviewPart1Image() {
    val context = LocalContext.current

    // Asking for 30 per row but only 7 sprites caps the columns at 7 and the rows at 1, so the
    // sheet becomes seven tiles, each a seventh of its width.
    val spriteList = context.loadSprites("slots_chars.png", 30, 7)
    BelbetecAppTheme{
        Column (horizontalAlignment = Alignment.CenterHorizontally){
            Text("Hello World! ${spriteList.size}",
                style = TextStyle(color = Color.White))
            for (i in spriteList.indices) {
                Image(
                    spriteList[i].asImageBitmap(),
                    contentDescription = null
                )
            }
        }
    }
}
