/*
 * Holds the splash screen's visual defaults: a two-color gradient with one stop per color, the
 * logo tint, a timeout in milliseconds and the color animation duration.
 */
package com.belbetec.playerapp.screen.splash

import androidx.compose.ui.graphics.Color

data class SplashStyleConfig(
    val backgroundColors: List<Color> = listOf(Color(0xFFFFB700), Color(0xFF1E81B0)),
    val backgroundColorStops: List<Float> = listOf(0.0f, 0.95f),
    val radius: Float = 1.0F,
    val logoColor: Color = Color(0xFF32363B),
    val splashScreenTimeOutMs: Int = 2000,
    val colorAnimationDuration: Int = 1000,
)
