/*
 * Lets the user pick a payment provider and enter a phone number to add as an account. The
 * activity reads the theme flow and the view state flow from a Koin-provided view model and hands
 * the state, the phone parser and the view model's onAction to stateless composables. User input
 * travels back only as AddNewPaymentAccountViewEvent values through that callback. One-shot events
 * held in the state open the PIN dialog or close the screen. The dialog's answer comes back
 * through a fragment result listener keyed by DIALOG_PIN.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.belbetec.auth.screen.profile.account

import androidx.compose.foundation.ExperimentalFoundationApi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.auth.R
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.PinDialogConfirmProfileEditFragment
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belbetec.common.R as CommonR
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.belbetec.auth.screen.boarding.phone.OutlinedPhoneNumberTextField
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.common.api.errorMessage
import com.belbetec.design.R as DesignR
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Hosts the screen. It owns the view model and the fragment manager that the PIN dialog is shown
 * on, so both the dialog and its result listener live here.
 */
class AddAccountNumberActivity : BaseActivity() {

    companion object {
        /**
         * Serves both as the dialog's request key in showDialog and as the key the result listener
         * filters on. The two must stay equal or the PIN result is never received.
         */
        private const val DIALOG_PIN: String = "pin_confirm"
        const val TAG: String = "AddAccountNumberActivity"
        const val RESULT: String = "${TAG}.RESULT"
        /**
         * Builds a plain intent with no extras. Nothing in this file reads any input from it.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, AddAccountNumberActivity::class.java)
    }

    /**
     * Resolved lazily by Koin on first access, which here is inside the result listener or
     * setContent, both after super.onCreate.
     */
    internal val viewModel: AddAccountViewModel by viewModel()

    /**
     * The listener is registered before setContent with this activity as lifecycle owner. Results
     * are delivered only while the activity is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A confirmed, non-blank PIN from the dialog triggers the save.
        supportFragmentManager.setFragmentResultListener(
            DIALOG_PIN,
            this@AddAccountNumberActivity
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                // The entered PIN is read only to check that it is non-blank. Its value is not
                // passed on, and the save event carries no PIN.
                DIALOG_PIN -> {
                    val pin = result.getString("arg_entered_pin")
                    if (!pin.isNullOrBlank()) {
                        viewModel.onAction(AddNewPaymentAccountViewEvent.OnSaveClicked)
                    }
                }
            }
        }

        setContent {
            // Until the preference flow emits, the screen renders in the dark theme because the
            // initial value is true.
            val themeState by viewModel.themePreferenceStorage.darkTheme()
                .collectAsState(initial = true)
            MBAppTheme(themeState) {
                // A default-constructed state is shown until the view model's flow delivers its
                // first value.
                val viewState: AddNewPaymentAccountViewState by viewModel.viewState.collectAsState(
                    initial = AddNewPaymentAccountViewState()
                )

                // Hands the pending ask-PIN event and the view model's consume callback to
                // EventEffect. The block below opens the PIN dialog.
                EventEffect(
                    event = viewState.askPinCodeEvent,
                    onConsumed = viewModel::onAskPinCodeEventConsumed,
                ) {
                    // Shows the dialog under the same DIALOG_PIN key the listener in onCreate
                    // waits on. The trailing lambda supplies the fragment to show.
                    PinConfirmDialog.showDialog(
                        supportFragmentManager,
                        CommonR.drawable.ic_arrow_back_white_24dp,
                        R.string.dialog_title_confirm_profile_edit,
                        DIALOG_PIN,
                        Bundle(),
                    ) { PinDialogConfirmProfileEditFragment() }
                }
                // The close event is handled in the same way as the PIN event, with consumption
                // reported to the view model.
                EventEffect(
                    event = viewState.closeEvent,
                    onConsumed = viewModel::onCloseEventConsumed,
                ) {
                    // Finishes without calling setResult. The contract's parseResult ignores the
                    // result code in any case.
                    finish()
                }

                // Receives only state and callbacks, so the same composable can be previewed
                // without an activity.
                AddNewPaymentAccountActivityContent(
                    viewState,
                    viewModel.phoneNumberUtil,
                    viewModel::onAction,
                )
            }
        }
    }

}

/**
 * Draws the whole form from viewState alone and reports every user input as an event through
 * action. It holds no state of its own beyond a remembered coroutine scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddNewPaymentAccountActivityContent(
    viewState: AddNewPaymentAccountViewState,
    phoneNumberUtil: PhoneNumberUtil,
    action: (AddNewPaymentAccountViewEvent) -> Unit,
) {
    // Only the top inset from the scaffold is applied, plus 16dp. The bottom padding is fixed at
    // 0dp.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.add_new_wallet_screen_title)) },
                navigationIcon = {
                    IconButton({ action(AddNewPaymentAccountViewEvent.ExitWithoutSaving) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                }
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 16.dp,
                        top = contentPadding.calculateTopPadding() + 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.add_new_wallet_title),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 24.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        lineHeight = 32.sp
                    )
                )
                Spacer(Modifier.size(16.dp))
                Text(
                    text = stringResource(R.string.add_new_wallet_select_provider),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        lineHeight = 16.sp
                    )
                )

                // One provider chip is drawn per entry in paymentMethods, 16dp apart. An empty
                // list leaves this row empty.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An entry counts as selected when it equals selectedPaymentMethod, so at most
                    // one chip is highlighted. None is highlighted while the selection is null.
                    viewState.paymentMethods.forEach { paymentMethod ->
                        AddNewPaymentAccountProviderItem(
                            paymentMethod = paymentMethod,
                            selected = paymentMethod == viewState.selectedPaymentMethod,
                            onSelected = {
                                // Tapping the selected provider again clears the selection
                                action(
                                    AddNewPaymentAccountViewEvent.OnPaymentMethodSelected(
                                        paymentMethod.takeIf { it != viewState.selectedPaymentMethod }
                                    )
                                )
                            }
                        )
                    }
                }

                Spacer(Modifier.size(16.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The icon beside the phone field follows the selection. The provider logo
                        // is used only when a provider is selected and its logo id is not
                        // ResourcesCompat.ID_NULL. Otherwise a generic smartphone icon is tinted
                        // with onSurface.
                        val selectedItem = viewState.selectedPaymentMethod
                        Box(modifier = Modifier
                            .padding(top = 12.dp)
                            .size(width = 24.dp, height = 48.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            if (selectedItem != null && selectedItem.logo != ResourcesCompat.ID_NULL) {
                                Image(
                                    painter = painterResource(selectedItem.logo),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                )
                            } else {
                                Image(
                                    imageVector = Icons.Filled.Smartphone,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                                )
                            }
                        }
                    }
                    // onDone sends OnSaveClicked without checking isValid or isLoading, unlike the
                    // Save button. The handler receives these saves whatever the state is.
                    // Errors reach the user only through viewState.error.
                    OutlinedPhoneNumberTextField(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        label = R.string.add_new_wallet_phone_number_hint,
                        coroutineScope = rememberCoroutineScope(),
                        bringIntoViewRequester = null,
                        phoneNumber = viewState.phoneNumber,
                        phoneNumberUtil = phoneNumberUtil,
                        onPhoneNumberChanged = { phoneNumber ->
                            action(AddNewPaymentAccountViewEvent.OnPhoneNumberChanged(phoneNumber))
                        },
                        onDone = {
                            action(AddNewPaymentAccountViewEvent.OnSaveClicked)
                        },
                    )
                }
                Spacer(Modifier.size(16.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth()
                )

                // Maps known server error codes to local strings and falls back to
                // error.errorMessage() for any other code. For example, accountNumberInvalid with
                // Natcash selected gives error_number_is_not_natcash, while the same code with
                // HPay selected falls through to errorMessage().
                viewState.error?.let { error ->
                    val errorText = when (error.errorCode) {
                        "error.paymentMethod.maxAccountNumbersLimitReached" -> when {
                            // The limit message puts the selected provider's title in place of the
                            // literal {paymentMethod} token. The equality check in this branch
                            // means selectedPaymentMethod is non-null where !! is applied.
                            viewState.selectedPaymentMethod == ProfileItemAccountType.Moncash -> stringResource(
                                R.string.error_accounts_limit_is_reached
                            ).replace("{paymentMethod}", stringResource(viewState.selectedPaymentMethod!!.title))

                            viewState.selectedPaymentMethod == ProfileItemAccountType.Natcash -> stringResource(
                                R.string.error_accounts_limit_is_reached
                            ).replace("{paymentMethod}", stringResource(viewState.selectedPaymentMethod!!.title))

                            else -> error.errorMessage()
                        }

                        "error.paymentMethod.accountNumberInvalid" -> when (viewState.selectedPaymentMethod) {
                            ProfileItemAccountType.Moncash -> stringResource(R.string.error_number_is_not_moncash)
                            ProfileItemAccountType.Natcash -> stringResource(R.string.error_number_is_not_natcash)
                            else -> error.errorMessage()
                        }

                        "error.paymentMethod.accountNumberExists" -> {
                            // This code gets the same message whichever provider is selected, and
                            // it ignores the server text.
                            stringResource(R.string.error_number_already_in_use)
                        }

                        else -> error.errorMessage()
                    }
                    Spacer(Modifier.size(16.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // While an error is shown, the spinner sits beside its text.
                        if (viewState.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(36.dp),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                        Text(
                            text = errorText,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.error,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                                lineHeight = 24.sp
                            )
                        )
                    }
                }

                // This spinner appears only when there is no error. Together with the one in the
                // error row, exactly one spinner shows whenever isLoading is true.
                if (viewState.isLoading && viewState.error == null) {
                    Spacer(Modifier.size(16.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                Spacer(Modifier.size(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Enabled only when the state reports a valid entry and no request is in
                    // flight. This blocks repeated taps while loading.
                    Button(
                        onClick = { action(AddNewPaymentAccountViewEvent.OnSaveClicked) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = viewState.isValid && !viewState.isLoading,
                    ) {
                        Text(
                            text = stringResource(R.string.base_label_save),
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    )
}


/**
 * Draws one selectable provider chip: a logo in a 48dp primary-colored circle above the provider
 * title. Selection only changes the logo's size.
 */
@Composable
fun AddNewPaymentAccountProviderItem(
    paymentMethod: ProfileItemAccountType,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    // Despite its name, the animated value sizes the logo image, not any corner. Selecting shrinks
    // the logo from 48dp to 36dp linearly over 300ms, leaving a 6dp ring of the circle on each
    // side. Deselecting grows it back to fill the circle.
    val animateCardRoundCorners = animateDpAsState(
        targetValue = if (selected) 36.dp else 48.dp,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearEasing
        ),
        label = "CardRoundCornersAnimation"
    )
    // The 8dp clip comes before clickable, so the touch ripple is confined to the rounded shape.
    // The padding sits inside the clickable area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onSelected() }
            .padding(8.dp)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Providers with no logo get an empty 48dp spacer instead. Their titles then line up with
        // the chips that do have a logo.
        if (paymentMethod.logo != ResourcesCompat.ID_NULL) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        MaterialTheme.colorScheme.primary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(paymentMethod.logo),
                    contentDescription = null,
                    modifier = Modifier.size(animateCardRoundCorners.value)
                )
            }
        } else {
            Spacer(Modifier.size(48.dp))
        }

        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(paymentMethod.title),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Previews the form in its default state with a no-op action. remember keeps a single
 * PhoneNumberUtil instance across recompositions.
 */
@Preview
@Composable
private fun AddNewPaymentAccountActivityContentPreview() {
    MBAppTheme {
        val context = LocalContext.current
        AddNewPaymentAccountActivityContent(
            viewState = AddNewPaymentAccountViewState(),
            phoneNumberUtil = remember { PhoneNumberUtil.createInstance(context) },
            action = {},
        )
    }
}

/**
 * Shows three chips with only the middle one selected, so both logo sizes can be compared side by
 * side.
 */
@Preview
@Composable
private fun AddNewPaymentAccountProviderItemPreview() {
    MBAppTheme {
        Row {
            AddNewPaymentAccountProviderItem(
                paymentMethod = ProfileItemAccountType.Moncash,
                selected = false,
                onSelected = {}
            )
            AddNewPaymentAccountProviderItem(
                paymentMethod = ProfileItemAccountType.Natcash,
                selected = true,
                onSelected = {}
            )
            AddNewPaymentAccountProviderItem(
                paymentMethod = ProfileItemAccountType.HPay,
                selected = false,
                onSelected = {}
            )
        }
    }
}
