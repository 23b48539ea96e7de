/*
 * Hosts a Compose payment-methods screen inside a fragment view and sends its top-up requests to
 * an activity. The view model's state drives the Compose content. Both its topUpRequested event
 * and deeplink navigation launch the activity through one launcher. An Ok result asks the view
 * model whether to recommend invites. A Show recommendation opens the invite dialog, and an
 * accepted dialog result switches the host activity to the invites tab.
 */
package com.belbetec.screen.tab.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.screen.MainActivityNavigator
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTopUpPaymentMethodsBinding
import com.belbetec.screen.tab.topup.TopUpPaymentMethodsViewModel.Recommendation
import com.belbetec.screen.tab.topup.invite.InviteRedirectDialogFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopUpPaymentMethodsFragment : BaseFragment() {

    private val binding by viewBinding(FragmentTopUpPaymentMethodsBinding::bind)
    private val viewModel : TopUpPaymentMethodsViewModel by viewModel()

    /**
     * Registered in a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires. Results other than Ok are ignored.
     */
    private val topUpActivity: ActivityResultLauncher<TopUpActivityRequest> = registerForActivityResult(TopUpActivityContract()) { result ->
        when (result) {
            TopUpActivityResult.Ok -> viewModel.showRedirectToInviteIfNeeded()
            else -> Unit
        }
    }

    companion object {
        fun newInstance() = TopUpPaymentMethodsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_top_up_payment_methods, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is bound to this fragment's lifecycle. If the activity is not a
        // MainActivityNavigator, an accepted result does nothing, and a missing flag counts as
        // declined.
        parentFragmentManager.setFragmentResultListener("recommendation_result", this) { requestKey, result ->
            if (requestKey == "recommendation_result") {
                if (result.getBoolean("recommendation_result_accepted", false)) {
                    (requireActivity() as? MainActivityNavigator)?.openInvitesTab()
                }
            }
        }

        // Collecting in the view lifecycle scope stops collection when the view is destroyed, so
        // the dialog is never shown against a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recommendationEvent.collect { event ->
                when (event) {
                    Recommendation.DoNotShow -> Unit
                    Recommendation.Show -> InviteRedirectDialogFragment.show(parentFragmentManager)
                    else -> {}
                }
            }
        }

        observe(viewModel.navigationFromDeeplink, FlowCollector { type ->
            topUpActivity.launch(TopUpActivityRequest(type))
        })

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own, since the view can be recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A default state is rendered until the flow emits its first value.
                val viewState by viewModel.viewState.collectAsState(TopUpPaymentMethodsViewState())

                // Launches the activity with the requested value, passing onTopUpRequestedConsumed
                // as the consume callback.
                EventEffect(viewState.topUpRequested, viewModel::onTopUpRequestedConsumed) {
                    topUpActivity.launch(TopUpActivityRequest(it))
                }

                BelbetecAppTheme(false) {
                    TopUpPaymentMethodsScreen(
                        viewState,
                        viewModel::performAction
                    )
                }
            }
        }
    }
}
