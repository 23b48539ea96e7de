/*
 * Draws one rounded dark panel summarising a single poker game: a caption, the localized name of
 * the winning combination and a row of the given cards. The column stacks these parts top to
 * bottom, and the card row measures its own width to size each card.
 */
package com.belbetec.game.poker.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.ui.screen.PokerBetCardView

@Composable
fun PokerBetDetailsSingleGameItem(cardList: List<PokerPlayingCard>, winningCombination: PokerCombinationEnum) {
    // Padding comes before background, so the 16dp outer margin stays transparent and only the
    // inner area gets the rounded fill.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color(0xFF252A30), shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Win combination".uppercase(),
            style = TextStyle(
                color = Color(0xFFDBDAD9),
                fontSize = 8.nonScaledSp,
                lineHeight = 10.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                letterSpacing = 0.2.nonScaledSp,
                textAlign = TextAlign.Center,
            )
        )

        // The constant's name string is passed to getCombinationNameRes, and the returned resource
        // id is resolved through stringResource, so the label follows the device locale.
        Text(
            text = stringResource(id = PokerCombinationEnum.getCombinationNameRes( winningCombination.name )),
            style = TextStyle(
                color = Color(0xFFFFBA2C),
                fontSize = 16.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // BoxWithConstraints exposes maxWidth, the width left after the 16dp horizontal padding,
        // so the card size follows the screen.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // The 20dp covers the four 4dp gaps plus 4dp slack: with maxWidth 320dp each card is
            // 60dp wide, cards start at x 0, 64, 128, 192 and 256dp, and the fifth ends at 316dp.
            val paddingOfCard = 4.dp
            // Five cards share the available width
            val cardWidth = (maxWidth - 20.dp) / 5

            // Every card starts at the box's top-left and is shifted by offset, which moves
            // drawing only, so the box's height comes from the tallest card rather than from the
            // spread.
            cardList.forEachIndexed { index, pokerPlayingCard ->
                PokerBetCardView(
                    modifier = Modifier.offset(x = (paddingOfCard + cardWidth) * index, y = 0.dp),
                    card = pokerPlayingCard,
                    width = cardWidth,
                    color = Color(0xFFFFBA2C),
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}
