/*
 * Supplies a back-arrow icon with a "Back" content description, held as a composable lambda value.
 */
package com.belbetec.auth.screen.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ProfileActivityBackNavButton: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
}
