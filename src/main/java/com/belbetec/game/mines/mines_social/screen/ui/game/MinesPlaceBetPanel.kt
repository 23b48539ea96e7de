/*
 * Renders one mines form's betting controls as two equal halves: a wager stepper with an auto-play
 * switch, and an action button whose look comes from the general game state, the player's bet and
 * the current step. The panel keeps no state of its own. Every press or toggle only sends a
 * MinesAction tagged with form.formId, and the shown values change only when a new form, bet or
 * gameState arrives on recomposition. The preview draws two panels that differ only in the
 * auto-play flag.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.component.minesactionbutton.MinesActionButton
import com.belbetec.design.mb.component.minesactionbutton.MinesActionButtonState
import com.belbetec.design.mb.component.pastmultipliers.PastGameMultiplier
import com.belbetec.design.mb.component.switch2.Switch2
import com.belbetec.design.mb.component.switch2.innerShadow
import com.belbetec.design.mb.component.winners.PlayerBet
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.R
import com.belbetec.game.mines.base.model.GeneralGameState
import com.belbetec.game.mines.base.model.MinesBet
import com.belbetec.game.mines.base.ui.component.MinesFieldCell
import com.belbetec.game.mines.base.ui.component.MinesFieldState
import com.belbetec.game.mines.mines_social.screen.model.MinesForm
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState

import java.math.BigDecimal

@Composable
fun MinesPlaceBetPanel(
    form: MinesForm,
    bet: MinesBet?,
    gameState: MinesSocialGameState,
    currency: CurrencyViewCurrency,
    action: (MinesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both children use weight 1f, so they split the width evenly around the 8dp gap.
    Row(
        modifier = modifier.wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 72dp height matches the action button's height below, so both halves line up.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(72.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The stepper sends only increase and decrease requests, and the new value comes back
            // through form.wagerSelected. It is enabled in Spectating and InGame, and in
            // WaitingRoom only while no bet exists. This leaves it disabled in Idle and once a
            // waiting-room bet exists.
            NewStepper(
                modifier = Modifier.fillMaxWidth(),
                onMinusPressed = {
                    action(MinesAction.DecreaseWager(form.formId))
                },
                onPlusPressed = {
                    action(MinesAction.IncreaseWager(form.formId))
                },
                enabled =
                    (gameState.state is GeneralGameState.WaitingRoom && bet == null) ||
                            gameState.state is GeneralGameState.Spectating ||
                            gameState.state is GeneralGameState.InGame,
                enabledBackgroundColor = MaterialTheme.colorScheme.inverseOnSurface
            ) {
                // A null selected wager shows "--" instead of an amount.
                StepperPointsContent(
                    points = form.wagerSelected?.toMoneyFormat().orElse("--"),
                    label = stringResource(R.string.wager).uppercase()
                )
            }
            // Weight 1f gives this row whatever height the stepper and the 4dp spacing leave
            // inside the 72dp column.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label turns primary while auto-play is on, matching the checked thumb color.
                Text(
                    text = stringResource(com.belbetec.game.mines.mines_social.R.string.mines_auto_play).uppercase(),
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                    color = if (form.autoPlay) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    style =
                        MaterialTheme.typography.labelSmall.copy(
                            fontSize = 11.sp,
                        ),
                )

                // This 40x24dp box draws a recessed inner shadow behind the switch. The switch
                // tracks are transparent so the shadow shows through.
                Box(
                    modifier = Modifier
                        .padding(end = 2.dp, top = 2.dp, bottom = 2.dp)
                        .width(40.dp)
                        .height(24.dp)
                        .innerShadow(
                            RoundedCornerShape(8.dp),
                            color = Color(0xCB0C0B0B),
                            offsetY = 2.dp,
                            blur = 0.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The switch is controlled. A tap only sends OnAutoPlayChecked with the new
                    // value, and the switch stays where it was unless the handler updates
                    // form.autoPlay.
                    Switch2(
                        checked = form.autoPlay,
                        onCheckedChange = { action(MinesAction.OnAutoPlayChecked(form.formId, it)) },
                        modifier = Modifier
                            .padding(top = 2.dp, bottom = 2.dp)
                            .fillMaxSize(),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.primary,
                            checkedTrackColor = Color.Transparent,
                            uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                            uncheckedTrackColor = Color.Transparent,
                            uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                            checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                        )
                    )
                }
            }
        }
        // step may be null. Its lastStepInfo decides the waiting-room outcomes, and its multiplier
        // scales the cash-out amount.
        val step = gameState.step
        // This when has no else branch, so it covers every GeneralGameState and yields exactly one
        // button state for each. Idle and Spectating both show the spectating button.
        val state = when (gameState.state) {
            GeneralGameState.Idle -> MinesActionButtonState.Spectating
            GeneralGameState.Spectating -> MinesActionButtonState.Spectating
            is GeneralGameState.WaitingRoom -> {
                // Without a bet, the button offers the selected wager, or zero if none is
                // selected. It is NotAvailable while the step carries lastStepInfo and Available
                // otherwise.
                if (bet == null) {
                    MinesActionButtonState.PlaceBet(
                        wager = form.wagerSelected.orZero(),
                        state = if (step?.lastStepInfo != null) {
                            MinesActionButtonState.State.NotAvailable
                        } else {
                            MinesActionButtonState.State.Available
                        }
                    )
                } else {
                    // When lastStepInfo is present, the button shows the round's outcome. A
                    // CashedOut bet shows YouWon with its prize, and any other bet state shows
                    // BlownAway.
                    if (step?.lastStepInfo != null) {
                        when (bet.state) {
                            MinesBet.State.Placing,
                            MinesBet.State.Placed,
                            MinesBet.State.CashingOut -> MinesActionButtonState.BlownAway

                            // This win uses bet.currency, as the in-game win below does.
                            MinesBet.State.CashedOut -> MinesActionButtonState.YouWon(
                                bet.prize.orZero(),
                                bet.currency
                            )
                        }
                    } else {
                        // Before any lastStepInfo, the wager shown falls back from bet.amount to
                        // the selected wager and then to zero. Placing maps to InProgress and
                        // Placed maps to Set. The else branch covers CashingOut and CashedOut,
                        // which map to NotAvailable.
                        when (bet.state) {
                            MinesBet.State.Placing -> MinesActionButtonState.PlaceBet(
                                wager = bet.amount.orElse(form.wagerSelected.orZero()),
                                state = MinesActionButtonState.State.InProgress
                            )

                            MinesBet.State.Placed -> MinesActionButtonState.PlaceBet(
                                wager = bet.amount.orElse(form.wagerSelected.orZero()),
                                state = MinesActionButtonState.State.Set
                            )

                            else -> MinesActionButtonState.PlaceBet(
                                wager = bet.amount.orElse(form.wagerSelected.orZero()),
                                state = MinesActionButtonState.State.NotAvailable
                            )
                        }
                    }
                }
            }

            is GeneralGameState.InGame -> {
                // A player who enters the game without a bet gets a NotAvailable place-bet button
                // with a zero wager, whatever wager is selected.
                if (bet == null) {
                    MinesActionButtonState.PlaceBet(
                        wager = BigDecimal.ZERO,
                        state = MinesActionButtonState.State.NotAvailable
                    )
                } else {
                    // The cash-out amount is bet.amount times the step multiplier, and each
                    // defaults to zero. For example, an amount of 10 and a multiplier of 2.5 give
                    // 25.0, while a missing step gives 0. CashingOut shows InProgress and
                    // CashedOut shows YouWon. The else branch covers Placing and Placed, which
                    // show an Available cash-out.
                    when (bet.state) {
                        MinesBet.State.CashingOut -> MinesActionButtonState.CashOut(
                            cashOutAmount = bet.amount.orZero().multiply(step?.multiplier.orZero()),
                            currency = bet.currency,
                            state = MinesActionButtonState.State.InProgress
                        )

                        MinesBet.State.CashedOut -> MinesActionButtonState.YouWon(
                            prize = bet.prize.orZero(),
                            currency = bet.currency
                        )

                        else -> MinesActionButtonState.CashOut(
                            cashOutAmount = bet.amount.orZero().multiply(step?.multiplier.orZero()),
                            currency = bet.currency,
                            state = MinesActionButtonState.State.Available
                        )
                    }
                }
            }
        }
        // Place-bet and cash-out clicks both carry the form's id. Weight 1f and 72dp give the
        // button the same size as the left column.
        MinesActionButton(
            state = state,
            onPlaceBetClicked = {
                action(MinesAction.OnPlaceBetPressed(form.formId))
            },
            onCashOutClicked = {
                action(MinesAction.OnCashOutPressed(form.formId))
            },
            modifier = Modifier
                .weight(1f)
                .height(72.dp)
        )
    }
}

/**
 * Preview of the panel under the dark theme, using no-op actions and sample game data.
 */
