/*
 * Hosts the Solo, Combo and Booster carts behind one tab bar and is driven by an activity-scoped
 * SoccerCartViewModel. A tab the user picks goes to the view model, and the fragment reacts only
 * when cartType emits: it selects the tab, adds that child cart once and shows only its container.
 * Combo insurance status sets an icon on the Combo tab. Checkout commands open one of two
 * insurance dialogs, whose fragment results return to proceedWithCheckout. Failures become error
 * dialogs, and the tabs are disabled while bets wait for confirmation.
 */
package com.belbetec.game.soccer.screen.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.design.component.tab.SoccerTab
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManagerImpl
import com.belbetec.game.soccer.databinding.FragmentSoccerCartBinding
import com.belbetec.game.soccer.screen.SportsCartBackListener
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFragment
import com.belbetec.game.soccer.screen.cart.combo.SoccerComboCartFragment
import com.belbetec.game.soccer.screen.cart.combo.insurance.ComboInsuranceAvailableDialogFragment
import com.belbetec.game.soccer.screen.cart.combo.insurance.ComboInsuranceNotAvailableDialogFragment
import com.belbetec.game.soccer.screen.cart.single.SoccerSoloCartFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.observeNoRepeat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoccerCartFragment : BaseFragment(), SportsCartBackListener {

    private val binding by viewBinding(FragmentSoccerCartBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares one view model instance with any other
     * fragment of the same activity.
     */
    private val viewModel by activityViewModel<SoccerCartViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_soccer_cart,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are sorted by position so that a tab's index equals its SoccerCartType.position,
        // which switchTab and fromPosition rely on. Combo is always selected at first.
        observe(viewModel.tabs) { types ->
            binding.tabs.setTabs(
                tabs = types
                    .sortedBy { it.position }
                    .map { type ->
                        SoccerTab(
                            title = getString(type.title),
                            icon = null,
                        )
                    },
                selectedIndex = SoccerCartType.Combo.position
            )
        }
        // Selecting a tab does not switch carts here; the switch happens when the view model emits
        // cartType.
        observe(binding.tabs.selectedTabIndex) { index ->
            viewModel.onTabSelected(SoccerCartType.fromPosition(index))
        }
        observe(viewModel.comboInsuranceStatus) { insuranceStatus ->
            val isComboTabWithInsurance = when (insuranceStatus) {
                is ComboInsuranceStatus.Available -> true
                is ComboInsuranceStatus.NotAvailable -> false
            }
            // Only the tab at the Combo position changes. For example, Available gives it
            // ic_insured_small and NotAvailable clears its icon; every other tab is kept as it is.
            val currentTabs = binding.tabs.tabs.value
            val tabs = currentTabs.mapIndexed { idx, tab ->
                if (idx == SoccerCartType.Combo.position) {
                    tab.copy(
                        icon = if (isComboTabWithInsurance) R.drawable.ic_insured_small else null
                    )
                } else {
                    tab
                }
            }
            binding.tabs.setTabs(tabs)
        }
        observe(viewModel.cartType) { type ->
            when (type) {
                SoccerCartType.Solo -> {
                    switchTab(SoccerCartType.Solo.position) { SoccerSoloCartFragment() }
                    // The keyboard is hidden for Solo and Combo but not for Booster.
                    hideKeyboard()
                }
                SoccerCartType.Combo -> {
                    switchTab(SoccerCartType.Combo.position) { SoccerComboCartFragment() }
                    hideKeyboard()
                }
                SoccerCartType.Booster -> {
                    switchTab(SoccerCartType.Booster.position) { SoccerBoosterCartFragment() }
                }
            }
        }
        // The Fragment.setFragmentResultListener extension listens on parentFragmentManager, the
        // same manager the dialogs are shown on. The accepted flag is passed on directly, so
        // declining the offered insurance still checks out, just without insurance.
        setFragmentResultListener("InsuranceDialog_result") { _, bundle ->
            val agreeToCheckoutWithInsurance = bundle.getBoolean("result_accepted")
            viewModel.proceedWithCheckout(agreeToCheckoutWithInsurance)
        }
        // Checkout goes ahead without insurance only on acceptance; declining leaves the checkout
        // pending and calls nothing.
        setFragmentResultListener("NonInsuranceDialog_result") { _, bundle ->
            when (bundle.getBoolean("result_accepted")) {
                true -> viewModel.proceedWithCheckout(proceedWithInsurance = false)
                else -> {}
            }
        }
        observeNoRepeat(viewModel.command) { command ->
            when (command) {
                is SportsComboCartManagerImpl.Command.ConfirmCheckoutWithInsurance -> {
                    ComboInsuranceAvailableDialogFragment.show(parentFragmentManager, command.insuranceCost)
                }
                SportsComboCartManagerImpl.Command.ConfirmCheckoutWithoutInsurance -> {
                    ComboInsuranceNotAvailableDialogFragment.show(parentFragmentManager)
                }
            }
        }
        observe(viewModel.failure) { id ->
            when (id) {
                is SoccerCheckoutFailure.Failure -> {
                    // Only the payout-limit error code gets its own message; any other error,
                    // including one that is not an ApiError, uses localizedError. If the activity
                    // is not a BaseActivity, no dialog is shown.
                    when ((id.e as? ApiError)?.errorCode) {
                        "error.betting.sport.payoutLimitReached" -> (requireActivity() as? BaseActivity)?.showErrorDialog(
                            requireContext().getString(R.string.error_soccer_payout_is_exceeded)
                        )
                        else -> (requireActivity() as? BaseActivity)?.showErrorDialog(id.e.localizedError(requireContext()))
                    }
                }
                SoccerCheckoutFailure.NotEnoughMoney -> (requireActivity() as? BaseActivity)
                    ?.showErrorDialog(resources.getString(R.string.soccer_no_money))
            }
        }
        observe(viewModel.checkoutViewState) { checkoutState ->
            when (checkoutState) {
                is SoccerCheckoutViewState.PlacingBets -> binding.tabs.setEnabled(true)
                // The tabs are locked while bets are being confirmed, so the cart cannot be
                // switched mid-checkout.
                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed -> binding.tabs.setEnabled(false)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Each child that implements SportsCartBackListener is asked in turn, and asking stops at
        // the first one that returns true. The result is false if no child handles the back press.
        return childFragmentManager.fragments.filterIsInstance<SportsCartBackListener>()
            .any { listener -> listener.onBackPressed() }
    }

    /**
     * The index both selects the tab and indexes SoccerCartType.entries, so the entries' order
     * must match their positions.
     */
    private fun switchTab(index: Int, initializer: () -> Fragment) {
        if (binding.tabs.selectedTabIndex.value != index) {
            binding.tabs.selectTab(index)
        }
        val type = SoccerCartType.entries[index]
        // The child is created only when its container is empty, so switching Combo to Solo and
        // back to Combo reuses the first Combo fragment and its state.
        if (childFragmentManager.findFragmentById(type.layoutRes) == null) {
            childFragmentManager.beginTransaction().apply {
                replace(type.layoutRes, initializer())
                commit()
            }
        }
        switchContainer(type.layoutRes)
    }

    /**
     * All three containers stay in the layout and only their visibility changes. For example, for
     * Booster its container becomes VISIBLE while Solo and Combo become GONE.
     */
    private fun switchContainer(@IdRes id: Int) {
        SoccerCartType.entries.forEach { type ->
            view?.findViewById<View>(type.layoutRes)?.visibility =
                when (type.layoutRes == id) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
        }
    }
}
