/*
 * Keeps its own copy of the typed digits, seeded once from phoneNumber, and forwards each accepted
 * edit to onPhoneNumberChanged. The phoneNumber passed on later compositions decides, through
 * isValid, whether the error shows. The country prefix is shown in the leading icon, outside the
 * text, and tapping it calls onCountryPickerRequested. When the field gains focus, it asks
 * bringIntoViewRequester, if one is given, to scroll the field into view on the caller's coroutine
 * scope.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.belbetec.auth.screen.boarding.phone

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.annotation.StringRes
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import kotlinx.coroutines.launch

/**
 * The phone number field of sign-in, sign-up and the new payment account: the country prefix
 * (tap to pick the country), digits only, at most 15, and an error line while the number that
 * phoneNumber holds is not valid. Every edit goes to onPhoneNumberChanged.
 */
@Composable
fun OutlinedPhoneNumberTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes label: Int = R.string.mobile_number,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester?,
    phoneNumber: PhoneNumber,
    phoneNumberUtil: PhoneNumberUtil,
    onPhoneNumberChanged: (String) -> Unit,
    onCountryPickerRequested: () -> Unit = {},
    onDone: () -> Unit = {},
    onNext: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // remember has no key, so a new phoneNumber from the caller does not replace what is in the
    // field; only typing changes it.
    val text = remember { mutableStateOf(phoneNumber.phoneNumber) }
    // An empty field never shows the error. With text "123" and an invalid number, the error line
    // and red outline appear, and clearing the field removes them.
    val isWrongNumber = !phoneNumber.isValid() && text.value.isNotEmpty()
    val country = phoneNumber.country

    // The phone keyboard offers symbols such as +, * and #, but the filter in onValueChange drops
    // any edit that contains them.
    OutlinedTextField(
        value = text.value,
        onValueChange = { value ->
            // An edit that is not all digits, or too long, is dropped whole.
            if (value.all { it.isDigit() } && value.length <= MAX_DIGITS) {
                // isDigit is Unicode-aware, so digits of other scripts pass too. A sixteenth digit
                // is refused, which leaves both the text and the caller unchanged.
                text.value = value
                onPhoneNumberChanged(value)
            }
        },
        enabled = enabled,
        label = { Text(text = stringResource(id = label)) },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.hasFocus && bringIntoViewRequester != null) {
                    // bringIntoView suspends, hence the launch; with a null requester, focus
                    // changes only reach onFocusChanged.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
                onFocusChanged(focusState.hasFocus)
            },
        leadingIcon = {
            Row(
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = onCountryPickerRequested)
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the first element of country.prefix is shown; when it is empty, the label
                // is a bare plus sign.
                Text(text = "+${country.prefix.firstOrNull() ?: ""}")
                Icon(painter = painterResource(id = R.drawable.ic_drop_down), contentDescription = null)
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
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }, onNext = { onNext() }),
        singleLine = true,
    )
}

/**
 * Counts only the digits typed in the field; the country prefix is shown separately and is not
 * included.
 */
private const val MAX_DIGITS = 15
