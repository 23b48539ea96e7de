/*
 * Hosts the screen where the user picks a payment method from a two-column grid, enters an amount
 * and submits a remittance. onCreate binds the layout and subscribes to the view model's currency,
 * payment-method, balance, amount and one-shot view-state streams. The proceed button asks the
 * view model to validate. Each resulting ViewState becomes a field error, a toast, a dialog or the
 * launch of the code screen. Dialog callbacks either hand control back to the view model or open
 * profile screens. A success from the code screen finishes this activity with RESULT_OK.
 */
package com.belbetec.screen.remittance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.belbetec.auth.screen.profile.ProfileActivity
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.screen.profile.account.ChangeAccountNumberActivity
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import com.belbetec.playerapp.base.util.ItemClickListener
import com.belbetec.playerapp.base.util.getPxFloat
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityRemittanceBinding
import com.belbetec.screen.remittance.RemittanceViewModel.ViewState
import com.belbetec.screen.remittance.code.RemittanceCodeActivityContract
import com.belbetec.screen.withdrawal.BrowseCategoriesAdapter
import com.belbetec.screen.withdrawal.GridItemDecorator
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemittanceActivity : BaseActivity(),
    DoNotForgetDocumentDialogListener,
    FillProfileDialogListener,
    AddMoneyNumberDialogListener,
    VerifyPhoneDialogListener {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RemittanceActivity::class.java)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. Any response other than Success leaves this
     * screen open so the user can retry.
     */
    private val codeLauncher =
        registerForActivityResult(RemittanceCodeActivityContract()) {
            if (it == RemittanceCodeActivityContract.Response.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    private val vm by viewModel<RemittanceViewModel>()

    private lateinit var binding: ActivityRemittanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRemittanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_remittance)

        // A Currency value shows the toolbar indicator and Points hides it; any other value leaves
        // the indicator's visibility unchanged.
        observe(vm.balancesDataSource.currency) {
            binding.viewCurrency.setCurrency(it)
            if (it is CurrencyViewCurrency.Currency) {
                binding.toolbar.viewCurrencyIndicator.setCurrency(it)
                binding.toolbar.viewCurrencyIndicator.isVisible = true
            } else if (it == CurrencyViewCurrency.Points) {
                binding.toolbar.viewCurrencyIndicator.isVisible = false
            }
        }

        // adapter is a property initialized at construction, so it already exists here even though
        // it is declared further down.
        binding.mBrowseCategories.adapter = adapter
        // The column count of 2 passed to the decorator must match the span count of the
        // GridLayoutManager below, or spacing is computed for the wrong grid.
        binding.mBrowseCategories.addItemDecoration(GridItemDecorator(this, getPxFloat(18), 2))
        binding.mBrowseCategories.layoutManager = GridLayoutManager(this, 2)
        // Every state sets the same four views, so switching between states never leaves a stale
        // spinner or error visible. The grid uses isInvisible rather than isVisible so it keeps
        // its layout space while hidden.
        observeNonNull(vm.paymentMethods) {
            when (it) {
                is RemittanceViewModel.PaymentMethodsViewState.Error -> {
                    binding.progressBar.isVisible = false
                    binding.mBrowseCategories.isInvisible = true
                    binding.buttonTryAgain.isVisible = true
                    binding.textViewError.isVisible = true
                    binding.textViewError.text = it.error.localizedError(this)
                }
                is RemittanceViewModel.PaymentMethodsViewState.Loaded -> {
                    binding.progressBar.isVisible = false
                    binding.mBrowseCategories.isVisible = true
                    binding.buttonTryAgain.isVisible = false
                    binding.textViewError.isVisible = false
                    adapter.setModel(it.methods)
                }
                RemittanceViewModel.PaymentMethodsViewState.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.mBrowseCategories.isInvisible = true
                    binding.buttonTryAgain.isVisible = false
                    binding.textViewError.isVisible = false
                }
            }
        }

        binding.buttonTryAgain.setOnClickListener {
            vm.loadPaymentMethods()
        }

        binding.buttonProceed.setOnClickListener {
            vm.validateAndProceed()
        }

        vm.availableBalance
            .observe(this) {
                binding.textViewBalance.text = it.toMoneyFlooredFormat()
            }
        // View states act as one-shot events. The executed flag stops a value that is delivered
        // again, for example when the observer is re-attached, from reopening a dialog or
        // relaunching the code screen.
        vm.viewState.observe(this) {
            if (it.executed) // прочитано значение вью стейта
                return@observe
            when (it) {
                is ViewState.ValidationErrorNotEnoughPoints -> {
                    binding.editTextCashToWithdraw.error =
                        getString(com.belbetec.playerapp.base.R.string.error_not_enough_cash)
                }
                is ViewState.ValidationErrorCanNotTransferZeroPoints -> { //сумма перевода не должна быть 0
                    binding.editTextCashToWithdraw.error =
                        getString(R.string.error_amount_should_be_more_than_zero)
                }
                is ViewState.RequestRemittance -> {
                    // The request pairs the validated amount with the method currently selected in
                    // the adapter.
                    codeLauncher.launch(
                        RemittanceCodeActivityContract.Request(
                            it.amountToWithdraw,
                            adapter.selection
                        )
                    )
                }
                is ViewState.PromptDoNotForgetDocuments -> {
                    DoNotForgetDocumentDialog().show(supportFragmentManager, "DoNotForget")
                }
                is ViewState.PromptToValidatePhoneNumber -> {
                    VerifyPhoneDialog().show(supportFragmentManager, "VerifyPhoneDialog")
                }
                is ViewState.NotSupportedType -> {
                    Toast.makeText(
                        this,
                        getString(R.string.service_is_not_availiable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is ViewState.PromptToCompleteProfile -> {
                    FillProfileDialog()
                        .show(supportFragmentManager, "fill_profile_dialog")
                }
                is ViewState.PromptToAddMoneyNumber -> {
                    AddMoneyNumberDialog.newInstance(it.accountType)
                        .show(supportFragmentManager, "add_money_number_dialog")
                }
                is ViewState.Undefined -> {

                }
            }
            // Set after the when block, so every branch, including Undefined, is consumed exactly
            // once.
            it.executed = true
        }

        vm.cashToWithdraw.observe(this) { money ->
            binding.editTextCashToWithdraw.setText(money)
        }

        // Any edit clears the previous validation error, so a message such as the zero-amount
        // error disappears as soon as the user types.
        binding.editTextCashToWithdraw.setOnTextChanged {
            vm.onCashAmountChanged(it)
            binding.editTextCashToWithdraw.error = null
        }
        // Submitting from the keyboard goes through the proceed button only when it is enabled.
        // The only code here that enables it is a category click, so the keyboard cannot skip
        // method selection.
        binding.editTextCashToWithdraw.setOnIMEActionPressed {
            binding.editTextCashToWithdraw.hideKeyboard()
            if (binding.buttonProceed.isEnabled) {
                binding.buttonProceed.performClick()
            }
        }
    }

    /**
     * Clicking a tile enables proceed and records the choice in the view model. The lambda touches
     * binding only on a click, which happens after onCreate has assigned it.
     */
    private val adapter = BrowseCategoriesAdapter(
        mutableListOf(),
        ItemClickListener({
            binding.buttonProceed.isEnabled = true
            vm.onCategorySelected(it)
        }))

    override fun onDoNotForgetDocumentDialogDismissed() {

    }

    /**
     * Confirming the document reminder is what continues the flow: it calls the view model's
     * requestRemittance.
     */
    override fun onDoNotForgetDocumentDialogAccepted() {
        vm.requestRemittance()
    }

    override fun onVerifyPhoneDialogDismissed() {

    }

    /**
     * Opens phone validation while keeping this screen on the back stack, so the user returns here
     * afterwards.
     */
    override fun onVerifyPhoneDialogAccepted() {
        startActivity(
            ValidatePhoneActivity.newIntent(
                this
            )
        )
    }

    /**
     * Both outcomes of the fill-profile dialog close this screen, so this activity cannot be used
     * to proceed until the profile is completed.
     */
    override fun onFillProfileDialogDismissed() {
        finish()
    }

    override fun onFillProfileDialogAccepted() {
        startActivity(ProfileActivity.newIntent(this))
        finish()
    }

    override fun onAddMoneyNumberDialogDismissed() {

    }

    /**
     * Opens account-number editing for the account type the dialog was created with, while this
     * screen stays open underneath.
     */
    override fun onAddMoneyNumberDialogAccepted(type: ProfileItemAccountType) {
        startActivity(ChangeAccountNumberActivity.newIntent(this, type, true))
    }

}
