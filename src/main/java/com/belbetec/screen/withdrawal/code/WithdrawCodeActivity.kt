/*
 * Shows the withdrawal code for a requested amount and closes with or without success. newIntent
 * packs the amount, gateway and account number into the Intent, and the view model is built from
 * those extras the first time it is read. The Compose content renders the view model's state,
 * which also carries one-shot events. Each event is handled in an EventEffect and acknowledged
 * back to the view model; it finishes the screen, sets RESULT_OK or shows a dialog. Fragment
 * results from the accepted dialog and the PIN dialog come back here, and either close the screen
 * or ask the view model for a code.
 */
package com.belbetec.screen.withdrawal.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.screen.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

/**
 * Implementing the rejected-dialog listener lets that dialog close this screen through
 * onWithdrawRejectedDialogDismissed.
 */
class WithdrawCodeActivity : BaseActivity(), WithdrawRejectedDialogListener {

    companion object {

        /**
         * newIntent and the view model factory both use these keys, so changing one without the
         * other makes the factory throw.
         */
        private const val ARG_AMOUNT = "arg_amount"
        private const val ARG_PAYMENT_TYPE = "arg_type"
        private const val ARG_ACCOUNT_NUMBER = "arg_account_number"

        /**
         * Request key for the PIN fragment result; the listener registered under it reads the
         * entered PIN from the result bundle.
         */
        private const val DIALOG_PIN = "pin_confirm"

        /**
         * The amount goes in as a Serializable extra, which is why the factory reads it back with
         * getSerializableExtra.
         */
        fun newIntent(
            context: Context,
            amount: BigDecimal,
            type: PaymentGateway,
            accountNumber: String,
        ): Intent {
            val intent = Intent(context, WithdrawCodeActivity::class.java)
            intent.putExtra(ARG_AMOUNT, amount)
            intent.putExtra(ARG_PAYMENT_TYPE, type)
            intent.putExtra(ARG_ACCOUNT_NUMBER, accountNumber)
            return intent
        }
    }

