/*
 * Draws an icon button showing the back-arrow drawable and passes each click straight to the
 * caller's onBackPressed callback.
 */
package com.belbetec.screen.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belbetec.design.R

@Composable
fun BackButtonContent(onBackPressed: () -> Unit) {
    IconButton(onClick = onBackPressed) {
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_navigation_arrow_back),
            contentDescription = null
        )
    }
}
