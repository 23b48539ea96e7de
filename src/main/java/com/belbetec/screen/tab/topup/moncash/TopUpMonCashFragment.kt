/*
 * Collects a MonCash top-up amount and PIN, and hands the actual payment to a USSD code shown in
 * the phone dialer. Each keystroke in the two fields goes to the view model, which decides whether
 * the buy button is enabled and which account layout is shown. Tapping buy or pressing send on the
 * PIN keyboard calls pay(). The view model then emits a BuyAction whose USSD string opens the
 * dialer. After that, the fields are cleared and a fragment result is posted.
 */
package com.belbetec.screen.tab.topup.moncash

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
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.belbetec.auth.screen.profile.ProfileViewModel
import com.belbetec.common.arch.BaseFragment
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTabTopupMoncashBinding
import com.belbetec.screen.tab.topup.moncash.TopUpMonCashViewModel.BuyViewState.BuyAction
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpMonCashFragment : BaseFragment() {
    /**
     * Resolved through Koin's viewModel delegate, so the instance is scoped to this fragment and
     * survives configuration changes.
     */
    private val viewModel: TopUpMonCashViewModel by viewModel()
    /**
     * Binds to the view inflated in onCreateView, so it can only be touched once that view exists.
     */
    private val binding by viewBinding(FragmentTabTopupMoncashBinding::bind)

    companion object {
        fun newInstance(): TopUpMonCashFragment = TopUpMonCashFragment()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tab_topup_moncash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAddMonCash.setOnClickListener { }
        // The activity result is marked OK as soon as payment is requested; the dialer itself is
        // only opened later, when buyAction fires.
        binding.buttonBuy.setOnClickListener {
            viewModel.pay()
            activity?.setResult(Activity.RESULT_OK)
        }
        // Returning true consumes the send action; any other IME action returns false and keeps
        // its default handling.
        binding.editTextPin.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    binding.editTextPin.hideKeyboard()
                    viewModel.pay()
                    activity?.setResult(Activity.RESULT_OK)
                    true
                }
                else -> false
            }
        }

        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // The full text is sent on every change, and null becomes an empty string so the view
            // model always gets a value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAmountChanged(s?.toString() ?: "")
            }
        })

        binding.editTextPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPinChanged(s?.toString() ?: "")
            }
        })

        // Whether the input is valid is decided by the view model; this only mirrors the result
        // onto the button.
        observeNonNull(this, viewModel.topUpAvailable) {
            binding.buttonBuy.isEnabled = it
        }
        // Exactly one of the two account layouts is visible at any time.
        observeNonNull(this, viewModel.hasMonCash) {
            binding.layoutHasMonCashAccount.isVisible = it
            binding.layoutNoMonCashAccount.isVisible = !it
        }
        // The progress bar shows only while loading; both Loaded and Failed hide it.
        observeNonNull(this, viewModel.profileLoadingState) { state ->
            when (state) {
                ProfileViewModel.ProfileLoadingViewState.Loading -> binding.progressBar.isVisible =
                    true
                ProfileViewModel.ProfileLoadingViewState.Loaded -> binding.progressBar.isGone =
                    true
                is ProfileViewModel.ProfileLoadingViewState.Failed -> binding.progressBar.isGone =
                    true
            }
        }
        observeNonNull(this, viewModel.buyAction) {
            when (it) {
                is BuyAction -> {
                    // A redelivered action was already handled. Set before the dialer starts, so
                    // the flag is already true even if startActivity throws.
                    if (it.executed) return@observeNonNull
                    it.executed = true
                    // Open the dialer with the USSD payment code
                    try {
                        // ACTION_DIAL only prefills the dialer, so the user still has to place the
                        // call, and no call permission is needed.
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse(it.ussd)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If no app can handle the dial intent, a toast is shown, but the fields
                        // are still cleared and the result still posted below.
                        Toast.makeText(
                            requireContext(),
                            com.belbetec.playerapp.base.R.string.error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Clearing the fields fires the text watchers above, so the view model also
                    // receives empty amount and PIN values.
                    binding.editTextPin.setText("")
                    binding.editTextAmount.setText("")
                    // A listener registered for this key on the same fragment manager learns that
                    // a payment was requested.
                    setFragmentResult(
                        "request_payment_result", bundleOf(
                            "request_payment_result_OK" to true
                        )
                    )
                }
            }
        }
    }
}
