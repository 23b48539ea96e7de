/*
 * Previews two parts of the slots result screen: a single winning pay line and a whole spin. Both
 * use sprites cut from slots_chars.png and the slot3 theme. Each preview decodes the sprites,
 * turns the names A to E into pay-line symbols and wraps them in result objects built from literal
 * values.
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
 * Previews one result line on its own: five symbols, each flagged with true, and two amounts, ten
 * and then one.
 */
@Composable
@Preview
private fun PreviewLine() {
    val context = LocalContext.current
    val sprites = loadSprites(context, "slots_chars.png", 100, 7)
    val symbolNames: List<String> = listOf("A", "B", "C", "D", "E")
    MBAppTheme {
        // The map extension looks up each name in the decoded sprites. Only the symbol of each
        // looked-up item is kept, and it is wrapped in PayLineSymbol.
        SlotShowResultLine(
            SlotResultLine(
                symbolNames.map(sprites).map { PayLineSymbol(it.symbol, true) },
                BigDecimal.TEN,
                BigDecimal.ONE
            ), slot3SlotTheme)
    }
}

/**
 * Previews a full spin as SlotShowResultDraw shows it, with both the spin and its parent result
 * given.
 */
@Composable
@Preview
private fun Preview() {
    val context = LocalContext.current
    val sprites = loadSprites(context, "slots_chars.png", 100, 7)
    // The spin holds one line, A to E, with ten and one as its amounts. The two trailing lists are
    // empty, so nothing beyond that line is supplied.
    val draw = SlotResultSpin(
        0,
        BigDecimal.TEN,
        BigDecimal.TEN,
        listOf(
            SlotResultSpin.SlotResultLine(
                listOf("A", "B", "C", "D", "E").map(sprites)
                    .map { PayLineSymbol(it.symbol, true) },
                BigDecimal.TEN,
                BigDecimal.ONE
            )
        ),
        listOf(),
        listOf()
    )

    MBAppTheme {
        Box(Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
            // The same draw object is passed as result and as the only spin in results, so both
            // arguments describe one spin. The parent result has id 1, an empty string, no
            // symbols, Points currency and the current date.
            SlotShowResultDraw(
                colorTheme = slot3SlotTheme,
                result = draw,
                results = SlotResult(
                    1L,
                    "",
                    SlotsGameType.SLOT_3,
                    CurrencyViewCurrency.Points,
                    BigDecimal.TEN,
                    null,
                    Date(),
                    emptyList<SlotSymbol>(),
                    listOf(draw)
                )
            )
        }
    }
}
