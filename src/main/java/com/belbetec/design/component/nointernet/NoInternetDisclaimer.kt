/*
 * Shows a dismissible banner in inverse-surface colours: the disclaimer text fills the row, and a
 * continue button on the right hides it. One saveable flag decides whether anything is drawn.
 */
package com.belbetec.design.component.nointernet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.design.R

/**
 * The notice that the game needs an internet connection, until the player taps continue.
 */
@Composable
fun NoInternetDisclaimer(modifier: Modifier = Modifier) {
    // rememberSaveable keeps the dismissal across configuration changes, so the banner does not
    // come back after a rotation.
    var visible by rememberSaveable { mutableStateOf(true) }
    // Once dismissed, nothing is emitted at all, so the caller's modifier, together with any
    // padding or size it sets, no longer takes up space.
    if (!visible) return
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.inverseSurface,
        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.internet_disclaimer),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Only the click is defined here; the button's content is the shared continueLabel
            // lambda.
            TextButton(
                onClick = { visible = false },
                content = NoInternetDisclaimerLambdas.continueLabel,
            )
        }
    }
}
