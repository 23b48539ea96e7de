package com.belbetec.design.component.pinpad

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Backspace icon used by the pin lock.
internal val backspaceIcon: @Composable() (() -> Unit) = {
            Icon(imageVector = Icons.Filled.Backspace, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)

}
