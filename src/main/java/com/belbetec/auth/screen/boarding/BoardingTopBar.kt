/*
 * Draws a title-less, transparent Material 3 top bar whose buttons appear only when the caller's
 * flags allow them and pass taps straight to the caller's callbacks. The file-level opt-in is
 * needed because TopAppBar is an experimental API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.belbetec.auth.screen.boarding

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.auth.R
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun BoardingTopBar(
    isOnTop: Boolean,
    onBackPressed: () -> Unit,
    isDevOptionsAvailable: Boolean,
    onDebugPressed: () -> Unit,
    isNightMode: Boolean,
    onDayNightPressed: (Boolean) -> Unit,
    onLocaleSelected: (AvailableLocale) -> Unit
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            if (!isOnTop) {
                // The back arrow is composed only when isOnTop is false, so with isOnTop true the
                // navigation slot stays empty.
                IconButton(onClick = onBackPressed) {
                    Icon(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = "Arrow")
                }
            }
        },
        actions = {
            if (isDevOptionsAvailable) {
                // The developer options button sits in the actions slot and is composed only while
                // isDevOptionsAvailable is true.
                IconButton(onClick = { onDebugPressed() }) {
                    Icon(painter = painterResource(id = R.drawable.ic_dev_options), contentDescription = "Developer Options")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}

/**
 * With isOnTop true and developer options on, the preview shows only the developer options icon on
 * a transparent bar.
 */
@Preview
@Composable
fun BoardingTopBarPreview() {
    MBAppTheme {
        BoardingTopBar(
            isOnTop = true,
            isDevOptionsAvailable = true,
            isNightMode = true,
            onBackPressed = {},
            onDebugPressed = {},
            onDayNightPressed = {},
            onLocaleSelected = {}
        )
    }
}
