/*
 * Drives the betting game screen. The fragment forwards taps on two independent bet panels, the
 * wager steppers, the auto-cash-out fields and the player tabs to WoulibGameViewModel, then
 * redraws the screen from the flows that view model exposes. Most of the work happens in
 * onGameStateChanged, which maps each snapshot (running, idle or waiting room) and each panel's
 * pending bet onto a button style, title, subtitle, state label and scene actor. During a running
 * round, one ValueAnimator per panel tweens the cash-out amount, and its last target is kept so
 * the next tween starts from it. A main-looper Handler hides the internet disclaimer once its
 * minimum display time has passed.
 */
package com.belbetec.game.woulib.screen.home

import android.view.View
import com.belbetec.game.woulib.databinding.FragmentWoulibGameBinding
import com.belbetec.game.woulib.screen.home.scene.WoulibResourcesLoadingState
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belbetec.auth.screen.profile.HorizontalMarginDecoration
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.manager.WoulibBetsType
import com.belbetec.game.woulib.manager.model.WoulibCashOutState
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibGeneralGameState
import com.belbetec.game.woulib.manager.model.WoulibPlacedBetState
import com.belbetec.game.woulib.screen.home.past.WoulibPastGamesAdapter
import com.belbetec.game.woulib.screen.home.player.WoulibPlayersAdapter
import com.belbetec.game.woulib.screen.home.player.WoulibPlayersSmallAdapter
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState
import com.belbetec.game.woulib.view.gamestate.WoulibGameStateForLabel
import com.belbetec.playerapp.base.util.KeyboardEvent
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.orElse
import com.belbetec.util.orZero
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belbetec.common.R as CommonR

/**
 * Builds a new WoulibActionsViewContainer on every read, wrapping the views of the first included
 * panel layout so the style and alpha helpers can treat both panels alike. onGameStateChanged
 * reads it once per call.
 */
internal val FragmentWoulibGameBinding.actionPanel1: WoulibActionsViewContainer
    get() = WoulibActionsViewContainer(
        layoutActionButtonBackground = itemWoulibPanelControls1.layoutActionButtonBackground,
        textViewActionButtonTitle = itemWoulibPanelControls1.textViewActionButtonTitle,
        textViewActionButtonSubTitle = itemWoulibPanelControls1.textViewActionButtonSubTitle,
        viewCurrencyAction = itemWoulibPanelControls1.viewCurrencyAction,
        progress = itemWoulibPanelControls1.progress,
        stepperWagers = itemWoulibPanelControls1.stepperWagers,
        viewAutoCashOut = itemWoulibPanelControls1.viewAutoCashOut,
    )

/**
 * The same wrapper for the second panel. Keep its field list in step with actionPanel1, because
 * the helpers reach both panels through this one container type.
 */
internal val FragmentWoulibGameBinding.actionPanel2: WoulibActionsViewContainer
    get() = WoulibActionsViewContainer(
        layoutActionButtonBackground = itemWoulibPanelControls2.layoutActionButtonBackground,
        textViewActionButtonTitle = itemWoulibPanelControls2.textViewActionButtonTitle,
        textViewActionButtonSubTitle = itemWoulibPanelControls2.textViewActionButtonSubTitle,
        viewCurrencyAction = itemWoulibPanelControls2.viewCurrencyAction,
        progress = itemWoulibPanelControls2.progress,
        stepperWagers = itemWoulibPanelControls2.stepperWagers,
        viewAutoCashOut = itemWoulibPanelControls2.viewAutoCashOut,
    )

/**
 * Reacts to the scene's resource loading. NotLoaded and Loading are handled identically: the scene
 * spinner is shown, and so is the internet disclaimer unless the shown flag is already set. Loaded
 * hides the spinner, sets the disclaimer's hide deadline from the reported load time and asks the
 * view model to start the engine if needed.
 */
internal fun WoulibGameFragment.applyResourcesLoadingState(state: WoulibResourcesLoadingState) {
    when (state) {
        WoulibResourcesLoadingState.NotLoaded -> {
            binding.progressBarScene.visibility = View.VISIBLE
            // Once the flag is true, the disclaimer can no longer be made visible here. The flag
            // is set by scheduling the hide or by the close button.
            if (!internetConnectionDisclaimerShown) {
                binding.containerInternetDisclaimer.visibility = View.VISIBLE
            }
        }
        WoulibResourcesLoadingState.Loading -> {
            binding.progressBarScene.visibility = View.VISIBLE
            if (!internetConnectionDisclaimerShown) {
                binding.containerInternetDisclaimer.visibility = View.VISIBLE
            }
        }
        is WoulibResourcesLoadingState.Loaded -> {
            binding.progressBarScene.visibility = View.GONE
            // loadedIn decides how much longer the disclaimer stays; see
            // scheduleAutoHidingOfInternetDisclaimer for the arithmetic.
            scheduleAutoHidingOfInternetDisclaimer(state.loadedIn)
            viewModel.playEngineIfNeeded()
        }
    }
}

/**
 * The view binding, view model and adapters live as long as the fragment. The observers registered
 * in onViewCreated are tied to viewLifecycleOwner and end with each view.
 */
class WoulibGameFragment : BaseFragment() {

    companion object {
        /**
         * Minimum total display time of the disclaimer in milliseconds, with the scene's reported
         * load time counted against it. With loadedIn 1200, the disclaimer stays another 3800 ms.
         */
        private const val SHOW_INTERNET_DISCLAIMER_AT_LEAST_MS = 5000
    }

    /**
     * Usable only while the view exists. Several posted callbacks below check isAdded and
     * isDetached before touching it.
     */
    internal val binding: FragmentWoulibGameBinding by viewBinding(FragmentWoulibGameBinding::bind)
    /**
     * Shared with the handler and collector classes of this package, which reach it through the
     * fragment.
     */
    internal val viewModel by viewModel<WoulibGameViewModel>()


