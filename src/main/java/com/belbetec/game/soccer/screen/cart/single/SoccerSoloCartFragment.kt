/*
 * Wires up the solo cart screen. A ComposeView shows the solo bets from the shared cart view
 * model. A checkout-state observer swaps that list for a dimmed, blurred snapshot and a progress
 * indicator while bets wait for confirmation. A command collector opens the bet edit dialog. Both
 * view models are scoped to the activity, so this tab shares their state with the other fragments
 * of that activity. Edit requests go to the solo cart view model, and the dialog opens only when
 * its command flow emits RequestSoloBetEdit. Re-add and delete requests go straight to the shared
 * cart view model.
 */
package com.belbetec.game.soccer.screen.cart.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.databinding.FragmentSoccerCartSoloBinding
import com.belbetec.game.soccer.screen.cart.CartUtils
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.single.compose.SoccerSoloBetsCartView
import com.belbetec.game.soccer.screen.cart.single.edit.SoccerBetEditDialogFragment
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The Solo tab of the sports cart: the solo bets (edit, re-add after an odd change, delete), the
 * solo footer below them, and a blurred progress screen while the placed bets wait for
 * confirmation. As [com.belbetec.game.soccer.screen.cart.combo.SoccerComboCartFragment] for the combo.
 */
class SoccerSoloCartFragment : BaseFragment() {

    /**
     * Only inflates the layout. Every view is set up in onViewCreated, once binding can reach
     * them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_soccer_cart_solo, container, false)

    /**
     * Bound from the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentSoccerCartSoloBinding::bind)

    /**
     * activityViewModel returns the instance held by the activity, the same one the other
     * fragments of that activity receive.
     */
    private val viewModel: SoccerCartViewModel by activityViewModel()
    /**
     * The solo cart view model takes edit requests and emits the commands collected at the end of
     * onViewCreated.
     */
    private val viewModelCart: SoccerSoloCartViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up in Koin on each view creation and passed to the bets list unchanged.
        val marketConfigurationManager: SoccerMarketConfigurationManager = getKoin().get()

        binding.composeViewOdds.setContent {
            // soloBets is collected without an initial value, so it is a state flow that already
            // holds a current value.
            val bets by viewModel.betsCartDataSource.soloBets.collectAsState()
            // Starts as true, so the empty state shows until isNoBets first emits.
            val noBets by viewModel.isNoBets.collectAsState(true)
            // Until cartState emits, the list sees the Solo cart in PickingBets.
            val cartState by viewModel.cartState
                .collectAsState(CartStateCombined(SoccerCartType.Solo, CartState.PickingBets))
            // Points is the currency shown until the balances source emits.
            val currency by viewModel.balancesDataSource.currency.collectAsState(CurrencyViewCurrency.Points)

            MBAppTheme {
                SoccerSoloBetsCartView(
                    cartState = cartState,
                    showEmptyState = noBets,
                    bets = bets,
                    manager = marketConfigurationManager,
                    onOddEditingRequested = viewModelCart::onSoloBetEditingRequested,
                    onOddReAddingRequested = viewModel::onBetReAddingRequested,
                    onOddDeletionRequested = viewModel::onBetDeleteRequested,
                    currency = currency,
                )
            }
        }

        // The booster welcome view belongs to the empty combo cart only.
        binding.viewSoccerBoosterWelcome.visibility = View.GONE

        // Only two checkout states change the views, and any other value leaves them as they are.
        observe(this, viewModel.checkoutViewState) {
            when (it) {
                is SoccerCheckoutViewState.PlacingBets -> {
                    binding.backgroundDim.visibility = View.GONE
                    binding.textViewProgress.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.composeViewOdds.visibility = View.VISIBLE
                }

                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed -> {
                    // The drawing cache is built while the list is still visible, before the list
                    // is made INVISIBLE below.
                    binding.composeViewOdds.buildDrawingCache()
                    binding.backgroundDim.visibility = View.VISIBLE
                    binding.backgroundDim.alpha = 0.5f
                    // The blur is posted, so it runs after the current message. If no drawing
                    // cache exists, the blur is skipped and only the 0.5 alpha dim shows.
                    binding.composeViewOdds.post {
                        binding.composeViewOdds.drawingCache?.let {
                            with(CartUtils) { requireContext().blur(it, binding.backgroundDim) }
                        }
                    }
                    // INVISIBLE rather than GONE keeps the list measured and laid out while the
                    // progress indicator shows.
                    binding.composeViewOdds.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewProgress.visibility = View.VISIBLE
                }
            }
        }

        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only RequestSoloBetEdit is handled here. The dialog is added to childFragmentManager
            // with the odd being edited.
            viewModelCart.command.collect { command ->
                when (command) {
                    is SoccerCartCommand.RequestSoloBetEdit ->
                        SoccerBetEditDialogFragment.show(childFragmentManager, command.odd)
                    else -> Unit
                }
            }
        }
    }
}
