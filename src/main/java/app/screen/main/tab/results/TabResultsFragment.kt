/*
 * Shows lottery results as a horizontal strip of lotteries above a vertical, paged list of winning
 * numbers. Tapping a lottery passes it to TabResultsViewModel and scrolls the strip. Once the
 * selection state becomes Loaded, the fragment asks the view model for winning numbers, and each
 * delivered batch goes to WinningNumbersAdapter. Pull-to-refresh and the adapter's try-again
 * action both reload the numbers, and a scroll listener asks for further pages. Views are reached
 * through the binding, which is only used from onViewCreated onward, after the layout has been
 * inflated.
 */
package app.screen.main.tab.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.screen.main.MainViewModel
import app.screen.main.tab.results.TabResultsViewModel.SelectedLotteryViewState.Failed
import app.screen.main.tab.results.TabResultsViewModel.SelectedLotteryViewState.Loaded
import app.screen.main.tab.results.TabResultsViewModel.SelectedLotteryViewState.Loading
import app.screen.placeabet.lottery.RecyclerViewMargin

import com.belbetec.androidapp.databinding.FragmentTabResultsBinding
import com.belbetec.util.observeNonNull
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabResultsFragment : BaseFragment() {

    companion object {

        fun newInstance(): BaseFragment {
            return TabResultsFragment()
        }

    }

    private val binding by viewBinding(FragmentTabResultsBinding::bind)

    private val mainViewModel by sharedViewModel<MainViewModel>()

    private val viewModel by viewModel<TabResultsViewModel>()

    private val adapter = WinningNumbersAdapter()

    /**
     * The callback gets the tapped result and its position; the position is used only to scroll
     * the strip to that lottery.
     */
    private val adapterLotteries = ResultsLotteryListAdapter { result, i ->
        viewModel.onLotterySelected(result)
        binding.rvLotteries.smoothScrollToPosition(i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tab_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvLotteries.let { rv ->
            rv.layoutManager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = adapterLotteries
            val margin = rv.resources.getDimensionPixelSize(R.dimen.padding_8)
            rv.addItemDecoration(RecyclerViewMargin(margin))
        }

        // Kept in a local so the scroll listener below can read the child count, the item count
        // and the first visible position from it.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.let { rv ->
            rv.layoutManager = layoutManager
            val bottomMargin = rv.resources.getDimensionPixelSize(com.belbetec.base.R.dimen.bottom_padding_main_screen)
            rv.addItemDecoration(LastItemMarginDecoration(bottomSpaceSize = bottomMargin))
            rv.adapter = adapter
        }

        binding.swipeToRefresh.apply {
            setOnRefreshListener { viewModel.reloadWinningNumbers() }
        }

        adapter.setOnTryAgainPressed {
            viewModel.reloadWinningNumbers()
        }

        // The adapter's loading flag feeds the guard in the scroll listener, so no next page is
        // requested while a load is still running.
        observeNonNull(viewModel.isLoading) { isLoading ->
            adapter.setLoading(isLoading)
        }

        // Requests the next page once the end of the list becomes visible
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                if (!adapter.isLoading && !adapter.isLastPage) {
                    // Example: with 10 items, 4 of them visible and the first visible at position
                    // 6, 4 + 6 = 10 >= 10, so a page is requested; a first position of -1 means
                    // nothing is visible, and that case is excluded.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                        if (totalItemCount >= visibleItemCount) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        })

        // Each new lottery list hides the progress bar and the error, stops the refresh spinner
        // and shows the strip again; only id and name are kept per lottery.
        observeNonNull(viewModel.lotteries) { lotteries ->
            binding.progressBar.visibility = View.GONE
            binding.textViewError.visibility = View.GONE
            binding.swipeToRefresh.isRefreshing = false
            binding.rvLotteries.visibility = View.VISIBLE
            adapterLotteries.updateLotteries(lotteries.map { ResultsLottery(id = it.id, name = it.name) })
            // Asks the strip to measure and lay itself out again after its contents have changed.
            binding.rvLotteries.requestLayout()
        }

        // Every Loaded state triggers a fresh winning-numbers load. Loading and Failed use
        // INVISIBLE rather than GONE, so the strip keeps its space in the layout.
        observeNonNull(viewModel.selectedLottery) { state ->
            when (state) {
                is Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                    viewModel.loadWinningNumbers()
                }
                Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textViewError.visibility = View.GONE
                    binding.rvLotteries.visibility = View.INVISIBLE
                }
                is Failed -> {
                    binding.textViewError.visibility = View.VISIBLE
                    binding.textViewError.text = state.error.errorMessage()
                    binding.progressBar.visibility = View.GONE
                    binding.rvLotteries.visibility = View.INVISIBLE
                }
            }
        }

        // The refresh spinner is stopped on every delivery, and the empty-state text is shown only
        // when the batch has no numbers.
        observeNonNull(viewModel.winningNumbers) { data ->
            binding.swipeToRefresh.isRefreshing = false
            adapter.updateItems(data)

            binding.textViewEmpty.apply {
                if (data.numbers.isNotEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }
    }

}
