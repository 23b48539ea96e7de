/*
 * Draws a rounded summary card for a finished slot session: a centred title, an optional close
 * button, and three labelled columns with the number of draws, the total wager and the prize.
 * Every value is read from the SlotResult and the theme each time the composable runs, and no
 * state is kept between runs. The layout is one ConstraintLayout. The three column labels each sit
 * 30dp below the title, and each value is linked just below its own label, so the columns line up
 * without nested rows.
 */
package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal
import java.util.Locale

/**
 * The close button is composed only when onDismiss is non-null, so passing null gives a card with
 * no dismiss control. The prize currency comes from the result, but the wager column always shows
 * points.
 */
@Composable
internal fun SlotShowResultHeader(
    colorTheme: SlotBaseTheme,
    onDismiss: (() -> Unit)?,
    result: SlotResult
) {
    ConstraintLayout(
        Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                colorTheme.controlBackground,
                RoundedCornerShape(16.dp)
            )
    ) {
        // Destructuring createRefs gives eight references, and each composable below claims one
        // through constrainAs. When onDismiss is null, the closeButton reference is created but
        // never attached to anything.
        val (header, closeButton, resE, bet, prizeTitle, res, betValue, prize) = createRefs()

        Text(
            "TOTAL",
            Modifier.constrainAs(header) {
                // The 16dp top margin on the title is the reference point for the whole card,
                // because all three labels are linked 30dp below the title's bottom edge.
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.righteous_regular)
                )
            )
        )

        // The button is anchored only to the parent's top and end, 4dp in from each. It is not
        // linked to the title, so it sits in the top-right corner and does not shift the other
        // elements.
        if (onDismiss != null) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.constrainAs(closeButton) {
                top.linkTo(parent.top, 4.dp)
                end.linkTo(parent.end, 4.dp)
            }
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier.size(24.dp),
                tint = colorTheme.text
            )
        }}

        // The left column is pinned 16dp from the start edge, matching the 16dp end margin of the
        // right column.
        Text(
            stringResource(R.string.slots_number_of_games).uppercase(Locale.ROOT),
            Modifier.constrainAs(resE) {
                top.linkTo(header.bottom, 30.dp)
                start.linkTo(parent.start, 16.dp)
            }, style = TextStyle(
                color = colorTheme.text,
                fontSize = 11.sp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.righteous_regular)
                )
            )
        )

        // The count is the size of the draws list, so three draws show "3" and an empty list shows
        // "0". This text is the only element linked to the parent's bottom, so it gives the
        // wrap-content card its bottom 16dp margin.
        Text(
            result.draws.size.toString(),
            Modifier.constrainAs(res) {
                top.linkTo(resE.bottom, 6.dp)
                start.linkTo(parent.start, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            }, style = TextStyle(
                color = colorTheme.text,
                fontSize = 18.sp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.righteous_regular)
                )
            )
        )

        // Linking both start and end to the parent centres this label horizontally in the card,
        // between the left and right columns.
        Text(
            stringResource(R.string.slots_wager).uppercase(Locale.ROOT),
            Modifier.constrainAs(bet) {
                top.linkTo(header.bottom, 30.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }, style = TextStyle(
                color = colorTheme.text,
                fontSize = 11.sp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.righteous_regular)
                )
            )
        )

        // The row is centred under the wager label in the same way, using start and end links to
        // the parent. The 4dp spacing separates the amount from the currency mark.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(betValue) {
                    top.linkTo(bet.bottom, 6.dp)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Total wager across all draws
            var spin = BigDecimal.valueOf(0)
            // The sum starts at zero and adds each draw's wager as a BigDecimal, so no binary
            // floating-point rounding is involved. For example, wagers of 1.50, 2.00 and 0.50 give
            // 4.00. An empty list leaves the total at 0. The loop runs again on every
            // recomposition.
            result.draws.forEach { s ->
                spin = spin.add(s.wager)
            }

            Text(
                toMoneyFormat(spin),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.righteous_regular)
                    )
                )
            )
            // The wager is labelled with the fixed Points currency, whatever currency the result
            // carries.
            CurrencyViewCompose(CurrencyViewCurrency.Points, color = colorTheme.text)
        }

        // The right column is anchored only to the end edge, 16dp in, so the label grows leftward
        // as its text gets longer.
        Text(
            stringResource(R.string.slots_win).uppercase(Locale.ROOT),
            Modifier.constrainAs(prizeTitle) {
                top.linkTo(header.bottom, 30.dp)
                end.linkTo(parent.end, 16.dp)
            }, style = TextStyle(
                color = colorTheme.text,
                fontSize = 11.sp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.righteous_regular)
                )
            )
        )

        Row(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(prize) {
                    top.linkTo(prizeTitle.bottom, 6.dp)
                    end.linkTo(parent.end, 16.dp)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null prize shows a dash instead of a formatted amount. Any non-null prize,
            // including zero, goes through toMoneyFormat.
            val prizeValue = result.prize?.let { toMoneyFormat(it) } ?: "-"
            Text(
                prizeValue,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.righteous_regular)
                    )
                )
            )
            // Unlike the wager row, the prize uses the result's own currency, so the two amounts
            // can show different currency marks.
            CurrencyViewCompose(result.currency, color = colorTheme.text)
        }
    }
}
