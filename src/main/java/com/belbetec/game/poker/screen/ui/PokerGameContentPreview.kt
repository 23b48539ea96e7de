/*
 * Previews the main game content on a small phone with an empty table state, normal turbo mode,
 * the timings from getPokerAnimationTimings and a list of ten combinations. The content sits
 * inside two theme layers, the app theme outside and PreviewTheme inside. Where both provide the
 * same composition local, the inner value is the one read.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.util.splitAt
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.CardCombinationUIParameters
import com.belbetec.game.poker.screen.model.CardListUIParameters
import com.belbetec.game.poker.screen.model.PokerAnimationTimings
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerTurboMode
import com.belbetec.game.poker.screen.model.orEmptyCards

/**
 * The device id selects the small-phone spec, so this preview checks the content at a compact
 * screen size.
 */
@Preview(device = "id:small_phone")
@Composable
private fun PokerGamePreview() {
    MBAppTheme {
        PreviewTheme {
            // The list takes entries 3 through 12 of PokerCombinationEnum: index runs 0..9 and
            // each value is shifted by three. The first three entries are skipped, and the enum
            // needs at least thirteen entries or the preview throws IndexOutOfBoundsException.
            // Each combination is built from its enum value alone, and the list passes through
            // orEmptyPokerCombinations before it reaches the content.
            PokerGameContent(
                pokerCombinations = orEmptyPokerCombinations(List(10) { index ->
                    PokerCombination(PokerCombinationEnum.entries[index + 3])
                }),
                screenState = PokerScreenState.Empty,
                timings = getPokerAnimationTimings(),
                turboMode = PokerTurboMode.Normal
            )
        }
    }
}
