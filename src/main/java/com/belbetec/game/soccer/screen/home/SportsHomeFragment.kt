/*
 * Shows the sports home screen by hosting Compose content in the fragment's container layout. In
 * onViewCreated, the fragment first subscribes to the view model's exit signal. It then collects
 * the fixtures, market configuration, cart and action flows into Compose state. SportsHomeContent
 * passes that state to SoccerFixturesListContainer and sends user actions back to
 * viewModel.performAction. Back presses and exit requests go to the view model, and tapping a
 * fixture navigates to its match details.
 */
package com.belbetec.game.soccer.screen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belbetec.game.soccer.findNavControllerSafely
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.screen.home.compose.SoccerFixturesListContainer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.openInChromeTab
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.databinding.FragmentComposeContainerBinding
import com.belbetec.game.soccer.screen.SportsCartBackListener
import com.belbetec.game.soccer.screen.SportsExitListener
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal

internal class SportsHomeFragment :
    BaseFragment(),
    SportsExitListener,
    SportsCartBackListener {

    companion object {
        private const val TAG = "SoccerHomeFragment"
    }

    /**
     * Koin resolves a view model scoped to this fragment, and both the fragment and
     * SportsHomeContent read it.
     */
    internal val viewModel: SportsHomeViewModel by viewModel()

    /**
     * This binds to the view returned by onCreateView, so it is only usable between view creation
     * and view destruction.
     */
    private val binding by viewBinding(FragmentComposeContainerBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_compose_container, container, false)

    /**
     * Delegates the back-press decision to the view model and returns its Boolean unchanged.
     */
    override fun onBackPressed(): Boolean = viewModel.onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an explicit true finishes the activity; false and null values are ignored.
        observe(viewModel.exit) { first ->
            if (first == true) {
                requireActivity().finish()
            }
        }
        with(binding.composeView) {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // fragment's view is destroyed even if the fragment itself survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Until the first emission arrives, the screen renders SportsHomeViewState(true).
                val state = viewModel.fixturesState.collectAsState(SportsHomeViewState(true))
                // Calling collectAsState without an initial value is only possible on a StateFlow,
                // so its current value is used straight away.
                val marketsDataState = viewModel.soccerMarketConfigurationManager.marketsByStatuses.collectAsState()
                // Until the cart emits, the screen sees an empty bet list and zero.
                val cartBetInfoState = viewModel.cartInfo.collectAsState(CartBetInfo(emptyList(), BigDecimal.ZERO))
                val actionsState = viewModel.actions.collectAsState()
                // The pending URL is handed to EventEffect along with a consume callback, and
                // opening it uses the fragment's context to launch a Chrome tab.
                EventEffect(
                    event = actionsState.value.openUrlAction,
                    onConsumed = viewModel::onOpenUrlActionConsumed,
                    action = {
                        it.openInChromeTab(requireContext())
                    },
                )
                MBAppTheme {
                    SportsHomeContent(
                        state = state.value,
                        marketsData = marketsDataState.value,
                        cartBetInfo = cartBetInfoState.value,
                        actions = actionsState.value,
                        onAction = viewModel::performAction,
                        onScrollToTopConsumed = viewModel::scrollToTopConsumed,
                    )
                }
            }
        }
    }

    /**
     * In this class, finishing the activity happens only through the exit observer set up in
     * onViewCreated.
     */
    override fun onExitRequested() {
        viewModel.exit()
    }
}

/**
 * The sports home screen of [SportsHomeFragment]: the fixtures list of [state] with the cart's
 * bets and the market configuration; a tap on an event opens its match details.
 */
@Composable
private fun SportsHomeFragment.SportsHomeContent(
    state: SportsHomeViewState,
    marketsData: Map<Sport, MarketConfigWithStatus>,
    cartBetInfo: CartBetInfo,
    actions: SportsHomeViewModel.Actions,
    onAction: (SportsHomeAction) -> Unit,
    onScrollToTopConsumed: () -> Unit,
) {
    // As an extension on the fragment, this can read viewModel's team name mapper and navigate. If
    // findNavControllerSafely returns null, the tap is dropped.
    SoccerFixturesListContainer(
        viewState = state,
        action = onAction,
        marketConfiguration = marketsData,
        teamNameMapper = viewModel.sportsTeamNameMapper,
        cartInfo = cartBetInfo,
        onFixtureDetailsRequested = { fixtureId ->
            findNavControllerSafely(R.id.fragmentHome)?.navigate(SportsHomeFragmentDirections.actionOpenMatchDetails(fixtureId))
        },
        event = actions.scrollToTop,
        scrollToTopConsumed = onScrollToTopConsumed,
    )
}
