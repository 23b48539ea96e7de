/*
 * Lays out a full-width column with the logo centred between two 8 dp spacers. The drawable comes
 * from the common module's R, while the size comes from the auth module's R, imported as AuthR, so
 * the image depends on both resource sets.
 */
package com.belbetec.auth.screen.boarding.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belbetec.auth.R as AuthR
import com.belbetec.common.R

/**
 * The smaller logo of the sign-up form: the splash logo at the size of logo_size, tinted with the
 * theme's primary colour.
 */
@Composable
fun BelbetecLogoSmall() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The tint replaces the drawable's own colours with the theme's primary colour, so the
        // logo follows the light and dark schemes. A null description keeps it out of
        // accessibility services.
        Image(
            painter = painterResource(R.drawable.logo_belbetec_splash_screen),
            contentDescription = null,
            modifier = Modifier.size(androidx.compose.ui.res.dimensionResource(AuthR.dimen.logo_size)),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
