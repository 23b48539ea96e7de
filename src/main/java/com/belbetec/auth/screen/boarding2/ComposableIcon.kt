/*
 * Wraps a vector image and its content description so that invoking the object draws a Material 3
 * Icon.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("FunctionName")
private class ComposableIcon(
    private val image: ImageVector,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Icon(imageVector = image, contentDescription = description)
    }

}
