/*
 * Shows a grid of payout categories and an amount field, then drives a remittance request from
 * them. The activity renders view model LiveData: the payment-method state toggles the progress,
 * error and grid views, and a one-shot ViewState shows validation errors, dialogs or a toast, or
 * launches the code screen. User input goes back to the view model through amount edits, category
 * clicks and the proceed button. Dialog callbacks from the implemented listener interfaces either
 * call requestRemittance, open profile, phone or account screens, or finish.
 */
package app.screen.remittance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import app.screen.profile.ProfileActivity
import app.screen.profile.ProfileItemAccountType
import app.screen.profile.account.ChangeAccountNumberActivity
import app.screen.profile.validate.ValidatePhoneActivity
import app.screen.remittance.RemittanceViewModel.PaymentMethodsViewState
import app.screen.remittance.RemittanceViewModel.ViewState
import app.screen.remittance.code.RemittanceCodeActivityContract
import app.screen.remittance.code.RemittanceCodeActivityContract.Request
import app.screen.remittance.code.RemittanceCodeActivityContract.Response
import app.util.ItemClickListener
import app.util.getPxFloat
import app.view.withdrawal.BrowseCategoriesAdapter
import app.view.withdrawal.Category
import app.view.withdrawal.GridItemDecorator

import com.belbetec.androidapp.databinding.ActivityRemittanceBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observeNonNull
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class RemittanceActivity :
    BaseActivity(),
    DoNotForgetDocumentDialogListener,
    FillProfileDialogListener,
    AddMoneyNumberDialogListener,
    VerifyPhoneDialogListener {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, RemittanceActivity::class.java)
    }

    private lateinit var binding: ActivityRemittanceBinding

    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires; only Response.Success closes this screen, so a null or any other
     * response keeps it open.
     */
    private val launchCodeActivity = registerForActivityResult(
        RemittanceCodeActivityContract()
    ) { response: Response? ->
        if (response == Response.Success) finish()
    }

    private val viewModel: RemittanceViewModel by viewModel()

    /**
     * The click handler touches binding, which is assigned only in onCreate; clicks can only
     * arrive after the grid is attached there. The proceed button is enabled here on a category
     * click and is not disabled anywhere in this file.
     */
    private val adapter = BrowseCategoriesAdapter(
        src = arrayListOf(),
        clickListener = ItemClickListener<Category>({
            binding.buttonProceed.isEnabled = true
            viewModel.onCategorySelected(it)
        })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRemittanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.toolbar.let {
            initToolbarWithTitle(it, R.string.activity_remittance)
        }

        binding.mBrowseCategories.adapter = adapter
        // 18 is converted to pixels for the item spacing, and the 2 must match the
        // GridLayoutManager span count on the next line.
        binding.mBrowseCategories.addItemDecoration(GridItemDecorator(this, 18.getPxFloat(), 2))
        binding.mBrowseCategories.layoutManager = GridLayoutManager(this, 2)

        // Every branch sets all four views, so any state fully overrides the previous one; the
        // grid uses INVISIBLE rather than GONE, which keeps its layout space while loading or
        // failing.
        observeNonNull(viewModel.paymentMethods) {
            when (it) {
                PaymentMethodsViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.mBrowseCategories.visibility = View.INVISIBLE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                }
                is PaymentMethodsViewState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.mBrowseCategories.visibility = View.INVISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.textViewError.visibility = View.VISIBLE
                    binding.textViewError.setText(
                        it.error.localizedError(this)
                    )
                }
                is PaymentMethodsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.mBrowseCategories.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                    // The adapter keeps the loaded methods; the chosen one is read back later
                    // through adapter.selection when the code screen is launched.
                    adapter.model = it.methods
                }
            }
        }

        binding.buttonTryAgain.setOnClickListener {
            viewModel.loadPaymentMethods()
        }

        binding.buttonProceed.setOnClickListener {
            viewModel.validateAndProceed()
        }

        viewModel.availableBalance.observe(this) { balance ->
            binding.textViewBalance.text = balance.toMoneyFlooredFormat()
        }

        // executed marks a state as consumed, so a value re-delivered to a new observer does not
        // show a dialog or launch the code screen twice. It is set after the when, so every
        // branch, including Undefined, is marked.
        viewModel.viewState.observe(this) { state ->
            if (state.executed) return@observe
            when (state) {
                is ViewState.Undefined -> {}
                is ViewState.ValidationErrorNotEnoughPoints -> {
                    binding.editTextCashToWithdraw.error =
                        getString(com.belbetec.base.R.string.error_not_enough_cash)
                }
                is ViewState.ValidationErrorCanNotTransferZeroPoints -> {
                    binding.editTextCashToWithdraw.error = getString(
                        R.string.error_amount_should_be_more_than_zero
                    )
                }
                is ViewState.RequestRemittance -> {
                    // The category comes from the adapter's current selection at launch time,
                    // while the amount comes from the state the view model emitted.
                    launchCodeActivity.launch(
                        Request(
                            amount = state.amountToWithdraw,
                            category = adapter.selection
                        )
                    )
                }
                is ViewState.PromptDoNotForgetDocuments -> {
                    DoNotForgetDocumentDialog().show(supportFragmentManager, "DoNotForget")
                }
                is ViewState.PromptToValidatePhoneNumber -> {
                    VerifyPhoneDialog()
                        .show(supportFragmentManager, "VerifyPhoneDialog")
                }
                is ViewState.NotSupportedType -> {
                    Toast.makeText(
                        this,
                        getString(R.string.service_is_not_availiable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is ViewState.PromptToCompleteProfile -> {
                    FillProfileDialog().show(supportFragmentManager, "fill_profile_dialog")
                }
                is ViewState.PromptToAddMoneyNumber -> {
                    AddMoneyNumberDialog.newInstance(state.accountType)
                        .show(supportFragmentManager, "add_money_number_dialog")
                }
            }
            state.executed = true
        }

        viewModel.cashToWithdraw.observe(this) {
            binding.editTextCashToWithdraw.setText(it)
        }

        binding.editTextCashToWithdraw.setOnTextChanged {
            viewModel.onCashAmountChanged(it)
            // Any edit clears the error set by a validation state, so the message disappears once
            // the user changes the amount.
            binding.editTextCashToWithdraw.error = null

        }

        // The keyboard is always hidden, but the IME action proceeds only when a category click
        // has enabled the button, matching a manual tap.
        binding.editTextCashToWithdraw.setOnIMEActionPressed {
            binding.editTextCashToWithdraw.hideKeyboard()
            if (binding.buttonProceed.isEnabled) {
                binding.buttonProceed.performClick()
            }
        }
    }

    override fun onDoNotForgetDocumentDialogDismissed() {
        // no op
    }

    /**
     * Accepting the document reminder is the only place in this file that calls requestRemittance.
     */
    override fun onDoNotForgetDocumentDialogAccepted() {
        viewModel.requestRemittance()
    }

    override fun onVerifyPhoneDialogDismissed() {
        // no-op
    }

    override fun onVerifyPhoneDialogAccepted() {
        startActivity(ValidatePhoneActivity.newIntent(this))
    }

    /**
     * Dismissing the profile prompt closes the remittance screen rather than leaving it open.
     */
    override fun onFillProfileDialogDismissed() {
        finish()
    }

    /**
     * The profile screen is started before finish, so the user lands there instead of returning to
     * this screen.
     */
    override fun onFillProfileDialogAccepted() {
        startActivity(ProfileActivity.newIntent(this))
        finish()
    }

    override fun onAddMoneyNumberDialogDismissed() {
        // no op
    }

    override fun onAddMoneyNumberDialogAccepted(type: ProfileItemAccountType) {
        // The account type comes from the PromptToAddMoneyNumber state through
        // AddMoneyNumberDialog.newInstance.
        startActivity(ChangeAccountNumberActivity.newIntent(this, type, true))
    }
}
