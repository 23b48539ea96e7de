/*
 * Shows the soccer home screen: a league selector and a vertical fixture list, both fed by
 * SoccerHomeViewModel. onViewCreated builds the fixtures adapter and sends user actions to the
 * view model (odds, bet presets, league selection) or to navigation (fixture details). It then
 * subscribes to view model flows that push exit, league, fixture, market configuration and cart
 * data into the views and adapter. Outside exit requests arrive through onExitRequested and go to
 * the view model.
 */
package com.belbetec.game.soccer.screen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.decoration.RecyclerViewBottomMargin
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportGroupWithEvents
import com.belbetec.game.soccer.databinding.FragmentSoccerHomeBinding
import com.belbetec.game.soccer.findNavControllerSafely
import com.belbetec.game.soccer.screen.SoccerExitListener
import com.belbetec.game.soccer.screen.home.adapter.SportsHomeAdapter
import com.belbetec.game.soccer.utils.enforceSingleScrollDirection
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
Класс представляет фрагмент начальной игры "Футбол".

Фрагмент отвечает за отображение списка доступных событий и лиг, а также за навигацию
к деталям матча.
 */
class SoccerHomeFragment : BaseFragment(), SoccerExitListener {

    private val viewModel by viewModel<SoccerHomeViewModel>()
    private val binding by viewBinding(FragmentSoccerHomeBinding::bind)

    private val stringsProvider by inject<StringsProvider>()
    /**
     * Created in onViewCreated before the observers that update it are registered; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterFixtures: SportsHomeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_soccer_home, container, false)

    /**
     * League id of the last Loaded state that caused a scroll; it starts null, so the first Loaded
     * state with a non-null leagueId scrolls to the top.
     */
    private var selectedLeagueIdForAutoScroll: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapterFixtures = SportsHomeAdapter(
            stringsProvider = stringsProvider,
            onOddClicked = { _, odd -> viewModel.addOdd(odd) },
            onBetPresetClicked = { bet -> viewModel.addBetPreset(bet) },
        )
        // If findNavControllerSafely returns null the click does nothing; otherwise the fixture id
        // goes to the match details destination.
        adapterFixtures.setOnFixtureClicked { fixture ->
            findNavControllerSafely(R.id.fragmentHome)?.navigate(
                SoccerHomeFragmentDirections.actionOpenMatchDetails(fixture.id),
            )
        }

        // The cast requires every item in rvLeagues to be a SportGroupWithEvents; any other type
        // throws ClassCastException.
        binding.rvLeagues.setOnItemSelected { item, _ ->
            viewModel.onLeagueSelected(item as SportGroupWithEvents)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(SportsHomeItemDecoration(requireContext()))
            // Passes the soccer_cart_peek_height dimension, in pixels, as the bottom margin.
            addItemDecoration(
                RecyclerViewBottomMargin(
                    resources.getDimensionPixelSize(R.dimen.soccer_cart_peek_height)
                )
            )
            adapter = adapterFixtures
            enforceSingleScrollDirection()
        }

        // Only true finishes the host activity; false or null is ignored.
        observe(this, viewModel.exit) { data ->
            if (data == true) {
                requireActivity().finish()
            }
        }

        // Passes the selected league's itemId along with the list, or null when no league is
        // selected.
        observe(this, viewModel.leagues, FlowCollector { data ->
            binding.rvLeagues.updateItems(
                data.leagues,
                data.selectedLeagueId?.itemId
            )
        })

        // Loading and Failed only toggle the progress bar and error text, so the adapter keeps its
        // previous fixtures until a Loaded state arrives.
        observe(this, viewModel.fixturesState, FlowCollector { state ->
            when (state) {
                SportsHomeViewState.Loading -> {
                    binding.textViewError.isVisible = false
                    binding.progressBar.isVisible = true
                }
                is SportsHomeViewState.Failed -> {
                    binding.progressBar.isVisible = false
                    binding.textViewError.isVisible = true
                    binding.textViewError.text = state.error.localizedError(requireContext())
                }
                is SportsHomeViewState.Loaded -> {
                    binding.textViewError.isVisible = false
                    binding.progressBar.isVisible = false
                    adapterFixtures.updateFixtures(state.homeItems)

                    // Scroll back to the top only when the selected league changes
                    if (selectedLeagueIdForAutoScroll != state.leagueId) {
                        selectedLeagueIdForAutoScroll = state.leagueId
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            }
        })

        observe(this, viewModel.soccerMarketConfigurationManager.marketsByStatuses, FlowCollector { marketConfig ->
            adapterFixtures.updateConfiguration(marketConfig)
        })
        observe(this, viewModel.cartInfo, FlowCollector { betsInCart ->
            adapterFixtures.updateBetsInCart(betsInCart)
        })
    }

    /**
     * The activity finishes only if viewModel.exit later emits true, through the observer set up
     * in onViewCreated.
     */
    override fun onExitRequested() {
        viewModel.exit()
    }

    companion object {
        private const val TAG = "SoccerHomeFragment"
    }
}
