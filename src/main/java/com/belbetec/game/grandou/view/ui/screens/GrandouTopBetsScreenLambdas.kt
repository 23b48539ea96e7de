/*
 * Provides a composable lambda that draws the pinned header of the top bets table. It takes a
 * LazyItemScope and runs its body with that scope as receiver. Inside, it builds a BetTableColors
 * from theme values, draws the shared TopBetsTableHeader with isMultiBet set to false, and then
 * draws a divider under it.
 */
package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.mb.theme.LocalMBCustomPalette

/**
 * Композируемые лямбды для экрана лучших ставок
 */
internal object GrandouTopBetsScreenLambdas {
    /**
     * Закреплённый заголовок таблицы лучших ставок
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val topBetsStickyHeader =
        @Composable { header: LazyItemScope ->
            with(header) {
                // The Column stacks the header above the divider, top to bottom and start-aligned.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The divider inside the header takes its colour from the custom palette's
                    // success value. Every other header colour comes from the Material colour
                    // scheme.
                    val color = LocalMBCustomPalette.current
                    val tableColors =
                        BetTableColors(
                            headerBackgroundColor = MaterialTheme.colorScheme.background,
                            headerSymbolColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            headerTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            headerIconColor = MaterialTheme.colorScheme.primary,
                            headerDividerColor = color.success,
                        )
                    TopBetsTableHeader(
                        tableColors = tableColors,
                        isMultiBet = false,
                    )

                    // This separate divider uses the outline colour.
                    HorizontalDivider(color = MaterialTheme.colorScheme.outline)
                }
            }
        }
}
