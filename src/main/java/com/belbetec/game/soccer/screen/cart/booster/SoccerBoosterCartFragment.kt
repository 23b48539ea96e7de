/*
 * Runs the booster cart screen: a Compose list of booster bets, an input view for adding bets, a
 * horizontal lottery-draw picker and a checkout overlay, all fed by two activity-scoped view
 * models and injected config managers. onViewCreated connects each flow to its views and sends
 * user callbacks back into the booster view model. Layout changes between flow stages swap three
 * ConstraintSets under an animated transition. Those sets are filled inside a posted action, and
 * the screen-mode observer is registered in that same action, so that observer can only call
 * setScreenMode once the sets have been cloned. Back presses step from draw selection back to
 * number picking.
 */
package com.belbetec.game.soccer.screen.cart.booster

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.common.lottery.LotteryAdapter
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.BoosterHandlerVisibilityState
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.databinding.FragmentSoccerCartBoosterBinding
import com.belbetec.game.soccer.screen.SportsActivity
import com.belbetec.game.soccer.screen.SportsCartBackListener
import com.belbetec.game.soccer.screen.cart.CartUtils
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetWagerEditDialogFragment
import com.belbetec.game.soccer.screen.cart.booster.edit.SoccerBoosterBetEditDialogFragment
import com.belbetec.game.soccer.screen.cart.booster.compose.SoccerBoosterBetsCartView
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationDialogFragment
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.util.KeyboardEvent
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Answers the back-listener contract through onBackPressed at the end of the class.
 */
class SoccerBoosterCartFragment : BaseFragment(), SportsCartBackListener {

    private val binding by viewBinding(FragmentSoccerCartBoosterBinding::bind)

    /**
     * Both view models are scoped to the host activity, so state such as flowStage outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel by activityViewModel<SoccerCartViewModel>()

    internal val viewModelCart by activityViewModel<SoccerBoosterCartViewModel>()

    private val marketConfigurationManager: SoccerMarketConfigurationManager by inject()
    private val boosterConfigManager by inject<SportsBoosterConfigManager>()

    private val soccerKeyboardListener by inject<KeyboardListener>()

    /**
     * Starts false and is only set to true, after a number is added through the input view; it
     * decides whether the banner may show while the keyboard is up.
     */
    private val bannerIsShownStatus = MutableStateFlow(false)
    /**
     * These three sets are lateinit and are cloned only inside the posted block in onViewCreated;
     * reading one before then throws UninitializedPropertyAccessException.
     */
    private lateinit var constraintPickingNumbers:ConstraintSet
    private lateinit var constraintPickingNumbersWithAddNewBet:ConstraintSet
    private lateinit var constraintSelectingDraws:ConstraintSet

    /**
     * combine emits a pair each time either source emits, but only once both have produced a
     * value; the state flow always has one, so the keyboard flow decides the first emission.
     */
    private val bannerShowing =
        combine(
            soccerKeyboardListener.keyboardEvent,
            bannerIsShownStatus
        ) { keyboardEvent, isShown -> keyboardEvent to isShown }

