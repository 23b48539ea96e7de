/*
 * Builds the header text style from the theme's text colour: size 22 with line height 28 (both in
 * nonScaledSp), weight 500 and the design module's space_grotesk_regular font.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp

/**
 * A new TextStyle and FontFamily are built on every call rather than cached.
 */
@Composable
fun headerTextStyle() = TextStyle(
    color = MainKeno2Theme.textColor,
    fontSize = 22.nonScaledSp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
    lineHeight = 28.nonScaledSp,
)
