/*
 * Draws a transparent top app bar with no title for the boarding screen. The navigation slot shows
 * a back arrow only when isOnTop is false. The actions slot shows a debug icon when
 * isDevOptionsAvailable is true, followed by a day/night switch that is always present. All state
 * comes in as parameters, and every user action goes straight back out through the matching
 * callback, so the caller owns the theme and navigation state.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.BugReport
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.locale.AvailableLocale
import com.belbetec.design.theme.BelbetecAppTheme

@Composable
fun Boarding2TopBar(
    isOnTop: Boolean,
    onBackPressed: () -> Unit,
    isDevOptionsAvailable: Boolean,
    onDebugPressed: () -> Unit,
    isDark: Boolean,
    onDayNightPressed: (Boolean) -> Unit,
    onLocaleSelected: (AvailableLocale) -> Unit,
) {
    // The empty title leaves only icons in the bar, and the transparent container colour set below
    // lets the screen behind show through.
    TopAppBar(
        title = {},
        navigationIcon = {
            if (!isOnTop) {
                IconButton(onClick = onBackPressed) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            }
        },
        actions = {
            if (isDevOptionsAvailable) {
                // Keying remember on onDebugPressed keeps the same wrapper lambda across
                // recompositions until a different callback instance is passed in.
                IconButton(onClick = remember(onDebugPressed) { { onDebugPressed() } }) {
                    Icon(
                        imageVector = Icons.Rounded.BugReport,
                        contentDescription = "Developer Options"
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        end = 8.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The switch keeps no state of its own: it shows isDark and reports the requested
                // value through onDayNightPressed, with true meaning dark. It only moves once the
                // caller passes back a new isDark. The thumb icon follows the same flag: moon when
                // dark, sun when light.
                Switch(
                    checked = isDark,
                    onCheckedChange = onDayNightPressed,
                    thumbContent = {
                        Icon(
                            imageVector = if (isDark) Icons.Rounded.DarkMode else Icons.Rounded.LightMode,
                            contentDescription = "Day/Night",
                            modifier = Modifier.size(SwitchDefaults.IconSize)
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                        checkedTrackColor = MaterialTheme.colorScheme.primary
                    )
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

@Preview
@Composable
fun Boarding2TopBarPreview() {
    // Light theme with isOnTop true, so the preview shows the bug icon and an unchecked switch but
    // no back arrow.
    BelbetecAppTheme(darkTheme = false) {
        Boarding2TopBar(
            isOnTop = true,
            onBackPressed = {},
            isDevOptionsAvailable = true,
            onDebugPressed = {},
            isDark = false,
            onDayNightPressed = {},
            onLocaleSelected = {}
        )
    }
}
