package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsViewState

/**
 * Part of the slots bottom bar: draws the big total-bet label and its caption.
 */
@Composable
private fun TotalLabelBigSlot3(
    state: SlotsViewState
) {
    // Amount sits above its caption; centring keeps both lines on one axis even though the
    // amount's width changes with the bet.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Formatted money is the emphasised figure, so it is larger than the caption and uses the
        // theme's primary colour.
        Text(
            text = state.totalBet.toMoneyFormat(),
            modifier = Modifier,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
            ),
        )
        // Kotlin's uppercase() ignores the device locale, so the caption is capitalised the same
        // way in every language.
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
            ),
        )
    }
}
