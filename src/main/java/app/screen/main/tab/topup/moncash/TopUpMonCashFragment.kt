/*
 * Shows a MonCash top-up form. The amount and PIN are passed to a view model on every text change,
 * and the view model decides whether the buy button is enabled and whether the account section or
 * the add-account prompt is shown. Tapping buy, or sending from the PIN field, asks the view model
 * to pay. When the view model emits a buy action, the fragment opens the dialer with its USSD
 * string, clears both fields and posts a fragment result to the parent.
 */
package app.screen.main.tab.topup.moncash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import app.screen.profile.ProfileItemAccountType
import app.screen.profile.ProfileViewModel
import app.screen.profile.account.ChangeAccountNumberActivity

import com.belbetec.androidapp.databinding.FragmentTabTopupMonCashBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.util.hideKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpMonCashFragment : BaseFragment() {

    private val binding: FragmentTabTopupMonCashBinding by viewBinding(FragmentTabTopupMonCashBinding::bind)
    private val viewModel: TopUpMonCashViewModel by viewModel()
    /**
     * Registered in a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val editMoncashAccount = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result other than OK, such as a cancel, leaves the loaded profile as it is.
            viewModel.reloadProfile()
        }
    }

    /**
     * Inflates the view by hand, so the binding delegate is read only from onViewCreated onward.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tab_topup_mon_cash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonAddMonCash.setOnClickListener {
                editMoncashAccount.launch(
                    ChangeAccountNumberActivity.newIntent(
                        requireContext(),
                        ProfileItemAccountType.Moncash,
                        true
                    )
                )
            }

            buttonBuy.setOnClickListener {
                viewModel.pay()
            }

            // Only the send action triggers payment. Returning false for other actions lets the
            // default editor handling run.
            editTextPin.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    hideKeyboard(editTextPin)
                    viewModel.pay()
                    true
                } else false
            }

            editTextAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence becomes an empty string, so the view model always gets a
                    // non-null amount.
                    viewModel.onAmountChanged(s?.toString().orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            editTextPin.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same null-to-empty rule as the amount watcher, applied to the PIN.
                    viewModel.onPinChanged(s?.toString().orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        observeNonNull(viewModel.topUpAvailable) { isAvailable ->
            binding.buttonBuy.isEnabled = isAvailable
        }

        // One flag drives both layouts, so exactly one of them is visible at a time.
        observeNonNull(viewModel.hasMonCash) { hasMonCash ->
            binding.layoutHasMonCashAccount.isVisible = hasMonCash
            binding.layoutNoMonCashAccount.isGone = hasMonCash
        }

        // Failed and Loaded both hide the progress bar; only Loading shows it.
        observeNonNull(viewModel.profileLoadingState) { state ->
            when (state) {
                is ProfileViewModel.ProfileLoadingViewState.Failed -> binding.progressBar.isGone = true
                ProfileViewModel.ProfileLoadingViewState.Loaded -> binding.progressBar.isGone = true
                ProfileViewModel.ProfileLoadingViewState.Loading -> binding.progressBar.isVisible = true
            }
        }

        // Any other buy state is ignored. The executed flag marks the action as consumed, so a
        // redelivered value, for example after the view is recreated, does not open the dialer
        // again.
        observeNonNull(viewModel.buyAction) { action ->
            if (action !is TopUpMonCashViewModel.BuyViewState.BuyAction || action.executed) return@observeNonNull

            action.executed = true

            try {
                // ACTION_DIAL only pre-fills the dialer with the USSD string and does not place
                // the call. If no app handles the intent, a toast is shown instead.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(action.ussd)))
            } catch (e: ActivityNotFoundException) {
                Toast
                    .makeText(requireContext(), R.string.error, Toast.LENGTH_LONG)
                    .show()
            }

            with(binding) {
                // Setting the text fires the watchers above, so the view model also receives empty
                // amount and PIN values.
                editTextPin.setText("")
                editTextAmount.setText("")
            }

            // The result is posted after the dialer attempt, whether or not an activity was found.
            setFragmentResult("request_payment_result", bundleOf("request_payment_result_OK" to true))
        }
    }

    companion object {

        fun newInstance(): TopUpMonCashFragment {
            return TopUpMonCashFragment()
        }
    }
}
