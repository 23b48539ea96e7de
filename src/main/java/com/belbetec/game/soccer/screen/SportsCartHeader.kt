/*
 * Draws a cart bar with a receipts button and an info pair on the left, a central cart button, and
 * on the right a balance-and-clear group cross-faded against a wager stepper. A single progress
 * value from 0 to 1 drives that cross-fade and decides whether the clear button or the stepper
 * accepts input. The central button changes color and icon with the CartAmount state and shows a
 * count badge for bets. When the cart holds an insured combo bet, an effect requests the insurance
 * sound once and animates a small badge up from behind the cart button and back. All user input
 * leaves through onAction as SportsCartHeaderAction values, and the header keeps no cart data
 * beyond its animation state.
 */
package com.belbetec.game.soccer.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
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
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.component.stepper.Stepper
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartAmount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR

/**
 * Takes all displayed values as ready-formatted strings. The layout is a 120dp frame whose bottom
 * 80dp hold the bar, and the upper 40dp stay empty so the raised insurance badge can draw above
 * the bar. At full lift the badge top sits about 36dp above the bar, inside that headroom. The
 * left group and the right box both have weight 1, so the fixed-size cart button stays centered
 * between them.
 */
@Composable
fun SportsCartHeader(
    cartAmount: CartAmount,
    wager: String,
    cartClickable: Boolean,
    leftInfoBarValue: String,
    leftInfoBarLabel: String,
    availableBalance: String,
    progress: Float,
    clearEnabled: Boolean = true,
    receiptsEnabled: Boolean = true,
    onAction:  (SportsCartHeaderAction) -> Unit,
) {
    // The clear button stays inactive below half progress, and the wager stepper from half progress
    // on. For example, at progress 0.3 the balance row shows at alpha 0.3 and cannot be cleared,
    // while the stepper shows at alpha 0.7 and is enabled.
    val stepperDisabled = progress >= 0.5f
    // Scope tied to this composable's lifetime, used below so the insurance animation is not tied
    // to the LaunchedEffect's own coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Badge lift fraction: 0 keeps the badge centered behind the cart button, and 1 moves it 56dp
    // up.
    val insuranceShift = remember { Animatable(0f) }
    // Badge tilt fraction, scaled by 15 degrees when drawn: -1 is -15°, 1 is +15°, so one rise
    // swings it through 30 degrees.
    val insuranceRotation = remember { Animatable(-1f) }
    // Guard that lets the sound and animation fire once per entry into the insured combo state;
    // every effect run in any other state resets it to false.
    val insuranceSoundPlayedFor = remember { mutableStateOf<Boolean>(false) }
    val isBets = cartAmount is CartAmount.Bets
    // Non-bet states count as false for both combo flags, so they only differ from bets through
    // isBets.
    val isComboBet = if (cartAmount is CartAmount.Bets) cartAmount.isComboBet else false
    val isComboInsurance = if (cartAmount is CartAmount.Bets) cartAmount.isComboInsurance else false
    // Keyed on the three flags only, not on the bet count or the object itself, so a change in
    // number alone, or a switch between AllAccepted and Attention, does not re-run the check. The
    // body reads the cartAmount captured when this run started.
    LaunchedEffect(isBets, isComboBet, isComboInsurance) {
        // All four conditions must hold. For example, Bets(number = 2, isComboInsurance = true,
        // isComboBet = true) triggers, while the same value with number = 0 takes the reset
        // branch.
        if (cartAmount is CartAmount.Bets && cartAmount.number > 0 && cartAmount.isComboInsurance && cartAmount.isComboBet) {
            if (!insuranceSoundPlayedFor.value) {
                insuranceSoundPlayedFor.value = true
                // Only requests the sound, passing true; playing it is left to whoever handles
                // onAction.
                onAction(SportsCartHeaderAction.OnPlayInsuranceSound(true))
                // Launched in the remembered scope instead of the effect's own, so a key change
                // that restarts the effect does not cancel a running animation.
                coroutineScope.launch {
                    // Поднять и повернуть значок страховки, затем вернуть его обратно
                    launch { insuranceShift.animateTo(1f, tween(500)) }
                    // Shift runs in a child coroutine while rotation is awaited here, so both
                    // 500ms tweens run side by side and the hold starts when rotation ends.
                    insuranceRotation.animateTo(1f, tween(500))
                    // Holds the raised, tilted badge for 1.5s, so the full cycle takes about 2.5s.
                    delay(1500)
                    launch { insuranceShift.animateTo(0f, tween(500)) }
                    // The return leg mirrors the rise and ends at shift 0 and rotation -1, the
                    // same values the Animatables start with.
                    insuranceRotation.animateTo(-1f, tween(500))
                }
            }
        } else {
            // Leaving the insured combo state rearms the guard, so the next entry plays the sound
            // and animation again.
            insuranceSoundPlayedFor.value = false
        }
    }
    // Outer 120dp frame; bottom alignment puts the bar at the bottom and leaves the headroom above
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.BottomCenter
    ) {


        // 80dp tall, so with bottom alignment it fills the lower two thirds of the 120dp frame.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                // Перехватывает нажатия без визуальной индикации
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {  },
            contentAlignment = Alignment.TopStart
        ) {

            // Three slots in order: the weighted left group, the fixed cart button, and the
            // weighted right box.
            Row(
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 matches the right box, so both sides get equal width and the cart
                // button stays centered whatever the text lengths are.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Receipts button, 60dp wide. Padding comes before the click modifier, so the
                    // clickable and ripple area is the inner 52dp and leaves out the trailing 8dp
                    // gap.
                    Column(
                        modifier = Modifier
                            .width(60.dp)
                            .fillMaxHeight()
                            .padding(end = 8.dp)
                            .then(
                                if (receiptsEnabled) {
                                    // Bounded ripple in the primary color, confined to the
                                    // column's padded area.
                                    Modifier
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                bounded = true,
                                                color = MaterialTheme.colorScheme.primary
                                            ),
                                        ) {
                                            onAction(SportsCartHeaderAction.OnReceiptsButtonClicked)
                                        }
                                } else {
                                    // With receipts disabled the column is plain content: no click
                                    // and no ripple, while its drawing stays unchanged.
                                    Modifier
                                }
                            )
                        ,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_button_receipt),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(bottom = 4.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )

                        Text(
                            text = stringResource(R.string.button_soccer_cart_receipt),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                lineHeight = 16.sp,
                            ),
                        )
                    }
                    // Divider between the receipts button and the info pair, with an 8dp gap after
                    // it.
                    VerticalDivider(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .fillMaxHeight()
                    )

                    // Info pair: the value in bold 14sp above its label in 12sp, both passed in by
                    // the caller.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(end = 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    )  {
                        Text(
                            text = leftInfoBarValue,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                lineHeight = 16.sp,
                            ),
                        )
                        Text(
                            text = leftInfoBarLabel,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                lineHeight = 16.sp,
                            ),
                        )
                    }
                }

                // Receives the current Animatable values on each recomposition, so the badge
                // redraws while the animation runs. The shadow is drawn before the clip, so it
                // falls outside the rounded shape. The clip comes before the click, so the ripple
                // keeps the 16dp corners. zIndex keeps the button above its sibling badge.
                BelbetecBottomBarCentralItem(
                    cartAmount = cartAmount,
                    painter = when (cartAmount) {
                        // The check icon marks the state where all bets are accepted.
                        CartAmount.AllAccepted -> painterResource(BaseR.drawable.ic_check_white_24dp)

                        // For Attention the central item draws the looping Lottie animation
                        // instead of this painter, so the painter shows only for AllAccepted and
                        // Bets.
                        CartAmount.Attention -> painterResource(R.drawable.ic_sports_cart)
                        is CartAmount.Bets -> painterResource(R.drawable.ic_sports_cart)
                    },
                    shift = insuranceShift.value,
                    rotation = insuranceRotation.value,
                    modifier = Modifier
                        .shadow(
                            elevation = 8.dp,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .zIndex(999f)
                        .clip(RoundedCornerShape(16.dp))
                        .then(
                            if (cartClickable) Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    bounded = true,
                                    color = MaterialTheme.colorScheme.primary
                                ),
                            ) {
                                // The click is attached only when cartClickable is true; otherwise
                                // the button shows no ripple.
                                onAction(SportsCartHeaderAction.OnCartButtonClicked)
                            } else Modifier
                        )
                )

                // Right box with weight 1. Its two rows both fill it and overlap, cross-faded by
                // progress.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        ,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Balance and clear group, opaque at progress 1 and invisible at 0. Alpha
                    // changes only drawing, so whether the clear button takes clicks depends on
                    // stepperDisabled and clearEnabled.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(progress),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {

                        // Balance text, aligned to the end so it sits against the divider.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(start = 8.dp)
                            ,
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = availableBalance,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                    lineHeight = 16.sp,
                                ),
                            )
                            Text(
                                text = stringResource(R.string.title_soccer_cart_balance),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                    lineHeight = 16.sp,
                                ),
                            )
                        }
                        // Divider between the balance text and the clear button.
                        VerticalDivider(modifier = Modifier.padding(start = 8.dp))
                        // Clear button, clickable only when the caller allows it and progress is
                        // at least 0.5. As with receipts, the click area leaves out the 8dp
                        // leading padding.
                        Column(
                            modifier = Modifier
                                .width(60.dp)
                                .fillMaxHeight()
                                .padding(start = 8.dp)
                                .then(
                                    if (clearEnabled && stepperDisabled) {
                                        Modifier
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = ripple(
                                                    bounded = true,
                                                    color = MaterialTheme.colorScheme.primary
                                                ),
                                            ) {
                                                onAction(SportsCartHeaderAction.OnClearButtonClicked)
                                            }
                                    } else {
                                        // Below half progress, or with clearEnabled false, no
                                        // click or ripple is attached.
                                        Modifier
                                    }
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete_sweep),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(bottom = 4.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                            )

                            Text(
                                text = stringResource(R.string.button_soccer_cart_clear),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                                    lineHeight = 16.sp,
                                ),
                            )
                        }
                    }
                    // Stepper row, drawn over the balance row in the same box at alpha 1 -
                    // progress. At progress 0.5 both rows show at half alpha and the stepper is
                    // already disabled.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(1f - progress)
                            .padding(end = 8.dp)
                        ,
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The stepper leaves composition above 0.99, so at progress 1f it is
                        // absent. It is enabled only below progress 0.5, where its row
                        // alpha is above 0.5.
                        if (progress <= 0.99f) {
                            // Shows the caller's wager string. This header never changes wager
                            // itself, and plus and minus only send actions.
                            Stepper(
                                value = wager,
                                onMinusPressed = {
                                    onAction(SportsCartHeaderAction.OnDecreaseWagerButtonClicked)
                                },
                                onPlusPressed = {
                                    onAction(SportsCartHeaderAction.OnIncreaseWagerButtonClicked)
                                },
                                enabled = !stepperDisabled,
                                iconTint = LotoColor.primary,
                                font = Font(resId = DesignR.font.righteous_regular),
                            ) {
                            }
                        }
                    }
                }

            }
        }

    }
}

