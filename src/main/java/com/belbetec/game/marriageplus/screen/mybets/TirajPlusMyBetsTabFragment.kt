/*
 * Shows one checkout type's bets as a paged list with pull-to-refresh, a retry footer and an
 * empty-state label. The checkout type is read from the arguments that newInstance sets, and it is
 * passed into the view model. The view model's bets stream feeds the adapter, and its currency
 * stream is copied onto the adapter. The adapter is only assigned in onViewCreated, so every
 * observer that touches it is registered after that assignment.
 */
package com.belbetec.game.marriageplus.screen.mybets

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.paging.LoadState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.FragmentTirajPlusMyBetsTabBinding
import com.belbetec.game.tirajbase.mybets.TirajMixMyBetsLoadStateAdapter
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TirajPlusMyBetsTabFragment : BaseFragment() {

    /**
     * Resolved lazily on first use and throws if the argument is missing or is not a CheckoutType.
     * On API 33 and above the typed getSerializable overload is used, while older versions cast
     * the untyped result.
     */
    private val checkoutType: CheckoutType by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                requireArguments().getSerializable(ARG_CHECKOUT_TYPE, CheckoutType::class.java)

            else ->
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_CHECKOUT_TYPE) as? CheckoutType
        } ?: throw IllegalArgumentException("Checkout type is mandatory")
    }

    private val binding: FragmentTirajPlusMyBetsTabBinding by viewBinding(FragmentTirajPlusMyBetsTabBinding::bind)

    /**
     * The view model receives the checkout type as its parameter, so the arguments must already be
     * present the first time it is accessed.
     */
    private val viewModel: TirajPlusBaseMyBetsViewModel by viewModel {
        parametersOf(checkoutType)
    }

    private lateinit var soccerMyBetsAdapter: TirajPlusMyBetsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_tiraj_plus_my_bets_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        soccerMyBetsAdapter = TirajPlusMyBetsAdapter(checkoutType)

        observe(viewModel.balancesDataSource.currency) {
            soccerMyBetsAdapter.currency = it
        }

        with(binding.recyclerView) {
            // The footer shows the adapter's load state, and its retry callback re-runs the failed
            // load through the adapter.
            adapter = soccerMyBetsAdapter.withLoadStateFooter(
                TirajMixMyBetsLoadStateAdapter {
                    soccerMyBetsAdapter.retry()
                }
            )
        }

        binding.swipeToRefresh.setOnRefreshListener {
            soccerMyBetsAdapter.refresh()
        }

        observe(soccerMyBetsAdapter.loadStateFlow) {
            // With zero items the label is shown, and with one or more it is hidden; this is
            // rechecked on every load state change.
            binding.textViewEmpty.isGone = soccerMyBetsAdapter.itemCount >= 1
            // The pull-to-refresh spinner is cleared on each load state change unless a refresh is
            // still loading.
            if (it.refresh !is LoadState.Loading) binding.swipeToRefresh.isRefreshing = false
        }

        // Each emitted paging data value replaces the adapter's current contents.
        observe(viewModel.bets) { soccerMyBetsAdapter.submitData(it) }
    }

    companion object {
        private const val ARG_CHECKOUT_TYPE = "arg_checkout_type"

        fun newInstance(checkoutType: CheckoutType): TirajPlusMyBetsTabFragment =
            TirajPlusMyBetsTabFragment().apply {
                // The checkout type travels as a Serializable in the arguments bundle, which is
                // where the lazy checkoutType property reads it back.
                arguments = bundleOf(ARG_CHECKOUT_TYPE to checkoutType)
            }
    }
}
