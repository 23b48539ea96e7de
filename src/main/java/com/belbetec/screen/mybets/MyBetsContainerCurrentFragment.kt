/*
 * Shows the user's bets for the next draw as a paged, pull-to-refresh list. `onViewCreated` first
 * builds a map from draw id to draw date out of the current lottery configuration. It then takes a
 * `MyBetsTabNextDrawViewModel` scoped to the parent fragment and routes refresh, retry, filter
 * changes and scroll-triggered paging into it. Each emission of its `bets` is rendered by the
 * adapter.
 */
package com.belbetec.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.playerapp.mybets.MyBetsAdapter
import com.belbetec.playerapp.mybets.MyBetsBaseViewModel
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentMyBetsContainerCurrentBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import com.belbetec.common.config.DrawDateTimeResponse
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyBetsContainerCurrentFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyBetsContainerCurrentFragment()
    }

    /**
     * Binds to the view that `onCreateView` inflates, so both must refer to the same layout.
     */
    private val binding by viewBinding(FragmentMyBetsContainerCurrentBinding::bind)
    private val balancesDataSource: BalancesDataSource by inject()
    /**
     * Activity-scoped, so the filter it holds is shared with other fragments of the same activity.
     */
    private val filterViewModel: MyBetsViewModel by activityViewModel()
    private val gameConfigDataSource: GameConfigDataSource by inject()

    /**
     * Assigned in `onViewCreated`; reading it earlier throws.
     */
    lateinit var viewModel: MyBetsBaseViewModel
    lateinit var adapter: MyBetsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_bets_container_current, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays empty unless the config is `Available` and holds a `TemporaryLotteryConfig`. If
        // two draws share an id, the later one wins. The config value is read once here, so later
        // config changes do not reach this adapter.
        val drawsMap = mutableMapOf<Long, DrawDateTimeResponse>()

        val configState = gameConfigDataSource.configurationLottery.value
        (configState as? GameConfigState.Available)?.let {
            (it.configuration as? TemporaryLotteryConfig)?.draws?.forEach {
                drawsMap[it.id] = it.drawDate
            }
        }

        // Scoped to the parent fragment, so this list shares its state with the parent.
        // `requireParentFragment` throws if this fragment is not nested.
        viewModel = requireParentFragment().getViewModel<MyBetsTabNextDrawViewModel>()
        adapter = MyBetsAdapter(MyBetsAdapter.AdapterMode.NextDraw(drawsMap), ColorMode.ALWAYS_DESATURATED)

        // Keeps the adapter's win currency in step with the balance currency for as long as the
        // flow emits.
        observe(balancesDataSource.currency, FlowCollector<CurrencyViewCurrency> { adapter.winCurrency = it })

        val layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(MyBetsItemDecoration())
        binding.recyclerView.adapter = adapter

        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.reloadHistory()
        }

        adapter.onTryAgainPressed = {
            viewModel.reloadHistory()
        }

        // Every filter emission is passed on to the view model, which owns reloading with it.
        filterViewModel.filter.observe(viewLifecycleOwner) { viewModel.setFilter(it) }

        binding.textViewEmpty.text = getString(com.belbetec.playerapp.base.R.string.no_checkouts_yet)
        // Any emission, including one that answers a swipe refresh, stops the refresh spinner. The
        // empty-state text shows only when there are no checkouts.
        viewModel.bets.observe(viewLifecycleOwner) { checkouts ->
            binding.swipeToRefresh.isRefreshing = false
            adapter.updateItems(checkouts)
            binding.textViewEmpty.isVisible = checkouts.checkouts.isEmpty()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Load the next page once the end of the list is reached and at least one full page is shown
                if (!adapter.isLoading() && !adapter.isLastPage()) {
                    // For example, with 10 children visible from position 20 and 30 items in
                    // total, 10 + 20 >= 30 requests the next page. With 25 items in total, no page
                    // is requested, because fewer than 30 items are loaded.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 30
                    ) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
    }
}
