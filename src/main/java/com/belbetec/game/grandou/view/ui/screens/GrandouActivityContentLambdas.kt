package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.belbetec.auth.balance.BalancesState
import com.belbetec.game.grandou.R
import com.belbetec.game.grandou.model.GrandouViewState

/**
 * Композируемые лямбды для [GrandouActivityContent]
 */
internal object GrandouActivityContentLambdas {
    /**
     * Функция для отображения логотипа игры
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val logo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_grandou_logo),
            contentDescription = "Grandou Logo"
        )
    }

    /**
     * Функция для отображения ядра экрана игры [GrandouActivityContent]
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val activityContentPreview: @Composable () -> Unit = {
        val state =
            GrandouViewState(
                isLoading = false,
                balances = BalancesState(),
            )
        GrandouActivityContent(
            state = state,
            onIntent = {},
        )
    }
}
