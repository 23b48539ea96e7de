/*
 * Renders the top-bet detail sheet's content, BottomSheetContent, in the Compose preview pane from
 * one sample history item. Unlike the my-bets sample, this item fills the player fields, a user
 * name and an avatar URL, alongside the totals, one detail line and three rolled sides, so the
 * preview feeds the content both who placed the bet and how it paid out.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import com.belbetec.game.dice_roll.model.DiceRollSide
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal
import java.util.Date

/**
 * showBackground = true has the preview draw a plain background behind the content; private keeps
 * it to this file.
 */
@Preview(showBackground = true)
@Composable
private fun BottomSheetContentPreview() {
    // The detail is built by position, in the order DiceRollBetSideDetails takes elsewhere by
    // name: side Diamond, wager 100, multiplier 5, prize 500, currency HTG. 100 × 5 = 500 matches
    // the item's prize, and the rolled sides Diamond, Diamond, Club hold the bet side twice. Both
    // currency fields use HTG, so the totals and the detail line are in one currency.
    BottomSheetContent(
        DiceRollBetHistory.Item(
            gameId = "1",
            userName = "John Doe",
            avatarUrl = "",
            wager = BigDecimal(100),
            prize = BigDecimal(500),
            currency = CurrencyViewCurrency.Currency("HTG"),
            created = Date(),
            results = persistentListOf(
                DiceRollSide.Diamond,
                DiceRollSide.Diamond,
                DiceRollSide.Club,
            ),
            details = persistentListOf(
                DiceRollBetSideDetails(
                    DiceRollSide.Diamond,
                    BigDecimal(100),
                    BigDecimal(5),
                    BigDecimal(500),
                    CurrencyViewCurrency.Currency("HTG"),
                ),
            ),
        ),
    )
}
