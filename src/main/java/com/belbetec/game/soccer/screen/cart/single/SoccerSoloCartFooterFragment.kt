/*
 * Shows the solo cart footer as Compose content inside this fragment's container layout, so the
 * footer's state lives in activity-scoped view models rather than in the fragment. onViewCreated
 * gathers the cart state, bet sum, payout, checkout flag and agreement flag from the two view
 * models into Compose state and draws them inside MBAppTheme. The private composable picks the
 * accepted or the picking footer and sends button and checkbox events back to those view models. A
 * local currency flow records the first real currency that the balances source reports.
 */
package com.belbetec.game.soccer.screen.cart.single

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.belbetec.game.soccer.screen.cart.single.compose.SoccerSoloCartFooterContent
import com.belbetec.game.soccer.screen.cart.single.compose.SoccerSoloCartFooterContentAccepted
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.databinding.FragmentComposeContainerBinding
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoccerSoloCartFooterFragment : BaseFragment() {

    /**
     * Binds the layout inflated in onCreateView; its composeView is the one view this fragment
     * fills.
     */
    private val binding by viewBinding { FragmentComposeContainerBinding.bind(it) }
    /**
     * Activity-scoped, so every fragment of the same activity shares it; it supplies the cart and
     * balances sources and clearProcessedBets.
     */
    internal val viewModel: SoccerCartViewModel by activityViewModel()
    internal val viewModelCart: SoccerSoloCartViewModel by activityViewModel()
    /**
     * Null until a real currency arrives, and fixed after that, because the observer below writes
     * only while the value is null.
     */
    private val currency = MutableStateFlow<CurrencyViewCurrency?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_compose_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive a view that is torn down while the fragment stays.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // These initial values show the picking footer with zero sums and checkout off
                // until each flow emits.
                val soloCartState by viewModel.betsCartDataSource.soloCartState.collectAsState(initial = CartState.PickingBets)
                val isSoloCheckoutEnabled by viewModelCart.isSoloCheckoutEnabled.collectAsState(
                    initial = false
                )
                // Points is only the value for the first frame; collecting the state flow then
                // yields its current value, which is null until a real currency arrives, so the
                // footer is passed null rather than Points.
                val currencyState by currency.collectAsState(initial = CurrencyViewCurrency.Points)
                val soloBetsSum by viewModel.betsCartDataSource.soloBetsSum.collectAsState(initial = BigDecimal.ZERO)
                val soloPossiblePayout by viewModel.betsCartDataSource.soloPossiblePayout.collectAsState(
                    initial = BigDecimal.ZERO
                )
                val agreementAccepted by viewModelCart.agreementAccepted.collectAsState(initial = false)

                MBAppTheme {
                    SoccerSoloCartFooterContent(
                        fragment = this@SoccerSoloCartFooterFragment,
                        soloCartState = soloCartState,
                        currency = currencyState,
                        betsSum = soloBetsSum,
                        possiblePayout = soloPossiblePayout,
                        isSoloCheckoutEnabled = isSoloCheckoutEnabled,
                        agreementAccepted = agreementAccepted,
                    )
                }
            }
        }
        // Only the first real currency is kept; points leave the default in place
        observe(viewModel.balancesDataSource.currency) { cur ->
            if (currency.value == null) {
                // Example: emissions Points, then Currency A, then Currency B leave the value
                // null, then set it to A, then skip B.
                when (cur) {
                    is CurrencyViewCurrency.Currency -> this.currency.value = cur
                    CurrencyViewCurrency.Points -> Unit
                }
            }
        }
    }
}

/**
 * The solo footer for [soloCartState]: once every bet is accepted, the accepted footer whose
 * button clears the processed bets; otherwise the picking footer, whose checkbox and checkout
 * button go to the fragment's solo cart view model.
 */
@Composable
private fun SoccerSoloCartFooterContent(
    fragment: SoccerSoloCartFooterFragment,
    soloCartState: CartState,
    currency: CurrencyViewCurrency?,
    betsSum: BigDecimal,
    possiblePayout: BigDecimal,
    isSoloCheckoutEnabled: Boolean,
    agreementAccepted: Boolean,
) {
    // Any other state, PickingBets included, shows the picking footer.
    if (soloCartState is CartState.AllBetsAreAccepted) {
        // In the accepted footer the button clears the processed bets and does not start a
        // checkout.
        SoccerSoloCartFooterContentAccepted(
            currency = currency,
            total = betsSum,
            potentialPayout = possiblePayout,
            onCheckoutClick = fragment.viewModel::clearProcessedBets,
        )
    } else {
        // Calls the imported footer, which is chosen by its parameter list (buttonEnabled,
        // checked), so this is not a recursive call to the function it sits in.
        SoccerSoloCartFooterContent(
            buttonEnabled = isSoloCheckoutEnabled,
            currency = currency,
            total = betsSum,
            potentialPayout = possiblePayout,
            checked = agreementAccepted,
            onCheckedChange = fragment.viewModelCart::onAgreementAccepted,
            onCheckoutClick = fragment.viewModelCart::startCheckout,
        )
    }
}
