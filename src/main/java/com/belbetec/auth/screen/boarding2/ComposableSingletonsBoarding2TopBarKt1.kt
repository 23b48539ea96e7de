package com.belbetec.auth.screen.boarding2

import androidx.compose.runtime.Composable

/**
 * Empty content, so this slot renders nothing.
 */
private val ComposableSingletonsBoarding2TopBarKt1: @Composable () -> Unit = {}
