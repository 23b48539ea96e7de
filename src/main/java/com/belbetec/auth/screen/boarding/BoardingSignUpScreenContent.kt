/*
 * Renders the sign-up form: a phone field, a 4-digit secret PIN, an optional invitation code, an
 * 18+ confirmation, the create-account and sign-in buttons, and a policy link. The caller owns the
 * phone number, the age flag and the sign-up enablement, and gets every change back through
 * callbacks. The PIN and invitation code are edited in local state first. Each is seeded once from
 * the caller's values and then reported back through a debounced snapshotFlow. The two helper
 * extensions at the end tag link text with its URL and turn a tap offset back into that URL.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.belbetec.auth.screen.boarding.logo.BelbetecLogoSmall
import com.belbetec.auth.screen.boarding.phone.OutlinedPhoneNumberTextField
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.button.BelbetecOutlinedButton
import com.belbetec.design.mb.theme.MBAppTheme

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun BoardingSignUpScreenContent(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    phoneNumber: PhoneNumber,
    secretPin: String,
    is18YearsOld: Boolean,
    isSignUpEnabled: Boolean,
    isPhoneEnabled: Boolean,
    signInViewState: BoardingViewModel.SignInViewState,
    phoneNumberUtil: PhoneNumberUtil,
    onPhoneNumberChanged: (String?) -> Unit,
    onCountryPickerRequested: () -> Unit,
    onSignInPressed: () -> Unit,
    onSignUpPressed: () -> Unit,
    on18YearsOldChanged: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
    onSecretPinChanged: (String) -> Unit,
    onInvitationCodeChanged: (String) -> Unit,
) = Column(
    modifier = Modifier
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    val focusManager = LocalFocusManager.current

    BelbetecLogoSmall()

    // The same requester is both attached as a modifier and passed in, so the phone field can
    // scroll itself into view inside the vertically scrolling Column. The IME Next action hands
    // focus to the next focusable field.
    OutlinedPhoneNumberTextField(
        Modifier.bringIntoViewRequester(bringIntoViewRequester),
        enabled = isPhoneEnabled,
        coroutineScope = coroutineScope,
        bringIntoViewRequester = bringIntoViewRequester,
        phoneNumber = phoneNumber,
        phoneNumberUtil = phoneNumberUtil,
        onPhoneNumberChanged = onPhoneNumberChanged,
        onCountryPickerRequested = onCountryPickerRequested,
        onNext = {
            focusManager.moveFocus(FocusDirection.Next)
        },
        onFocusChanged = {},
    )

    // This is the text the field shows. The caller sees it only through the flow below. Because
    // the effect is keyed on Unit, secretPin is copied in once when this composable enters
    // composition, and later changes to the parameter are not copied into the field.
    val secretPinState = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        secretPinState.value = secretPin
        // Typing "1" then "12" within 100 ms emits only "12". If the seed value comes back
        // unchanged, distinctUntilChanged stops it from being sent twice.
        snapshotFlow { secretPinState.value }
            .debounce(100)
            .distinctUntilChanged()
            .onEach { onSecretPinChanged(it) }
            .launchIn(this)
    }

    // The visibility toggle and the invitation checkbox survive configuration changes through
    // rememberSaveable. The PIN text itself is re-seeded from secretPin instead.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }

    val hasInvitationCode = rememberSaveable { mutableStateOf(false) }

    OutlinedTextField(
        value = secretPinState.value,
        onValueChange = { newText ->
            // Limit to 4 characters
            if (newText.length <= 4) {
                // Any edit longer than 4 characters is rejected whole. Pasting "12345" into an
                // empty field leaves it empty; nothing is truncated.
                secretPinState.value = newText
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.label_secret_pin)) },
        placeholder = { Text(text = stringResource(R.string.placeholder_secret_pin)) },
        trailingIcon = {
            val image = if (passwordVisible.value)
                Icons.Filled.Visibility
            else Icons.Filled.VisibilityOff

            val description = if (passwordVisible.value) "Hide password" else "Show password"

            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                // Tapping flips passwordVisible, which also switches visualTransformation below
                // between plain text and masked dots.
                Icon(imageVector = image, contentDescription = description)
            }
        },
        supportingText = { Text(text = stringResource(R.string.supporting_text_secret_pin)) },
        visualTransformation = if (passwordVisible.value)
            VisualTransformation.None
        else
            PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = {
            when {
                // The order matters. While the invitation field is shown, Next moves focus there.
                // Otherwise it submits only if sign-up is enabled, and if neither holds the key
                // does nothing.
                hasInvitationCode.value -> {
                    focusManager.moveFocus(FocusDirection.Next)
                }

                isSignUpEnabled -> {
                    onSignUpPressed()
                }
            }
        }),
        singleLine = true,

    )

    Spacer(modifier = Modifier.height(8.dp))

    // This is the local text of the invitation field. It is reset to "" whenever the checkbox ends
    // up unchecked.
    val invitationCode = remember { mutableStateOf("") }

    // Checkbox para el invitation code
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checking the box only reveals the field. Unchecking it also wipes both the local and the
        // reported code.
        Checkbox(
            checked = hasInvitationCode.value,
            onCheckedChange = {
                hasInvitationCode.value = it
                // Si se desmarca, limpió el código de invitación
                if (!it) {
                    // Sends the clear at once, skipping the 100 ms debounce. The field's local
                    // text is cleared too.
                    invitationCode.value = ""
                    onInvitationCodeChanged("")
                }
            })
        Text(
            text = stringResource(R.string.checkbox_i_have_an_invitation_code),
            modifier = Modifier.clickable {
                // The label toggles the same flag as the checkbox. When the result is unchecked,
                // it runs the same clearing steps.
                hasInvitationCode.value = !hasInvitationCode.value
                if (!hasInvitationCode.value) {
                    invitationCode.value = ""
                    onInvitationCodeChanged("")
                }
            })
    }

    // Campo de código de invitación - solo visible si el checkbox está marcado
    // Same pattern as the PIN: the field is seeded once from the view state, and edits reach
    // onInvitationCodeChanged only after 100 ms without further typing. distinctUntilChanged drops
    // repeats, such as the seed being sent back unchanged.
    LaunchedEffect(Unit) {
        // The seed is written even while the field is hidden, since the checkbox starts unchecked
        // unless it was restored.
        invitationCode.value = signInViewState.invitationCode
        snapshotFlow { invitationCode.value }
            .debounce(100)
            .distinctUntilChanged()
            .onEach { onInvitationCodeChanged(it) }
            .launchIn(this)
    }

    // The field exists in composition only while the flag is set. Hiding it does not clear its
    // text; only the checkbox and label handlers do.
    if (hasInvitationCode.value) {
        OutlinedTextField(
            value = invitationCode.value,
            onValueChange = { newText ->
                // Convertir a mayúsculas y limitar a 10 caracteres
                if (newText.length <= 10) {
                    // The 10-character check runs on the raw input before uppercasing. Typing
                    // "abc12" stores "ABC12".
                    invitationCode.value = newText.uppercase()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = stringResource(R.string.label_invitation_code)) },
            placeholder = { Text(text = stringResource(R.string.placeholder_invitation_code)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                if (isSignUpEnabled) {
                    onSignUpPressed()
                }
            }),
            singleLine = true,
            isError = signInViewState.invitationCodeError != null,
            supportingText = {
                if (signInViewState.invitationCodeError != null) {
                    // Any non-null error from the view state is shown here, and isError draws the
                    // field in its error style.
                    Text(text = signInViewState.invitationCodeError)
                }
            }
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Age state belongs to the caller. The checkbox only reports the requested value and shows
        // a change once is18YearsOld comes back updated.
        Checkbox(
            checked = is18YearsOld,
            onCheckedChange = { on18YearsOldChanged(it) },
        )
        Text(
            text = stringResource(id = R.string.checkbox_i_am_at_least_18_years_old),
            modifier = Modifier.clickable {
                // A tap on the label asks for the opposite of the current value, so it behaves
                // like tapping the box.
                on18YearsOldChanged(!is18YearsOld)
            },
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

    // The caller's isSignUpEnabled drives this button. The same flag gates the IME submits from
    // the PIN and invitation fields.
    BelbetecFilledButton(
        text = stringResource(id = R.string.button_create_account),
        modifier = Modifier.fillMaxWidth(),
        enabled = isSignUpEnabled,
        onClick = onSignUpPressed,
    )

    Spacer(modifier = Modifier.height(8.dp))

    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two equal weights of 0.5 split the width left over by the "or" text evenly between
        // the two lines.
        Divider(modifier = Modifier
            .weight(0.5f)
            .padding(end = 16.dp))
        Text(text = stringResource(R.string.or))
        Divider(modifier = Modifier
            .weight(0.5f)
            .padding(start = 16.dp))
    }

    Spacer(modifier = Modifier.height(8.dp))

    BelbetecOutlinedButton(
        text = stringResource(id = R.string.button_sign_in),
        modifier = Modifier.fillMaxWidth(),
        onClick = onSignInPressed
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The plain message is drawn in onSurface with a trailing space. The link text that follows is
    // bold in primary and carries the gaming-policy URL as an annotation.
    val annotatedString2 = buildAnnotatedString {
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
            append(stringResource(R.string.follow_policy2_message) + " ")
        }
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold
            )
        ) {
            appendLink(
                linkText = stringResource(R.string.follow_policy2_link),
                linkUrl = LocalContext.current.getArticleLink(Article.GAMING_POLICY)
            )
        }
    }

    // ClickableText reports the tapped character offset, and onLinkClick maps it to a URL. Taps on
    // the plain message find no annotation and do nothing.
    ClickableText(
        text = annotatedString2,
        onClick = { annotatedString2.onLinkClick(it, onLinkClicked) },
        style = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    )

    Spacer(modifier = Modifier.height(16.dp))
}

@Preview
@Composable
private fun PreviewLight() {
    MBAppTheme {
    }
}

/**
 * The URL is used as both the tag and the value. pop() closes the annotation right after linkText,
 * so only those characters carry it. Without the pop, text appended later would also resolve to
 * this link.
 */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    // The lookup takes the first annotation covering the offset, whatever its tag. If none covers
    // it, onClick is not called.
    getStringAnnotations(offset, offset).firstOrNull()?.let {
        onClick(it.item)
    }
}
