package com.belbetec.playerapp.screen.splash

import android.graphics.Shader
import androidx.compose.animation.core.EaseOutElastic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.R

@Composable
internal fun SplashScreenContent(state: SplashViewState) {
    // Starts false and flips only after the first composition, so both values animate from 0 to 1.
    // If it started true, they would begin at their targets and not animate. In edit mode the
    // targets are already 1, so previews show the final frame.
    var animationTrigger by remember { mutableStateOf(false) }
    val bgAlpha by animateFloatAsState(
        targetValue = if (animationTrigger || LocalView.current.isInEditMode) 1f else 0f,
        animationSpec = tween(
            durationMillis = state.styleConfig.colorAnimationDuration,
            delayMillis = 0
        ),
        label = "backgroundColor"
    )
    // Used as a scale, not an alpha. EaseOutElastic overshoots past 1, so the logo briefly grows
    // beyond 240dp before settling.
    val logoAlpha by animateFloatAsState(
        targetValue = if (animationTrigger || LocalView.current.isInEditMode) 1f else 0f,
        animationSpec = tween(
            durationMillis = state.styleConfig.colorAnimationDuration,
            delayMillis = 0,
            easing = EaseOutElastic
        ),
        label = "logoColor"
    )

    LaunchedEffect(Unit) {
        animationTrigger = true
    }

    val primaryColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
    // Each stop blends from the theme primary towards its configured colour as bgAlpha goes from 0
    // to 1. For example, at 0.5 every stop sits halfway.
    val bgColors by remember {
        derivedStateOf {
            state.styleConfig.backgroundColors.map { lerp(primaryColor, it, bgAlpha) }
        }
    }

    // There are two colour stops, so backgroundColors must hold exactly two colours, or
    // RadialGradientShader throws. The radius is half the longer side; for 1080x2400 it is 1200.
    val background = object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val biggerDimension = maxOf(size.height, size.width)
            return RadialGradientShader(
                colors = bgColors,
                colorStops = listOf(0f, state.styleConfig.radius * 0.95f),
                center = size.center,
                radius = biggerDimension / 2f,
            )
        }
    }

    Box(
        modifier = Modifier.background(background).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = null,
            colorFilter = ColorFilter.tint(state.styleConfig.logoColor),
            modifier = Modifier.align(Alignment.Center).size(240.dp).scale(logoAlpha)
        )
        if (state.state == SessionRestoringResult.IN_PROGRESS) {
            // Inset by the system bars first, then lifted another 16dp.
            CircularProgressIndicator(
                color = state.styleConfig.logoColor,
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
                    .size(54.dp),
                trackColor = Color.Transparent
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme(true) {
        SplashScreenContent(
            state = SplashViewState(
                state = SessionRestoringResult.IN_PROGRESS,
            )
        )
    }
}
