package com.belbetec.design.theme

import androidx.compose.ui.graphics.Color

/**
 * The named colours of the older (light) game and ticket screens.
 */
object LotoColor {
    val primary = Color(0xFF005EB1)
    // Dark: the balance figure (on the theme's yellow primary) and the steppers' points mark (on
    // white) are drawn in it.
    val secondary = Color(0xFF0B2A4A)
    val backgroundPrimary = Color(0xFFF4F6FA)
    val backgroundSlots = Color(0xFF1B1D3A)
    val white = Color(0xFFFFFFFF)
    val whiteSemiTransparent = Color(0x80FFFFFF)
    val dim = Color(0x99000000)
    val shadow = Color(0x40000000)
    val darkGray = Color(0xFF43474E)
    val error = Color(0xFFBA1A1A)
    val green = Color(0xFF4CAF50)
    val lotoGreen = Color(0xFF1FA463)
    val accentBlue = Color(0xFF1A84F2)
    val accentYellowOrange = Color(0xFFFFB600)

    val textDark = Color(0xFF2C3137)
    val textSemiDark = Color(0xFF6C737C)
    val textLight = Color(0xFFB3B8BE)
    val textLightDisabled = Color(0xFFD5D8DC)
    val textColorAccent = Color(0xFF005EB1)
    val iconLightEnabled = Color(0xFF74777F)
    val iconLightDisabled = Color(0xFFC4C6CF)

    val currencyIndicatorBackground = Color(0xFFD5E3FF)
    val currencyIndicatorText = Color(0xFF001C3B)
    val stepperBackgroundEnabled = Color(0xFFE7F2FF)
    val stepperBackgroundDisabled = Color(0xFFEEEFF1)

    // The sports home and event screens are dark: cards and bars (Dark) on the page (Light), odd
    // buttons (ExtraLight), light text on all three. The cart and bet tickets stay light.
    val soccerBackgroundDark = Color(0xFF10361F)
    val soccerBackgroundLight = Color(0xFF174A2C)
    val soccerBackgroundExtraLight = Color(0xFF215839)
    val soccerBackgroundCart = Color(0xFFE9EEEB)
    val soccerTextPrimary = Color(0xFFF4F7F5)
    val soccerTextSecondary = Color(0xFFC0CCC5)
    val soccerTextTertiary = Color(0xFFCBD5CF)
    val soccerTeamName = Color(0xFFFFFFFF)
    val soccerDividerGrey = Color(0xFFDDE2DF)
    val soccerOddButtonDark = Color(0xFF1E4A31)
    val soccerLockIcon = Color(0xFFB3BFB8)
    val soccerDeleteButton = Color(0xFFD93025)
    val soccerFilterSelectedBackground = Color(0xFF15824D)
    val soccerFilterSelectedForeground = Color(0xFFFFFFFF)
    val soccerRedIcon = Color(0xFFE53935)
    val soccerGreenIcon = Color(0xFF43A047)
}
