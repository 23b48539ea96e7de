/*
 * Supplies the default composable for a game name: white 12 sp medium text kept to one line, cut
 * with an ellipsis when it overflows.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow

import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp

internal object BingoGameStatusComponentLambdas {
    /**
     * The AnimatedContentScope receiver and String parameter match the content lambda of
     * AnimatedContent, so the name arrives as the target state; being a var, it can be swapped for
     * other content.
     */
    internal var nameContent: @Composable AnimatedContentScope.(String) -> Unit =
        { name ->
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                ),
            )
        }
}