    /**
     * Tweens the first panel's subtitle from the last target to newValue over
     * actionButtonUpdateTime, at linear pace, so the cash-out amount climbs evenly between two
     * multiplier updates. Example: last target 10, new target 12 and 200 ms give about 11 at 100
     * ms. A null last target is passed through orZero() to get the start value.
     */
    private fun cashOutMultiplierUpdated1(newValue: BigDecimal) {

        // Cancelling the running tween first stops two animators from writing the same text view
        // in turn.
        actionButtonAnimator1?.cancel()
        val animator = ValueAnimator.ofFloat(
            actionButtonOldValue1.orZero().toFloat(),
            newValue.toFloat()
        )
        animator.duration = actionButtonUpdateTime
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            // Each frame turns the Float into a BigDecimal through its string form before money
            // formatting.
            val animatedValue = it.animatedValue as Float
            binding.itemWoulibPanelControls1.textViewActionButtonSubTitle.text =
                animatedValue.toString()
                    .toBigDecimal()
                    .toMoneyDecimalFormat()
        }
        animator.start()
        // Storing the animator and its target lets the next update cancel this tween and start
        // from newValue rather than from the frame on screen.
        actionButtonAnimator1 = animator
        actionButtonOldValue1 = newValue

    }

    /**
     * The second-panel twin of cashOutMultiplierUpdated1, with its own animator and last target so
     * the two panels tween independently.
     */
    private fun cashOutMultiplierUpdated2(newValue: BigDecimal) {

        actionButtonAnimator2?.cancel()
        val animator = ValueAnimator.ofFloat(
            actionButtonOldValue2.orZero().toFloat(),
            newValue.toFloat()
        )
        animator.duration = actionButtonUpdateTime
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            binding.itemWoulibPanelControls2.textViewActionButtonSubTitle.text =
                animatedValue.toString()
                    .toBigDecimal()
                    .toMoneyDecimalFormat()
        }
        animator.start()
        actionButtonAnimator2 = animator
        actionButtonOldValue2 = newValue

    }

    /**
     * Stops any tween on the first panel and shows initialValue at once. initialValue also becomes
     * the start of the next tween. Callers pass zero for waiting panels, the wager or stake before
     * a round, or the prize after a cash-out.
     */
    private fun resetActionButtonValueAnimator1(initialValue: BigDecimal) {
        actionButtonAnimator1?.cancel()
        actionButtonAnimator1 = null
        actionButtonOldValue1 = initialValue
        binding.itemWoulibPanelControls1.textViewActionButtonSubTitle.text =
            initialValue.toMoneyDecimalFormat()
    }

    /**
     * The second-panel twin of resetActionButtonValueAnimator1, touching only panel 2's animator,
     * target and subtitle.
     */
    private fun resetActionButtonValueAnimator2(initialValue: BigDecimal) {
        actionButtonAnimator2?.cancel()
        actionButtonAnimator2 = null
        actionButtonOldValue2 = initialValue
        binding.itemWoulibPanelControls2.textViewActionButtonSubTitle.text =
            initialValue.toMoneyDecimalFormat()
    }

    /**
     * The last Currency value seen from the balances data source. Points values never overwrite
     * it, and it stays null until the first Currency value arrives.
     */
    private var currency: CurrencyViewCurrency? = null
    /**
     * Set to true when the hide is scheduled or the user closes the disclaimer. Nothing in this
     * class sets it back to false.
     */
    var internetConnectionDisclaimerShown = false

    /**
     * The adapters are created once with the fragment and attached to the recycler views again
     * each time onViewCreated runs.
     */
    private val adapterPlayers = WoulibPlayersAdapter()
    private val adapterPlayersSmall = WoulibPlayersSmallAdapter()
    private val adapterMultipliers = WoulibPastGamesAdapter()

    /**
     * Injected by Koin. Its keyboardEvent flow is observed so that closing the keyboard commits
     * both auto-cash-out fields.
     */
    private val keyboardListener by inject<KeyboardListener>()

    /**
     * The view model is started here and stopped in onStop, so its work follows the fragment's
     * visibility rather than its resumed state.
     */
    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        // The pending hide job is dropped so it cannot run while the fragment is stopped. Only a
        // later call to scheduleAutoHidingOfInternetDisclaimer posts it again.
        handler.removeCallbacks(autoHideInternetDisclaimerJob)
        viewModel.stop()
        // Both tweens are cancelled so no subtitle changes after stop. The stored targets remain,
        // so the next tween starts from them.
        actionButtonAnimator1?.cancel()
        actionButtonAnimator2?.cancel()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_woulib_game, container, false)


    /**
     * Tween length in milliseconds. It starts at 200 and is replaced by every
     * timeBetweenMultiplierUpdateMillis value, so one tween spans one multiplier update interval.
     */
    private var actionButtonUpdateTime = 200L

    /**
     * The running tween and its target for panel 1. A null target makes the running-round no-bet
     * branch reset the panel to zero.
     */
    private var actionButtonAnimator1: Animator? = null
    private var actionButtonOldValue1: BigDecimal? = null

    private var actionButtonAnimator2: Animator? = null
    private var actionButtonOldValue2: BigDecimal? = null

    /**
     * Bound to the main looper, so the hide job runs on the UI thread and removeCallbacks in
     * onStop can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Marks the disclaimer as shown and hides it after whatever is left of
     * SHOW_INTERNET_DISCLAIMER_AT_LEAST_MS, treating loadedIn as milliseconds already spent.
     * Examples: loadedIn 1200 posts the hide after 3800 ms; loadedIn 5000 or 7000 leaves nothing,
     * so the disclaimer hides at once.
     */
    fun scheduleAutoHidingOfInternetDisclaimer(loadedIn: Long) {
        val millisLeftToShow = SHOW_INTERNET_DISCLAIMER_AT_LEAST_MS - loadedIn
        internetConnectionDisclaimerShown = true

        // A remainder of exactly zero also goes to the immediate branch instead of being posted
        // with no delay.
        if (millisLeftToShow > 0L) {
            handler.postDelayed(autoHideInternetDisclaimerJob, millisLeftToShow)
        } else {
            binding.containerInternetDisclaimer.isVisible = false
        }
    }

    /**
     * Runs later on the main looper, so it first checks that the fragment is still added, not
     * detached or being removed, and has not saved its state before it touches the binding.
     */
    private val autoHideInternetDisclaimerJob = Runnable {
        if (isAdded && !isDetached && !isRemoving && !isStateSaved) {
            binding.containerInternetDisclaimer.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing by hand also sets the shown flag, so later NotLoaded or Loading states keep the
        // disclaimer hidden.
        binding.buttonDisclaimerClose.setOnClickListener {
            internetConnectionDisclaimerShown = true
            binding.containerInternetDisclaimer.isVisible = false
        }

        // Runs for every value of the scene's rect flow. The lambda treats each value as the
        // scene's bottom y in pixels.
        observe(
            viewLifecycleOwner,
            binding.parallaxView.sceneRectFlow,
            { sceneBottomYPx ->
                val behaviour = BottomSheetBehavior.from(binding.bottomSheet)
                // Posted so that root.height is read on the view's queue, and the state check
                // guards against the post running after the fragment has left. Example: a 2000 px
                // root, a 900 px scene bottom and a 36 px dimen_12 give a peek height of 1136 px.
                // The added dimen_12 makes the sheet overlap the scene by that many pixels.
                binding.root.post {
                    if (!isDetached && isAdded && !isRemoving) {
                        val rootHeight = binding.root.height
                        val screenheight = resources.displayMetrics.heightPixels
                        Log.d("WWW", "Root height: $rootHeight, Root height2: $screenheight bottom: $sceneBottomYPx")
                        // The bottom sheet peeks from just below the scene
                        behaviour.peekHeight = (rootHeight - sceneBottomYPx) + resources.getDimensionPixelSize(CommonR.dimen.dimen_12)
                    }
                }
            })

        // Only Currency values are stored. A Points value leaves the stored currency unchanged, so
        // the player adapters keep formatting with the last real currency.
        observe(
            viewLifecycleOwner,
            viewModel.balancesDataSource.currency,
            { currentCurrency ->
                if (currentCurrency is CurrencyViewCurrency.Currency) {
                    currency = currentCurrency
                } else if (currentCurrency is CurrencyViewCurrency.Points) {
                    // do nothing
                }
            }
        )

        // Each state is relaunched on Dispatchers.Main in the fragment's lifecycleScope, not the
        // view's, so handling runs on the UI thread.
        binding.parallaxView.setOnResourcesLoadingStateChanged { state ->
            lifecycleScope.launch(Dispatchers.Main) {
                onResourcesLoadingState(state, this@WoulibGameFragment)
            }
        }
        // Keyboard shown needs no action. When the keyboard closes, both auto-cash-out fields are
        // told to commit, so an edit ended by dismissing the keyboard is still committed.
        observe(viewLifecycleOwner, keyboardListener.keyboardEvent) {
            when (it) {
                is KeyboardEvent.Keyboard -> {

                }

                KeyboardEvent.NoKeyboard -> {
                    binding.itemWoulibPanelControls1.viewAutoCashOut.commitValue()
                    binding.itemWoulibPanelControls2.viewAutoCashOut.commitValue()
                }
            }
        }

        // In the full player list, a user drag is reported to the view model, which the betList
        // observer reads before it scrolls back to the top.
        with(binding.rvPlayers) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterPlayers
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Only SCROLL_STATE_DRAGGING is reported; the idle and settling states
                            // are ignored.
                            viewModel.onPlayerListIsScrolledByUser()
                        }
                    }
                }
            })
        }
        with(binding.rvPlayersSmall) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterPlayersSmall
        }
        with(binding.rvMultipliers) {
            addItemDecoration(
                HorizontalMarginDecoration(resources.getDimensionPixelSize(CommonR.dimen.dimen_2))
            )
            adapter = adapterMultipliers
        }

        // A stepper tap only requests a change for its bet key. The number shown in the stepper is
        // set from form.wager in onGameStateChanged.
        binding.itemWoulibPanelControls1.stepperWagers.setOnStepperValueChangeRequested { operation ->
            viewModel.onWagerChanged(WoulibBetKey.BET1, operation)
        }
        binding.itemWoulibPanelControls2.stepperWagers.setOnStepperValueChangeRequested { operation ->
            viewModel.onWagerChanged(WoulibBetKey.BET2, operation)
        }
        binding.buttonTryAgain.setOnClickListener {
            viewModel.onTryAgainPressed()
        }

        // Connected and NotConnected hide the status banner, while Failed and
        // DisconnectedWithFailedReconnect show it with the no-internet text. Any other state
        // leaves the banner as it was.
        observe(
            viewLifecycleOwner,
            viewModel.connectionState,
            { connectionState ->
                if (connectionState == WoulibConnectionState.Connected) {
                    binding.frameInternetStatus.isVisible = false
                } else if (connectionState is WoulibConnectionState.Failed) {
                    binding.frameInternetStatus.isVisible = true
                    binding.textViewStatus.text =
                        getString(CommonR.string.error_general_no_internet_connection)
                } else if (connectionState == WoulibConnectionState.DisconnectedWithFailedReconnect) {
                    binding.frameInternetStatus.isVisible = true
                    binding.textViewStatus.text =
                        getString(CommonR.string.error_general_no_internet_connection)
                } else if (connectionState == WoulibConnectionState.NotConnected) {
                    binding.frameInternetStatus.isVisible = false
                }
            }
        )

        // Each scene value is passed to the parallax view to update its layers and sprites.
        observe(
            viewLifecycleOwner,
            viewModel.scene,
            { scene ->
                binding.parallaxView.updateLayersAndSprites(scene)
            }
        )

        // The compact list is updated only while the fragment is resumed, so this observer drops
        // values that arrive at other times. The label gets a pair of players with a prize and all
        // players: 10 bets of which 3 have a prize give 3 to 10.
        observe(
            viewLifecycleOwner,
            viewModel.betListForSmallList,
            { list ->
                if (isAdded && !isDetached && isResumed) {
                    adapterPlayersSmall.submit(list)
                    // The scroll to the top is posted and checks the fragment state again, because
                    // the post can run after the state has changed.
                    binding.rvPlayersSmall.post {
                        if (isAdded && !isDetached && isResumed) {
                            binding.rvPlayersSmall.scrollToPosition(0)
                        }
                    }
                    binding.viewPlayersLabel.setPlayers(list.filter { it.prize != null }.size to list.size)
                }

            }
        )

        // Unlike the compact list, the full list is submitted in every state, but the scroll and
        // the header update need the fragment resumed.
        observe(
            viewLifecycleOwner,
            viewModel.betList,
            { list ->
                adapterPlayers.submit(list)

                if (isAdded && !isDetached && isResumed) {
                    // Comparing with false means a null flag also skips the scroll, so after a
                    // user drag the list stays where the user left it while the flag is true.
                    if (viewModel.playerListIsScrolledByUser.value==false) {
                        binding.rvPlayers.post {
                            if (isAdded && !isDetached && isResumed) {
                                binding.rvPlayers.scrollToPosition(0)
                            }
                        }
                    }
                    // The header reads as the player label with the total in brackets, for example
                    // "label (12)" for 12 bets.
                    binding.headersAllBets.textViewHeaderUser.text =
                        getString(R.string.woulib_players_header_player) + " (" + list.size + ")"
                }
            }
        )

        observe(
            viewLifecycleOwner,
            viewModel.multipliers,
            { list ->
                adapterMultipliers.submit(list)
                // Every new past-games list is shown from its first item.
                binding.rvMultipliers.scrollToPosition(0)
            }
        )

        // One value sets both the multiplier view's update time and the tween length, keeping the
        // button amount in step with the big multiplier.
        observe(
            viewLifecycleOwner,
            viewModel.timeBetweenMultiplierUpdateMillis,
            { timeBetweenMultiplierUpdateMillis ->
                binding.viewMultiplier.setUpdateTime(timeBetweenMultiplierUpdateMillis)
                actionButtonUpdateTime = timeBetweenMultiplierUpdateMillis
            }
        )

        // Collection runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed and starts again in the next onViewCreated. The collector gets the fragment so
        // it can reach the binding and the dialogs.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.command.collect(commandCollector(this@WoulibGameFragment))
        }

        observe(
            viewLifecycleOwner,
            viewModel.woulibGameState,
            { gameState ->
                onGameStateChanged(gameState)
            }
        )

        // A null top-player count gives an empty string as the format argument.
        observe(
            viewLifecycleOwner,
            viewModel.numberOfTop,
            { numberOfTop ->
                binding.textViewPlayersTab3.text =
                    getString(R.string.woulib_tab_top_player, numberOfTop?.toString() ?: "")
            }
        )


        // Click sounds are turned off on both main action buttons.
        binding.itemWoulibPanelControls1.layoutActionButtonBackground.isSoundEffectsEnabled = false
        binding.itemWoulibPanelControls2.layoutActionButtonBackground.isSoundEffectsEnabled = false

        // Tapping the first action button commits its auto-cash-out field with the handler that
        // the view model builds for this fragment, then hides the soft keyboard through that
        // field.
        binding.itemWoulibPanelControls1.layoutActionButtonBackground.setOnClickListener {
            binding.itemWoulibPanelControls1.viewAutoCashOut.commitValue(
                viewModel.autoCashOutCommitHandler1(
                    this@WoulibGameFragment
                )
            )
            hideKeyboard(binding.itemWoulibPanelControls1.viewAutoCashOut)
        }

        binding.itemWoulibPanelControls2.layoutActionButtonBackground.setOnClickListener {
            binding.itemWoulibPanelControls2.viewAutoCashOut.commitValue(
                viewModel.autoCashOutCommitHandler2(
                    this@WoulibGameFragment
                )
            )
            hideKeyboard(binding.itemWoulibPanelControls2.viewAutoCashOut)
        }


        // Committed auto-cash-out values go to the view model under their bet key. The field
        // itself is updated again from the game state in onGameStateChanged.
        binding.itemWoulibPanelControls1.viewAutoCashOut.setOnValueCommited { newAutoCashoutValue ->
            viewModel.onAutoCashOutChanged(WoulibBetKey.BET1, newAutoCashoutValue)
        }

        binding.itemWoulibPanelControls2.viewAutoCashOut.setOnValueCommited { newAutoCashoutValue ->
            viewModel.onAutoCashOutChanged(WoulibBetKey.BET2, newAutoCashoutValue)
        }

        // A tab tap only informs the view model; the visible selection changes when selectedTab
        // emits.
        binding.textViewPlayersTab1.setOnClickListener {
            viewModel.selectPlayersTab(WoulibBetsType.AllBets)
        }
        binding.textViewPlayersTab2.setOnClickListener {
            viewModel.selectPlayersTab(WoulibBetsType.MyBets)
        }
        binding.textViewPlayersTab3.setOnClickListener {
            viewModel.selectPlayersTab(WoulibBetsType.Top25)
        }

        // Each tab state marks one tab selected and gives it a transparent underline, gives the
        // other two underlines their left, centre or right drawable, swaps the list background and
        // shows only the matching column headers.
        observe(viewLifecycleOwner, viewModel.selectedTab) { tab ->
            when (tab) {
                WoulibBetsType.AllBets -> {
                    binding.textViewPlayersTab1.isSelected = true
                    binding.textViewPlayersTab2.isSelected = false
                    binding.textViewPlayersTab3.isSelected = false

                    binding.tab1line.setBackgroundResource(android.R.color.transparent)
                    binding.tab2line.setBackgroundResource(R.drawable.b_woulib_space_center)
                    binding.tab3line.setBackgroundResource(R.drawable.b_woulib_space_right)

                    binding.backgroundPlayers.setBackgroundResource(R.drawable.b_woulib_panel_dark_players_left_top_square)

                    binding.headersAllBets.root.isVisible = true
                    binding.headersMyBets.root.isVisible = false
                    binding.headersTopBets.root.isVisible = false
                }

                WoulibBetsType.MyBets -> {
                    binding.textViewPlayersTab1.isSelected = false
                    binding.textViewPlayersTab2.isSelected = true
                    binding.textViewPlayersTab3.isSelected = false

                    binding.tab1line.setBackgroundResource(R.drawable.b_woulib_space_left)
                    binding.tab2line.setBackgroundResource(android.R.color.transparent)
                    binding.tab3line.setBackgroundResource(R.drawable.b_woulib_space_right)

                    binding.backgroundPlayers.setBackgroundResource(R.drawable.b_woulib_panel_dark_players)

                    binding.headersAllBets.root.isVisible = false
                    binding.headersMyBets.root.isVisible = true
                    binding.headersTopBets.root.isVisible = false
                }

                WoulibBetsType.Top25 -> {
                    binding.textViewPlayersTab1.isSelected = false
                    binding.textViewPlayersTab2.isSelected = false
                    binding.textViewPlayersTab3.isSelected = true

                    binding.tab1line.setBackgroundResource(R.drawable.b_woulib_space_left)
                    binding.tab2line.setBackgroundResource(R.drawable.b_woulib_space_center)
                    binding.tab3line.setBackgroundResource(android.R.color.transparent)

                    binding.backgroundPlayers.setBackgroundResource(R.drawable.b_woulib_panel_dark_players_right_top_square)

                    binding.headersAllBets.root.isVisible = false
                    binding.headersMyBets.root.isVisible = false
                    binding.headersTopBets.root.isVisible = true
                }
            }
        }
    }

    /**
     * The scene's animation pauses and resumes with the fragment, unlike the view model, which
     * follows onStart and onStop.
     */
    override fun onPause() {
        super.onPause()
        binding.parallaxView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.parallaxView.resume()
    }

    /**
     * The visual styles of an action button; setupButtonStyle maps each one to a background
     * drawable and a text and tint colour.
     */
    private enum class WoulibActionButtonStyle {
        Black,
        Yellow,
        Green,
        Red,
        Blue,
    }

    /**
     * Sets the background drawable, the title and subtitle colour and the currency tint together.
     * Black, Red and Blue use white, while Yellow and Green use the grey text colour from CommonR.
     * Alpha is left alone, so callers pair this with semiTransparentButtonMode or
     * opaqueButtonMode.
     */
    private fun setupButtonStyle(
        container: WoulibActionsViewContainer,
        style: WoulibActionButtonStyle,
    ) {
        when (style) {
            WoulibActionButtonStyle.Black -> {
                container.layoutActionButtonBackground.setBackgroundResource(R.drawable.b_woulib_button_main_black)
                val color = ContextCompat.getColor(requireContext(), CommonR.color.white)
                container.textViewActionButtonTitle.setTextColor(color)
                container.textViewActionButtonSubTitle.setTextColor(color)
                container.viewCurrencyAction.setTint(color)
            }

            WoulibActionButtonStyle.Yellow -> {
                container.layoutActionButtonBackground.setBackgroundResource(R.drawable.b_woulib_button_main_yellow)
                val color = ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey)
                container.textViewActionButtonTitle.setTextColor(color)
                container.textViewActionButtonSubTitle.setTextColor(color)
                container.viewCurrencyAction.setTint(color)
            }

            WoulibActionButtonStyle.Green -> {
                container.layoutActionButtonBackground.setBackgroundResource(R.drawable.b_woulib_button_main_green)
                val color = ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey)
                container.textViewActionButtonTitle.setTextColor(color)
                container.textViewActionButtonSubTitle.setTextColor(color)
                container.viewCurrencyAction.setTint(color)

            }

            WoulibActionButtonStyle.Red -> {
                container.layoutActionButtonBackground.setBackgroundResource(R.drawable.b_woulib_button_main_red)
                val color = ContextCompat.getColor(requireContext(), CommonR.color.white)
                container.textViewActionButtonTitle.setTextColor(color)
                container.textViewActionButtonSubTitle.setTextColor(color)
                container.viewCurrencyAction.setTint(color)

            }

            WoulibActionButtonStyle.Blue -> {
                container.layoutActionButtonBackground.setBackgroundResource(R.drawable.b_woulib_button_main_blue)
                val color = ContextCompat.getColor(requireContext(), CommonR.color.white)

                container.textViewActionButtonTitle.setTextColor(color)
                container.textViewActionButtonSubTitle.setTextColor(color)
                container.viewCurrencyAction.setTint(color)

            }
        }
    }

    /**
     * Fades only the background to half alpha and keeps text and currency fully opaque.
     * onGameStateChanged uses this look for waiting panels, for won panels during a round and for
     * accepted bets not yet played.
     */
    private fun semiTransparentButtonMode(container: WoulibActionsViewContainer) {

        container.layoutActionButtonBackground.alpha = 0.5f
        container.textViewActionButtonTitle.alpha = 1f
        container.textViewActionButtonSubTitle.alpha = 1f
        container.viewCurrencyAction.alpha = 1f
    }

    /**
     * Sets full alpha on all four views, undoing semiTransparentButtonMode.
     */
    private fun opaqueButtonMode(container: WoulibActionsViewContainer) {
        container.layoutActionButtonBackground.alpha = 1f
        container.textViewActionButtonTitle.alpha = 1f
        container.textViewActionButtonSubTitle.alpha = 1f
        container.viewCurrencyAction.alpha = 1f
    }

    /**
     * Redraws both panels and the shared views from one snapshot. First it pushes the stored
     * currency to both adapters and copies each form's wager, auto-cash-out value and range,
     * progress flag and enabled flag to its panel. Then the general state chooses the state label,
     * scene actor and multiplier view, and each panel's pending bet chooses the button style and
     * text.
     */
    @SuppressLint("SetTextI18n")
    private fun onGameStateChanged(gameState: WoulibGameState) {
        val currency = this.currency
        if (currency != null) {
            adapterPlayers.setCurrency(currency)
            adapterPlayersSmall.setCurrency(currency)
        }

        // getValue is strict: a forms map missing BET1 or BET2 throws NoSuchElementException here,
        // so every snapshot must carry both keys.
        val form1 = gameState.forms.getValue(WoulibBetKey.BET1)
        val form2 = gameState.forms.getValue(WoulibBetKey.BET2)

        val betItem1 = form1.pendingBet
        val betItem2 = form2.pendingBet

        val autocashout1 = form1.autoCashOut
        val autocashout2 = form2.autoCashOut

        val panel1 = binding.actionPanel1
        val panel2 = binding.actionPanel2

        // The wager appears floored in the stepper but in decimal format on the place-bet button.
        panel1.stepperWagers.value = form1.wager.toMoneyFlooredFormat()
        panel2.stepperWagers.value = form2.wager.toMoneyFlooredFormat()
        // The auto-cash-out value and its allowed range are applied again on every snapshot, so a
        // field shows the state's value rather than unsent edits.
        panel1.viewAutoCashOut.setSelectedValue(autocashout1.value)
        panel1.viewAutoCashOut.setMinMax(autocashout1.minMax)

        panel2.viewAutoCashOut.setSelectedValue(autocashout2.value)
        panel2.viewAutoCashOut.setMinMax(autocashout2.minMax)

        panel1.progress.isVisible = form1.inProgress
        panel2.progress.isVisible = form2.inProgress

        // The controls follow the form's own flag, whatever the general game state is.
        if (form1.areControlsEnabled) {
            panel1.stepperWagers.setStepperEnabled(true)
            panel1.viewAutoCashOut.setControlEnabled(true)
        } else {
            panel1.stepperWagers.setStepperEnabled(false)
            panel1.viewAutoCashOut.setControlEnabled(false)
        }

        if (form2.areControlsEnabled) {
            panel2.stepperWagers.setStepperEnabled(true)
            panel2.viewAutoCashOut.setControlEnabled(true)
        } else {
            panel2.stepperWagers.setStepperEnabled(false)
            panel2.viewAutoCashOut.setControlEnabled(false)
        }


        // Each case sets the state label, scene actor, compact list, players label and multiplier
        // visibility. A view left out of a case would keep what the previous state gave it.
        when (val generalGameState = gameState.gameState) {
            is WoulibGeneralGameState.GameIsRunning -> {

                binding.viewGameState.setState(
                    state = WoulibGameStateForLabel.InGame
                )

                // Panel 1 has no bet in a running round, so it shows the black, faded waiting
                // look. The reset to zero runs only when no target is held.
                if (betItem1 == null) {
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Black)
                    semiTransparentButtonMode(panel1)
                    if (actionButtonOldValue1 == null) {
                        resetActionButtonValueAnimator1(BigDecimal.ZERO)
                    }
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_wait_next_round_title).uppercase(Locale.ROOT)
                    panel1.textViewActionButtonSubTitle.text = getString(R.string.woulib_wait_next_round_subtitle)
                    panel1.viewCurrencyAction.isVisible = false
                } else {

                    // With a bet, the button turns blue with the cash-out title and currency icon.
                    // If the bet is not yet accepted nothing more changes, and the subtitle keeps
                    // its previous text.
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Blue)
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel1.viewCurrencyAction.isVisible = true
                    // The icon uses the stored currency, with the balances source's current value
                    // as the orElse fallback.
                    panel1.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                    if (betItem1.betState is WoulibPlacedBetState.BetAccepted) {
                        if (betItem1.cashOutState is WoulibCashOutState.NotRequestedYet) {
                            opaqueButtonMode(panel1)
                            // The live prize is the stake times the current multiplier, with ONE
                            // as the orElse fallback. Example: 5 × 2.40 = 12.00 becomes the new
                            // tween target.
                            val prize = (betItem1.amount * (gameState.multiplier.orElse(BigDecimal.ONE)))
                            cashOutMultiplierUpdated1(prize)
                        } else {
                            val cashedOut = betItem1.cashOutState as? WoulibCashOutState.CashedOut ?: return
                            // The snap to the prize happens once. Clearing the target afterwards
                            // makes later running snapshots skip this block, and the no-bet branch
                            // then resets the panel to zero.
                            if (actionButtonOldValue1 != null) {
                                resetActionButtonValueAnimator1(cashedOut.prize)
                                actionButtonOldValue1 = null
                            }
                            setupButtonStyle(panel1, WoulibActionButtonStyle.Green)
                            semiTransparentButtonMode(panel1)
                            panel1.textViewActionButtonTitle.text = getString(R.string.woulib_you_won).uppercase(Locale.ROOT)
                            panel1.textViewActionButtonSubTitle.text = cashedOut.prize.toMoneyDecimalFormat()
                            panel1.viewCurrencyAction.isVisible = true
                            panel1.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                            panel1.viewCurrencyAction.setTint(ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey))
                        }
                    }
                }

                if (betItem2 == null) {
                    setupButtonStyle(panel2, WoulibActionButtonStyle.Black)
                    semiTransparentButtonMode(panel2)
                    if (actionButtonOldValue2 == null) {
                        resetActionButtonValueAnimator2(BigDecimal.ZERO)
                    }
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_wait_next_round_title).uppercase(Locale.ROOT)
                    panel2.textViewActionButtonSubTitle.text = getString(R.string.woulib_wait_next_round_subtitle)
                    panel2.viewCurrencyAction.isVisible = false
                } else {

                    setupButtonStyle(panel2, WoulibActionButtonStyle.Blue)
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel2.viewCurrencyAction.isVisible = true
                    panel2.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                    if (betItem2.betState is WoulibPlacedBetState.BetAccepted) {
                        if (betItem2.cashOutState is WoulibCashOutState.NotRequestedYet) {
                            opaqueButtonMode(panel2)
                            val prize = (betItem2.amount * (gameState.multiplier.orElse(BigDecimal.ONE)))
                            cashOutMultiplierUpdated2(prize)
                        } else {
                            val cashedOut = betItem2.cashOutState as? WoulibCashOutState.CashedOut ?: return
                            if (actionButtonOldValue2 != null) {
                                resetActionButtonValueAnimator2(cashedOut.prize)
                                actionButtonOldValue2 = null
                            }
                            setupButtonStyle(panel2, WoulibActionButtonStyle.Green)
                            semiTransparentButtonMode(panel2)
                            panel2.textViewActionButtonTitle.text = getString(R.string.woulib_you_won).uppercase(Locale.ROOT)
                            panel2.textViewActionButtonSubTitle.text = cashedOut.prize.toMoneyDecimalFormat()
                            panel2.viewCurrencyAction.isVisible = true
                            panel2.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                            panel2.viewCurrencyAction.setTint(ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey))
                        }
                    }
                }

                // The scene actor runs at the current multiplier, with orZero() applied when none
                // is known.
                binding.parallaxView.setState(WoulibSceneActorState.Running(gameState.multiplier.orZero()))

                // These are the round-only views: the compact list, the players label and the live
                // multiplier are shown, and the multiplier view receives the current value or ONE.
                binding.rvPlayersSmall.isVisible = true
                binding.viewPlayersLabel.isVisible = true

                binding.viewMultiplier.isVisible = true
                binding.viewMultiplier.updateMultiplier(gameState.multiplier.orElse(BigDecimal.ONE), true)
            }

            // Idle resets both panels to the black waiting look and clears their tweens
            // unconditionally, then puts the scene actor in Idle and hides the round-only views.
            WoulibGeneralGameState.Idle -> {
                setupButtonStyle(panel1, WoulibActionButtonStyle.Black)
                semiTransparentButtonMode(panel1)
                resetActionButtonValueAnimator1(BigDecimal.ZERO)
                panel1.textViewActionButtonTitle.text = getString(R.string.woulib_wait_next_round_title).uppercase(Locale.ROOT)
                panel1.textViewActionButtonSubTitle.text = getString(R.string.woulib_wait_next_round_subtitle)
                panel1.viewCurrencyAction.isVisible = false

                setupButtonStyle(panel2, WoulibActionButtonStyle.Black)
                semiTransparentButtonMode(panel2)
                resetActionButtonValueAnimator2(BigDecimal.ZERO)
                panel2.textViewActionButtonTitle.text = getString(R.string.woulib_wait_next_round_title).uppercase(Locale.ROOT)
                panel2.textViewActionButtonSubTitle.text = getString(R.string.woulib_wait_next_round_subtitle)
                panel2.viewCurrencyAction.isVisible = false

                binding.parallaxView.setState(WoulibSceneActorState.Idle)

                binding.viewGameState.setState(
                    state = WoulibGameStateForLabel.Idle
                )

                binding.rvPlayersSmall.isVisible = false
                binding.viewPlayersLabel.isVisible = false
                binding.viewMultiplier.isVisible = false
            }

            is WoulibGeneralGameState.WaitingRoom -> {

                // The first matching case wins, and every case puts the scene actor in Crashed.
                // Example: bet 1 accepted, not played and not cashed out, with bet 2 cashed out,
                // gives Ready, not UserWon.
                when {
                    // With no bet on either panel, the label invites bets with the countdown and
                    // the multiplier view is reset to ONE and hidden.
                    betItem1 == null && betItem2 == null -> {
                        binding.viewGameState.setState(
                            state = WoulibGameStateForLabel.PlaceBets(generalGameState.secondsLeft.orZero())
                        )
                        binding.rvPlayersSmall.isVisible = false
                        binding.viewPlayersLabel.isVisible = false
                        binding.viewMultiplier.isVisible = false
                        binding.viewMultiplier.updateMultiplier(BigDecimal.ONE, false)
                        binding.parallaxView.setState(WoulibSceneActorState.Crashed)
                    }

                    // An accepted bet that is not played and not cashed out on either panel means
                    // a bet is waiting for the next round: Ready with the countdown.
                    betItem1 != null && betItem1.betState is WoulibPlacedBetState.BetAccepted && betItem1.cashOutState is WoulibCashOutState.NotRequestedYet && !betItem1.played ||
                            betItem2 != null && betItem2.betState is WoulibPlacedBetState.BetAccepted && betItem2.cashOutState is WoulibCashOutState.NotRequestedYet && !betItem2.played -> {
                        binding.viewGameState.setState(
                            state = WoulibGameStateForLabel.Ready(generalGameState.secondsLeft.orZero())
                        )
                        binding.rvPlayersSmall.isVisible = false
                        binding.viewPlayersLabel.isVisible = false
                        binding.viewMultiplier.isVisible = false
                        binding.viewMultiplier.updateMultiplier(BigDecimal.ONE, false)
                        binding.parallaxView.setState(WoulibSceneActorState.Crashed)

                    }

                    // A cash-out on either panel shows UserWon and keeps the last round's
                    // multiplier visible with the compact list.
                    betItem1 != null && betItem1.cashOutState is WoulibCashOutState.CashedOut ||
                            betItem2 != null && betItem2.cashOutState is WoulibCashOutState.CashedOut -> {
                        binding.viewGameState.setState(
                            state = WoulibGameStateForLabel.UserWon(generalGameState.secondsLeft.orZero())
                        )
                        binding.rvPlayersSmall.isVisible = true
                        binding.viewPlayersLabel.isVisible = true
                        binding.viewMultiplier.isVisible = true
                        binding.viewMultiplier.updateMultiplier(gameState.multiplier.orElse(BigDecimal.ONE), false)
                        binding.parallaxView.setState(WoulibSceneActorState.Crashed)
                    }

                    // Accepted bets that reach this case are played or have a cash-out state other
                    // than NotRequestedYet and CashedOut, so the label shows UserLost with the
                    // last multiplier.
                    betItem1 != null && betItem1.betState is WoulibPlacedBetState.BetAccepted ||
                            betItem2 != null && betItem2.betState is WoulibPlacedBetState.BetAccepted -> {
                        binding.viewGameState.setState(
                            state = WoulibGameStateForLabel.UserLost(generalGameState.secondsLeft.orZero())
                        )
                        binding.rvPlayersSmall.isVisible = true
                        binding.viewPlayersLabel.isVisible = true
                        binding.viewMultiplier.isVisible = true
                        binding.viewMultiplier.updateMultiplier(gameState.multiplier.orElse(BigDecimal.ONE), false)
                        binding.parallaxView.setState(WoulibSceneActorState.Crashed)
                    }

                    else -> {
                        // Bets exist but none is accepted here, so the screen looks the same as
                        // with no bets.
                        binding.viewGameState.setState(
                            state = WoulibGameStateForLabel.PlaceBets(generalGameState.secondsLeft.orZero())
                        )
                        binding.rvPlayersSmall.isVisible = false
                        binding.viewPlayersLabel.isVisible = false
                        binding.viewMultiplier.isVisible = false
                        binding.viewMultiplier.updateMultiplier(BigDecimal.ONE, false)
                        binding.parallaxView.setState(WoulibSceneActorState.Crashed)
                    }
                }

                // This chooses the waiting-room button for each panel. A bet that matches none of
                // the branches, such as one not yet accepted, leaves the panel as the previous
                // snapshot drew it.
                if (betItem1 == null) {
                    opaqueButtonMode(panel1)
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Yellow)
                    // Resetting to the wager makes the tween start match the subtitle shown.
                    resetActionButtonValueAnimator1(form1.wager)
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_place_bet)
                    panel1.textViewActionButtonSubTitle.text = form1.wager.toMoneyDecimalFormat()
                    panel1.viewCurrencyAction.isVisible = true
                    // The place-bet button always shows the Points icon, regardless of the stored
                    // currency.
                    panel1.viewCurrencyAction.currency = CurrencyViewCurrency.Points
                } else if (betItem1.betState is WoulibPlacedBetState.BetAccepted && betItem1.cashOutState is WoulibCashOutState.NotRequestedYet && !betItem1.played) {
                    // An accepted bet waiting for the next round gives a blue, faded cash-out
                    // button showing the stake. The tween then starts from the stake once the
                    // round runs.
                    semiTransparentButtonMode(panel1)
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Blue)
                    resetActionButtonValueAnimator1(betItem1.amount)
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel1.textViewActionButtonSubTitle.text = betItem1.amount.toMoneyDecimalFormat()
                    panel1.viewCurrencyAction.isVisible = true
                    panel1.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)

                } else if (betItem1.cashOutState is WoulibCashOutState.CashedOut) {
                    // A cashed-out bet gives a green, opaque button showing the prize with a grey
                    // currency tint, and the prize becomes the tween start.
                    resetActionButtonValueAnimator1(betItem1.cashOutState.prize)
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Green)
                    opaqueButtonMode(panel1)
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_you_won).uppercase(Locale.ROOT)
                    panel1.textViewActionButtonSubTitle.text = betItem1.cashOutState.prize.toMoneyDecimalFormat()
                    panel1.viewCurrencyAction.isVisible = true
                    panel1.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                    panel1.viewCurrencyAction.setTint(ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey))
                } else if (betItem1.betState is WoulibPlacedBetState.BetAccepted) {
                    // An accepted bet that was played without cash-out gives a red cash-out title
                    // with "---" and no currency icon, and the tween start drops to zero.
                    opaqueButtonMode(panel1)
                    setupButtonStyle(panel1, WoulibActionButtonStyle.Red)
                    resetActionButtonValueAnimator1(BigDecimal.ZERO)
                    panel1.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel1.textViewActionButtonSubTitle.text = "---"
                    panel1.viewCurrencyAction.isVisible = false
                }

                // Panel 2 uses the same four-way choice as panel 1, with its own tween state.
                if (betItem2 == null) {
                    opaqueButtonMode(panel2)
                    setupButtonStyle(panel2, WoulibActionButtonStyle.Yellow)
                    resetActionButtonValueAnimator2(form2.wager)
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_place_bet)
                    panel2.textViewActionButtonSubTitle.text = form2.wager.toMoneyDecimalFormat()
                    panel2.viewCurrencyAction.isVisible = true
                    panel2.viewCurrencyAction.currency = CurrencyViewCurrency.Points
                } else if (betItem2.betState is WoulibPlacedBetState.BetAccepted && betItem2.cashOutState is WoulibCashOutState.NotRequestedYet && !betItem2.played) {
                    semiTransparentButtonMode(panel2)
                    setupButtonStyle(panel2, WoulibActionButtonStyle.Blue)
                    resetActionButtonValueAnimator2(betItem2.amount)
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel2.textViewActionButtonSubTitle.text = betItem2.amount.toMoneyDecimalFormat()
                    panel2.viewCurrencyAction.isVisible = true
                    panel2.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)

                } else if (betItem2.cashOutState is WoulibCashOutState.CashedOut) {
                    resetActionButtonValueAnimator2(betItem2.cashOutState.prize)
                    setupButtonStyle(panel2, WoulibActionButtonStyle.Green)
                    opaqueButtonMode(panel2)
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_you_won).uppercase(Locale.ROOT)
                    panel2.textViewActionButtonSubTitle.text = betItem2.cashOutState.prize.toMoneyDecimalFormat()
                    panel2.viewCurrencyAction.isVisible = true
                    panel2.viewCurrencyAction.currency = currency.orElse(viewModel.balancesDataSource.currency.value)
                    panel2.viewCurrencyAction.setTint(ContextCompat.getColor(requireContext(), CommonR.color.keno_32363b_text_grey))
                } else if (betItem2.betState is WoulibPlacedBetState.BetAccepted) {
                    opaqueButtonMode(panel2)
                    setupButtonStyle(panel2, WoulibActionButtonStyle.Red)
                    resetActionButtonValueAnimator2(BigDecimal.ZERO)
                    panel2.textViewActionButtonTitle.text = getString(R.string.woulib_cash_out)
                    panel2.textViewActionButtonSubTitle.text = "---"
                    panel2.viewCurrencyAction.isVisible = false
                }

            }
        }
    }

}
