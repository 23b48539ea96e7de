/*
 * Lays out the sign-in PIN pad above a tappable forgot-PIN link, centred in a column. It keeps no
 * state: validation results come in as StateEvent values, and each callback is passed straight
 * through. The consumed callbacks let the caller clear those events, and the caller also decides
 * what happens when a PIN is entered or recovery is asked for.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belbetec.auth.R
import com.belbetec.design.component.pinpad.PinLock
import com.belbetec.design.mvibase.StateEvent

@Composable
fun BoardingPinScreenContent(
    pinValidationFailedEvent: StateEvent,
    pinValidationSuccessfulEvent: StateEvent,
    onPinCodeErrorConsumed: () -> Unit,
    onPinCodeConsumed: () -> Unit,
    onPinEntered: (List<Int>) -> Unit,
    onRecoveryPinPressed: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The title slot is empty and isForSignIn is fixed to true. Each event and callback
        // reaches PinLock unchanged.
        PinLock(
            title = { },
            isForSignIn = true,
            pinValidationFailedEvent = pinValidationFailedEvent,
            pinValidationSuccessfulEvent = pinValidationSuccessfulEvent,
            onPinCodeErrorConsumed = onPinCodeErrorConsumed,
            onPinCodeConsumed = onPinCodeConsumed,
            onPinEntered = onPinEntered
        )
        // Padding comes before clickable in the chain, so only the text inside the 16 dp padding
        // reacts to taps.
        Text(
            text = stringResource(id = R.string.forgot_secret_pin),
            modifier = Modifier
                .padding(16.dp)
                .clickable { onRecoveryPinPressed() },
            style = TextStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
        )
    }
}
