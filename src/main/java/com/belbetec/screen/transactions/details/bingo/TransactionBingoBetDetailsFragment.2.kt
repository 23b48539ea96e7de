package com.belbetec.screen.transactions.details.bingo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.game.bingo.screen.ui.component.BingoDetailsHeader
import com.belbetec.game.bingo.screen.ui.component.BingoNumberBall
import com.belbetec.game.bingo.screen.ui.screen.BingoItemDetailsCard
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI

@Composable
fun BingoBetDetailSummary(details: BingoBetDetailsUI) {
    val pagerState = rememberPagerState { details.cards.size }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        // The header size is the number of cards, not the number of drawn numbers.
        BingoDetailsHeader(
            size = details.cards.size,
            totalWager = details.totalWager,
            totalPrize = details.totalPrize,
            currency = details.currency
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This panel shows only the drawn numbers. The cards follow below it, each with an 8dp gap
        // after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF232884),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    vertical = 16.dp,
                    horizontal = 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.outcome),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(
                        Font(
                            resId = R.font.satoshi_medium,
                        )
                    ),
                    color = Color(0xFFBFC2FF),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.15.sp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Drawn numbers are split over two rows: the first 13 and the last 12
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                details.numbers.take(13).forEach { number ->
                    BingoNumberBall(size = 18.dp, bingoNumber = number)
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Exactly 25 numbers fill both rows without overlap. With fewer, takeLast(12)
                // repeats part of the first row, e.g. 20 numbers show the 9th to 13th twice.
                details.numbers.takeLast(12).forEach { number ->
                    BingoNumberBall(size = 18.dp, bingoNumber = number)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Each card gets its 1-based position, e.g. the third of five cards is page 3 of size 5.
        // indexOf returns the first equal card, so equal cards share a number.
        details.cards.forEach { card ->
            BingoItemDetailsCard(
                item = card,
                wagerPerCard = details.wagerPerCard,
                currency = details.currency,
                size = details.cards.size,
                pageNumber = details.cards.indexOf(card) + 1,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
