/*
 * Runs the transfer-points tab. Edits to the phone and amount fields go to an activity-scoped
 * TabTransfersViewModel, and the screen renders the single transferringViewState it emits. The
 * normal path is: proceed, then AskPin shows a PIN dialog. The PIN result, under key DIALOG_PIN,
 * goes back through pinConfirmed. Then come TransferringInProgress, Transferred or
 * TransferringFailed. One-shot states carry an executed flag so a re-delivered state does not show
 * its dialog or toast again. Fragment results from PlayerNotFoundDialog and TransferAcceptedDialog
 * lead either to navigation or to a reset of the view model.
 */
package com.belbetec.screen.transfers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.common.view.currency.CurrencyIndicatorView
import com.belbetec.common.view.keyvalueselector.KeyValueBottomSheet
import com.belbetec.common.view.keyvalueselector.setKeyValueResultListener
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.screen.MainActivityNavigator
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTabTransfersBinding
import com.belbetec.screen.transfer.TransferActivity
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements VerifyPhoneDialogListener to receive the accepted and dismissed callbacks; only
 * acceptance does anything, opening ValidatePhoneActivity.
 */
class TabTransfersFragment : BaseFragment(), VerifyPhoneDialogListener {
  companion object {
    /**
     * Used both as the PIN dialog tag and as the fragment-result request key at the listener
     * below, so the two uses must stay identical.
     */
    private const val DIALOG_PIN = "pin_confirm"
    fun newInstance(): BaseFragment = TabTransfersFragment()
  }

  /**
   * The binding is usable only while the fragment's view exists; setUserVisibleHint checks view
   * before touching it.
   */
  private val binding by viewBinding(FragmentTabTransfersBinding::bind)

  /**
   * Scoped to the activity, so states outlive this fragment's view and are re-delivered to each
   * new observer; the executed checks below depend on that.
   */
  private val viewModel by activityViewModel<TabTransfersViewModel>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_tab_transfers, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.editTextTransferTo.setOnTextChanged { viewModel.onTransferToChanged(it) }
    binding.editTextTransferTo.setOnActionButtonPressed {
      binding.editTextPointsToTransfer.requestFocus()
    }
    binding.editTextPointsToTransfer.setOnTextChanged { viewModel.onTransferPointsChanged(it) }
    // The keyboard action submits only when proceed is enabled, so it goes through the same gating
    // as a tap on the button.
    binding.editTextPointsToTransfer.setOnIMEActionPressed {
      binding.editTextPointsToTransfer.hideKeyboard()
      if (binding.buttonProceed.isEnabled) {
        binding.buttonProceed.performClick()
      }
    }
    binding.editTextTransferTo.setOnPrefixPressed {
      viewModel.openCountrySelector()
    }

    observe(viewModel.mobilePhoneNumber) {}

    // Loading shows the spinner. Loaded hides it, applies the current country and enables the
    // prefix picker only when there is more than one country, e.g. a list of 1 leaves it disabled.
    observe(viewModel.countriesViewState) {
      if (it == TabTransfersViewModel.CountriesViewState.Loading) {
        binding.progressView.visibility = View.VISIBLE
      } else if (it is TabTransfersViewModel.CountriesViewState.Loaded) {
        binding.progressView.visibility = View.GONE
        binding.editTextTransferTo.setCountry(viewModel.country.value)
        binding.editTextTransferTo.setMultiCountriesEnabled(it.countries.size > 1)
      }
    }

    viewModel.points.observe(viewLifecycleOwner) { binding.editTextPointsToTransfer.setText(it.value) }
    viewModel.availableToTransfer.observe(viewLifecycleOwner) {
      binding.textViewBalance.text = it.toMoneyFlooredFormat()
    }
    viewModel.mobilePhone.observe(viewLifecycleOwner) { binding.editTextTransferTo.setText(it) }

    binding.buttonProceed.setOnClickListener {
      viewModel.proceed()
    }

    observe(viewModel.country) {
      binding.editTextTransferTo.setCountry(it)
    }
    // The key "country_picker" must match the tag passed to KeyValueBottomSheet.show below; the
    // picked key is a country id because each KeyValue is built from country.id.
    setKeyValueResultListener(parentFragmentManager, viewLifecycleOwner, "country_picker") {
      viewModel.onCountryChanged(it.key)
    }

