/*
 * Renders the dice roll rules screen, DiceRollRulesScreen, in the Compose preview pane with a
 * fixed payout table, a ladder of available wagers, a default wager and a currency. The screen is
 * wrapped in MBAppTheme so the colours and text styles that theme provides reach it as they would
 * in the app. All inputs are plain values built inside the call, so the preview keeps no state of
 * its own and draws the same table on every render.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.R
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
internal fun RulesScreenPreview() {
    // The theme wrapper must enclose the screen; composing the rules screen outside it would
    // preview it without the app's theme values.
    MBAppTheme {
        // Six payouts are given, keyed by a first argument from 1 to 6. For keys 2 to 6 the
        // multiplier is 9 × (key − 1), so key 4 gives 9 × 3 = 27 and key 6 gives 45, while key 1
        // gives 3. The payouts go in as an ImmutableList from persistentListOf, the wagers as a
        // plain listOf. The fifteen wagers rise from 1 to 500000, and the default of 100 is the
        // sixth of them, so it is a value the ladder itself offers. The currency is UAH.
        DiceRollRulesScreen(
            payouts = persistentListOf(
                DiceRollConfigurationResponse.Payout(
                    1,
                    multiplier = BigDecimal(3)
                ),
                DiceRollConfigurationResponse.Payout(
                    2,
                    multiplier = BigDecimal(9)
                ),
                DiceRollConfigurationResponse.Payout(
                    3,
                    multiplier = BigDecimal(18)
                ),
                DiceRollConfigurationResponse.Payout(
                    4,
                    multiplier = BigDecimal(27)
                ),
                DiceRollConfigurationResponse.Payout(
                    5,
                    multiplier = BigDecimal(36)
                ),
                DiceRollConfigurationResponse.Payout(
                    6,
                    multiplier = BigDecimal(45)
                )
            ),
            availableWagers = listOf(
                BigDecimal(1),
                BigDecimal(2),
                BigDecimal(10),
                BigDecimal(20),
                BigDecimal(50),
                BigDecimal(100),
                BigDecimal(500),
                BigDecimal(1000),
                BigDecimal(5000),
                BigDecimal(10000),
                BigDecimal(20000),
                BigDecimal(50000),
                BigDecimal(100000),
                BigDecimal(200000),
                BigDecimal(500000),
            ),
            defaultWager = BigDecimal(100),
            currency = CurrencyViewCurrency.UAH
        )
    }
}
