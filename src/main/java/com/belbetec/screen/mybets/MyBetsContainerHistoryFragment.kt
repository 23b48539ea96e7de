/*
 * Shows the user's bet history as a selectable list and lets them replay selected bets in the
 * lottery screen. A draw-id-to-draw-date map is read once from the current lottery config and
 * passed to the adapter. This fragment's history view model takes the filter from an
 * activity-scoped view model, and its bets, selection and play events drive the list, the empty
 * text and the replay button. Scrolling near the end asks for more pages, and returning from the
 * lottery screen clears the selection.
 */
package com.belbetec.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.lottery.LotteryActivityIntent
import com.belbetec.game.lottery.LotteryActivityResultContract
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.mybets.ColorMode
import com.belbetec.playerapp.mybets.MyBetsAdapter
import com.belbetec.playerapp.mybets.MyBetsBaseViewModel
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentMyBetsContainerHistoryBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyBetsContainerHistoryFragment : BaseFragment() {
  lateinit var viewModel: MyBetsBaseViewModel
  lateinit var adapter: MyBetsAdapter
  private val binding by viewBinding(FragmentMyBetsContainerHistoryBinding::bind)
  private val balancesDataSource: BalancesDataSource by inject()
  private val filterViewModel: MyBetsViewModel by activityViewModel()
  private val gameConfigDataSource: GameConfigDataSource by inject()
  /**
   * This is registered as a property initializer because Android requires result launchers to be
   * registered before the fragment is created. Any result, including a cancel, clears the
   * selection in both the adapter and the view model.
   */
  private val startPlaceABet =
    registerForActivityResult(LotteryActivityResultContract()) {
      adapter.clearSelection()
      viewModel.onSelectionChanged(setOf())
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.fragment_my_bets_container_history, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val currentConfig = gameConfigDataSource.configurationLottery.value
    // The map stays empty when the config is not Available, is not a TemporaryLotteryConfig, or
    // has null draws. If two draws share an id, put keeps the later drawDate.
    val heseRelation =
      buildMap {
        (currentConfig as? GameConfigState.Available)
          ?.configuration
          ?.let { it as? TemporaryLotteryConfig }
          ?.let { config ->
            config.draws?.forEach { p ->
              put(p.id, p.drawDate)
            }
          }
      }

    // This view model is scoped to this fragment, while filterViewModel is scoped to the activity,
    // so the filter chosen elsewhere in the activity reaches this list.
    viewModel = getViewModel<MyBetsTabBetHistoryViewModel>()
    adapter = MyBetsAdapter(MyBetsAdapter.AdapterMode.MyBets(heseRelation), ColorMode.HIGHLIGHT_FOR_HISTORY)
    adapter.selectionMode = true
    adapter.onSelectionChanged = {
      viewModel.onSelectionChanged(it)
    }
    observe(this, balancesDataSource.currency) {
      adapter.winCurrency = it
    }
    val manager =
      LinearLayoutManager(
        binding.recyclerView.context,
        LinearLayoutManager.VERTICAL,
        false,
      )
    binding.recyclerView.layoutManager = manager
    binding.recyclerView.addItemDecoration(MyBetsItemDecoration())
    binding.recyclerView.adapter = adapter
    binding.swipeToRefresh.setOnRefreshListener {
      viewModel.reloadHistory()
    }
    adapter.onTryAgainPressed = {
      viewModel.reloadHistory()
    }
    // Each filter emission is pushed into this fragment's view model, including the value current
    // when observation starts.
    filterViewModel.filter.observe(viewLifecycleOwner) {
      viewModel.setFilter(it)
    }
    binding.textViewEmpty.text = getString(com.belbetec.playerapp.base.R.string.no_bet_history_yet)
    // Every bets emission stops the pull-to-refresh spinner, whether a refresh, retry or next-page
    // load caused it. The empty text appears only when the checkouts list is empty.
    viewModel.bets.observe(viewLifecycleOwner) {
      binding.swipeToRefresh.isRefreshing = false
      adapter.updateItems(it)
      binding.textViewEmpty.visibility =
        if (it.checkouts.isEmpty()) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
    // The replay prompt is hidden once anything is selected, but nothing here shows it again when
    // the selection becomes empty.
    viewModel.selectedBetsToReplay.observe(viewLifecycleOwner) {
      val isEnabled = it.isNotEmpty()
      binding.buttonPermute.isEnabled = isEnabled
      if (isEnabled) {
        binding.replayPrompt.visibility = View.GONE
      }
    }
    // Pressed and NoActiveGames events set executed after they are handled, and Undefined is
    // ignored.
    viewModel.onRegularGamePlay.observe(viewLifecycleOwner) { event ->
      when (event) {
        is MyBetsBaseViewModel.OnRegularPlay.Pressed -> {
          startPlaceABet.launch(
            LotteryActivityIntent(
              gameConfigs = event.configs,
              gameType = event.game,
              toReplay = event.toReplay,
            ),
          )
          event.executed = true
        }

        MyBetsBaseViewModel.OnRegularPlay.Undefined -> Unit
        is MyBetsBaseViewModel.OnRegularPlay.NoActiveGames -> {
          Toast
            .makeText(
              requireContext(),
              getString(com.belbetec.playerapp.mybets.R.string.error_no_active_draw),
              Toast.LENGTH_LONG,
            ).show()

          event.executed = true
        }
      }
    }
    binding.buttonPermute.setOnClickListener {
      viewModel.replaySelectedBets()
    }
    binding.recyclerView.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
          recyclerView: RecyclerView,
          dx: Int,
          dy: Int,
        ) {
          super.onScrolled(recyclerView, dx, dy)
          // For example, with 10 children visible, the first visible at position 25 and 35 items
          // in total, 25 + 10 >= 35 triggers the next page. The check firstVisibleItemPosition >=
          // 0 skips RecyclerView.NO_POSITION (-1). No paging happens until the list holds at least
          // 30 items.
          val visibleItemCount = manager.childCount
          val totalItemCount = manager.itemCount
          val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
          // Request the next page once the end of the list is visible
          if (!adapter.isLoading() &&
            !adapter.isLastPage() &&
            (visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
            firstVisibleItemPosition >= 0 &&
            totalItemCount >= 30
          ) {
            viewModel.loadNextPage()
          }
        }
      },
    )
  }

  companion object {
    fun newInstance(): MyBetsContainerHistoryFragment = MyBetsContainerHistoryFragment()
  }
}
