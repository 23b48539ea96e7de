/*
 * Shows the bet history as a paged, selectable list and lets the user replay chosen bets, linking
 * a RecyclerView, swipe-to-refresh and a replay button to MyBetsTabBetHistoryViewModel. A filter
 * from the activity-wide MyBetsViewModel is passed to the history view model, and its bets
 * LiveData fills the adapter and toggles the empty text. Row selections go from the adapter to the
 * view model, and the replay button calls replaySelectedBets. Its onRegularGamePlay events either
 * open the place-a-bet screen or show a toast. When that screen returns, the selection is cleared
 * in both adapter and view model, and scrolling to the end asks for the next page.
 */
package app.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.screen.mybets.MyBetsBaseViewModel.OnRegularPlay
import app.screen.placeabet.PlaceABetIntent
import app.screen.placeabet.PlaceABetResultContract
import app.view.bet.ColorMode

import com.belbetec.androidapp.databinding.FragmentMyBetsContainerHistoryBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyBetsContainerHistoryFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyBetsContainerHistoryFragment()
    }

    /**
     * The view is inflated here, and the binding delegate binds to it later, so binding must not
     * be used before this returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_my_bets_container_history, container, false)

    lateinit var viewModel: MyBetsBaseViewModel
    lateinit var adapter: MyBetsAdapter
    private val binding by viewBinding(FragmentMyBetsContainerHistoryBinding::bind)
    /**
     * The owner is the activity, so every fragment of that activity that asks this way gets the
     * same filter view model.
     */
    private val filterViewModel: MyBetsViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private val gameConfigDataSource: GameConfigDataSource by inject()

    /**
     * Registered as a property so it exists before the fragment starts. The callback uses the
     * lateinit adapter and viewModel, so it depends on onViewCreated having already run.
     */
    private val startPlaceABet: ActivityResultLauncher<PlaceABetIntent> = registerForActivityResult(PlaceABetResultContract()) {
        adapter.clearSelection()
        viewModel.onSelectionChanged(emptySet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Game data is read only if the config has already loaded. Otherwise the map stays empty
        // and the adapter gets no entries.
        val gamesConfiguration = gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded
        val gameNames: MutableMap<String?, String?> = mutableMapOf()
        // Maps each lottery game id to its drawDate. A later game with the same id replaces the
        // earlier one.
        gamesConfiguration?.allLotteryGames?.forEach {
            gameNames.put(it.id, it.drawDate)
        }

        // Declared as the base type, but the instance is the bet-history view model.
        viewModel = getViewModel<MyBetsTabBetHistoryViewModel>()

        adapter = MyBetsAdapter(MyBetsAdapter.AdapterMode.MyBets(gameNames), ColorMode.HIGHLIGHT_FOR_HISTORY)

        with(adapter) {
            setSelectionMode(true)
            setOnSelectionChanged { selection ->
                viewModel.onSelectionChanged(selection)
            }
        }

        val layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(MyBetsItemDecoration())
        binding.recyclerView.adapter = adapter

        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.reloadHistory()
        }

        adapter.setOnTryAgainPressed {
            viewModel.reloadHistory()
        }

        filterViewModel.filter.observe(viewLifecycleOwner) {
            viewModel.setFilter(it)
        }

        binding.textViewEmpty.text = getString(R.string.no_bet_history_yet)



        // Every emission stops the refresh spinner, including loads that swipe-to-refresh did not
        // start.
        viewModel.bets.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = false
            adapter.updateItems(it)
            binding.textViewEmpty.isVisible = it.checkouts.isEmpty()
        }

        // The replay prompt is hidden once anything is selected and is not shown again here when
        // the selection empties.
        viewModel.selectedBetsToReplay.observe(viewLifecycleOwner) {
            binding.buttonPermutate.isEnabled = it.isNotEmpty()

            if (it.isNotEmpty()) {
                binding.replayPrompt.visibility = View.GONE
            }
        }

        // Setting executed marks the event as handled. Undefined events are ignored.
        viewModel.onRegularGamePlay.observe(viewLifecycleOwner) {
            if (it is OnRegularPlay.Pressed) {
                startPlaceABet.launch(PlaceABetIntent(it.configs, it.game, it.toReplay))
                it.executed = true
            } else if (it is OnRegularPlay.NoActiveGames) {
                Toast.makeText(requireContext(), getString(R.string.error_no_active_draw), Toast.LENGTH_LONG).show()
                it.executed = true
            } else if (it == OnRegularPlay.Undefined) {
                // Do nothing
            }
        }

        binding.buttonPermutate.setOnClickListener {
            viewModel.replaySelectedBets()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Example: with 30 items, 8 visible from position 22, 8 + 22 = 30 ≥ 30, so the
                // next page loads. With only 20 items nothing loads, and position −1 (no rows) is
                // excluded.
                if (!adapter.isLoading && !adapter.isLastPage) {
                    // Load the next page once the end is reached and at least one full page (30 items) is shown
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 30) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
    }
}
