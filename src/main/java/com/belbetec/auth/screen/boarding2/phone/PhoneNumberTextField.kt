/*
 * Renders a phone-number input that keeps its own local text state, seeds it once from the passed
 * PhoneNumber and reports edits upward only after typing pauses. Edits are filtered before they
 * reach the local state, shown through a visual transformation keyed by the country code, and
 * flagged as errors using the caller's PhoneNumber rather than the local text. So the error flag
 * and the country prefix change only when the caller passes an updated phoneNumber back in.
 * Tapping the prefix asks for a country picker, and gaining focus scrolls the field into view.
 */
package com.belbetec.auth.screen.boarding2.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belbetec.auth.R
import com.belbetec.common.phone.PhoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@Suppress("ModifierReused")
@Composable
internal fun PhoneNumberTextField(
    modifier: Modifier = Modifier,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    phoneNumber: PhoneNumber,
    phoneNumberUtil: PhoneNumberUtil,
    onPhoneNumberChanged: (String) -> Unit,
    onCountryPickerRequested: () -> Unit,
    onActionButtonPressed: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    val filterRegex: Regex = remember { "^\\d+$".toRegex() }
    val phoneNumberState = remember { mutableStateOf("") }

    // Keyed on Unit, this runs once while the field stays in composition, so a later
    // phoneNumber.phoneNumber does not reset the text, and the onPhoneNumberChanged captured here
    // is the first one passed.
    LaunchedEffect(Unit) {
        phoneNumberState.value = phoneNumber.phoneNumber
        // snapshotFlow emits the seeded value first, so the caller gets its own number back once.
        // Typing "5" then "55" within 100 ms emits only "55", and a settled value equal to the
        // last one is dropped.
        snapshotFlow { phoneNumberState.value }
            .debounce(100)
            .distinctUntilChanged()
            .onEach { onPhoneNumberChanged(it) }
            .launchIn(this)
    }

    val country = phoneNumber.country

    // An empty field is never shown as an error, even when the number is invalid.
    val isWrongNumber = !phoneNumber.isValid() && phoneNumberState.value.isNotEmpty()

    OutlinedTextField(
        value = phoneNumberState.value,
        onValueChange = { v ->
            // Digits only, at most 15 of them
            if ((v.isEmpty() || v.matches(filterRegex)) && v.length <= 15) {
                // Any other edit is dropped and the old text stays; pasting "+375" fails the digit
                // check because of the plus sign.
                phoneNumberState.value = v
            }
        },
        label = {
            Text(
                text = stringResource(id = R.string.phone_number),
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    // bringIntoView is a suspend call and this callback is not a coroutine, so it
                    // runs in the passed scope.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
                // Reported on every focus change, both gaining and losing focus.
                onFocusChanged(focusState.hasFocus)
            },
        leadingIcon = {
            Row(
                modifier = Modifier
                    .clickable(onClick = onCountryPickerRequested)
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The prefix lives outside the text value, so it neither counts toward the
                // 15-digit limit nor goes out through onPhoneNumberChanged.
                Text(text = "+${country.prefix.first()}")
                Icon(
                    painter = painterResource(id = R.drawable.ic_drop_down),
                    contentDescription = null,
                )
            }
        },
        supportingText = {
            if (isWrongNumber) {
                Text(
                    text = stringResource(id = R.string.error_mobile_wrong_format),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                )
            }
        },
        isError = isWrongNumber,
        visualTransformation = PhoneNumberVisualTransformation(phoneNumberUtil, country.code),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = { onActionButtonPressed() },
        ),
        singleLine = true,
        maxLines = 1,
    )
}
