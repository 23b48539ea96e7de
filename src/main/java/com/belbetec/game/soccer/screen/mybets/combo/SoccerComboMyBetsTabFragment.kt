/*
 * Shows a paged list of combo bets for one checkout type, with pull-to-refresh, a retry footer and
 * a confirmed cash-out action. The checkout type is read from the arguments bundle built by
 * newInstance and passed to the view model, so the fragment must be created with such a bundle.
 * onViewCreated builds the adapter, wires refresh and retry to it, and then observes the adapter's
 * load states, the view model's cash-out state and its bet pages. A successful cash-out refreshes
 * the list.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.paging.LoadState

import com.belbetec.base.currency.CurrencyViewCurrency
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

class SoccerComboMyBetsTabFragment : BaseFragment() {

    /**
     * This is read lazily on first use. API 33 and later use the typed getSerializable overload,
     * and older versions use a safe cast, so a missing or wrong-typed argument gives null and
     * throws IllegalArgumentException.
     */
    private val checkoutType: CheckoutType by lazy {
        requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_CHECKOUT_TYPE, CheckoutType::class.java)
            else
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_CHECKOUT_TYPE) as? CheckoutType
        } ?: throw IllegalArgumentException("Checkout type is mandatory")
    }

    companion object {
        fun newInstance(checkoutType: CheckoutType) =
            SoccerComboMyBetsTabFragment().apply {
                arguments = bundleOf(
                    ARG_CHECKOUT_TYPE to checkoutType
                )
            }

        private const val ARG_CHECKOUT_TYPE = "arg_checkout_type"
    }

    private val binding: FragmentSoccerSoloMyBetsTabBinding by viewBinding(FragmentSoccerSoloMyBetsTabBinding::bind)

    private val soccerOddMapper by inject<SportsOddMapper>()

    private lateinit var soccerMyBetsAdapter: SoccerComboMyBetsAdapter

    /**
     * The view model is created with checkoutType through parametersOf, so first access throws if
     * the arguments lack it.
     */
    private val viewModel: SoccerComboBaseMyBetsViewModel by viewModel {
        parametersOf(checkoutType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_soccer_solo_my_bets_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency is read once, here, and the cast throws if the value is null or another
        // type.
        soccerMyBetsAdapter = SoccerComboMyBetsAdapter(
            viewModel.balancesDataSource.currency.value as CurrencyViewCurrency,
            checkoutType,
            soccerOddMapper,
            {
                // This is the cash-out callback. Only the positive button of the confirmation
                // dialog passes the bet to viewModel.cashOut, and the negative button just
                // dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.dialog_confirm_cash_out_message)
                    .setPositiveButton(
                        R.string.dialog_confirm_cash_out_button_yes
                    ) { _, _ ->
                        viewModel.cashOut(it)
                    }
                    .setNegativeButton(R.string.dialog_confirm_cash_out_button_no) { _, _ ->
                        // This space intentionally left blank
                    }
                    .create()
                    .show()
            },
        )

        // The footer's retry action re-runs the failed page load through the adapter.
        binding.recyclerView.adapter =
            soccerMyBetsAdapter.withLoadStateFooter(
                SportsMyBetsLoadStateAdapter { soccerMyBetsAdapter.retry() },
            )

        binding.swipeToRefresh.setOnRefreshListener {
            soccerMyBetsAdapter.refresh()
        }

        // This runs on every load-state change, so the empty label also shows during the first
        // load, before any item arrives.
        observe(soccerMyBetsAdapter.loadStateFlow) {
            with(binding.textViewEmpty) {
                visibility =
                    if (soccerMyBetsAdapter.itemCount < 1) View.VISIBLE else View.GONE
            }

            // The pull-to-refresh spinner is cleared once refresh is no longer loading.
            if (it.refresh !is LoadState.Loading) {
                binding.swipeToRefresh.isRefreshing = false
            }
        }

        // Loading shows the progress overlay and every other state hides it. Only CashedOut also
        // reloads the list.
        observe(viewModel.cashOutState) {
            when (it) {
                is SoccerComboBaseMyBetsViewModel.SoccerMyBetsCashOutState.CashedOut -> {
                    binding.progressContainer.visibility = View.GONE
                    soccerMyBetsAdapter.refresh()
                }

                is SoccerComboBaseMyBetsViewModel.SoccerMyBetsCashOutState.Error -> {
                    binding.progressContainer.visibility = View.GONE
                }

                SoccerComboBaseMyBetsViewModel.SoccerMyBetsCashOutState.Initial -> {
                    binding.progressContainer.visibility = View.GONE
                }

                SoccerComboBaseMyBetsViewModel.SoccerMyBetsCashOutState.Loading -> {
                    binding.progressContainer.visibility = View.VISIBLE
                }
            }
        }

        // Each emitted page stream replaces the adapter's current data.
        observe(viewModel.bets) {
            soccerMyBetsAdapter.submitData(it)
        }
    }

}