/**
 * Cart button with the insurance badge stacked behind it. shift and rotation are the fractions
 * from the caller's Animatables, and the given modifier goes to the button box only, not to the
 * badge.
 */
@Composable
private fun BelbetecBottomBarCentralItem(
    cartAmount: CartAmount,
    painter: Painter,
    shift: Float,
    rotation: Float,
    modifier: Modifier = Modifier,
) {
    // Looping alert animation, loaded whatever the state but drawn only for Attention.
    val composition by
        rememberLottieComposition(LottieCompositionSpec.RawRes(DesignR.raw.alert_circle))

    val icon = painter

    // Background target per state: green for accepted, the error color for attention, the theme
    // primary for bets.
    val cartColor = when (cartAmount) {
        CartAmount.AllAccepted -> LotoColor.lotoGreen
        CartAmount.Attention -> LotoColor.error
        is CartAmount.Bets -> MaterialTheme.colorScheme.primary
    }

    // Fades between those colors on a state change with the default animation spec instead of
    // switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = cartColor,
        label = "BackgroundColor"
    )

    val tintColor = when (cartAmount) {
        CartAmount.AllAccepted -> MaterialTheme.colorScheme.surface
        CartAmount.Attention -> MaterialTheme.colorScheme.surface
        is CartAmount.Bets -> MaterialTheme.colorScheme.surface
    }

    // The label only names the animation for inspection tools.
    val tintColorAnimated by animateColorAsState(
        targetValue = tintColor,
        label = "TextColor"
    )

    // Has no explicit size and wraps its children, so the 56dp button sets its size and the
    // centered 40dp badge fits inside it at rest. The badge is declared first, so the button draws
    // over it and hides it until shift lifts it clear.
    Box(
        contentAlignment = Alignment.TopStart
    ) {

        // Значок страховки — сдвигается и поворачивается анимацией
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-56).dp * shift)
                .rotate(15f * rotation)
                .size(40.dp)
                .background(color = LotoColor.lotoGreen, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // 20dp icon centered in the 40dp green circle; it tilts together with its parent.
            Icon(
                painter = painterResource(R.drawable.ic_insured),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.surface
            )
        }

        // Кнопка корзины
        Box(
            modifier = modifier
                .background(color = backgroundColor, shape = RoundedCornerShape(16.dp))
                .size(56.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Full-size inner box that centers either the Lottie animation or the icon in the 56dp
            // button.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Attention replaces the icon with the looping animation at 54dp, nearly the
                // button's full 56dp.
                if (cartAmount == CartAmount.Attention) {
                    LottieAnimation(
                        composition,
                        modifier = Modifier
                            .size(54.dp),
                        iterations = LottieConstants.IterateForever
                    )
                } else {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                        ,
                        tint = tintColorAnimated
                    )
                }
            }

            // The count badge appears only for Bets with a positive number; Bets with 0 show the
            // bare cart icon.
            if (cartAmount is CartAmount.Bets) {
                if (cartAmount.number > 0) {
                    // The first padding insets the pill from the top-end corner, and the second
                    // pads the text inside the red background. widthIn keeps a single-digit pill
                    // at least 18dp wide, while a number like 12 widens it as needed.
                    Text(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 6.dp, end = 6.dp)
                            .widthIn(min = 18.dp)
                            .background(
                                color = LotoColor.error,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                        text = cartAmount.number.toString(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(Font(resId = DesignR.font.space_grotesk_regular)),
                            lineHeight = 16.sp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * At progress 0.1 the balance row is nearly transparent. The stepper is visible at alpha 0.9 and
 * enabled, and the clear button is inactive.
 */
@Preview
@Composable
fun SportsCartHeaderClosedPreview() {
    MBAppTheme(true) {
        // AllAccepted shows the green button with the check icon and no count badge.
        SportsCartHeader(
            cartAmount = CartAmount.AllAccepted,
            wager = "1",
            cartClickable = true,
            progress = 0.1f,
            availableBalance = "1000.00 Kč",
            receiptsEnabled = true,
            leftInfoBarValue = "Msgs: 28",
            leftInfoBarLabel = "$0 / $0",
            onAction = {},
        )
    }
}

/**
 * At progress 1 the stepper leaves composition, the balance row is fully opaque and the clear
 * button takes clicks.
 */
@Preview
@Composable
fun SportsCartHeaderOpenedPreview() {
    MBAppTheme(true) {
        // One bet shows a badge reading 1 on the primary-colored button. Both combo flags are
        // false, so the insurance effect does not fire.
        SportsCartHeader(
            cartAmount = CartAmount.Bets(number = 1, isComboInsurance = false, isComboBet = false),
            wager = "1",
            cartClickable = true,
            progress = 1f,
            availableBalance = "1000.00 Kč",
            receiptsEnabled = true,
            leftInfoBarValue = "Msgs: 14",
            leftInfoBarLabel = "$120 / $95 520",
            onAction = {},
        )
    }
}

/**
 * The same opened layout with AllAccepted: green button, check icon and no badge. The insurance
 * effect never fires because the state is not Bets.
 */
@Preview
@Composable
fun SportsCartHeaderOpenedAcceptedPreview() {
    MBAppTheme(true) {
        SportsCartHeader(
            cartAmount = CartAmount.AllAccepted,
            wager = "1",
            cartClickable = true,
            progress = 1f,
            availableBalance = "1000.00 Kč",
            receiptsEnabled = true,
            leftInfoBarValue = "Msgs: 14",
            leftInfoBarLabel = "$120 / $95 520",
            onAction = {},
        )
    }
}
