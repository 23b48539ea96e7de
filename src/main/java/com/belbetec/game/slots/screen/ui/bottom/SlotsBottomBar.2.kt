package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * The returned lambda runs in the caller's Row. The 8.dp start padding is the only gap between
 * label and amount.
 */
@Composable
private fun totalLabelSmallSlot3(
    viewState: SlotsViewState
): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.slots_total_bet).uppercase(),
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
        ),
    )
    Text(
        modifier = Modifier
            .padding(start = 8.dp),
        text = viewState.totalBet.toMoneyFormat(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 21.sp,
            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
        ),
    )
}

// Each label is drawn twice: a stroked outline underneath and the filled text on top.
private fun totalLabelSmallSlot4(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme
): @Composable RowScope.() -> Unit = {
    Box {
        // Box stacks children in call order, so the stroked copy must come first to sit under the
        // fill. The stroke width is in pixels, not dp, so the outline looks thinner on denser
        // screens.
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                drawStyle = Stroke(
                    width = 12f,
                    join = StrokeJoin.Round
                )
            )
        )
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
            ),
        )
    }
    Box {
        // This outline carries the same 8.dp start padding as the fill below it; without it the
        // outline would sit 8.dp left of the digits.
        Text(
            text = viewState.totalBet.toMoneyFormat(),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                drawStyle = Stroke(
                    width = 12f,
                    join = StrokeJoin.Round
                )
            )
        )
        Text(
            modifier = Modifier
                .padding(start = 8.dp),
            text = viewState.totalBet.toMoneyFormat(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
            ),
        )
    }
}

// Accessors for the state values held by the bottom bar.
private fun MutableFloatState.readFloat(): Float {
    return floatValue
}

private fun MutableState<Dp>.readDp(): Float {
    // This returns the raw dp number, not pixels; 16.dp reads as 16f.
    return value.value
}

private fun MutableState<Dp>.writeDp(newValue: Float) {
    // The float is taken as dp, so writing back what readDp returned leaves the value unchanged.
    this.value = newValue.dp
}
