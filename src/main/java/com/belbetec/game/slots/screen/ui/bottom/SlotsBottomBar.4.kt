package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import java.util.Locale
import com.belbetec.design.R as DesignR
import com.belbetec.game.slots.R

/**
 * Shows the total bet above its uppercase caption. Each line of text gets an outline in the
 * theme's control background colour.
 */
@Composable
private fun TotalLabelBigSlot4(
    state: SlotsViewState,
    theme: SlotBaseTheme
) {
    ConstraintLayout(
        modifier = Modifier.wrapContentSize()
    ) {
        val (tvWin, tvBings) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(tvWin){
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // This Box stacks its children in order, so this stroked copy is drawn first. Its 12f
            // round-joined outline spreads half outside the glyphs, leaving a border around the
            // fill drawn next.
            Text(
                text = state.totalBet.toMoneyFormat(),
                style = TextStyle(
                    color = theme.controlBackground,
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(
                        width = 12f,
                        join = StrokeJoin.Round
                    )
                )
            )

            // Must keep the same text, size and font as the stroked copy above, or the outline
            // will not line up with the fill.
            Text(
                text = state.totalBet.toMoneyFormat(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }

        Box(
            modifier = Modifier
                .constrainAs(tvBings){
                    // Sits below the amount and is centred on its width through both start and end
                    // links.
                    top.linkTo(tvWin.bottom)
                    start.linkTo(tvWin.start)
                    end.linkTo(tvWin.end)
                }
        ){
            // Uses Locale.ROOT so the uppercasing does not depend on the device locale.
            Text(
                text = stringResource(R.string.slots_total_bet).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = theme.controlBackground,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(
                        width = 12f,
                        join = StrokeJoin.Round
                    )
                )
            )

            Text(
                text = stringResource(R.string.slots_total_bet).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }
    }
}
