package com.belbetec.playerapp.mybets

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * The Gilroy typeface of the my-bets error row (res/font/gilroy).
 */
val GilroyFontFamily = FontFamily(Font(R.font.gilroy))
