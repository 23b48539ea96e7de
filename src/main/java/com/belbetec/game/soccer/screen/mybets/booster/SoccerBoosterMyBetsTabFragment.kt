/*
 * Shows a paged list of the player's booster bets for one checkout type, with pull-to-refresh, an
 * empty-state label and a cash-out progress overlay. The checkout type travels in the fragment
 * arguments and is handed to the Koin view model as a parameter. The adapter is built in
 * onViewCreated before any observer runs, because every observer reads it. Load-state changes
 * drive the empty label and refresh spinner, cash-out states drive the overlay, and each paging
 * batch from the view model is submitted to the adapter.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.paging.LoadState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.databinding.FragmentSoccerSoloMyBetsTabBinding
import com.belbetec.game.soccer.screen.mybets.adapter.SportsMyBetsLoadStateAdapter
import com.belbetec.game.soccer.screen.mybets.booster.SoccerBoosterBaseMyBetsViewModel.SoccerMyBetsCashOutState
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerBoosterMyBetsTabFragment : BaseFragment() {

    /**
     * Read once on first access: API 33 and up uses the typed lookup, older versions cast the
     * result. A missing or non-CheckoutType value throws IllegalArgumentException.
     */
    private val checkoutType by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_CHECKOUT_TYPE, CheckoutType::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_CHECKOUT_TYPE) as? CheckoutType
        }) ?: throw IllegalArgumentException("Checkout type is mandatory")
    }

    private val binding: FragmentSoccerSoloMyBetsTabBinding by viewBinding(
        FragmentSoccerSoloMyBetsTabBinding::bind,
    )
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var soccerMyBetsAdapter: SoccerBoosterMyBetsAdapter
    /**
     * Building the view model forces the lazy checkoutType read, so absent arguments fail here.
     */
    private val viewModel: SoccerBoosterBaseMyBetsViewModel by viewModel {
        parametersOf(checkoutType)
    }
    private val soccerOddMapper: SportsOddMapper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_soccer_booster_my_bets_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency value is read only once, so later currency changes do not reach this
        // adapter.
        soccerMyBetsAdapter = SoccerBoosterMyBetsAdapter(
            viewModel.balancesDataSource.currency.value,
            checkoutType,
            soccerOddMapper,
            viewModel.marketConfigurationManager
        )

        // The footer's retry calls back into the paging adapter to reload the failed page.
        binding.recyclerView.adapter = soccerMyBetsAdapter.withLoadStateFooter(
            SportsMyBetsLoadStateAdapter(soccerMyBetsAdapter::retry)
        )

        binding.swipeToRefresh.setOnRefreshListener { soccerMyBetsAdapter.refresh() }

        observe(this, soccerMyBetsAdapter.loadStateFlow) {
            // This is re-evaluated on every load-state emission. With zero items the empty label
            // shows, and from one item up it hides.
            binding.textViewEmpty.visibility =
                if (soccerMyBetsAdapter.itemCount >= 1) View.GONE else View.VISIBLE
            // The pull-to-refresh spinner stops once refreshing is no longer loading.
            if (it.refresh !is LoadState.Loading) {
                binding.swipeToRefresh.isRefreshing = false
            }
        }

        observe(viewModel.cashOutState) {
            when (it) {
                SoccerMyBetsCashOutState.Initial,
                is SoccerMyBetsCashOutState.Error,
                is SoccerMyBetsCashOutState.CashedOut,
                -> {
                    binding.progressContainer.visibility = View.GONE

                    // Only a completed cash-out reloads the list. Initial and Error just hide the
                    // overlay.
                    if (it is SoccerMyBetsCashOutState.CashedOut) {
                        soccerMyBetsAdapter.refresh()
                    }
                }

                SoccerMyBetsCashOutState.Loading -> {
                    binding.progressContainer.visibility = View.VISIBLE
                }
            }
        }

        observe(this, viewModel.bets) {
            soccerMyBetsAdapter.submitData(it)
        }
    }

    companion object {

        private const val ARG_CHECKOUT_TYPE = "arg_checkout_type"

        /**
         * This is the only place the argument is written, under the key the lazy read expects.
         */
        fun newInstance(checkoutType: CheckoutType) =
            SoccerBoosterMyBetsTabFragment().apply {
                arguments = bundleOf(
                    ARG_CHECKOUT_TYPE to checkoutType,
                )
            }
    }
}
