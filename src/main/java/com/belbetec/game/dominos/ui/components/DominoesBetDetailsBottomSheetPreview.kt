/*
 * Shows the Dominoes bet details sheet in the Compose preview with one fixed bet made from literal
 * values and the current time. The sheet gets zero padding, so it can be checked without a running
 * game or view model.
 */
package com.belbetec.game.dominos.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.component.bet.BetDetailsHeader
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.R
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.playerapp.base.api.model.dominos.TileUIData

import java.math.BigDecimal
import java.util.Date

/**
 * Runs only as a preview and takes no parameters, so every value the sheet shows comes from the
 * literal bet below. The event time is read from Date() on each render, so it changes from one
 * render to the next.
 */
@Preview
@Composable
fun DominoesBetDetailsBottomSheetPreview() {
    // The prize is set on its own and is not derived from the wager and odd: 2 x 10 would give 20,
    // not 100. The tile data gives three edges the same tile value and leaves the bottom angle
    // null, so the preview also covers a missing angle.
    DominoesBetDetailsBottomSheet(
        paddingValues = PaddingValues(0.dp),
        selectedBet = DominoesBetItem.Bet(
            "1",
            userName = "User",
            avatarUrl = null,
            prize = BigDecimal.valueOf(100),
            wager = BigDecimal.valueOf(2),
            odd = BigDecimal.TEN,
            currency = CurrencyViewCurrency.Points,
            type = DominoesBetKey.HIT,
            eventDateTime = Date(),
            tileUIData = TileUIData(
                topMostTile = TileValue("T64"),
                bottomMostTile = TileValue("T64"),
                leftMostTile = TileValue("T40"),
                rightMostTile = TileValue("T64"),
                leftTileAngle = 90f,
                rightTileAngle = -90f,
                topTileAngle = 90f,
                bottomTileAngle = null,
            )
        )
    )
}
