/*
 * Holds a private composable lambda that draws the filled back-arrow icon, announced to
 * accessibility services as "Back".
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

private val Boarding2TopBarBackIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
}
