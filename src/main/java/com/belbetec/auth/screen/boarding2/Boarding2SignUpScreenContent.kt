/*
 * Builds the boarding sign-up form in Compose: a phone field, a four-character PIN, an optional
 * invitation code, an age checkbox, create-account and sign-in buttons, and a policy link. Most
 * values come from the caller and go back through callbacks. The PIN and invitation code are
 * instead held locally and reported through debounced snapshot flows, so the caller gets a value
 * about 100 ms after typing pauses. The policy link is tagged with its URL by appendLink, and
 * onLinkClick reads that URL back at the tapped offset and passes it to onLinkClicked.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.R
import com.belbetec.auth.article.Article
import com.belbetec.auth.article.getArticleLink
import com.belbetec.auth.screen.boarding2.logo.BelbetecLogoSmall
import com.belbetec.auth.screen.boarding2.phone.PhoneNumberTextField
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton
import com.belbetec.design.theme.BelbetecAppTheme
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Only the PIN, the invitation code and the two visibility flags are local state. The age checkbox
 * and the enabled state of the buttons follow is18YearsOld and isSignUpAvailable, so they change
 * only after the caller recomposes with new values.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoardingSignUpScreenContent(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    phoneNumber: PhoneNumber,
    secretPin: String,
    is18YearsOld: Boolean,
    isSignUpAvailable: Boolean,
    signInViewState: Boarding2ViewModel.SignInViewState,
    phoneNumberUtil: PhoneNumberUtil,
    onPhoneNumberChanged: (String) -> Unit,
    onCountryPickerRequested: () -> Unit,
    onSignInPressed: () -> Unit,
    onSignUpPressed: () -> Unit,
    on18YearsOldChanged: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    onSecretPinChanged: (String) -> Unit,
    onInvitationCodeChanged: (String) -> Unit,
) {
    // Used so the keyboard's action key moves from the phone field to the PIN, and from the PIN to
    // the invitation code when that field is shown.
    val focusManager = LocalFocusManager.current

    // The vertical scroll gives bringIntoViewRequester on the phone field a scrollable ancestor
    // that it can scroll to show the field.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BelbetecLogoSmall()

        // Phone Number Input
        PhoneNumberTextField(
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            coroutineScope = coroutineScope,
            bringIntoViewRequest = bringIntoViewRequester,
            value = phoneNumber,
            phoneNumberUtil = phoneNumberUtil,
            onValueChanged = onPhoneNumberChanged,
            onShowCountryPicker = onCountryPickerRequested,
            onDone = { focusManager.moveFocus(FocusDirection.Next) },
            onSignInClick = { }
        )

        // Pin Input
        var password by remember { mutableStateOf("") }
        // Seed the local value once, then report debounced edits
        LaunchedEffect(Unit) {
            // Seeding happens once because the key is Unit, so a later change to secretPin from
            // the caller does not replace what the field shows. The seeded value is also the
            // flow's first emission, so it is reported back to the caller once.
            password = secretPin
            // Each change to password restarts the 100 ms debounce. Typing "1", "12", "123"
            // quickly sends only "123", and distinctUntilChanged drops a value equal to the
            // previous one. The collection runs in the effect's scope and ends when this
            // composable leaves composition.
            snapshotFlow { password }
                .debounce(100L)
                .distinctUntilChanged()
                .onEach { onSecretPinChanged(it) }
                .launchIn(this)
        }
        // Both flags use rememberSaveable, so they survive activity recreation. The PIN and code
        // values use plain remember and are seeded again from the caller's values.
        var passwordVisible by rememberSaveable { mutableStateOf(false) }
        var invitationCodeVisible by rememberSaveable { mutableStateOf(false) }
        // An edit that would make the text longer than 4 characters is dropped whole. With "1234"
        // showing, typing a fifth digit leaves "1234". The content is not checked for digits;
        // NumberPassword only picks the keyboard.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = password,
            onValueChange = { newPin -> if (newPin.length <= 4) password = newPin },
            label = { Text(text = "PIN") },
            placeholder = { Text(text = "0000") },
            supportingText = { Text(text = "4 digits") },
            visualTransformation =
            if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                if (invitationCodeVisible) {
                    // When the invitation field is shown, Next moves focus to it. Otherwise Next
                    // submits, but only while sign-up is available, and it does nothing if sign-up
                    // is not available.
                    focusManager.moveFocus(FocusDirection.Next)
                } else if (isSignUpAvailable) {
                    onSignUpPressed()
                }
            }),
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // Shows the open-eye icon while the PIN is visible and the crossed-out eye
                    // while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) {
                            Icons.Default.Visibility
                        } else {
                            Icons.Default.VisibilityOff
                        },
                        contentDescription = if (passwordVisible) {
                            "Hide password"
                        } else {
                            "Show password"
                        }
                    )
                }
            }
        )

        // Invitation code checkbox
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Unchecking reports an empty invitation code to the caller. Checking it shows the
            // field, which reports its current code again.
            Checkbox(
                checked = invitationCodeVisible,
                onCheckedChange = {
                    invitationCodeVisible = it
                    if (!it) {
                        onInvitationCodeChanged("")
                    }
                },
            )
            Text(
                text = stringResource(R.string.checkbox_i_have_an_invitation_code),
                modifier = Modifier.clickable {
                    // Tapping the label flips the same flag as the checkbox, going through this
                    // lambda rather than onCheckedChange.
                    invitationCodeVisible = !invitationCodeVisible
                }
            )
        }

        // Invitation Code Input
        var invCode by remember { mutableStateOf("") }
        // Seed the local value once, then report debounced edits
        LaunchedEffect(Unit) {
            // Seeded once from signInViewState.invitationCode. Later changes to that field in the
            // view state do not reach this text field.
            invCode = signInViewState.invitationCode
            // Same debounce and dedupe pipeline as the PIN. An empty string sent when the checkbox
            // is unchecked does not change invCode, so this flow does not re-send the code.
            snapshotFlow { invCode }
                .debounce(100L)
                .distinctUntilChanged()
                .onEach { onInvitationCodeChanged(it) }
                .launchIn(this)
        }
        // The field is in composition only while the checkbox is checked. Its typed value lives in
        // invCode, outside this block, so the value is kept across hide and show.
        if (invitationCodeVisible) {
            // This effect leaves composition with the field and starts again each time the field
            // reappears. That is how the current code gets re-sent after unchecking sent an empty
            // one.
            LaunchedEffect(Unit) { onInvitationCodeChanged(invCode) }
            // The length is checked before uppercasing. Typing "abc" stores "ABC", and an edit
            // that would reach 11 characters, such as a long paste, is rejected rather than cut
            // down.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = invCode,
                onValueChange = { newCode -> if (newCode.length <= 10) invCode = newCode.uppercase() },
                label = { Text(text = "Invitation code") },
                placeholder = { Text(text = "ABCDEFGHIJ") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    if (isSignUpAvailable) {
                        // The last field's Next submits only while sign-up is available. The error
                        // flag and supporting text both come from
                        // signInViewState.invitationCodeError.
                        onSignUpPressed()
                    }
                }),
                singleLine = true,
                isError = signInViewState.invitationCodeError != null,
                supportingText = { signInViewState.invitationCodeError?.let { Text(it) } }
            )
        }

        // 18+ years old checkbox
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Checking the box only asks the caller for a change; the box follows is18YearsOld.
            Checkbox(
                checked = is18YearsOld,
                onCheckedChange = { on18YearsOldChanged(it) },
            )
            Text(
                text = stringResource(R.string.checkbox_i_am_at_least_18_years_old),
                modifier = Modifier.clickable {
                    // Sends the opposite of the current caller value, so tapping the label toggles
                    // just like the box.
                    on18YearsOldChanged(!is18YearsOld)
                }
            )
        }

        // Create account button
        Spacer(modifier = Modifier.height(8.dp))
        // Shares its enabled rule with the keyboard submit paths above, which check
        // isSignUpAvailable themselves.
        BelbetecFilledButton(
            text = stringResource(R.string.button_create_account),
            isEnabled = isSignUpAvailable,
            modifier = Modifier.fillMaxWidth(),
            onClick = onSignUpPressed
        )

        // OR Text
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Equal weights split the width left beside the text evenly between the two lines.
            Divider(modifier = Modifier
                .weight(0.5f)
                .padding(end = 16.dp))
            Text(text = stringResource(R.string.or))
            Divider(modifier = Modifier
                .weight(0.5f)
                .padding(start = 16.dp))
        }

        // Sign in button
        Spacer(modifier = Modifier.height(8.dp))
        BelbetecOutlinedButton(
            text = stringResource(R.string.button_sign_in),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSignInPressed
        )

        // Policy links
        Spacer(modifier = Modifier.height(8.dp))
        // The lead-in text uses the onSurface color. The link part uses primary color in bold, and
        // only the link part carries an annotation.
        val annotatedText = buildAnnotatedString {
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
                // The added space keeps the lead-in and the link text apart.
                append(stringResource(R.string.follow_policy2_message) + " ")
            }
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
            ) {
                val linkString = stringResource(R.string.follow_policy2_link)
                // The resolved article URL becomes the annotation that onLinkClick reads on a tap.
                appendLink(linkString, getArticleLink(LocalContext.current, Article.GAMING_POLICY))
            }
        }
        // onClick receives the character offset that was tapped. Offsets in the lead-in match no
        // annotation, so tapping there calls nothing.
        ClickableText(
            text = annotatedText,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp
            ),
            onClick = { offset -> annotatedText.onLinkClick(offset) { onLinkClicked(it) } }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** Appends [linkText] annotated with [linkUrl] as both tag and value. */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    // Using the URL as both tag and value means readers can match on either one. pop closes the
    // annotation so it covers only linkText.
    pushStringAnnotation(
        tag = linkUrl,
        annotation = linkUrl
    )
    append(linkText)
    pop()
}

/**
 * Looks up string annotations covering the single offset, with any tag, and passes the first one's
 * value to onClick. If no annotation covers the offset, onClick is not called. For example, in
 * "Read policy" with the annotation on "policy", offset 6 hits the annotation but offset 2 does
 * not.
 */
fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    getStringAnnotations(
        start = offset,
        end = offset
    ).firstOrNull()?.let { annotation ->
        onClick(annotation.item)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLight() {
    BelbetecAppTheme {
    }
}
