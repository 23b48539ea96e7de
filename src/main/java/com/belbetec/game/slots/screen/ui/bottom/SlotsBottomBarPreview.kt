/*
 * Previews of SlotsBottomBar in the brown theme. Each preview shows the play button in its Play
 * state, with a no-op action handler and a window size from rememberWindowSizeInfo. previewDraw
 * builds one sample spin result, and every preview puts it in SlotsViewState.lastResult. The four
 * previews differ only in the third positional argument and in turboMode, which is left at its
 * default or set to true or false. previewDraw reads LocalContext to load the sprite sheet, so it
 * is composable and can only be called from inside a composition.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.R as belbeTecDesign
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.stepper.Stepper
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.rememberWindowSizeInfo
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R as LR
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import com.belbetec.playerapp.base.R
import java.math.BigDecimal
import java.util.Locale

// Sample spin result used by the previews.
@Composable
private fun previewDraw(): SlotResultSpin {
    val context = LocalContext.current
    // Loads the symbol images from the slots_chars.png asset with the size arguments 100 and 7, so
    // every preview depends on loadSprites finding that file.
    val sprites = loadSprites(context, "slots_chars.png", 100, 7)
    // Bet and win are both ten, so the sample shows a win equal to the stake.
    val bet = BigDecimal.TEN
    val win = BigDecimal.TEN
    // Five letters are turned into sprite symbols through the sprites lookup, and each result
    // gives the symbol used in the pay line below.
    val symbols = listOf("A", "B", "C", "D", "E").map(sprites)
    // One pay line over all five symbols, each flagged true, with the amounts ten and one in the
    // order SlotResultLine takes them.
    val line =
        SlotResultSpin.SlotResultLine(
            symbols.map { SlotResultSpin.PayLineSymbol(it.symbol, true) },
            BigDecimal.TEN,
            BigDecimal.ONE,
        )
    // A result with the leading value 0, the single pay line and two empty lists. Only lastResult
    // is set, so every other SlotsViewState field keeps its default.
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
 * Third argument true, with turboMode left at its SlotsViewState default.
 */
@Preview
@Composable
private fun PreviewTurbo() {
    // The bar sits in MBAppTheme and a plain Box, so it renders with the app theme and at its own
    // content size.
    MBAppTheme {
        Box {
            // Arguments are positional, in this order: the PlayButtonState, the action lambda, the
            // Boolean that the previews vary, the view state, the SlotBaseTheme and the
            // WindowSizeInfo.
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

/**
 * Same as PreviewTurbo except that the third argument is false.
 */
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
 * Third argument true, with turboMode explicitly true.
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

/**
 * Third argument true, with turboMode explicitly false. This is the counterpart to PreviewTurboOn.
 */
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
