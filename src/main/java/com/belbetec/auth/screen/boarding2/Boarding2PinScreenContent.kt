/*
 * Renders a PIN-entry step: a PinLock pad above a clickable "forgot PIN" text, centred in a
 * column. The composable holds no state of its own. Entered digits go up through onPinEntered, and
 * validation outcomes come back down as the two StateEvents. PinLock receives those events and
 * reports handling them through the paired consumed callbacks.
 */
package com.belbetec.auth.screen.boarding2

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
    modifier = Modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The first positional argument is an empty lambda, so nothing runs when PinLock invokes it.
    PinLock(
      {},
      onPinCodeEntered = onPinEntered,
      pinCodeErrorEvent = pinValidationFailedEvent,
      onPinCodeErrorConsumed = onPinCodeErrorConsumed,
      pinCodeSuccessEvent = pinValidationSuccessfulEvent,
      onPinCodeConsumed = onPinCodeConsumed,
    )

    // Padding comes before clickable in the chain, so the 16dp margin lies outside the touch
    // target.
    Text(
      modifier = Modifier
        .padding(16.dp)
        .clickable(onClick = onRecoveryPinPressed),
      text = stringResource(R.string.forgot_secret_pin),
      style = TextStyle(
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold
      ),
    )
  }
}
