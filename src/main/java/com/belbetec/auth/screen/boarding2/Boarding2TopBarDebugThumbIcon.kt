/*
 * Holds a private composable lambda that draws the rounded bug-report icon, labeled "Debug" for
 * accessibility services.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BugReport
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The icon is sized to SwitchDefaults.IconSize, the Material3 size for icons shown inside a switch
 * thumb.
 */
private val Boarding2TopBarDebugThumbIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.BugReport,
        contentDescription = "Debug",
        modifier = Modifier.Companion.size(SwitchDefaults.IconSize)
    )
}
