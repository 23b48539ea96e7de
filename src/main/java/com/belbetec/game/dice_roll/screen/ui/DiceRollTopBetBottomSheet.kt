/*
 * Shows one dice-roll bet history item in a full-height modal bottom sheet with the player's
 * avatar, a cup badge when the bet paid out, and the bet's details. DiceRollTopBetBottomSheet owns
 * the sheet state and reports dismissal. It passes the item to BottomSheetContent, which fills
 * BottomSheetHeader's trailing slot with the avatar stack, then adds BottomSheetBetDetails and a
 * bottom spacer. itemValueLabelTextStyle supplies an end-aligned text style for value labels.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiceRollTopBetBottomSheet(
    modifier: Modifier = Modifier,
    bet: DiceRollBetHistory.Item,
    onDismiss: () -> Unit = {},
) {
    // skipPartiallyExpanded = true opens the sheet straight to its expanded height instead of
    // stopping at a half-height step first.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A drag or scrim tap only invokes onDismiss, so the caller decides when to stop composing the
    // sheet; dragHandle = {} removes the default handle.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = state,
        containerColor = DiceRollPalette.surfaceContainer,
        dragHandle = {},
    ) {
        BottomSheetContent(bet)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomSheetContent(bet: DiceRollBetHistory.Item) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A bet counts as won only when prize is present and above zero: a null or zero prize
        // shows no cup, while a prize of 1.50 shows it.
        val isWon = bet.prize != null && bet.prize > BigDecimal.ZERO
        BottomSheetHeader(
            bet = bet,
            title = bet.userName.orEmpty(),
        ) {
            // Both children align to CenterStart, so the cup badge overlaps the avatar. The avatar
            // spans 30 to 94 dp horizontally because of its padding, and the 40 dp badge spans 0
            // to 40 dp, an overlap of 10 dp. The badge is vertically centred against the 64 dp
            // avatar.
            Box(contentAlignment = Alignment.CenterStart) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .clip(CircleShape)
                        .background(DiceRollPalette.primary.copy(alpha = 0.05f))
                        .size(64.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The same user placeholder shows while the image loads and when it fails;
                    // Crop fills the 64 dp circle without letterboxing.
                    AsyncImage(
                        model = bet.avatarUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(64.dp),
                        placeholder = painterResource(R.drawable.ic_placeholder_user),
                        error = painterResource(R.drawable.ic_placeholder_user),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Declared after the avatar, so the badge is drawn on top of it.
                if (isWon) {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(
                                width = 2.dp,
                                color = DiceRollPalette.surfaceContainer,
                                shape = CircleShape,
                            )
                            .background(DiceRollPalette.inverseOnSurface)
                            .size(40.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_winning_cup),
                            contentDescription = null,
                            modifier = Modifier.clip(CircleShape).size(24.dp),
                            tint = DiceRollPalette.primary,
                        )
                    }
                }
            }
        }
        BottomSheetBetDetails(bet = bet)
        // Reserves the navigation bar's height even while the bars are hidden, so the last detail
        // rows keep the same bottom gap in either state.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
    }
}

/**
 * Weight 500 is requested while the font family holds a single regular file, so the rendered
 * weight depends on how the platform handles that mismatch. TextAlign.End right-aligns values
 * within their width.
 */
@Composable
internal fun itemValueLabelTextStyle(): TextStyle {
    return TextStyle(
        color = DiceRollPalette.onSurface,
        fontSize = 12.nonScaledSp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
        lineHeight = 16.nonScaledSp,
        letterSpacing = 0.3.nonScaledSp,
        textAlign = TextAlign.End,
    )
}