@Preview
@Composable
private fun Preview() {
    // Builds 110 past multipliers with ids 0 to 109, each multiplier equal to its index.
    val multipliers: List<PastGameMultiplier> = (0..109).map {
        object : PastGameMultiplier {
            override val id: String = it.toString()
            override val multiplier: BigDecimal = BigDecimal.valueOf(it.toLong())

        }
    }
    // Builds five sample players in points, each with a wager, multiplier and prize of 10.
    val topBets: List<PlayerBet> = (0..4).map {
        object : PlayerBet {
            override val id: String = it.toString()
            override val wager: BigDecimal = BigDecimal.TEN
            override val multiplier: BigDecimal = BigDecimal.TEN
            override val prize: BigDecimal = BigDecimal.TEN
            override val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
            override val avatarUrl: String? = null
        }
    }
    // The 30 covered cells match the 5 rows times 6 columns of the field. Fields not passed here
    // keep their constructor defaults.
    val gameState = MinesSocialGameState(
        field = MinesFieldState(
            rows = 5,
            columns = 6,
            cells = List(30) { MinesFieldCell.Covered }
        ),
        pastMultipliers = multipliers,
        currentPlayers = topBets
    )
    // The theme provider supplies the palette that the panel's MaterialTheme colors resolve
    // against.
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette = BelbetecMaterial3Palette
        }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both forms share formId "1" and a wager of 10, and differ only in autoPlay. Because
            // the actions are no-ops, the preview switches never change.
            val form1 = MinesForm(
                formId = "1",
                wagerSelected = BigDecimal.TEN,
                autoPlay = false
            )
            MinesPlaceBetPanel(
                form = form1,
                bet = null,
                gameState = gameState,
                action = {},
                currency = CurrencyViewCurrency.Points,
            )
            val form = MinesForm(
                formId = "1",
                wagerSelected = BigDecimal.TEN,
                autoPlay = true
            )
            MinesPlaceBetPanel(
                form = form,
                bet = null,
                gameState = gameState,
                action = {},
                currency = CurrencyViewCurrency.Points,
            )
        }
    }
}
