/*
 * Hosts a Compose booster-cart footer inside a fragment's view. The fragment collects state from
 * two activity-scoped view models: cart state and bet total from the shared cart data source, and
 * checkout, agreement and flow stage from the booster view model. It maps the flow stage to a
 * button label and passes everything to a stateless composable. That composable sends button
 * clicks back to the same view models, so the footer only reflects and forwards state.
 */
package com.belbetec.game.soccer.screen.cart.booster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belbetec.game.soccer.screen.cart.booster.compose.SoccerBoosterCartFooterCompose
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.databinding.FragmentComposeContainerBinding
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoccerBoosterCartFooterFragment : BaseFragment() {

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding: FragmentComposeContainerBinding by viewBinding(
        FragmentComposeContainerBinding::bind
    )

    /**
     * Scoped to the activity, so this footer shares one instance, and its cart data source, with
     * other fragments of the same activity.
     */
    internal val viewModel: SoccerCartViewModel by activityViewModel()

    internal val viewModelCart: SoccerBoosterCartViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_compose_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so the flow collectors below
            // stop when the view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // Until the first emission, the footer renders as picking bets with a zero total.
                val boosterCartState by viewModel.betsCartDataSource
                    .boosterCartState
                    .collectAsState(CartState.PickingBets)

                val boosterBetsSum by viewModel.betsCartDataSource
                    .boosterBetsSum
                    .collectAsState(BigDecimal.ZERO)

                // Both default to false, so checkout stays disabled and the agreement unchecked
                // until the flows emit.
                val boosterCheckoutEnabled by viewModelCart.isBoosterCheckoutEnabled.collectAsState(false)
                val agreementAccepted by viewModelCart.agreementAccepted.collectAsState(false)

                // Button label depends on the current booster flow stage
                val checkoutButtonText by viewModelCart.flowStage
                    .map { stage ->
                        when (stage) {
                            // Only the first stage shows the review label; both later stages show
                            // the checkout label, which is also shown before the first stage
                            // arrives.
                            SoccerBoosterCartFlowStage.PickingNumbers ->
                                getString(R.string.soccer_button_booster_review_checkout)
                            SoccerBoosterCartFlowStage.SelectingDraws ->
                                getString(R.string.soccer_button_booster_checkout)
                            SoccerBoosterCartFlowStage.CheckoutIsComplete ->
                                getString(R.string.soccer_button_booster_checkout)
                        }
                    }
                    .collectAsState(getString(R.string.soccer_button_booster_checkout))

                MBAppTheme {
                    BoosterCartFooterContent(
                        fragment = this@SoccerBoosterCartFooterFragment,
                        boosterCartState = boosterCartState,
                        boosterCheckoutEnabled = boosterCheckoutEnabled,
                        boosterBetsSum = boosterBetsSum,
                        agreementAccepted = agreementAccepted,
                        checkoutButtonText = checkoutButtonText
                    )
                }
            }
        }
    }
}

/**
 * The booster footer: its button moves the booster from picking numbers to choosing draws and
 * then checks out; once checked out, continue clears the processed bets and starts over.
 */
@Composable
private fun BoosterCartFooterContent(
    fragment: SoccerBoosterCartFooterFragment,
    boosterCartState: CartState,
    boosterCheckoutEnabled: Boolean,
    boosterBetsSum: BigDecimal,
    agreementAccepted: Boolean,
    checkoutButtonText: String,
) {
    // The booster cart state is passed under the composable's soloCartState parameter.
    SoccerBoosterCartFooterCompose(
        soloCartState = boosterCartState,
        placeBetEnabled = boosterCheckoutEnabled,
        total = boosterBetsSum,
        agreementChecked = agreementAccepted,
        placeBetButtonTitle = checkoutButtonText,
        onPlaceBetClick = fragment.viewModelCart::startCheckout,
        onContinueClick = {
            fragment.viewModel.clearProcessedBets()
            fragment.viewModelCart.updateFlowStage(SoccerBoosterCartFlowStage.PickingNumbers)
        },
    )
}