    viewModel.transferringViewState.observe(viewLifecycleOwner) {
      when (it) {
        is TabTransfersViewModel.TransferringPointsViewState.Initial -> {}
        is TabTransfersViewModel.TransferringPointsViewState.ValidatePhone -> {
          VerifyPhoneDialog().show(parentFragmentManager, "VerifyPhoneDialog")
        }
        is TabTransfersViewModel.TransferringPointsViewState.OpenCountrySelector -> {
          KeyValueBottomSheet.show(
            parentFragmentManager,
            "country_picker",
            getString(com.belbetec.auth.R.string.select_a_country),
            it.countries.map { country -> KeyValue(country.id, null, country.title) },
            null
          )
        }
        is TabTransfersViewModel.TransferringPointsViewState.AskPin -> {
          // Without this guard, a re-observed AskPin would open the PIN dialog again; the flag is
          // set only after the dialog is shown.
          if (it.executed) {
            return@observe
          }
          // The trailing lambda builds the dialog's content fragment with the same amount and
          // contact arguments as the bundle above.
          PinConfirmDialog.showDialog(parentFragmentManager,
            com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
            R.string.dialog_title_confirm_transfer,
            DIALOG_PIN,
            Bundle().apply {
              // The DIALOG_PIN listener reads the amount back under this exact key, so the key
              // names must stay in sync.
              putSerializable("arg_confirm_transfer_amount", it.amount)
              putString("arg_contact", it.mobilePhone)
            }) {
            PinDialogConfirmTransferFragment().apply {
              arguments = Bundle().apply {
                putSerializable("arg_confirm_transfer_amount", it.amount)
                putString("arg_contact", it.mobilePhone)
              }
            }
          }
          it.executed = true
        }
        is TabTransfersViewModel.TransferringPointsViewState.TransferringInProgress -> {
          (activity as? BaseActivity)?.showModalProgressDialog()
        }
        is TabTransfersViewModel.TransferringPointsViewState.Transferred -> {
          if (it.executed) {
            return@observe
          }
          (activity as? BaseActivity)?.hideModalProgressDialog()
          // Both fields are cleared before the accepted dialog appears; the dialog's own result
          // clears them again.
          binding.editTextTransferTo.setText("")
          binding.editTextPointsToTransfer.setText("")
          TransferAcceptedDialog.showDialog(
            parentFragmentManager,
            it.amount,
            it.mobilePhone,
            "ACCEPTED"
          )
          it.executed = true
        }
        is TabTransfersViewModel.TransferringPointsViewState.TransferringFailed -> {
          if (it.executed) {
            return@observe
          }
          (activity as? BaseActivity)?.hideModalProgressDialog()
          // A null error message falls back to a fixed text rather than an empty toast.
          Toast.makeText(requireContext(), it.error.errorMessage ?: "Undefined error", Toast.LENGTH_LONG).show()
          it.executed = true
        }
        is TabTransfersViewModel.TransferringPointsViewState.NotEnoughPoints -> {
          // compareTo is used because BigDecimal.equals also compares scale: 0.00 equals ZERO is
          // false, while compareTo returns 0. A zero balance gets its own message; otherwise the
          // balance is shown floored.
          binding.editTextPointsToTransfer.setError(
            if (it.availableBalance.compareTo(BigDecimal.ZERO) == 0)
              getString(com.belbetec.auth.R.string.error_not_enough_poaint_transfer)
            else
              getString(R.string.error_not_enough_points, it.availableBalance.toMoneyFlooredFormat())
          )
        }
        is TabTransfersViewModel.TransferringPointsViewState.PointShouldBeMoreThanZero -> {
          binding.editTextPointsToTransfer.setError(getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_points))
        }
        is TabTransfersViewModel.TransferringPointsViewState.TransferToSelf -> {
          binding.editTextTransferTo.setError(getString(R.string.error_can_not_transfer_points_to_yourself))
        }
        is TabTransfersViewModel.TransferringPointsViewState.WrongUser -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()
          binding.editTextTransferTo.setError(getString(R.string.error_transfer_is_not_allowed_to_this_number))
        }
        is TabTransfersViewModel.TransferringPointsViewState.WrongReceivingCountry -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()
          binding.editTextTransferTo.setError(getString(R.string.transfer_error_another_country))
        }
        is TabTransfersViewModel.TransferringPointsViewState.TooShort -> {
          // TooShort and InvalidPhone show the same message on the phone field.
          binding.editTextTransferTo.setError(getString(R.string.error_invalid_mobile_phone))
        }
        is TabTransfersViewModel.TransferringPointsViewState.InvalidPhone -> {
          binding.editTextTransferTo.setError(getString(R.string.error_invalid_mobile_phone))
        }
        is TabTransfersViewModel.TransferringPointsViewState.UserNotFound -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()
          // The modal progress is hidden before the executed check, so it closes even when the
          // not-found dialog is not shown again.
          if (it.executed) {
            return@observe
          }
          PlayerNotFoundDialog.show(parentFragmentManager, it.phone)
          it.executed = true
        }
        is TabTransfersViewModel.TransferringPointsViewState.OnlyHaiti -> {
          binding.editTextTransferTo.setError(getString(R.string.error_only_haiti))
        }
      }
    }

    // From API 33 the typed getSerializable is used; older versions cast instead. A missing or
    // mistyped result yields null and is ignored.
    parentFragmentManager.setFragmentResultListener("PlayerNotFoundDialog", viewLifecycleOwner) { requestKey, result ->
      if (requestKey == "PlayerNotFoundDialog") {
        val item = if (Build.VERSION.SDK_INT >= 33) {
          result.getSerializable("result_item", PlayerNotFoundDialog.Result::class.java)
        } else {
          result.getSerializable("result_item") as? PlayerNotFoundDialog.Result
        }
        if (item != null) {
          when (item) {
            // The navigation happens only when the host activity implements MainActivityNavigator;
            // otherwise the press has no effect.
            PlayerNotFoundDialog.Result.InviteFriendsPressed -> (activity as? MainActivityNavigator)?.openInvitesTab()
            // TryAgain asks the view model to return to its initial state so the form can be
            // resubmitted.
            PlayerNotFoundDialog.Result.TryAgain -> viewModel.toInitialState()
            else -> {}
          }
        }
      }
    }
    parentFragmentManager.setFragmentResultListener("TransferAcceptedDialog", viewLifecycleOwner) { requestKey, result ->
      if (requestKey == "TransferAcceptedDialog") {
        val item = if (Build.VERSION.SDK_INT >= 33) {
          result.getSerializable("result_item", TransferAcceptedDialog.Result::class.java)
        } else {
          result.getSerializable("result_item") as? TransferAcceptedDialog.Result
        }
        if (item != null) {
          when (item) {
            // Each safe cast runs only when the host matches: MainActivityNavigator switches to
            // the results tab, and TransferActivity closes itself.
            TransferAcceptedDialog.Result.Dismissed -> {
              binding.editTextPointsToTransfer.setText("")
              binding.editTextTransferTo.setText("")
              viewModel.onTransferFinished()
              (activity as? MainActivityNavigator)?.openResultsTab()
              (activity as? TransferActivity)?.finish()
            }
            // Resets the form and the view model's transfer state but stays on this screen.
            TransferAcceptedDialog.Result.MakeAnotherTransfer -> {
              binding.editTextPointsToTransfer.setText("")
              binding.editTextTransferTo.setText("")
              viewModel.onTransferFinished()
            }
            else -> {}
          }
        }
      }
    }
    // Tied to the fragment's lifecycle rather than the view's, unlike the two listeners above.
    parentFragmentManager.setFragmentResultListener(DIALOG_PIN, this) { requestKey, result ->
      if (requestKey == DIALOG_PIN) {
        val pin = result.getString("arg_entered_pin")
        // A result with no entered PIN is treated as no confirmation, so pinConfirmed is not
        // called.
        if (pin != null) {
          val serializable = if (Build.VERSION.SDK_INT >= 33) {
            result.getSerializable("arg_confirm_transfer_amount", BigDecimal::class.java)
          } else {
            result.getSerializable("arg_confirm_transfer_amount") as? BigDecimal
          }
          // A missing or unreadable amount is passed on as zero.
          val amount: BigDecimal = serializable ?: BigDecimal.ZERO
          viewModel.pinConfirmed(amount)
        }
      }
    }

    // Gaining focus on either field schedules a scroll to the bottom of the scroll view.
    binding.editTextPointsToTransfer.setOnFocusChanged { if (it) scrollToBottom() }
    binding.editTextTransferTo.setOnFocusChanged { if (it) scrollToBottom() }

    // The currency indicator lives in the host activity's toolbar. It is updated only when the
    // activity is a BaseActivity and that view is found: a real currency is shown, while Points
    // hides the indicator.
    observe(viewModel.balancesDataSource.currency) {
      (requireActivity() as? BaseActivity)?.toolbarView?.findViewById<CurrencyIndicatorView?>(
          R.id.viewCurrencyIndicator)?.let { view ->
        when (it) {
          is CurrencyViewCurrency.Currency -> {
            view.currency = it
            view.isVisible = true
          }
          CurrencyViewCurrency.Points -> {
            view.isGone = true
          }
        }
      }
    }
  }

  private fun scrollToBottom() {
    // The scroll runs 100 ms later. By then the fragment may be detached or have saved its state,
    // so the guard skips the scroll in those cases.
    binding.scrollable.postDelayed({
                        if (!isAdded || isDetached || isRemoving || isStateSaved) return@postDelayed
                        binding.scrollable.smoothScrollTo(0, binding.scrollable.bottom)
                      }, 100)
  }

  /**
   * When the tab becomes visible and is attached, the available balance is refreshed. Otherwise,
   * if the view exists, focus moves to the balance label, away from both input fields.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser && context != null) {
      viewModel.updateAvailablePoints()
    } else if (view != null) {
      binding.textViewLabelBalance.requestFocus()
    }
  }

  override fun onResume() {
    super.onResume()
    // Also refreshes the balance on every resume, covering returns from other screens.
    viewModel.updateAvailablePoints()
  }

  override fun onVerifyPhoneDialogAccepted() {
    startActivity(ValidatePhoneActivity.newIntent(requireContext()))
  }

  override fun onVerifyPhoneDialogDismissed() {

  }
}
