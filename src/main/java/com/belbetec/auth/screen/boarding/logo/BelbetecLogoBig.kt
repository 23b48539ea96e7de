/*
 * Draws the large logo centred across the full width, with 12 dp of space above and below it, and
 * provides a themed preview.
 */
package com.belbetec.auth.screen.boarding.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.R
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * TODO: Добавить так же Preview для Light и Dark темы
 */
@Composable
fun BelbetecLogoBig() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The tint replaces the drawable's own colours with the theme's primary colour, so the
        // logo follows the active colour scheme. A null content description marks it as
        // decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.logo_belbetec_splash_screen),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}

@Preview
@Composable
fun BelbetecLogoBigPreview() {
    // MBAppTheme supplies the MaterialTheme colour scheme that the logo's tint reads from.
    MBAppTheme {
        BelbetecLogoBig()
    }
}
