package com.belbetec.design.mb.component.winners

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a composable at phone screen size, on the theme's background.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
annotation class ScreenPreview
