/*
 * Shows the top-up payment methods as a Compose screen and turns the view model's one-shot
 * requests into external actions: a USSD dial, the MonCash web flow, opening or installing the
 * MonCash or NatCash app, or opening the profile screen to add a payment account. Results flow
 * back the other way. A successful top-up asks the view model whether to offer the invite
 * redirect, its Show event opens a dialog on the parent fragment manager, and the dialog's
 * accepted result switches the host activity to the invites tab. Deeplink navigation starts the
 * top-up activity directly with a provider.
 */
package com.belbetec.screen.tab.topup.methods

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.belbetec.auth.screen.profile.ProfileActivityContract
import com.belbetec.business.OtherApps
import com.belbetec.business.PackageQueryManager
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.utils.contentView
import com.belbetec.playerapp.base.util.openApp
import com.belbetec.playerapp.base.util.openAppInGooglePlay
import com.belbetec.screen.MainActivityNavigator
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.TopUpActivityContract
import com.belbetec.screen.tab.topup.TopUpActivityRequest
import com.belbetec.screen.tab.topup.TopUpActivityResult
import com.belbetec.screen.tab.topup.invite.InviteRedirectDialogFragment
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityContract
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityRequest
import com.belbetec.screen.tab.topup.methods.compose.TopUpPaymentMethodsScreen
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebFlowActivityResult
import com.belbetec.util.observe
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpPaymentMethodsFragment : BaseFragment() {

    private val viewModel: TopUpPaymentMethodsViewModel by viewModel()

    private val packageQueryManager: PackageQueryManager by inject()

    /**
     * Launchers are created as property initializers, so they are registered before the fragment
     * starts, as the Activity Result API requires. Only an Ok top-up leads to the invite check,
     * and every other result is ignored.
     */
    private val topUpActivity = registerForActivityResult(TopUpActivityContract()) { result ->
        when (result) {
            TopUpActivityResult.Ok -> viewModel.showRedirectToInviteIfNeeded()
            else -> Unit
        }
    }

    /**
     * The result is ignored because this launcher is only used to open the add-payment-account
     * screen.
     */
    private val profileActivity =
        registerForActivityResult(ProfileActivityContract()) { /* do nothing */ }

    private val monCashWebTopUpActivity = registerForActivityResult(
        TopUpMonCashWebFlowActivityContract()
    ) { result ->
        handleMonCashWebResult(result)
    }

    /**
     * Every MonCash web outcome, including a null result, maps to Unit, so finishing that flow
     * changes nothing on this screen.
     */
    private fun handleMonCashWebResult(result: TopUpMonCashWebFlowActivityResult?) = when (result) {
        TopUpMonCashWebFlowActivityResult.Success -> Unit
        TopUpMonCashWebFlowActivityResult.Failed -> Unit
        TopUpMonCashWebFlowActivityResult.Cancelled -> Unit
        null -> Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = contentView {
        // The default state is rendered until the view model's flow emits its first value.
        val state = viewModel.viewState.collectAsState(TopUpPaymentMethodsViewState())

        // The request is dispatched first and the forms are cleared afterwards, while onConsumed
        // hands the view model its callback for marking the event as handled.
        EventEffect(
            event = state.value.topUpRequested,
            onConsumed = viewModel::onTopUpRequestedConsumed,
        ) { request ->
            handlePaymentMethod(request)
            viewModel.clearForms()
        }
        EventEffect(
            event = state.value.addNewPaymentMethodRequested,
            onConsumed = viewModel::onAddNewPaymentAccountRequestedConsumed,
        ) {
            profileActivity.launch(ProfileActivityContract.Request.AddNewPaymentAccount)
        }
        // The dark theme is used until the stored preference emits.
        val isDarkTheme = viewModel.themePreferenceStorage.darkTheme()
            .collectAsState(true).value
        MBAppTheme(dark = isDarkTheme) {
            TopUpPaymentMethodsScreen(viewState = state.value, action = viewModel::performAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request key must match the one the invite dialog sends. A missing accepted flag
        // reads as false, and the safe cast makes acceptance a no-op when the host activity is not
        // a MainActivityNavigator.
        parentFragmentManager.setFragmentResultListener(
            "recommendation_result",
            this,
        ) { requestKey, result ->
            when (requestKey) {
                "recommendation_result" -> {
                    val isAccepted = result.getBoolean("recommendation_result_accepted", false)
                    if (isAccepted) {
                        (requireActivity() as? MainActivityNavigator)?.openInvitesTab()
                    }
                }
            }
        }
        // Collecting in the view lifecycle scope stops when the view is destroyed. The dialog goes
        // to the same parent fragment manager the result listener above is registered on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recommendationEvent.collect { recommendation ->
                when (recommendation) {
                    TopUpPaymentMethodsViewModel.Recommendation.DoNotShow -> Unit
                    TopUpPaymentMethodsViewModel.Recommendation.Show ->
                        InviteRedirectDialogFragment.show(parentFragmentManager)
                }
            }
        }
        // Each provider emitted from a deeplink starts the top-up activity for that provider.
        observe(viewModel.navigationFromDeeplink) {
            topUpActivity.launch(TopUpActivityRequest(provider = it))
        }
    }

    private fun handlePaymentMethod(request: TopUpRequest) {
        when (request) {
            is TopUpRequest.Ussd -> {
                try {
                    // ACTION_DIAL opens the dialer with the USSD code filled in without placing
                    // the call. If no app handles it, the ActivityNotFoundException is caught and
                    // an error toast is shown instead.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request.ussd))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        com.belbetec.playerapp.base.R.string.error,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            TopUpRequest.NotSupported -> Toast.makeText(
                requireContext(),
                R.string.not_supported_yet,
                Toast.LENGTH_LONG
            ).show()

            is TopUpRequest.MonCashWeb -> monCashWebTopUpActivity.launch(
                TopUpMonCashWebFlowActivityRequest(request.response.redirectUrl)
            )

            // If the app is installed, the code tries to open it and falls back to its store page
            // when openApp returns false. If it is not installed, the store page opens directly.
            TopUpRequest.MonCashApp -> {
                val packageName = OtherApps.MonCash.packageName
                val context = requireContext()
                if (packageQueryManager.isAppInstalled(packageName)) {
                    if (!context.openApp(packageName)) {
                        context.openAppInGooglePlay(packageName)
                    }
                } else {
                    context.openAppInGooglePlay(packageName)
                }
            }

            // Same install-or-open logic as MonCash above, using the NatCash package name.
            TopUpRequest.NatCashApp -> {
                val packageName = OtherApps.NatCash.packageName
                val context = requireContext()
                if (packageQueryManager.isAppInstalled(packageName)) {
                    if (!context.openApp(packageName)) {
                        context.openAppInGooglePlay(packageName)
                    }
                } else {
                    context.openAppInGooglePlay(packageName)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be recreated.
         */
        fun newInstance() = TopUpPaymentMethodsFragment()
    }
}
