/*
 * Shows a paged list of solo soccer bets for one checkout type, with swipe-to-refresh, a
 * load-state footer and a confirmed cash-out action. The checkout type comes from the fragment
 * arguments and is passed into the view model. Paging data from viewModel.bets goes into the
 * adapter, and the adapter's load states drive the empty text and the refresh spinner. A confirmed
 * cash-out calls the view model, whose cashOutState controls a progress overlay and triggers a
 * list refresh on success.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.databinding.FragmentSoccerSoloMyBetsTabBinding
import com.belbetec.game.soccer.screen.mybets.adapter.SportsMyBetsLoadStateAdapter
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerSoloMyBetsTabFragment : BaseFragment() {

    /**
     * Read lazily on first use and then cached; a missing or non-CheckoutType argument throws, so
     * the fragment must be built through newInstance.
     */
    private val checkoutType: CheckoutType by lazy {
        val bundle = requireArguments()
        val any =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getSerializable; older releases fall back to the
                // untyped call and rely on the cast below.
                bundle.getSerializable(ARG_CHECKOUT_TYPE, CheckoutType::class.java)
            } else {
                bundle.getSerializable(ARG_CHECKOUT_TYPE)
            }
        any as? CheckoutType
            ?: throw IllegalArgumentException("Checkout type is mandatory")
    }


    private lateinit var soccerMyBetsAdapter: SoccerSoloMyBetsAdapter
    private val binding: FragmentSoccerSoloMyBetsTabBinding by viewBinding(FragmentSoccerSoloMyBetsTabBinding::bind)
    private val soccerOddMapper: SportsOddMapper by inject()
    /**
     * The view model is built with checkoutType, so the first access to viewModel also reads the
     * arguments.
     */
    private val viewModel: SoccerSoloBaseMyBetsViewModel by viewModel { parametersOf(checkoutType) }


    companion object {
        private const val ARG_CHECKOUT_TYPE = "arg_checkout_type"

        /**
         * This is the only place the mandatory checkout-type argument is set.
         */
        fun newInstance(
            checkoutType: CheckoutType
        ) = SoccerSoloMyBetsTabFragment().apply {
            arguments = bundleOf(ARG_CHECKOUT_TYPE to checkoutType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here, and the binding delegate binds to this same view through
        // bind.
        return inflater.inflate(R.layout.fragment_soccer_solo_my_bets_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets the currency value current at view creation. It calls the lambda with a
        // ticket and bet id, and only the positive dialog button triggers cashOut.
        soccerMyBetsAdapter = SoccerSoloMyBetsAdapter(
            viewModel.balancesDataSource.currency.value,
            checkoutType,
            soccerOddMapper
        ) { ticketId, betId ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_confirm_cash_out_message)
                .setPositiveButton(R.string.dialog_confirm_cash_out_button_yes) { _, _ ->
                    viewModel.cashOut(
                        ticketId,
                        betId
                    )
                }
                .setNegativeButton(R.string.dialog_confirm_cash_out_button_no) { _, _ -> }
                .create()
                .show()
        }

        // The footer shows the append load state, and its retry action retries the failed page
        // load.
        binding.recyclerView.adapter =
            soccerMyBetsAdapter.withLoadStateFooter(SportsMyBetsLoadStateAdapter { soccerMyBetsAdapter.retry() })

        binding.swipeToRefresh.setOnRefreshListener {
            soccerMyBetsAdapter.refresh()
        }

        // Rechecked on every load-state change, so the empty text shows whenever itemCount is 0,
        // including mid-load.
        observe(this, soccerMyBetsAdapter.loadStateFlow) {
            binding.textViewEmpty.isVisible = soccerMyBetsAdapter.itemCount < 1

            // The swipe spinner stays on only while a refresh is loading; any other refresh state
            // clears it.
            if (it.refresh !is LoadState.Loading) {
                binding.swipeToRefresh.isRefreshing = false
            }
        }

        // The overlay is visible only in Loading. CashedOut also refreshes the list so the
        // cashed-out bet is reloaded.
        observe(viewModel.cashOutState) {
            when (it) {
                SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.Loading -> binding.progressContainer.isVisible =
                    true
                SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.Initial -> binding.progressContainer.isGone =
                    true
                is SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.Error -> binding.progressContainer.isGone =
                    true

                is SoccerSoloBaseMyBetsViewModel.SoccerMyBetsCashOutState.CashedOut -> {
                    binding.progressContainer.isGone = true
                    soccerMyBetsAdapter.refresh()
                }
            }
        }

        // Each paging snapshot emitted by the view model replaces the adapter's data.
        observe(this, viewModel.bets) {
            soccerMyBetsAdapter.submitData(it)
        }
    }
}
