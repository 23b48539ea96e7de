/*
 * Renders one spin's result as a rounded card: a spin-number badge in the top corner, a row of
 * wager and win captions, one row per pay line with its symbol icons and amounts, and a footer
 * with the spin's totals. SlotShowResultDraw is the entry point and stacks the private header,
 * line and footer rows in a Column. All three row kinds split their width 0.6/0.2/0.2, so
 * captions, per-line amounts and totals fall into the same three columns. The SlotResult supplies
 * the draw count and prize currency, the SlotResultSpin supplies the index, pay lines, wager and
 * prize, and the SlotBaseTheme supplies colors.
 */
package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotResultSpin.PayLineSymbol
import com.belbetec.game.slots.screen.model.SlotResultSpin.SlotResultLine
import com.belbetec.game.slots.screen.model.SlotSymbol
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import java.util.Date
import com.belbetec.design.R as DesignR

/**
 * The badge text adds one to spinIndex, and its total comes from the whole SlotResult rather than
 * the spin. For example, spinIndex 2 with five draws shows "3/5".
 */
@Composable
fun SlotShowResultDraw(colorTheme: SlotBaseTheme, results: SlotResult, result: SlotResultSpin) {
    ConstraintLayout(
        Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorTheme.controlBackground, RoundedCornerShape(16.dp))
    ) {
        // labelRef places the badge and contentRef places the column. Both are linked to the
        // parent rather than to each other, so the badge is drawn on top of the column's
        // upper-left area.
        val (labelRef, contentRef) = createRefs()
        Text(
            "${result.spinIndex + 1}/${results.draws.size}",
            style = TextStyle(
                color = LotoColor.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
            ),
            modifier = Modifier
                .constrainAs(labelRef) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 8.dp)
                }
                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 1.dp)
        )
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // The column starts 32dp down while the badge starts 16dp down, so the badge's
                    // lower half shares rows with the header captions.
                    top.linkTo(parent.top, 32.dp)
                    start.linkTo(parent.start, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    // Because the card wraps its content, linking the bottom with a 16dp margin
                    // acts as bottom padding for the card.
                    bottom.linkTo(parent.bottom, 16.dp)
                }
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SlotShowResultHeader(colorTheme)
            Spacer(Modifier.height(8.dp))
            // Pay lines are drawn in list order. With an empty list, the footer follows the header
            // and spacer directly.
            result.payLines.forEach { line ->
                SlotShowResultLine(line, colorTheme)
            }
            // The footer needs both objects, because the spin carries the amounts while the
            // overall result carries the currency used for the prize.
            SlotShowResultFooter(result, results, colorTheme)
        }
    }
}



/**
 * Draws the uppercase wager and win captions above the line amounts.
 */
@Composable
private fun SlotShowResultHeader(theme: SlotBaseTheme) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This empty 0.6-weight box lines up with the symbol area of each pay line and keeps the
        // captions clear of the badge.
        Box(Modifier.weight(0.6f))
        Text(
            stringResource(R.string.slots_wager).uppercase(),
            Modifier.weight(0.2f),
            style = TextStyle(
                color = theme.text,
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                textAlign = TextAlign.Start
            )
        )
        Text(
            stringResource(R.string.slots_win).uppercase(),
            Modifier.weight(0.2f),
            style = TextStyle(
                color = theme.text,
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                textAlign = TextAlign.End
            )
        )
    }
}


/**
 * Shows the spin's total wager and total prize, each followed by a currency view, under the
 * per-line columns.
 */
@Composable
private fun SlotShowResultFooter(
    draw: SlotResultSpin,
    result: SlotResult,
    theme: SlotBaseTheme
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This spacer takes the symbol column's share, so the totals sit under the line amounts.
        Box(Modifier.weight(0.6f))
        Row(
            Modifier
                .weight(0.2f)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                draw.wager.toMoneyFormat(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
            // The wager total is always labelled in Points, whatever currency the result uses.
            CurrencyViewCompose(CurrencyViewCurrency.Points, color = theme.text)
        }
        Row(
            Modifier
                .weight(0.2f)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null prize shows "-" instead of an amount.
            Text(
                draw.prize?.toMoneyFormat() ?: "-",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
            // The prize currency is taken from the overall result, so the wager and the prize can
            // show different currencies.
            CurrencyViewCompose(result.currency, color = theme.text)
        }
    }
}


/**
 * Draws one pay line: its symbols in the 0.6-weight area, then its wager and prize in the two
 * 0.2-weight columns.
 */
@Composable
private fun SlotShowResultLine(line: SlotResultLine, theme: SlotBaseTheme) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(0.6f)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each symbol's icon bitmap is drawn at 24dp with 8dp gaps. FillBounds stretches it to
            // that square whatever its aspect ratio. A null contentDescription means accessibility
            // services get no text for the icons.
            line.symbols.forEach { cell ->
                Image(
                    bitmap = cell.symbol.icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // Start alignment matches the wager caption in the header.
        Text(
            line.wager.toMoneyFormat(),
            Modifier.weight(0.2f),
            style = TextStyle(
                color = theme.text,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                textAlign = TextAlign.Start
            )
        )
        // A line with no prize shows "-". End alignment matches the win caption in the header.
        Text(
            line.prize?.toMoneyFormat() ?: "-",
            Modifier.weight(0.2f),
            style = TextStyle(
                color = theme.text,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                textAlign = TextAlign.End
            )
        )
    }
}
