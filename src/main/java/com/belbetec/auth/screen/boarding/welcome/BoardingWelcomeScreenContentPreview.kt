/*
 * Renders the welcome screen content in the design preview with a stub view model whose flows hold
 * fixed values, a sample PIN and empty button handlers, so the layout can be checked without the
 * API.
 */
package com.belbetec.auth.screen.boarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Preview(showBackground = true)
@Composable
private fun BoardingWelcomeScreenContentPreview() {
    BoardingWelcomeScreenContent(
        model = object : BoardingWelcomeScreenViewModel {
            override val inProgress: StateFlow<Boolean> = MutableStateFlow(false)
            // A long repeated message shows how the content lays out text spanning several lines.
            override val welcomeMessage: StateFlow<String> = MutableStateFlow("Welcome to Belbetec Welcome to Belbetec Welcome to Belbetec Welcome to Belbetec Welcome to Belbetec Welcome to Belbetec")
        },
        pinCode = "1234",
        onTopUpPressed = {},
        onCompleteProfilePressed = {},
        onStartPlayingPressed = {},
    )
}
