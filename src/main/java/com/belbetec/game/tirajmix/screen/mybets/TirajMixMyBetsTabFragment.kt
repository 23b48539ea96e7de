/*
 * Shows the player's bets for one checkout type as a paged list with pull-to-refresh, an
 * empty-state label and a retry footer. The checkout type travels in the fragment arguments set by
 * newInstance. It is read lazily and passed both to the Koin view model and to the list adapter.
 * Once the view exists, the view model's paged bets go into the adapter, its currency stream
 * updates the adapter's currency, and the adapter's load states drive the empty label and the
 * refresh spinner.
 */
package com.belbetec.game.tirajmix.screen.mybets

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.tirajbase.mybets.TirajMixMyBetsLoadStateAdapter
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.FragmentTirajMixMyBetsTabBinding
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TirajMixMyBetsTabFragment : BaseFragment() {

    companion object {
        private const val ARG_CHECKOUT_TYPE = "arg_checkout_type"

        /**
         * Create the fragment through this factory, because checkoutType below reads the argument
         * stored here and fails when it is absent.
         */
        fun newInstance(checkoutType: CheckoutType): TirajMixMyBetsTabFragment {
            return TirajMixMyBetsTabFragment().apply {
                arguments = bundleOf(
                    ARG_CHECKOUT_TYPE to checkoutType,
                )
            }
        }
    }

    private val binding by viewBinding(FragmentTirajMixMyBetsTabBinding::bind)

    /**
     * This is read on first use, which must come after the arguments are set. API 33 and newer use
     * the typed getSerializable and older versions cast the result, and a missing value ends in
     * the requireNotNull failure.
     */
    private val checkoutType: CheckoutType by lazy {
        val args = requireArguments()
        val checkoutType = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                args.getSerializable(ARG_CHECKOUT_TYPE, CheckoutType::class.java)
            }

            else -> {
                @Suppress("DEPRECATION")
                args.getSerializable(ARG_CHECKOUT_TYPE) as? CheckoutType
            }
        }
        requireNotNull(checkoutType) { "Checkout type is mandatory" }
    }

    /**
     * The view model receives checkoutType as its Koin parameter, so its first access also
     * triggers the argument read.
     */
    private val viewModel: TirajMixBaseMyBetsViewModel by viewModel(
        parameters = { parametersOf(checkoutType) }
    )

    private lateinit var soccerMyBetsAdapter: TirajMixMyBetsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_tiraj_mix_my_bets_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created again for each view, before any observer or listener below
        // touches it, because the field is lateinit.
        soccerMyBetsAdapter = TirajMixMyBetsAdapter(checkoutType = checkoutType)

        observe(viewModel.balancesDataSource.currency) {
            soccerMyBetsAdapter.currency = it
        }

        binding.recyclerView.adapter = soccerMyBetsAdapter.withLoadStateFooter(
            footer = TirajMixMyBetsLoadStateAdapter {
                soccerMyBetsAdapter.retry()
            }
        )

        binding.swipeToRefresh.setOnRefreshListener {
            soccerMyBetsAdapter.refresh()
        }

        observe(soccerMyBetsAdapter.loadStateFlow) {
            // The label shows whenever the adapter holds no items, which includes the time before
            // the first page arrives.
            binding.textViewEmpty.isVisible = soccerMyBetsAdapter.itemCount < 1

            // The spinner is cleared whenever refreshing is not in progress, so it stays on only
            // while the list is being reloaded.
            val isRefreshing = it.refresh is LoadState.Loading
            if (!isRefreshing) {
                binding.swipeToRefresh.isRefreshing = false
            }
        }

        observe(viewModel.bets) {
            soccerMyBetsAdapter.submitData(it)
        }
    }
}
