/*
 * Draws the 48dp status bar above the mines board. Its background and content follow the general
 * game state: a loading label while idle, an error-colored banner in the waiting room with a
 * game-over notice, a next-round countdown or a ready prompt, and during play or spectating a
 * flags-and-mines count, the current multiplier and a mine-risk readout with a heat meter. Every
 * value is read from the passed MinesSocialGameState. Any missing step value shows as zero through
 * orZero. The background color fades over 600 ms whenever the state moves into or out of the
 * waiting room.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMineRiskDecimalFormat
import com.belbetec.design.mb.component.heatmeter.HeatMeter
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.mines.base.model.GeneralGameState
import com.belbetec.game.mines.base.model.MinesBet
import com.belbetec.game.mines.base.toMinesMultiplierColor
import com.belbetec.game.mines.base.ui.LocalMinesPalette
import com.belbetec.game.mines.mines_social.R
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState

import java.math.BigDecimal
import java.util.Locale

/**
 * Stateless composable that recomposes from gameState alone. The caller's modifier is applied to
 * the outer Box, so the caller controls width while the height stays fixed at 48dp.
 */
@Composable
fun MinesGameStatusWidget(
    modifier: Modifier = Modifier,
    gameState: MinesSocialGameState,
) {
    val generalState = gameState.state
    // Step may be null, for example before any round data exists. Every read below uses a safe
    // call, and every numeric one is defaulted with orZero.
    val step = gameState.step
    // The animation runs only when the target changes. Idle, Spectating and InGame share
    // surfaceContainer, so switching among them causes no fade, while entering or leaving
    // WaitingRoom animates to or from the palette's error color.
    val backgroundColor by animateColorAsState(
        targetValue = when (generalState) {
            GeneralGameState.Idle,
            GeneralGameState.Spectating,
            is GeneralGameState.InGame,
            -> MaterialTheme.colorScheme.surfaceContainer

            is GeneralGameState.WaitingRoom -> LocalMinesPalette.current.error
        },
        animationSpec = tween(durationMillis = 600),
        label = "BackgroundColor"
    )
    // Only the top corners are rounded, which fits a bar that sits on top of other content. The
    // fixed height means animateContentSize can only smooth width changes, and only if the
    // caller's modifier leaves the width free.
    Box(
        modifier
            .height(48.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .animateContentSize(),
        contentAlignment = Alignment.Center
    ) {
        when (generalState) {
            GeneralGameState.Idle -> {
                Text(
                    text = stringResource(R.string.mines_fetching_configuration),
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            is GeneralGameState.WaitingRoom -> {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // True when at least one placed bet is still in the Placed state. An empty bet
                    // list gives false.
                    val gameBets = gameState.placedBets.any { it.state == MinesBet.State.Placed }
                    when {
                        // Branches are tested in order. A game-over notice needs lastStepInfo in
                        // both this branch and the next, so the countdown can only show after
                        // lastStepInfo has been cleared.
                        gameBets && step?.lastStepInfo != null -> {
                            Text(
                                text = stringResource(R.string.mines_game_over).uppercase(Locale.ROOT),
                                modifier = Modifier.offset(y = (-2).dp),
                                color = LocalMinesPalette.current.onError,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }

                        // Same game-over notice for the case with no bet in the Placed state.
                        step?.lastStepInfo != null -> {
                            Text(
                                text = stringResource(R.string.mines_game_over).uppercase(Locale.ROOT),
                                modifier = Modifier.offset(y = (-2).dp),
                                color = LocalMinesPalette.current.onError,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }

                        // The countdown shows only for positive values. A value of zero or below
                        // falls through to the ready prompt.
                        generalState.nextGameIn > 0 -> {
                            Text(
                                text = stringResource(R.string.mines_next_round),
                                modifier = Modifier.offset(y = (-2).dp),
                                color = LocalMinesPalette.current.onError,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // The fixed 34dp width with end alignment keeps the number's right
                            // edge in place, so the seconds label after it does not jump when the
                            // count drops from 10 to 9.
                            Text(
                                modifier = Modifier.width(34.dp),
                                text = generalState.nextGameIn.toString(),
                                color = LocalMinesPalette.current.onError,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    fontSize = 22.sp,
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium)),
                                    textAlign = TextAlign.End,
                                ),
                            )
                            // The extra upward offset and smaller bold font set this unit label
                            // apart from the number, in a Row that aligns its children to the
                            // bottom.
                            Text(
                                text = stringResource(R.string.mines_next_round_in_sec),
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .offset(y = (-4).dp),
                                color = LocalMinesPalette.current.onError,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    fontSize = 11.sp,
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold)),
                                ),
                            )
                        }

                        else -> Text(
                            text = stringResource(R.string.mines_start_the_game_ready).uppercase(Locale.ROOT),
                            color = LocalMinesPalette.current.onError,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
            }

            GeneralGameState.InGame,
            GeneralGameState.Spectating,
            -> {
                // Both side groups take weight 1f and share the width left after the multiplier
                // equally, which keeps the multiplier centered whatever their text lengths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 4.dp,
                            alignment = Alignment.CenterHorizontally,
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Decorative icon with no content description, so accessibility services
                        // skip it; the count that follows carries the value.
                        Image(
                            painter = painterResource(com.belbetec.game.mines.base.R.drawable.ic_mines_flag_ht),
                            contentDescription = null,
                            modifier = Modifier.Companion.size(24.dp),
                        )
                        // Shows 0 when step is null or has no flag count.
                        Text(
                            text = step?.numberOfFlagsLeft.orZero().toString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The start padding widens the gap between the flags pair and the mines
                        // pair beyond the 4dp spacing inside the row.
                        Image(
                            painter = painterResource(com.belbetec.game.mines.base.R.drawable.ic_mines_bomb_firing),
                            contentDescription = null,
                            modifier = Modifier.Companion
                                .padding(start = 4.dp)
                                .size(24.dp),
                        )
                        Text(
                            text = step?.numberOfMines.orZero().toString(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // The multiplier reads gameState.step directly, which is the same value as the
                    // local step. It defaults to zero, and its color comes from the BigDecimal
                    // mapping toMinesMultiplierColor.
                    MinesSocialMultiplier(
                        modifier = Modifier,
                        colorForMultiplier = { it.toMinesMultiplierColor() },
                        value = gameState.step?.multiplier.orZero()
                    )
                    Column(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.Companion.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // mineRisk is treated as a fraction and scaled by 100 before formatting.
                        // For example, 0.25 becomes 25.00 and is shown after the uppercased label
                        // with a percent sign, while a null risk shows as 0.
                        Text(
                            text = stringResource(R.string.mines_risk).uppercase(Locale.ROOT) +
                                " ${step?.mineRisk.orZero().multiply(BigDecimal.valueOf(100)).toMineRiskDecimalFormat()}%",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // The meter receives the unscaled fraction, so a risk of 0.25 passes as
                        // 0.25f while the text above shows it as a percentage.
                        HeatMeter(
                            progress = step?.mineRisk.orZero().toFloat(),
                            modifier = Modifier.Companion
                                .padding(top = 4.dp)
                                .size(width = 78.dp, height = 12.dp),
                            segmentGap = 2.dp,
                            shape = RoundedCornerShape(2.dp)
                        )
                    }
                }
            }
        }
    }
}

// ───────────────────────────────── PREVIEW ───────────────────────────────── //

@Composable
@Preview
private fun Preview() {
    // Renders under the dark Belbetec palette. No widget is placed inside, so only the theme is
    // previewed.
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            // The getter returns the Belbetec palette on every access, so the theme always
            // resolves to it.
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        },
    ) {
    }
}
