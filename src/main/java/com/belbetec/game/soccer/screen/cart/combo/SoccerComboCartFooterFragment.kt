/*
 * Shows the combo cart footer as a Compose view inside an inflated container layout, fed by two
 * activity-scoped view models. onViewCreated collects the cart, checkout, wager, multiplier,
 * payout, insurance, agreement and receipt flows as Compose state and hands them to
 * ComboCartFooterContent, which picks either the accepted footer or the picking footer. A
 * fragment-local currency flow starts null and is set once, from the balances currency, when a
 * real currency first arrives. Footer buttons call back into the view models through the
 * fragment's internal properties.
 */
package com.belbetec.game.soccer.screen.cart.combo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belbetec.game.soccer.data.manager.cart.ComboCheckedOutReceipt
import com.belbetec.game.soccer.screen.cart.combo.compose.SoccerComboCartFooterContent
import com.belbetec.game.soccer.screen.cart.combo.compose.SoccerComboCartFooterContentAccepted
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import com.belbetec.game.soccer.databinding.FragmentComposeContainerBinding
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoccerComboCartFooterFragment : BaseFragment() {

    private val binding by viewBinding(FragmentComposeContainerBinding::bind)

    /**
     * Internal so the top-level composable below can bind its callbacks to it; activity scope
     * means other fragments of the same activity share this instance.
     */
    internal val viewModel by activityViewModel<SoccerCartViewModel>()
    internal val viewModelCart by activityViewModel<SoccerComboCartViewModel>()

    /**
     * Null means no real currency has been seen yet; it is written only by the observer at the end
     * of onViewCreated.
     */
    private val currency = MutableStateFlow<CurrencyViewCurrency?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_compose_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so recreating the
            // view starts a fresh composition instead of leaking the old one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Until the data source emits, the footer renders as PickingBets, so the picking
                // footer shows first.
                val cartState by viewModel.betsCartDataSource
                    .comboCartState
                    .collectAsState(CartState.PickingBets)

                // True only while the checkout state is PlacingBets; every other checkout state
                // disables both checkout and edit in the picking footer.
                val isPlacingBets by viewModel.checkoutViewState
                    .map { it is SoccerCheckoutViewState.PlacingBets }
                    .collectAsState(false)

                val isComboCheckoutEnabled by viewModelCart.isComboCheckoutEnabled
                    .collectAsState(false)
                // Points is only the value before collection starts; the StateFlow then delivers
                // its current value, which can still be null, hence the nullable currency
                // parameter downstream.
                val currency by this@SoccerComboCartFooterFragment.currency
                    .collectAsState(CurrencyViewCurrency.Points)

                val multiplier by viewModel.betsCartDataSource.comboBetMultiplier
                    .collectAsState(BigDecimal.ZERO)
                val wager by viewModel.betsCartDataSource.comboBetWager
                    .collectAsState(BigDecimal.ZERO)
                val payout by viewModel.betsCartDataSource.comboBetPossiblePayout
                    .collectAsState(BigDecimal.ZERO)
                val agreementAccepted by viewModelCart.agreementAccepted
                    .collectAsState(false)

                val comboInsuranceStatus by viewModel.betsCartDataSource.comboInsuranceStatus
                    .collectAsState(ComboInsuranceStatus.NotAvailable)
                val maxPayoutIsReached by viewModelCart.maxPayoutIsReached
                    .collectAsState(false)

                // While this stays null, the picking footer remains even after all bets are
                // accepted.
                val receiptCurrency by viewModelCart.receiptInfo
                    .collectAsState(null)

                MBAppTheme {
                    ComboCartFooterContent(
                        fragment = this@SoccerComboCartFooterFragment,
                        receiptInfo = receiptCurrency,
                        cartState = cartState,
                        currency = currency,
                        totalWager = wager,
                        possiblePayout = payout,
                        multiplier = multiplier,
                        comboCheckoutEnabled = isComboCheckoutEnabled,
                        agreementAccepted = agreementAccepted,
                        maxPayoutIsReached = maxPayoutIsReached,
                        comboInsuranceStatus = comboInsuranceStatus,
                        isPlacingBets = isPlacingBets,
                    )
                }
            }
        }


        // Only the first real currency is kept; points leave the default in place.
        observe(viewModel.balancesDataSource.currency) {
            // The null check makes this one-shot: once a Currency is stored, later balance
            // currency changes are ignored.
            if (currency.value == null) {
                when (it) {
                    is CurrencyViewCurrency.Currency -> this@SoccerComboCartFooterFragment.currency.value = it
                    CurrencyViewCurrency.Points -> Unit
                }
            }
        }
    }

}

/**
 * The combo footer for [cartState]: once every bet is accepted and the receipt is known, the
 * accepted footer whose button clears the processed bets; otherwise the picking footer, whose
 * edit and checkout go to the fragment's combo cart view model. Both are open only while the
 * player places bets (isPlacingBets), not while a checkout waits to be confirmed; the insurance
 * notice shows once the payout reaches its maximum.
 */
@Composable
private fun ComboCartFooterContent(
    fragment: SoccerComboCartFooterFragment,
    receiptInfo: ComboCheckedOutReceipt?,
    cartState: CartState,
    currency: CurrencyViewCurrency?,
    totalWager: BigDecimal,
    possiblePayout: BigDecimal,
    multiplier: BigDecimal,
    comboCheckoutEnabled: Boolean,
    agreementAccepted: Boolean,
    maxPayoutIsReached: Boolean,
    comboInsuranceStatus: ComboInsuranceStatus,
    isPlacingBets: Boolean,
) {
    // Both conditions are required. For example, an AllBetsAreAccepted state with a receipt that
    // has not arrived yet falls through to the picking footer.
    if (cartState is CartState.AllBetsAreAccepted && receiptInfo != null) {
        SoccerComboCartFooterContentAccepted(
            currency = currency,
            total = totalWager,
            potentialPayout = possiblePayout,
            comboMultiplier = multiplier,
            receiptInfo = receiptInfo,
            onContinue = fragment.viewModel::clearProcessedBets,
        )
    } else {
        // Checkout needs both flags. For example, isComboCheckoutEnabled true with a checkout
        // state other than PlacingBets gives a disabled button, and editing is disabled too.
        SoccerComboCartFooterContent(
            enabled = comboCheckoutEnabled && isPlacingBets,
            currency = currency,
            total = totalWager,
            potentialPayout = possiblePayout,
            comboMultiplier = multiplier,
            checked = agreementAccepted,
            showInsurance = maxPayoutIsReached,
            comboInsuranceStatus = comboInsuranceStatus,
            editEnabled = isPlacingBets,
            onEdit = fragment.viewModelCart::onComboBetEditingRequested,
            onCheckout = fragment.viewModelCart::startCheckout,
        )
    }
}