    /**
     * The factory runs when viewModel is first read, inside setContent, so a missing or wrongly
     * typed extra throws a RuntimeException at that point. The screen therefore has to be started
     * through newIntent. parametersOf passes the values by position, so their order must match
     * what the view model definition expects.
     */
    internal val viewModel: WithdrawCodeViewModel by viewModel {
        // From API 33 the typed overload is used; older versions use the untyped call and as?, so
        // a value of another type becomes null and hits the throw.
        val amount = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ARG_AMOUNT, BigDecimal::class.java)
        } else {
            intent?.getSerializableExtra(ARG_AMOUNT) as? BigDecimal
        }) ?: throw RuntimeException(getString(R.string.error_amount_is_not_defined))
        val type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(ARG_PAYMENT_TYPE, PaymentGateway::class.java)
            } else {
                intent?.getSerializableExtra(ARG_PAYMENT_TYPE) as? PaymentGateway
            })
            ?: throw RuntimeException("Payment gateway is not correct.")

        // Only a missing extra throws; an empty account number passes through.
        val accountNumber = intent?.getStringExtra(ARG_ACCOUNT_NUMBER)
            ?: throw RuntimeException("Account number is not correct.")

        parametersOf(amount, type, accountNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val viewState = viewModel.viewState.collectAsState()
            val currency = viewModel.balancesDataSource.currency.collectAsState()
            // The initial value true keeps the dark theme until the preference first emits.
            val darkTheme = viewModel.themePreferenceStorage.darkTheme().collectAsState(true)

            EventEffect(
                event = viewState.value.onExit,
                onConsumed = { viewModel.onExitConsumed() },
                action = { finish() },
            )
            // RESULT_OK is set before finish so the caller sees success; the plain onExit path
            // keeps the default result, RESULT_CANCELED.
            EventEffect(
                event = viewState.value.onExitWithSuccess,
                onConsumed = { viewModel.onExitWithSuccessConsumed() },
                action = {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
            )
            // The amount carried by the event is shown in the accepted dialog; the listener for
            // "dialog_remittance_accepted" below closes the screen once a positive result comes
            // back.
            EventEffect(
                event = viewState.value.eventRemittanceAccepted,
                onConsumed = { viewModel.onRemittanceAcceptedConsumed() },
                action = { amount ->
                    WithdrawAcceptedDialog.showDialog(supportFragmentManager, amount)
                },
            )
            // Finishing after a rejection goes through onWithdrawRejectedDialogDismissed, and no
            // result is set.
            EventEffect(
                event = viewState.value.eventRemittanceRejected,
                onConsumed = { viewModel.onRemittanceRejectedConsumed() },
                action = {
                    WithdrawRejectedDialog().show(supportFragmentManager, "rejected")
                },
            )
            EventEffect(
                event = viewState.value.eventRequestRemittanceFailed,
                onConsumed = { viewModel.onRemittanceFailedConsumed() },
                action = { content ->
                    onRemittanceRequestFailed(this@WithdrawCodeActivity, currency, content)
                },
            )

            // Only the visible content is themed; the event effects above sit outside the theme.
            MBAppTheme(dark = darkTheme.value) {
                Scaffold { padding ->
                    WithdrawCodeContent(this@WithdrawCodeActivity, viewState, currency, padding)
                }
            }
        }

        // Registering with this activity as the lifecycle owner delivers results only while it is
        // started and drops the listener when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "dialog_remittance_accepted",
            this,
        ) { _, result ->
            val isSuccess = result.getBoolean("result_item").orFalse()
            if (isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Only the presence of a PIN matters here: a non-null PIN triggers a new code request, and
        // a null one closes the screen.
        supportFragmentManager.setFragmentResultListener(DIALOG_PIN, this) { requestKey, result ->
            if (requestKey == DIALOG_PIN) {
                val pin = result.getString("arg_entered_pin")

                if (pin != null) {
                    viewModel.requestWithdrawCode()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * The screen closes without setting a result, so the caller gets RESULT_CANCELED.
     */
    override fun onWithdrawRejectedDialogDismissed() {
        finish()
    }
}

/**
 * The withdrawal code for the amount; for an agent withdrawal, the time left before the code
 * expires. OK closes with success, back closes, and retry asks for a code again.
 */
@Composable
internal fun WithdrawCodeContent(
    activity: WithdrawCodeActivity,
    viewState: State<WithdrawCodeViewModel.ViewState>,
    currency: State<CurrencyViewCurrency>,
    padding: PaddingValues,
) {
    val state = viewState.value
    // Every button sends its WithdrawCodeAction through this bound reference to the view model.
    val action = activity.viewModel::onActionTriggered
    Column(
        modifier = Modifier.padding(padding).fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = state.amount.toMoneyFlooredFormat(), style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.onSurface)
            CurrencyViewCompose(currency = currency.value, color = MaterialTheme.colorScheme.onSurface)
        }
        // While loading, only the spinner shows. Once loading ends, a non-empty code is displayed;
        // an empty code offers a retry instead.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else if (state.withdrawalCode.isNotEmpty()) {
            Text(text = stringResource(R.string.label_your_remittance_code), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(text = state.withdrawalCode, style = MaterialTheme.typography.headlineLarge, color = MaterialTheme.colorScheme.primary)
            // timerInfo is in milliseconds. For example, 125000 gives 125 seconds, shown as
            // "2:05". A negative value shows the expired text only for BELBETEC and nothing for
            // other gateways.
            if (state.timerInfo >= 0) {
                val seconds = state.timerInfo / 1000
                Text(
                    text = stringResource(R.string.code_will_be_expired, "%d:%02d".format(seconds / 60, seconds % 60)),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            } else if (state.paymentGateway == PaymentGateway.BELBETEC) {
                Text(text = stringResource(R.string.code_is_expired), color = MaterialTheme.colorScheme.error)
            }
        } else {
            TextButton(onClick = { action(WithdrawCodeAction.Retry) }) {
                Text(text = stringResource(com.belbetec.common.R.string.try_again))
            }
        }
        // OK is disabled while a request is loading; cancel stays enabled in every state.
        TextButton(onClick = { action(WithdrawCodeAction.OnOKClicked) }, enabled = !state.isLoading) {
            Text(text = stringResource(com.belbetec.playerapp.base.R.string.button_ok))
        }
        TextButton(onClick = { action(WithdrawCodeAction.OnBackClicked) }) {
            Text(text = stringResource(com.belbetec.common.R.string.button_cancel))
        }
    }
}

/**
 * A failed code request: the server's message in the error dialog.
 */
internal fun onRemittanceRequestFailed(
    activity: WithdrawCodeActivity,
    currency: State<CurrencyViewCurrency>,
    error: ApiError,
) {
    // The dialog shows only the text that errorMessage() extracts from the ApiError, on the same
    // fragment manager as the screen's other dialogs.
    WithdrawErrorDialog.showDialog(activity.supportFragmentManager, error.errorMessage())
}
