/*
 * Draws one rules row in a lazy list, with the item's text on the left and, for indexes 0 to 4, a
 * small bingo card pattern on the right. Each item is read from the array by index and cast to
 * String, so a non-String item or an index outside the array throws. The composable body is held
 * as a LazyItemScope extension, and invoke passes the scope and index straight to it.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmallWithBlackout
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmallWithCorners
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmallWithLine
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmallWithSquare
import com.belbetec.game.bingo.screen.ui.component.BingoGameCardSmallWithThreeByThree
import com.belbetec.game.bingo.screen.ui.component.LineType

import kotlin.jvm.internal.Lambda

class BingoGameRulesItemsRowLambda(
    private val items: Array<Any?>
) {

    /**
     * Even indexes get the filled colour and odd ones stay transparent, so index 0 and 2 are
     * filled while 1 and 3 are not, which gives alternating stripes.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index] as String
        val background = if (index % 2 == 0) Color(0xff373c97) else Color.Transparent
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(background)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween keeps the text at the start and any card at the end; for index 5 or
            // above, only the text is drawn.
            Text(
                modifier = Modifier,
                text = item,
                style = TextStyle(
                    color = Color(0xfffbf8ff),
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    lineHeight = 24.nonScaledSp
                )
            )

            // The card pattern is chosen by the row's position, not by its text, so reordering the
            // items changes which text sits beside which card.
            when (index) {
                0 -> {
                    BingoGameCardSmallWithSquare()
                }

                // Index 1 shows three line cards side by side, 10 dp apart: one with the default
                // line type, then a vertical one, then a diagonal one.
                1 -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                    ) {
                        BingoGameCardSmallWithLine()
                        BingoGameCardSmallWithLine(LineType.VERTICAL)
                        BingoGameCardSmallWithLine(LineType.DIAGONAL)
                    }
                }

                2 -> {
                    BingoGameCardSmallWithCorners()
                }

                3 -> {
                    BingoGameCardSmallWithThreeByThree()
                }

                4 -> {
                    BingoGameCardSmallWithBlackout()
                }

                else -> {
                }
            }
        }
    }

    /** Draws the row of the item at index, in the list's item scope. */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Runs the content lambda with scope as its receiver, so the row is laid out inside that
        // list item.
        content(scope, index)
    }
}
