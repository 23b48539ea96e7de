package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R as DesignR
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.grandou.model.GrandouDrawResult
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.playerapp.base.R

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentMapOf

/**
 * Композируемые лямбды для [GrandouGameScreen]
 */
internal object GrandouGameScreenLambdas {
    /**
     * Функция для отображения кнопки спина
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val spinLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.spin).uppercase(),
            style =
                TextStyle(
                    color = Color(0xFF474746),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(900),
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_bold)),
                    letterSpacing = 1.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.nonScaledSp,
                ),
        )
    }

    /**
     * Функция для отображения ядра экрана игры [GrandouGameScreen]
     */
    internal val gameScreenPreview: @Composable () -> Unit = {
        val state =
            GrandouViewState(
                currency = CurrencyViewCurrency.Currency("HTG"),
                gameState =
                    GrandouGameState.ShowingDrawResult(
                        sessionId = 1,
                        previousBetId = 1,
                    ),
                drawResult =
                    GrandouDrawResult(
                        resultNumber = GrandouNumber.N24,
                        multiplier = 1,
                        amount = BigDecimal(200),
                        win = BigDecimal(200),
                        winSupernova = GrandouNumber.Belbetec,
                    ),
                currentBets =
                    persistentMapOf(
                        GrandouNumber.Belbetec to BigDecimal(100),
                    ),
            )
        GrandouGameScreen(
            paddingValues = PaddingValues(),
            state = state,
            onAction = {},
        )
    }
}
