package com.belbetec.game.slots.screen.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds all customizable resources and properties for a slot machine theme.
 */
data class SlotBaseTheme(
    /**
     * ID of drawable resource for background image of slot game screen
     */
    @DrawableRes val background: Int,
    /**
     * Color of background of slot game screen
     */
    val backgroundColor: Color,
    /**
     * Background color for controls on slot game screen
     */
    val controlBackground: Color,
    /**
     * Accent color
     */
    val accent: Color,
    /**
     * Text color
     */
    val text: Color,
    /**
     * Background color of the lines label on slot game screen
     */
    val linesLabelBackground: Color,
    /**
     * Background color of the per-line label on slot game screen
     */
    val perLineLabelBackground: Color,
    /**
     * Background/highlight modifier for symbol
     */
    val symbolBackgroundModifier: Modifier,
    /**
     * ID of drawable resource for background of symbol
     */
    @DrawableRes val symbolBackground: Int,
    /**
     * ID of drawable resource for image of background for reels
     */
    @DrawableRes val reelBackground: Int,
    /**
     * ID of drawable resource for image of foreground for reels
     */
    @DrawableRes val reelForeground: Int,
    /**
     * ID of drawable resource for image of background of the whole slot machine image
     */
    @DrawableRes val slotMachineBackground: Int,
    /**
     * ID of drawable resource for image of foreground of the whole slot machine image
     */
    @DrawableRes val slotMachineForeground: Int,
    /**
     * Proportion of width/height of slot machine image along with reels images
     */
    val slotMachineRatio: String,
    /**
     * ID of drawable resource for image that appears behind symbol image on pay prize table
     */
    @DrawableRes val payTableSymbolBackground: Int,
    /**
     * Background color for pay prize table cell
     */
    val payTableCellBackgroundColor: Color?,
    /**
     * Background modifier for pay table cell
     */
    val payTableCellBackground: Modifier,
    /**
     * Color of text that contains prize value in pay table cell
     */
    val payTablePrizeTextColor: Color
)