    /**
     * Lazy, so one adapter exists per fragment instance and is reattached to each new
     * RecyclerView; every selection change sends the whole selected list, not a delta.
     */
    private val lotteriesAdapter by lazy {
        LotteryAdapter().apply {
            onSelectionChanged = {
                viewModelCart.onDrawSelected(selectedLotteries())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view; the binding
        // delegate binds to this view afterwards.
        return inflater.inflate(R.layout.fragment_soccer_cart_booster, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fresh sets on every view creation, so a recreated view never reuses constraints cloned
        // from an earlier layout.
        constraintPickingNumbers = ConstraintSet()
        constraintPickingNumbersWithAddNewBet = ConstraintSet()
        constraintSelectingDraws = ConstraintSet()

        // Each collectAsState gets an initial value, so the first frame shows an empty, solo,
        // points-currency state before the flows emit.
        binding.composeViewOdds.setContent {

            val boosterBets = viewModelCart.boosterBets.collectAsState(initial = emptyList())
            val currency = viewModel.balancesDataSource.currency.collectAsState(initial = CurrencyViewCurrency.Points)
            val cartState = viewModel.cartState.collectAsState(initial = CartStateCombined(SoccerCartType.Solo, CartState.PickingBets))
            val isNoBets = viewModel.isNoBets.collectAsState(initial = true)
            val multipliers = boosterConfigManager.multipliers.collectAsState(initial = BorletteConfigHolder.Default)

            MBAppTheme {
                SoccerBoosterBetsCartView(
                    cartState = cartState.value,
                    showEmptyState = isNoBets.value,
                    bets = boosterBets.value,
                    manager = marketConfigurationManager,
                    multipliers = multipliers.value,
                    onOddActionRequested = { viewModelCart.onBoosterBetEditRequested(it.bet) },
                    onOddNumberEditRequested = viewModelCart::onBoosterBetEditingRequested,
                    onOddNumberDeleteRequested = viewModelCart::onBoosterNumberDeleteRequested,
                    onOddNumbersEditRequested = { viewModelCart.onBoosterBetEditRequested(it.bet) },
                    onOddNumbersDeleteRequested = viewModelCart::onBoosterNumbersDeleteRequested,
                    currency = currency.value,
                )
            }
        }

        // With the keyboard up the footer hides and the banner shows only while no number has been
        // added yet; for example, opening the keyboard first gives banner visible, and after an
        // add it stays hidden. Without the keyboard the footer returns and the banner always
        // hides.
        observe(bannerShowing) {
            when (it.first) {
                is KeyboardEvent.Keyboard -> {
                    binding.footer.isVisible = false
                    binding.textViewBoosterBanner.isVisible = !it.second
                }
                KeyboardEvent.NoKeyboard -> {
                    binding.footer.isVisible = true
                    binding.textViewBoosterBanner.isVisible = false
                }
            }
        }


        // The posted action runs after layout, so cloning the root captures the inflated layout as
        // the picking-numbers set; the other two sets come from alternative layout files.
        val rootSet = binding.root
        view.post {
            // the fragment's view may already be gone when the posted action runs
            if (this.view==null || !isAdded || isRemoving || isDetached){
                return@post
            }
            constraintPickingNumbers.clone(rootSet)
            constraintPickingNumbersWithAddNewBet.clone(requireContext(),R.layout.fragment_soccer_cart_booster_input)
            constraintSelectingDraws.clone(requireContext(),R.layout.fragment_soccer_cart_booster_draws)

            // Registered here rather than earlier so every mode switch finds the sets already
            // cloned; the empty lambda means nothing runs after the animation.
            observe(viewModelCart.constraintSetScreenMode) { mode -> setScreenMode(mode) {} }
        }

        // Draws scroll sideways, with a fixed pixel margin between items taken from the shared
        // dimension.
        binding.rvLotteries.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                RecyclerViewHorizontalMargin(
                    resources.getDimensionPixelSize(
                        com.belbetec.playerapp.base.R.dimen.lottery_margin_between
                    )
                )
            )
            adapter = lotteriesAdapter
        }
        // Keeps the input view's currency in step with the balance source.
        observe(viewModel.balancesDataSource.currency) {
            binding.viewAddNewBoosterBet.currency.value = it
        }
        observe(viewModelCart.flowStage) {
            when (it) {
                // Going back to number picking clears any draw selection made earlier.
                SoccerBoosterCartFlowStage.PickingNumbers -> {
                    lotteriesAdapter.deselectAll()
                }
                // SelectingDraws also asks for fresh lotteries; the new draw list reaches the
                // adapter through the lotteryDraws observer below.
                SoccerBoosterCartFlowStage.SelectingDraws -> {
                    // reset prototype to initial values
                    binding.viewAddNewBoosterBet.bet.value = null
                    viewModel.reloadLotteries()
                }
                SoccerBoosterCartFlowStage.CheckoutIsComplete -> {
                    // reset prototype to initial values
                    binding.viewAddNewBoosterBet.bet.value = null
                }
            }
        }

        // setScreenMode also reads lotteryDraws.value to decide whether the no-lotteries label
        // shows.
        observe(boosterConfigManager.lotteryDraws) {
            lotteriesAdapter.updateItems(it)
        }


        observe(boosterConfigManager.multipliers){ multiplier->
            binding.viewAddNewBoosterBet.multipliers.value = multiplier
        }

        binding.viewAddNewBoosterBet.run {
            // The number is always added first; when it is null or blank, editing is also
            // requested with a null bet.
            onActionClicked = { bet, number ->
                viewModelCart.addBoosterNumber(bet, number)
                if (number.isNullOrBlank()) {
                    viewModelCart.onBoosterBetEditRequested(null)
                }
                bannerIsShownStatus.tryEmit(true)
            }
            onNumberAddRequested = { prototype, newOdd ->
                viewModelCart.addBoosterNumber(prototype, newOdd)
                bannerIsShownStatus.tryEmit(true)
            }
            // The wager dialog gets the bet passed by the input view.
            onWagerEditRequested = {
                SoccerBoosterBetWagerEditDialogFragment.show(parentFragmentManager, it)
            }
        }

        // Hide removes divider and handle; ShowGrey shows a grey divider without the handle;
        // ShowYellow shows an accent divider and the expand handle.
        observe(viewModelCart.boosterShowHandle) {
            when (it) {
                BoosterHandlerVisibilityState.Hide -> {
                    binding.viewDivider.isGone = true
                    binding.expandHandler.isGone = true
                }
                BoosterHandlerVisibilityState.ShowGrey -> {
                    binding.viewDivider.isVisible = true
                    binding.viewDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.playerapp.base.R.color.soccer_odd_divider
                        )
                    )
                    binding.expandHandler.isGone = true
                }
                BoosterHandlerVisibilityState.ShowYellow -> {
                    binding.viewDivider.isVisible = true
                    binding.viewDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.soccer_accent
                        )
                    )
                    binding.expandHandler.isVisible = true
                }
            }
        }

        // The flowStage observer also writes null here, so whichever flow emits last sets the
        // input view's bet.
        observe(viewModelCart.boosterBetPrototype) {
            binding.viewAddNewBoosterBet.bet.value = it
        }


        observe(viewModel.checkoutViewState) {
            when (it) {
                // While confirmation is pending, the list is snapshotted, the area dimmed to half
                // alpha and a blurred copy drawn onto the dim view; the blur is posted so it runs
                // after the cache is built.
                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed -> {
                       binding.composeViewOdds.buildDrawingCache()
                        binding.backgroundDim.isVisible = true
                        binding.backgroundDim.alpha = 0.5f

                       binding.composeViewOdds.post {
                            binding.composeViewOdds.drawingCache?.run {
                                with(CartUtils) { requireContext().blur(this@run, binding.backgroundDim) }
                            }
                        }

                        // Invisible rather than gone, so the list keeps its space under the
                        // overlay.
                        binding.composeViewOdds.isInvisible = true
                        binding.progressBar.isVisible = true
                        binding.textViewProgress.isVisible = true
                }
                is SoccerCheckoutViewState.PlacingBets -> {
                    binding.backgroundDim.isGone = true
                    binding.textViewProgress.isGone = true
                        binding.progressBar.isGone = true
                        binding.composeViewOdds.isVisible = true
                }
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // only edit-view requests are handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelCart.command
                .collect { command ->
                    if (command is SoccerCartCommand.RequestBoosterBetEditView) {
                        SoccerBoosterBetEditDialogFragment.show(parentFragmentManager, command.odd)
                    }
                }
        }

        // The listener is tied to this fragment's lifecycle and receives the answer from the
        // recommendation dialog shown further down.
        parentFragmentManager.setFragmentResultListener(
            "recommendation_result",
            this
        ) { requestKey, result ->
            if (requestKey == "recommendation_result") {
                val isAccepted = result.getBoolean("recommendation_result_accepted", false)
                if (isAccepted) {
                    // From API 33 the typed getSerializable is used; older versions cast with as?,
                    // which yields null when the stored value is not a BigDecimal.
                    val points = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                        result.getSerializable("recommendation_result_points",BigDecimal::class.java)
                    }else{
                        result.getSerializable("recommendation_result_points") as? BigDecimal
                    }
                    // Null points skip adding recommendations, but an accepted result still opens
                    // the cart.
                    points?.let { viewModelCart.addRecommendations(it) }
                    (activity as? SportsActivity)?.openCart()
                }
            }
        }

        // Only Loaded recommendations open the dialog; other event types are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelCart.recommendationEvent
                .collect { recommendation ->
                    if (recommendation is SoccerBoosterCartViewModel.Recommendation.Loaded) {
                        LotoFootRecommendationDialogFragment.show(parentFragmentManager, recommendation.recommendation)
                    }
                }
        }
    }

    /**
     * beginDelayedTransition must run before applyTo so the constraint change is recorded and
     * animated. The end listener skips onFinished once the view is gone, because the transition
     * can finish after the view is destroyed.
     */
    internal fun setScreenMode(mode:SoccerBoosterConstraintSetScreenMode,onFinished:()->Unit) {
        val transition = AutoTransition()
        transition.duration = 200 // длительность анимации в миллисекундах

        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                if (view==null){
                    return
                }
                onFinished()
            }
        })

        TransitionManager.beginDelayedTransition(binding.root, transition)
        // apply changes the stored set itself, so these visibility overrides stay in it and are
        // recalculated on every switch.
        val set =when(mode){
            SoccerBoosterConstraintSetScreenMode.PickingNumber -> constraintPickingNumbers.apply {
                // The empty label follows the current isNoBets value, read once at the time of the
                // switch rather than observed.
                setVisibility(R.id.textViewEmpty,if(viewModel.isNoBets.value) View.VISIBLE else View.GONE)
                setVisibility(R.id.textViewNoLotteries,View.GONE)

            }
            SoccerBoosterConstraintSetScreenMode.PickingNumberWithAddingNewBet -> constraintPickingNumbersWithAddNewBet.apply {
                setVisibility(R.id.textViewEmpty,if(viewModel.isNoBets.value) View.VISIBLE else View.GONE)
                setVisibility(R.id.textViewNoLotteries,View.GONE)
            }
            SoccerBoosterConstraintSetScreenMode.SelectingDraws -> constraintSelectingDraws.apply {
                setVisibility(R.id.textViewEmpty,if(viewModel.isNoBets.value) View.VISIBLE else View.GONE)
                // In draw selection the no-lotteries label shows only when the draw list is empty;
                // for example, zero draws gives VISIBLE and three draws gives GONE.
                setVisibility(R.id.textViewNoLotteries,if(boosterConfigManager.lotteryDraws.value.isNotEmpty()) View.GONE else View.VISIBLE)
            }
        }
        set.applyTo(binding.root)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press; only SelectingDraws does so, stepping back to
        // number picking, while the other stages leave back handling to the caller.
        return when (viewModelCart.flowStage.value) {
            SoccerBoosterCartFlowStage.CheckoutIsComplete -> false
            SoccerBoosterCartFlowStage.PickingNumbers -> false
            SoccerBoosterCartFlowStage.SelectingDraws -> {
                viewModelCart.updateFlowStage(SoccerBoosterCartFlowStage.PickingNumbers)
                true
            }
        }
    }
}
