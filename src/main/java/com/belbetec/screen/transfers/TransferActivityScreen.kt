/*
 * Draws a points-transfer form from an immutable TransferViewState and sends every user input back
 * through the single action callback as a TransferAction, so the shown values change only when a
 * new viewState arrives. The form holds a phone field, an amount field with a validation line, and
 * a transfer button. A full-screen Lottie overlay covers the form while loading. The country
 * picker is opened by a one-shot event: it is copied into local state and the bottom sheet stays
 * up until a country is picked or the sheet is dismissed. A shared FocusRequester moves the cursor
 * from the phone field's Done key to the amount field.
 */
package com.belbetec.screen.transfers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.auth.screen.boarding.phone.OutlinedPhoneNumberTextField
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.design.component.keyvaluepicker.KeyValuePickerBottomSheet
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.screen.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Keeps only two pieces of UI state itself: the focus requester and the open picker event.
 * Everything else is read from viewState, and each lambda passed down is wrapped in
 * remember(action) so child composables get the same callback instance across recompositions while
 * action stays the same.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun TransferActivityScreen(
    onBackPressed: () -> Unit,
    viewState: TransferViewState,
    phoneNumberUtil: PhoneNumberUtil,
    action: (TransferAction) -> Unit,
) {
    // Remembered so the raw animation resource is not reloaded on every recomposition; only the
    // loading overlay at the bottom of this function uses it.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim),
    )

    // Shared by two places: the phone field's onDone calls requestFocus on it, and the amount
    // BasicTextField attaches it through Modifier.focusRequester. It only takes effect once that
    // modifier is in the composition.
    val requester = remember { FocusRequester() }
    // A non-null value means the country sheet is visible; both the dismiss and the select
    // callbacks set it back to null to close the sheet.
    val showCountriesPicker = remember { mutableStateOf<OpenCountryPickerEvent?>(null) }

    // Each openCountryPicker event is handled once, and onConsumed reports
    // OnOpenCountryPickerEventConsumed back. The sheet reads the copy stored in
    // showCountriesPicker, not viewState.openCountryPicker, so it stays open whatever the state
    // does after consumption.
    EventEffect(
        event = viewState.openCountryPicker,
        onConsumed = remember(action) {
            { action(TransferAction.OnOpenCountryPickerEventConsumed) }
        },
    ) {
        // Storing the event itself keeps its countries list and selectedCountry available to the
        // bottom sheet below.
        showCountriesPicker.value = it
    }

    // The Box stacks the scaffold and the loading overlay, and the overlay is declared last so it
    // draws on top. imePadding shrinks the whole box by the keyboard height so the form and button
    // stay above the soft keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
    ) {
        // The content column below works out the scaffold's start and end insets with a fixed
        // LayoutDirection.Ltr and adds 16.dp on each side; top and bottom use the insets
        // unchanged.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) {
                            // No content description is given, so accessibility services get no
                            // label for this back button.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            }
        ) { paddings ->
            Column(
                modifier = Modifier
                    .padding(
                        start = paddings.calculateStartPadding(LayoutDirection.Ltr) + 16.dp,
                        top = paddings.calculateTopPadding(),
                        end = paddings.calculateEndPadding(LayoutDirection.Ltr) + 16.dp,
                        bottom = paddings.calculateBottomPadding(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The background is applied before padding, so the 16.dp inner padding falls
                // inside the rounded surfaceVariant card rather than outside it.
                Column(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surfaceVariant,
                            shape = RoundedCornerShape(12.dp),
                        )
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Header row layout: icon, label, then a weighted spacer that pushes the
                    // balance group to the far end of the card.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_balance_available_to_transfer),
                            contentDescription = null,
                            modifier = Modifier,
                            tint = MaterialTheme.colorScheme.onSurface,
                        )

                        Text(
                            text = stringResource(R.string.available_to_transfer),
                            modifier = Modifier.padding(start = 16.dp, top = 0.dp),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                letterSpacing = 0.75.sp,
                                lineHeight = 17.sp,
                            ),
                        )

                        // weight(1f) takes all the width the icon, label and balance do not use;
                        // without it the balance would sit right after the label.
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )

                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 0.dp)
                                .wrapContentSize(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // availableToTransfer is shown exactly as given, so any formatting of
                            // the number must already be done in the view state.
                            Text(
                                text = viewState.availableToTransfer,
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 28.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    lineHeight = 36.sp,
                                ),
                            )

                            // The unit beside the balance is always CurrencyViewCurrency.Points,
                            // whatever the state holds.
                            CurrencyViewCompose(
                                currency = CurrencyViewCurrency.Points,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.size(16.dp))

                    // Both are created here and passed to the phone field, and remember keeps the
                    // same BringIntoViewRequester across recompositions.
                    val coroutineScope = rememberCoroutineScope()
                    val bringIntoViewRequester = remember { BringIntoViewRequester() }
                    // Controlled field: it shows viewState.phoneNumber and reports each edit as
                    // OnPhoneNumberChanged, so the text on screen only changes once the state
                    // echoes the edit back.
                    OutlinedPhoneNumberTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        enabled = true,
                        coroutineScope = coroutineScope,
                        bringIntoViewRequester = bringIntoViewRequester,
                        phoneNumber = viewState.phoneNumber,
                        phoneNumberUtil = phoneNumberUtil,
                        onPhoneNumberChanged = remember(action) {
                            { phone ->
                                action(TransferAction.OnPhoneNumberChanged(phone))
                            }
                        },
                        onCountryPickerRequested = remember(action) {
                            {
                                // The picker is not opened directly; the request goes out as an
                                // action and comes back as viewState.openCountryPicker, which the
                                // EventEffect above turns into the sheet.
                                action(TransferAction.OnOpenCountryPickerPressed)
                            }
                        },
                        onDone = remember {
                            {
                                // Pressing Done on the phone keyboard moves focus to the amount
                                // field, so the user can go straight from the number to the
                                // amount.
                                requester.requestFocus()
                            }
                        },
                        onFocusChanged = remember { { _ -> } },
                    )

                    Text(
                        text = stringResource(R.string.hint_enter_name_or_phone_number),
                        modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 16.dp),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 20.sp,
                        ),
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // The placeholder and the text field share this Box at the same 48.sp size, so
                    // the grey "0" sits where typed digits will appear.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    ) {
                        // isBlank also counts whitespace-only text, so "  " still shows the "0"
                        // placeholder.
                        if (viewState.amountRaw.isBlank()) {
                            Text(
                                text = "0",
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 48.sp,
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                ),
                            )
                        }

                        // The TextFieldValue is rebuilt from amountRaw on every recomposition with
                        // the selection fixed at the end, so any cursor move or selection the user
                        // makes is undone; for "150" the cursor is always at index 3. Only
                        // value.text is forwarded, so if the state does not accept an edit, the
                        // field keeps showing the old text.
                        BasicTextField(
                            value = TextFieldValue(
                                text = viewState.amountRaw,
                                selection = TextRange(viewState.amountRaw.length)
                            ),
                            onValueChange = remember(action) {
                                { value ->
                                    action(TransferAction.OnAmountChanged(value.text))
                                }
                            },
                            modifier = Modifier
                                .focusRequester(requester),
                            textStyle = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 48.sp,
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium)),
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = remember(viewState, action) {
                                    {
                                        // The lambda reads viewState when it was created, which is
                                        // why remember is keyed on viewState as well; each new
                                        // state makes a new lambda with the current isValid. This
                                        // check matches the button's enabled flag, so the keyboard
                                        // cannot submit what the button would block.
                                        if (viewState.isValid) {
                                            action(TransferAction.OnTransferClicked)
                                        }
                                    }
                                },
                            ),
                            singleLine = true,
                            maxLines = 1,
                            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurfaceVariant),
                        )
                    }

                    // Caption shown under the amount in every state.
                    Text(
                        text = stringResource(R.string.top_up_purchase_amount),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 22.sp,
                        ),
                    )

                    Spacer(modifier = Modifier.size(8.dp))

                    // The when is an expression with no else branch, so the compiler requires a
                    // branch for every ValidationState and for null; adding a state means choosing
                    // its message here.
                    Text(
                        text = when (viewState.amountValidation) {
                            // The only message taken from the shared base resources rather than
                            // this module's strings.
                            MoneyFieldValidator.ValidationState.NotEnoughMoney -> {
                                stringResource(com.belbetec.playerapp.base.R.string.error_not_enough_cash)
                            }

                            // The error is hidden while the field is blank, so an untouched amount
                            // shows no error; "0" shows the message and "" shows an empty line.
                            MoneyFieldValidator.ValidationState.ZeroOrLess -> {
                                if (viewState.amountRaw.isNotBlank()) {
                                    stringResource(R.string.error_amount_should_be_more_than_zero)
                                } else {
                                    ""
                                }
                            }

                            // null means no validation result yet; like Valid, it gives empty
                            // text, so no error line is drawn.
                            MoneyFieldValidator.ValidationState.Valid,
                            null -> {
                                ""
                            }
                        },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.error,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                            lineHeight = 20.sp,
                        ),
                    )
                }

                Spacer(modifier = Modifier.size(16.dp))

                // Sends the same OnTransferClicked as the keyboard's Done action; what the
                // transfer does is left to whoever handles the action.
                Button(
                    onClick = remember(action) {
                        {
                            action(TransferAction.OnTransferClicked)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = viewState.isValid,
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text(text = stringResource(R.string.transfer))
                }
            }

            // Read into a local val so the null check smart-casts and the sheet below uses one
            // consistent event.
            val events = showCountriesPicker.value
            if (events != null) {
                // Each country becomes KeyValue(id, flag, title). defaultKey preselects the
                // event's selectedCountry id, or nothing when that is null.
                KeyValuePickerBottomSheet(
                    values = events.countries.map { KeyValue(it.id, it.flag, it.title) },
                    title = stringResource(com.belbetec.auth.R.string.select_a_country),
                    defaultKey = events.selectedCountry?.id,
                    onDismissRequest = remember(action) {
                        {
                            // Dismissing still sends OnCountrySelected, with null as the code, so
                            // the handler hears back for every picker it opened; the sheet is then
                            // closed locally.
                            action(TransferAction.OnCountrySelected(countryCode = null))
                            showCountriesPicker.value = null
                        }
                    },
                    onItemSelected = remember(action) {
                        { id ->
                            action(TransferAction.OnCountrySelected(id))
                            // Closing happens after the action is sent, in the same callback, so
                            // the sheet never stays open after a pick.
                            showCountriesPicker.value = null
                        }
                    },
                )
            }
        }

        // Shown only while isLoading is true, fading in and out over 300 ms; it sits over the
        // whole Box, scaffold included.
        AnimatedVisibility(
            visible = viewState.isLoading,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // Fills the screen with black at about half opacity (alpha 0x80) behind the animation,
            // and Color.Unspecified gives its content no set color.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified,
            ) {
                // Loops forever while visible; it stops only because AnimatedVisibility takes it
                // out of the composition when isLoading turns false.
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )
            }
        }
    }
}

/**
 * Preview in the dark theme with a default TransferViewState and a no-op action, so nothing reacts
 * to input.
 */
@Composable
@Preview
private fun PreviewDark() {
    MBAppTheme(dark = true) {
        // PhoneNumberUtil is built from the preview's LocalContext because the phone field needs a
        // real instance.
        TransferActivityScreen(
            onBackPressed = {},
            viewState = TransferViewState(),
            phoneNumberUtil = PhoneNumberUtil.createInstance(LocalContext.current),
            action = {},
        )
    }
}

/**
 * The same preview in the light theme, with the same default state and no-op callbacks.
 */
@Composable
@Preview
private fun PreviewLight() {
    MBAppTheme(dark = false) {
        TransferActivityScreen(
            onBackPressed = {},
            viewState = TransferViewState(),
            phoneNumberUtil = PhoneNumberUtil.createInstance(LocalContext.current),
            action = {},
        )
    }
}
