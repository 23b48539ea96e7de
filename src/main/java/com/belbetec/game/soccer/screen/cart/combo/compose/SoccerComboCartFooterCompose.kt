package com.belbetec.game.soccer.screen.cart.combo.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.ComboCheckedOutReceipt
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import java.math.BigDecimal

/**
 * Error banner built as AnimatedVisibility content: the AnimatedVisibilityScope receiver means it
 * can only be called inside that scope. Modifier order matters. The first padding leaves an 8 dp
 * gap below and outside the rounded red background. The second padding sits inside it, so the text
 * keeps 8 dp of red to the left and right and 4 dp above and below.
 */
private val FooterAnimatedErrorPreview: @Composable AnimatedVisibilityScope.() -> Unit
    get() =
        {
            Text(
                text = stringResource(R.string.error_soccer_payout_is_exceeded),
                modifier =
                    Modifier
                        .padding(bottom = 8.dp)
                        .background(LotoColor.error, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                style =
                    TextStyle(
                        color = LotoColor.white,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    ),
            )
        }

/**
 * Footer with insurance available and unlocked, max win exceeded and the reserve button enabled.
 * Amounts are risk 100, payout 200 and insurance 10, in HTG.
 */
private val FooterContentAvailablePreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                currenciesNotEmpty = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                riskAmount = BigDecimal(100),
                payoutAmount = BigDecimal(200),
                insuranceAmount = BigDecimal(10),
                isMaxWinExceeded = true,
                insuranceFeatureLocked = false,
                insuranceCompensateMax = ComboInsuranceStatus.Available(BigDecimal.TEN, "A"),
                reserveButtonAvailable = true,
            )
        }

/**
 * Same inputs as the available preview with only insuranceFeatureLocked set to true, so the locked
 * and unlocked states can be compared.
 */
private val FooterContentAvailableLockedPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                currenciesNotEmpty = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                riskAmount = BigDecimal(100),
                payoutAmount = BigDecimal(200),
                insuranceAmount = BigDecimal(10),
                isMaxWinExceeded = true,
                insuranceFeatureLocked = true,
                insuranceCompensateMax = ComboInsuranceStatus.Available(BigDecimal.TEN, "A"),
                reserveButtonAvailable = true,
            )
        }

/**
 * Same inputs as the available preview except insuranceCompensateMax is NotAvailable.
 */
private val FooterContentNotAvailablePreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                currenciesNotEmpty = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                riskAmount = BigDecimal(100),
                payoutAmount = BigDecimal(200),
                insuranceAmount = BigDecimal(10),
                isMaxWinExceeded = true,
                insuranceFeatureLocked = false,
                insuranceCompensateMax = ComboInsuranceStatus.NotAvailable,
                reserveButtonAvailable = true,
            )
        }

/**
 * Accepted footer whose receipt has no bets and a null betAmount.
 */
private val FooterAcceptedPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContentAccepted(
                currency = CurrencyViewCurrency.Currency("HTG"),
                betsCount = BigDecimal(100),
                payoutAmount = BigDecimal(200),
                riskAmount = BigDecimal(10),
                checkedOutReceipt =
                    ComboCheckedOutReceipt(
                        betAmount = null,
                        bets = emptyList(),
                    ),
            )
        }

/**
 * Same as the accepted preview except betAmount is zero instead of null, so both empty-amount
 * cases get a rendering.
 */
private val FooterAcceptedZeroPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContentAccepted(
                currency = CurrencyViewCurrency.Currency("HTG"),
                betsCount = BigDecimal(100),
                payoutAmount = BigDecimal(200),
                riskAmount = BigDecimal(10),
                checkedOutReceipt =
                    ComboCheckedOutReceipt(
                        betAmount = BigDecimal.ZERO,
                        bets = emptyList(),
                    ),
            )
        }
