/*
 * Shows the combo bet cart and its checkout progress. The Compose list gets its rows from
 * comboBetsTransform, fed by the combo bets, multiplier and receipt, and reads its empty and cart
 * state from the shared SoccerCartViewModel. Observers keep the booster welcome banner and its
 * multipliers up to date, and swap the list for a blurred progress overlay while bets are being
 * confirmed. Commands from SoccerComboCartViewModel open dialogs in the child fragment manager.
 * Both view models are scoped to the activity, so this fragment shares their state with the other
 * cart screens.
 */
package com.belbetec.game.soccer.screen.cart.combo

import android.os.Bundle
import com.belbetec.game.soccer.data.manager.cart.ComboCheckedOutReceipt
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.game.soccer.screen.cart.combo.compose.SoccerComboBetUiItem
import com.belbetec.game.soccer.screen.cart.combo.compose.SoccerComboBetsCartView
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetEditDialogFragment
import com.belbetec.game.soccer.screen.cart.combo.view.SoccerComboBetItemViewDialogFragment
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.databinding.FragmentSoccerCartComboBinding
import com.belbetec.game.soccer.screen.cart.CartUtils
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SoccerComboCartFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_soccer_cart_combo, container, false)

    /**
     * Binds the view that onCreateView inflated, so it is read only from onViewCreated on.
     */
    private val binding by viewBinding(FragmentSoccerCartComboBinding::bind)

    /**
     * Scoped to the activity, so it outlives this fragment and holds the same state that other
     * fragments of the activity see.
     */
    private val viewModel: SoccerCartViewModel by activityViewModel()
    internal val viewModelCart: SoccerComboCartViewModel by activityViewModel()
    private val boosterConfigManager: SportsBoosterConfigManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(this, viewModel.betsCartDataSource.comboFlexOptions) { }

        binding.composeViewOdds.setContent {
            // combine emits only once each of the three flows has emitted, and again whenever any
            // of them changes; until then the list is empty. remember keeps one transform lambda
            // across recompositions.
            val items by combine(
                    viewModel.betsCartDataSource.comboBetItems,
                    viewModelCart.betsCartDataSource.comboBetMultiplier,
                    viewModelCart.receiptInfo,
                    remember { comboBetsTransform() },
            ).collectAsState(listOf())

            // True until the first emission, so the cart starts out drawn as empty.
            val noBets by viewModel.isNoBets
                    .collectAsState(true)

            val cartStateCombined by viewModel.cartState
                    .collectAsState(CartStateCombined(SoccerCartType.Combo, CartState.PickingBets))

            MBAppTheme {
                SoccerComboBetsCartView(
                        cartState = cartStateCombined,
                        isEmptyCart = noBets,
                        bets = items,
                        onOddViewRequested = viewModelCart::onComboBetItemViewPressed,
                        onOddActionRequested = viewModelCart::onComboBetItemActionPressed,
                )
            }
        }

        // The cart type is ignored. Each listed state hides the welcome banner, and any other
        // state leaves its visibility unchanged.
        observe(this, viewModel.cartState) { (_, cartState) ->
            when (cartState) {
                CartState.PickingBets,
                is CartState.HasUnacceptedOdds,
                CartState.HasBetsWithChangedOdds,
                CartState.AllBetsAreAccepted,
                    -> {
                    binding.viewSoccerBoosterWelcome.visibility = View.GONE
                }
            }
        }

        // Processed bets are cleared before switching to the Booster tab, and the booster flow is
        // then set to start at number picking.
        binding.viewSoccerBoosterWelcome.setOnClickListener {
            viewModel.clearProcessedBets()
            viewModel.onTabSelected(SoccerCartType.Booster)

            viewModel.soccerBoosterCartManager.switchFlowStage(
                SoccerBoosterCartFlowStage.PickingNumbers
            )
        }

        observe(this, boosterConfigManager.multipliers) {
            // The cast throws if the manager emits a value of any other type.
            binding.viewSoccerBoosterWelcome.multipliers = it as BorletteMultiplierHolder
        }
        observe(this, viewModel.checkoutViewState) {
            when (it) {
                is SoccerCheckoutViewState.PlacingBets -> {
                    // Leaving the confirmation wait hides the whole overlay and shows the odds
                    // list again.
                    binding.backgroundDim.visibility = View.GONE
                    binding.textViewProgress.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE

                    binding.composeViewOdds.visibility = View.VISIBLE
                }

                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed -> {
                    // The cache is built while the list is still visible, because the same block
                    // hides it a few steps later.
                    binding.composeViewOdds.buildDrawingCache()
                    binding.backgroundDim.visibility = View.VISIBLE
                    binding.backgroundDim.alpha = 0.5f
                    // Blur a snapshot of the odds list behind the progress indicator
                    binding.composeViewOdds.post {
                        // With no cache, no blur is drawn and the dim layer stays at half alpha.
                        binding.composeViewOdds.drawingCache?.let {
                            with(CartUtils) { requireContext().blur(it, binding.backgroundDim) }
                        }
                    }

                    // INVISIBLE keeps the list's layout space, so the overlay covers the same
                    // area.
                    binding.composeViewOdds.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewProgress.visibility = View.VISIBLE
                }
            }
        }

        // Runs in the view's lifecycle scope, so collection stops when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view lifecycle scope is active.
            viewModelCart.command
                    .collect(commandCollector())
        }
    }

    /**
     * The cart rows from the combo bets, the combo multiplier and the last receipt: the bets of
     * the combo (those of the receipt once it is checked out, else those marked in combo) closed
     * by the multiplier band, then the other bets.
     */
    private fun comboBetsTransform(): suspend (List<SoccerComboBetItem>, BigDecimal, ComboCheckedOutReceipt?) -> List<SoccerComboBetUiItem> =
        { bets, multiplier, receipt ->
            val inCombo = if (receipt != null && receipt.betIdsInReceipt.isNotEmpty()) {
                // A receipt with bet ids takes precedence over the isInCombo flags. For example,
                // with bets 1, 2 and 3, bet 1 marked in combo and a receipt holding 2 and 3, the
                // combo part is bets 2 and 3.
                bets.filter { it.betId in receipt.betIdsInReceipt }
            } else {
                bets.filter { it.isInCombo }
            }
            buildList {
                // Continuing the example, the rows are Bet 2, Bet 3, the multiplier Group, then
                // Bet 1. The remaining bets keep the order of the input list.
                inCombo.forEach { add(SoccerComboBetUiItem.Bet(it)) }
                // The multiplier band appears only when at least one bet is in the combo, so an
                // empty bet list yields no rows.
                if (inCombo.isNotEmpty()) add(SoccerComboBetUiItem.Group(multiplier))
                (bets - inCombo.toSet()).forEach { add(SoccerComboBetUiItem.Bet(it)) }
            }
        }

    /** Opens the dialog that a cart command asks for: a bet's details or the combo wager. */
    private fun commandCollector() = FlowCollector<SoccerCartCommand> { command ->
        when (command) {
            is SoccerCartCommand.RequestComboBetItemView ->
                SoccerComboBetItemViewDialogFragment.show(childFragmentManager, command.odd)
            is SoccerCartCommand.RequestComboBetEdit ->
                SoccerComboBetEditDialogFragment.show(childFragmentManager, command.wager)
            else -> Unit
        }
    }
}
