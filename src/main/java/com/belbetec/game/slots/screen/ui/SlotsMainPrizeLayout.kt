/*
 * Lays out a slot machine's prize area inside a ConstraintLayout: an animated prize amount, with a
 * currency label or points icon placed below it. invoke must run inside the ConstraintLayout
 * content that owns scope. It first resets the scope and creates its references. It then
 * constrains the prize and currency against those references. Finally it compares the scope's
 * helper hash and calls onHelpersChanged if the hash moved. totalPrize, previousPrize and
 * winningLabelState are shared MutableStates that are passed on to PulseContent.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import java.math.BigDecimal

/**
 * Holds everything one composition of the prize area needs, so that invoke takes no arguments.
 */
private class SlotsMainPrizeLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isLayoutSmall: Boolean,
    private val totalPrize: MutableState<BigDecimal>,
    private val hasPrize: Boolean,
    private val colorTheme: SlotBaseTheme,
    private val winFontSize: Long,
    private val noWinFontSize: Long,
    private val winningLabelState: MutableState<String>,
    private val previousPrize: MutableState<BigDecimal>,
    private val currency: CurrencyViewCurrency,
) {

    @Composable
    operator fun invoke() {
        // The hash is captured before any constraints are declared, so the check at the end can
        // tell whether this pass changed them.
        val helpersHashCode = scope.helpersHashCode
        // Resetting means createRefs hands out its references from the start on each
        // recomposition, instead of adding new ones every time.
        scope.reset()
        // topRef serves only as the anchor the prize is attached to.
        val (topRef, prizeRef, currencyRef) = with(scope) { createRefs() }

        val modifier = with(scope) {
            Modifier
                .padding(start = 16.dp, end = 16.dp)
                .constrainAs(
                    prizeRef,
                    remember(topRef) {
                        // remember keyed on topRef rebuilds the constraint block only when the
                        // reference itself changes.
                        ConstraintToTop(topRef)
                    }
                )
        }

        // Reading the value here subscribes this composition to prize changes. Each new amount,
        // for example 0 then 25, becomes the AnimatedContent target and runs the PulseTransform
        // transition.
        val prize = totalPrize.value
        AnimatedContent(
            prize,
            modifier = modifier,
            transitionSpec = PulseTransform,
            label = "pulse"
        ) {
            PulseContent(
                hasPrize,
                colorTheme,
                winFontSize,
                noWinFontSize,
                winningLabelState,
                totalPrize,
                previousPrize
            )
        }
        // Placed below the prize, shifted left
        val currencyModifier = with(scope) {
            Modifier
                .constrainAs(
                    currencyRef,
                    remember(prizeRef) {
                        // The currency is tied to the prize reference, so it follows wherever the
                        // prize ends up being placed.
                        ConstraintToBottom(prizeRef)
                    }
                )
                .padding(start = 4.dp, top = if (isLayoutSmall) 12.dp else 16.dp)
                .offset(
                    x = -16.dp
                )
        }
        // Currency label or points icon
        Box(
            modifier = currencyModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Without a prize the Box stays empty, but it is still placed by its constraints.
            if (hasPrize) {
                when (currency) {
                    is CurrencyViewCurrency.Currency -> {
                        Text(
                            text = currency.currency,
                            style = TextStyle(
                                color = colorTheme.controlBackground,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                    // Points is matched as a single object rather than by type, and it shows a 24
                    // dp icon tinted with the theme's control colour instead of text.
                    CurrencyViewCurrency.Points -> {
                        Image(
                            painter = painterResource(com.belbetec.common.R.drawable.ic_points),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                colorTheme.controlBackground
                            ),
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
        // A changed hash means this pass altered the constraint helpers, and the owner is told so
        // it can react to the new layout.
        if (helpersHashCode != scope.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
