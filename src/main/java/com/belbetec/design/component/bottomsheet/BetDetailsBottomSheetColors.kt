/*
 * Holds the ten colors that style the bet details bottom sheet; the internal constructor leaves
 * BetDetailsDefaults.colors as the way to build one outside this module.
 */
package com.belbetec.design.component.bottomsheet

import androidx.compose.ui.graphics.Color

data class BetDetailsBottomSheetColors internal constructor(
    val backgroundColor: Color,
    val dividerColor: Color,
    val headerLabelTextColor: Color,
    val createdLabelTextColor: Color,
    val headerLabelBackgroundColor: Color,
    val gameLabelColor: Color,
    val moneyLabelColor: Color,
    val currencyBackgroundColor: Color,
    val currencyTextColor: Color,
    val imageTint: Color
)
