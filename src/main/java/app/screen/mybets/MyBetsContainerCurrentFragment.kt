/*
 * Shows next-draw bets in a paged, pull-to-refresh list. When the view is created, it builds a map
 * from game id to draw date out of the game configuration and gets the list view model from the
 * parent fragment. Filter changes from the shared filter view model go into the list view model.
 * Each bets emission refills the adapter, stops the refresh spinner and shows or hides the empty
 * text. Scrolling to the end asks for the next page.
 */
package app.screen.mybets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.view.bet.ColorMode

import com.belbetec.androidapp.databinding.FragmentMyBetsContainerCurrentBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyBetsContainerCurrentFragment : BaseFragment() {

    companion object {
        fun newInstance(): MyBetsContainerCurrentFragment = MyBetsContainerCurrentFragment()
    }

    private val binding by viewBinding { view ->
        FragmentMyBetsContainerCurrentBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_bets_container_current, container, false)

    private val gameConfigDataSource: GameConfigDataSource by inject()

    /**
     * Set in onViewCreated. Reading it earlier throws.
     */
    internal lateinit var viewModel: MyBetsBaseViewModel

    internal lateinit var adapter: MyBetsAdapter

    /**
     * Koin's sharedViewModel scopes this to the activity, so the filter is shared with whatever
     * else reads it there.
     */
    private val filterViewModel: MyBetsViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The configuration is read only once. If it is not Loaded yet, the cast gives null and
        // the adapter gets an empty map, which a later load will not replace.
        val gamesConfig = (gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded)
        val usedNotesByGame = gamesConfig
            ?.allLotteryGames
            ?.associate {
                it.id to it.drawDate
            }.orEmpty()

        // Scoped to the parent fragment, so it outlives this view, and any fragment asking the
        // same parent gets the same instance.
        viewModel = requireParentFragment().getViewModel<MyBetsTabNextDrawViewModel>()
        adapter = MyBetsAdapter(
            adapterMode = MyBetsAdapter.AdapterMode.NextDraw(usedNotesByGame),
            colorMode = ColorMode.ALWAYS_DESATURATED
        )

        val lm = LinearLayoutManager(
            binding.recyclerView.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.addItemDecoration(MyBetsItemDecoration())
        binding.recyclerView.adapter = adapter

        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.reloadHistory()
        }

        adapter.setOnTryAgainPressed {
            viewModel.reloadHistory()
        }

        filterViewModel.filter.observe(viewLifecycleOwner, { filter ->
            viewModel.setFilter(filter)
        })

        binding.textViewEmpty.text = getString(R.string.no_checkouts_yet)
        viewModel.bets.observe(viewLifecycleOwner) {
            // Any emission stops the spinner, whether or not a swipe started the reload.
            binding.swipeToRefresh.isRefreshing = false
            adapter.updateItems(it)
            binding.textViewEmpty.visibility = if(it.checkouts.isEmpty()) View.VISIBLE else View.GONE
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount
                // This is -1 (NO_POSITION) when nothing is laid out, which the pastVisibleItems >=
                // 0 check below rules out.
                val pastVisibleItems = lm.findFirstVisibleItemPosition()
                // onScrolled fires many times per scroll. Only these adapter flags stop it from
                // asking again.
                if (!adapter.isLoading) {
                    if (!adapter.isLastPage) {
                        // Load more only once the end is reached and at least 30 items are listed
                        if (visibleItemCount + pastVisibleItems >= totalItemCount
                            && pastVisibleItems >= 0
                            && totalItemCount >= 30
                        ) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        })
    }

}
