package com.belbetec.auth.screen.profile.account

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

class AddAccountNumberActivity : BaseActivity() {

    companion object {
        /**
         * Used both as the tag when showing the PIN dialog and as the request key the listener
         * filters on, so the two must stay equal.
         */
        private const val DIALOG_PIN: String = "pin_confirm"
        const val TAG: String = "AddAccountNumberActivity"
        const val RESULT: String = "${TAG}.RESULT"
        fun newIntent(context: Context): Intent =
            Intent(context, AddAccountNumberActivity::class.java)
    }

    internal val viewModel: AddAccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A confirmed, non-blank PIN from the dialog triggers the save.
        supportFragmentManager.setFragmentResultListener(
            DIALOG_PIN,
            this@AddAccountNumberActivity
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                DIALOG_PIN -> {
                    // This key must match the one the PIN dialog writes. The PIN itself is not
                    // forwarded; only its presence allows the save.
                    val pin = result.getString("arg_entered_pin")
                    if (!pin.isNullOrBlank()) {
                        viewModel.onAction(AddNewPaymentAccountViewEvent.OnSaveClicked)
                    }
                }
            }
        }

        setContent {
            // Dark colors are used until the stored preference emits its first value.
            val themeState by viewModel.themePreferenceStorage.darkTheme()
                .collectAsState(initial = true)
            MBAppTheme(useDarkColors = themeState) {
                val viewState: AddNewPaymentAccountViewState by viewModel.viewState.collectAsState(
                    initial = AddNewPaymentAccountViewState()
                )

                // Opens the PIN dialog; the save runs only after its result reaches the listener
                // registered above.
                EventEffect(
                    event = viewState.askPinCodeEvent,
                    onConsumed = viewModel::onAskPinCodeEventConsumed,
                ) {
                    PinConfirmDialog.showDialog(
                        supportFragmentManager,
                        CommonR.drawable.ic_arrow_back_white_24dp,
                        R.string.dialog_title_confirm_profile_edit,
                        DIALOG_PIN,
                        Bundle(),
                    ) { PinDialogConfirmProfileEditFragment() }
                }
                EventEffect(
                    event = viewState.closeEvent,
                    onConsumed = viewModel::onCloseEventConsumed,
                ) {
                    // Closes without calling setResult, so the caller always sees the default
                    // result code.
                    finish()
                }

                AddNewPaymentAccountActivityContent(
                    viewState,
                    viewModel.phoneNumberUtil,
                    viewModel::onAction,
                )
            }
        }
    }

}
