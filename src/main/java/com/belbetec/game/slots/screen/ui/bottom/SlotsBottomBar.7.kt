package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.rememberWindowSizeInfo
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import java.math.BigDecimal
import java.util.Locale

// Pay-table button content for large Slot3 layouts in non-English locales.
@Composable
private fun payTableButtonSlot3LargeNonEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Locale.ROOT keeps the upper-casing the same on every device, so a locale such as Turkish
        // cannot change how letters like "i" are capitalised.
        Text(
            text = stringResource(R.string.slots_button_pay_table).uppercase(Locale.ROOT),
            style =
                TextStyle(
                    color = colorTheme.text,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                ),
        )
        // The dollar sign is a separate Text so it can use the accent colour and a larger size
        // than the label, spaced 4.dp from it by the Row.
        Text(
            text = "$",
            modifier = Modifier,
            style =
                TextStyle(
                    color = colorTheme.accent,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                ),
        )
    }
}

// Sample spin result used by the previews.
@Composable
private fun previewDraw(): SlotResultSpin {
    val context = LocalContext.current
    // LocalContext supplies the context, so this sample can only be built inside composition,
    // which is why previewDraw is itself @Composable.
    val sprites = loadSprites(context, "slots_chars.png", 100, 7)
    val bet = BigDecimal.TEN
    val win = BigDecimal.TEN
    val symbols = listOf("A", "B", "C", "D", "E").map(sprites)
    val line =
        SlotResultSpin.SlotResultLine(
            symbols.map { SlotResultSpin.PayLineSymbol(it.symbol, true) },
            BigDecimal.TEN,
            BigDecimal.ONE,
        )
    // One winning line and two empty lists; bet and win are both ten.
    return SlotResultSpin(
        0,
        bet,
        win,
        listOf(line),
        emptyList(),
        emptyList(),
    )
}

/**
 * PreviewTurbo and PreviewNormal differ only in the third argument, true versus false; both leave
 * turboMode at its default.
 */
@Preview
@Composable
private fun PreviewTurbo() {
    MBAppTheme {
        Box {
            SlotsBottomBar(
                PlayButtonState.Play,
                {},
                true,
                SlotsViewState(lastResult = previewDraw()),
                SlotBaseTheme.Brown,
                rememberWindowSizeInfo(),
            )
        }
    }
}

@Preview
@Composable
private fun PreviewNormal() {
    MBAppTheme {
        Box {
            SlotsBottomBar(
                PlayButtonState.Play,
                {},
                false,
                SlotsViewState(lastResult = previewDraw()),
                SlotBaseTheme.Brown,
                rememberWindowSizeInfo(),
            )
        }
    }
}

/**
 * PreviewTurboOn and PreviewTurboOff keep the third argument true and differ only in
 * SlotsViewState.turboMode.
 */
@Preview
@Composable
private fun PreviewTurboOn() {
    MBAppTheme {
        Box {
            SlotsBottomBar(
                PlayButtonState.Play,
                {},
                true,
                SlotsViewState(lastResult = previewDraw(), turboMode = true),
                SlotBaseTheme.Brown,
                rememberWindowSizeInfo(),
            )
        }
    }
}

@Preview
@Composable
private fun PreviewTurboOff() {
    MBAppTheme {
        Box {
            SlotsBottomBar(
                PlayButtonState.Play,
                {},
                true,
                SlotsViewState(lastResult = previewDraw(), turboMode = false),
                SlotBaseTheme.Brown,
                rememberWindowSizeInfo(),
            )
        }
    }
}
