/*
 * Runs the Big Six wheel game screen. It ties the view model's LiveData (game state, bets, wager,
 * number of draws, turbo, balance and sound) to the wheel, bet buttons, chip stacks and steppers,
 * and sends each tap back as a view-model call. A round starts at Play and reaches a
 * ShowingDrawResult state, which is stored, spins the wheel to the winning index and locks the
 * controls. When the wheel reports the selected item, the fragment adjusts the shown balance,
 * plays a sound, records stats, schedules the next draw on the main-thread handler and opens or
 * refreshes the results dialog. The binding is created in onCreateView and must exist before
 * onViewCreated wires anything.
 */
package com.belbetec.game.bigsix

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.bigsix.databinding.FragmentBigSixBinding
import com.belbetec.game.bigsix.error.RouletteErrorDialogFragment
import com.belbetec.game.bigsix.game.BigSixNumber
import com.belbetec.game.bigsix.game.WheelBet
import com.belbetec.game.bigsix.results.BigSixResultsDialogFragment
import com.belbetec.game.bigsix.view.BigSixBetNumberView
import com.belbetec.game.bigsix.view.LuckyWheelView
import com.belbetec.game.bigsix.wheel.WheelItem
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.robinhood.ticker.TickerUtils
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also implements RouletteExitListener, so another component can close the screen through
 * onExitRequested.
 */
class BigSixFragment: BaseFragment(), RouletteExitListener {
    /**
     * Assigned in onCreateView and read by every UI method, including onDestroy and the delayed
     * handler work.
     */
    internal lateinit var binding: FragmentBigSixBinding
    /**
     * Created by Koin with BigSixViewModelParameters as its parameters.
     */
    internal val viewModel: BigSixViewModel by viewModel(parameters = BigSixViewModelParameters)
    /**
     * The results dialog that is currently open. It is null when no dialog is open. Each close
     * path sets it back to null, so the next result builds a new dialog.
     */
    internal var resultsDialog: BigSixResultsDialogFragment? = null

    /**
     * Set once a draw result has been handled. clearBoard uses it to reset the buttons and turbo
     * only after a result has been shown.
     */
    private var showingResults = false
    /**
     * The latest ShowingDrawResult. The wheel's item-selected callback reads it after the spin
     * ends, because that callback receives only an index.
     */
    private var gameResultsState: BigSixGameState? = null
    /**
     * True only between onResume and onPause. While it is false, showMultiSpinDialog does nothing,
     * so no results dialog opens while the screen is paused.
     */
    private var canShowResults = false
    private var nextResults: ShowResults? = null
    /**
     * Rebuilt from sourceItems by generateWheelItems and handed to the wheel once in
     * onViewCreated.
     */
    private var wheelItems: MutableList<WheelItem> = mutableListOf()
    /**
     * Maps each bet number to the view ID of its button. clearResultsOnButtons and
     * updatePayoutVisibility walk its values to reach every bet button.
     */
    private val buttonsMap = mutableMapOf<BigSixNumber, Int>()

    /**
     * Both ConstraintSets are created empty in onViewCreated. Nothing in this class cloned from
     * the layout is applied to them.
     */
    private lateinit var constraintOrig: ConstraintSet
    private lateinit var constraintSpinningWheelMode: ConstraintSet

    /**
     * Wheel section labels in wheel order, one WheelItem per entry. Only "B" and "L" get an icon
     * bitmap; every other label is shown as text.
     */
    private val sourceItems: List<String> = listOf(
        "6", "2", "4", "2", "24", "2", "4", "2", "6", "2", "12", "2", "4", "2", "6", "2", "4",
        "2", "B", "2", "4", "2", "6", "4", "2", "12", "2", "6", "2", "4", "2", "24", "2",
        "4", "2", "6", "4", "2", "12", "2", "4", "6", "2", "4", "L", "2", "6", "2", "4", "2", "12", "2"
    )

    /**
     * Bound to the main looper, so delayed work posted here runs on the UI thread and can touch
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * The binding is inflated without the container and the inflater parameter is not used; the
     * root view is returned as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBigSixBinding.inflate(
            LayoutInflater.from(context)
        )

        return binding.root
    }

    /**
     * Blocks the results dialog and pauses the wheel animation while the screen is not in the
     * foreground. onResume reverses both.
     */
    override fun onPause() {
        super.onPause()
        canShowResults = false
        binding.wheel.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        canShowResults = true
        binding.wheel.resumeAnimation()
    }

    /**
     * Stops the wheel animation through the binding, which stays assigned after the view itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.wheel.stopAnimation()
    }

    /**
     * Returns early when there is no view. Example: cash 10.50 and points 2.30 show as 12.80 after
     * floored money formatting.
     */
    internal fun onBalanceUpdated(balanceState: BalanceState) {
        if (view == null) { return }
        when (balanceState) {
            is BalanceState.Balance -> {
                binding.textViewBalanceCash.text =
                    (balanceState.cash + balanceState.points).toMoneyFlooredFormat()
            }
            // NoBalance clears the text; any other BalanceState leaves the current text as it is.
            BalanceState.NoBalance -> binding.textViewBalanceCash.text = ""
            else -> Unit
        }
    }

    /**
     * Callers pass the work to run once the screen mode is set. gameResults relies on this to set
     * gameResultsState and showingResults.
     */
    private fun setScreenMode(onFinished: () -> Unit) {
        val autoTransition = AutoTransition()
        autoTransition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                if (view == null) { return }
                onFinished()
            }
        })
        // The block runs synchronously, so its effects are in place before setScreenMode returns.
        onFinished()
    }

    /**
     * Removes any pending ShowResults runnable before stopping, so it does not run while the
     * fragment is stopped.
     */
    override fun onStop() {
        nextResults?.let { handler.removeCallbacks(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constraintOrig = ConstraintSet()
        constraintSpinningWheelMode = ConstraintSet()
        // Chooses the layout used for the badge of each stepper: the draw count and the wager
        // points.
        binding.stepperNumberOfDraws.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_wagers_number
        binding.stepperWagers.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_points

        val balanceView = binding.textViewBalanceCash
        balanceView.typeface =
            ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
        val textSizePx = resources
            .getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance)
            .toFloat()
        balanceView.textSize = textSizePx
        // Gives the balance ticker a numeric character list so it animates between digits.
        balanceView.setCharacterLists(TickerUtils.provideNumberList())

        // The mute icon follows the sound manager's muted state. The button only asks the view
        // model to toggle it.
        observe(viewModel.soundManager.muted) {
            binding.buttonMute.setImageResource(
                if (it) com.belbetec.design.R.drawable.ic_baseline_music_off_24
                else com.belbetec.design.R.drawable.ic_baseline_music_note_24
            )
        }

        binding.buttonMute.setOnClickListener {
            viewModel.mute()
        }

        // The table buttons for B and L and the numbered buttons are registered here. Buttons
        // missing from this map would not be reset by clearResultsOnButtons or by the payout
        // visibility update.
        buttonsMap[BigSixNumber.N_B] = binding.buttonTable0.id
        buttonsMap[BigSixNumber.N_L] = binding.buttonTable1.id
        buttonsMap[BigSixNumber.N_2] = binding.button2View.id
        buttonsMap[BigSixNumber.N_4] = binding.button4.id
        buttonsMap[BigSixNumber.N_6] = binding.button6.id
        buttonsMap[BigSixNumber.N_12] = binding.button12.id
        buttonsMap[BigSixNumber.N_24] = binding.button24.id

        // Clears the item-selected listener before removing the wheel from the layout, so a spin
        // that is still running does not report back into the game flow.
        binding.buttonHome.setOnClickListener {
            viewModel.exit()
            viewModel.soundManager.stop()
            binding.wheel.setLuckyRoundItemSelectedListener(null)
            binding.root.removeView(binding.wheel)
        }

        // Clears old result marks and the popup before forcing a new play, so the next round
        // starts from a clean board.
        binding.buttonPlay.setOnClickListener {
            clearResultsOnButtons()
            hideResultsPopup()
            viewModel.play(force = true)
        }

        binding.buttonDoubleWager.setOnClickListener {
            clearResultsOnButtons()
            hideResultsPopup()
            viewModel.doubleWagers()
        }

        // clearBoard runs before the undo, so an ongoing results display and its turbo are reset
        // first.
        binding.buttonUndo.setOnClickListener {
            clearBoard()
            viewModel.undoLastAction()
            hideResultsPopup()
            viewModel.soundManager.playSound(BelbetecSound.RouletteMediumCollectCasinoChips)
        }

        // Replays the previous bets without forcing a play, then plays a chip sound.
        binding.buttonReplay.setOnClickListener {
            clearResultsOnButtons()
            hideResultsPopup()
            viewModel.replay(force = false)
            viewModel.soundManager.playSound(BelbetecSound.RouletteCasinoChipsStacksCollectSounds)
        }

        binding.buttonClear.setOnClickListener {
            viewModel.clearTable()
            clearBoard()
            viewModel.soundManager.playSound(BelbetecSound.RouletteBigCollectCasinoChips)
            hideResultsPopup()
        }

        // The wheel items must be built before the wheel receives them and before the listener
        // that reacts to selected indices is attached.
        generateWheelItems()
        binding.wheel.addWheelItems(wheelItems)
        // The listener drives the end of every spin. The index is not used; the result comes from
        // gameResultsState.
        binding.wheel.setLuckyRoundItemSelectedListener(object :
            LuckyWheelView.LuckyRoundItemSelectedListener {
            override fun luckyRoundItemSelected(index: Int) {
                // When no draws remain, the turbo controls and the draw counter are hidden for the
                // rest of the session.
                val hasMoreDraw = viewModel.hasMoreDraws()
                if (!hasMoreDraw) {
                    binding.buttonTurbo.visibility = View.GONE
                    binding.buttonTurboIndicator.visibility = View.GONE
                    binding.widgetNumberOfDraw.root.visibility = View.GONE
                }
                // Acts only on a stored ShowingDrawResult. Without one, only the turbo hiding
                // above takes place.
                gameResultsState?.let { gameResults ->
                    if (gameResults is BigSixGameState.ShowingDrawResult) {
                        val draw = gameResults.draw
                        // Takes the wager from the local balance first and then adds any positive
                        // prize as cash. This runs in the view model's update calls without
                        // waiting for a server refresh.
                        updateBalanceWithWager(gameResults.draw.wager)
                        if (gameResults.draw.prize > BigDecimal.ZERO) {
                            updateBalanceWithPrize(gameResults.draw.prize)
                        }

                        if (gameResults.draw.prize > BigDecimal.ZERO) {
                            viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                        } else {
                            viewModel.soundManager.playSound(BelbetecSound.RouletteWrongIncorrectFailureAnswer)
                        }

                        // The winning number is recorded for statistics before the next result is
                        // scheduled.
                        viewModel.updateStatsWithNumber(draw.winningNumber)
                        // Schedules the next draw one second from now. The controls are then
                        // released and the bets kept for that draw.
                        proceedNextResult()
                        // Unlocks the controls. Play, the steppers, undo, clear and double stay
                        // disabled while hasMoreDraws is true.
                        updateControllsState(false)
                        // Bets are kept after a spin. Undo is disabled because the placed bets now
                        // belong to a finished draw.
                        viewModel.keepBets()
                        binding.buttonUndo.isEnabled = false
                        // The dialog opens only when numberOfDraws has a value.
                        viewModel.numberOfDraws.value?.let {
                            if (it > 1) {
                                showMultiSpinDialog(gameResults.draw, gameResults)
                            } else {
                                showMultiSpinDialog(gameResults.draw, gameResults)
                            }
                        }
                    }
                }
            }

            // Called each time the wheel passes a section. The click plays only when turboMode is
            // exactly false, so a null value stays silent as well.
            override fun sectionChanged() {
                if (viewModel.turboMode.value == false) {
                    viewModel.soundManager.playSound(BelbetecSound.BigSixWheelClick)
                }
            }
        })

        binding.stepperWagers.onStepperValueChangeRequested = {
            clearResultsOnButtons()
            viewModel.onWagerChanged(it)
        }

        binding.stepperNumberOfDraws.onStepperValueChangeRequested = {
            clearResultsOnButtons()
            viewModel.onNumberOfDrawsChanged(it)
        }

        // Replay is enabled only when there are previous bets and they differ from the current
        // bets, so replaying cannot just repeat what is already on the table.
        observeNonNull(viewModel.previousDrawBets) {
            binding.buttonReplay.isEnabled =
                viewModel.previousDrawBets.value?.isNotEmpty() == true && viewModel.previousDrawBets.value != viewModel.bets.value
        }

        // Each table button clears old result marks and places a bet on its own WheelSectionType.
        // The stacks mirror these bets in updateUiForBets.
        binding.buttonTable0.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.BOOBOOL)
        }
        binding.buttonTable1.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.BELBETEC)
        }
        binding.button2View.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.S2)
        }
        binding.button4.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.S4)
        }
        binding.button6.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.S6)
        }
        binding.button12.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.S12)
        }
        binding.button24.setOnClickListener {
            clearResultsOnButtons()
            viewModel.makeBetOn(WheelSectionType.S24)
        }

        binding.buttonTurboIndicator.setOnClickListener {
            viewModel.toggleTurboMode()
        }

        binding.buttonTurbo.setOnClickListener {
            viewModel.toggleTurboMode()
        }

        // Ties each bet button to its chip stack. The order matches the stack order in
        // updateUiForBets, with stack0 for BOOBOOL through stack6 for S24.
        linkButtonsWithViews()

        binding.wheel.setLuckyWheelCenterImage(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_kite, context?.theme)
        )

        // The turbo button shows only with turbo on and more than one draw. Turbo leaves Play as
        // the bets and the spin set it.
        observeNonNull(viewModel.turboMode) { isTurboActive ->
            binding.wheel.setTurboMode(isTurboActive)
            // The turbo indicator shows selection and the wheel receives the mode whatever the
            // draw count is.
            binding.buttonTurboIndicator.isSelected = isTurboActive
            // The visibility of buttonTurbo is left unchanged when numberOfDraws has no value yet.
            viewModel.numberOfDraws.value?.let {
                binding.buttonTurbo.visibility =
                    if (isTurboActive && it > 1) View.VISIBLE else View.GONE
            }
            // In turbo mode the draw counter is selected and its two texts turn white; otherwise
            // they turn black.
            binding.widgetNumberOfDraw.root.isSelected = isTurboActive
            if (isTurboActive) {
                binding.widgetNumberOfDraw.root.findViewById<TextView>(R.id.textViewNumberOfDraw)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.white
                        )
                    )
                binding.widgetNumberOfDraw.root.findViewById<TextView>(R.id.textViewTotalNumberOfDraws)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.white
                        )
                    )
            } else {
                binding.widgetNumberOfDraw.root.findViewById<TextView>(R.id.textViewNumberOfDraw)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.black
                        )
                    )
                binding.widgetNumberOfDraw.root.findViewById<TextView>(R.id.textViewTotalNumberOfDraws)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.black
                        )
                    )
            }
        }

        // The central state machine of the screen. Each state toggles the progress indicator, and
        // the result state starts the spin.
        observeNonNull(viewModel.gameState) { state ->
            when {
                state is BigSixGameState.Failed -> {
                    showProgress(false)
                    when {
                        (state.error as? ApiError)?.errorCode == "error.payment.noMoney" -> {
                            displayError(resources.getString(R.string.roulette_no_money), true)
                        }
                        (state.error as? ApiError)?.errorCode == "error.bet.roulette.betCountNotAccepted" -> {
                            displayError(resources.getString(R.string.roulette_too_many_bets), true)
                        }
                        // The maximum bet is converted from its numeric value to BigDecimal
                        // through toLong, so the message shows the limit as a whole amount
                        // formatted as money.
                        state.error is MaxBetExceededException -> {
                            val decValue =
                                BigDecimal.valueOf((state.error as MaxBetExceededException).maxBetValue.toLong())
                            displayError("Ou pa ka mize plis ke ${decValue.toMoneyFormat()} sou sa")
                        }
                        else -> {
                            displayError(state.error.errorMessage())
                        }
                    }
                }
                // The game cannot run, so the hosting activity is closed.
                state is BigSixGameState.GameIsNotAvailable -> {
                    showProgress(false)
                    requireActivity().finish()
                }
                state is BigSixGameState.Loading -> {
                    showProgress(true)
                }
                state is BigSixGameState.NoEnoughBalance -> {
                    showProgress(false)
                    displayError(resources.getString(R.string.roulette_no_money), true)
                }
                // Sets each payout label for betting from the view model's multiplier for its
                // number. Stack index and number follow the same order as linkButtonsWithViews.
                state is BigSixGameState.PickingNumbers -> {
                    setScreenMode {}
                    showProgress(false)
                    binding.stack0.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_B))
                    binding.stack1.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_L))
                    binding.stack2.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_2))
                    binding.stack3.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_4))
                    binding.stack4.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_6))
                    binding.stack5.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_12))
                    binding.stack6.updatePayoutAmount(viewModel.multiplierForType(BigSixNumber.N_24))
                }
                // Without a view there is nothing to spin. The state is stored before the spin so
                // that the item-selected callback can read it.
                state is BigSixGameState.ShowingDrawResult -> {
                    if (view == null) { return@observeNonNull }
                    gameResultsState = state
                    // The wheel is steered to the draw's winning symbol index. The outcome is
                    // decided by the draw, not by the animation.
                    binding.wheel.startLuckyWheelWithTargetIndex(state.draw.winningSymbolIndex)
                    updateControllsState(true)
                    gameResults(state)
                }
            }
        }

        // Every change to the bets redraws the chip stacks, the button highlights and the enabled
        // state of Play and Replay.
        observeNonNull(viewModel.bets) { bets ->
            updateUiForBets(bets)
        }

        // Clear and double follow availability directly. Undo also needs the current bets to
        // differ from the previous ones.
        observeNonNull(viewModel.betsAvailable) { available ->
            with(binding) {
                buttonClear.isEnabled = available
                buttonUndo.isEnabled =
                    available && viewModel.previousDrawBets.value != viewModel.bets.value
                // Play stays disabled while draws of a multi-draw run are still pending.
                buttonPlay.isEnabled = available && !viewModel.hasMoreDraws()
                buttonDoubleWager.isEnabled = available
            }
        }

        observeNonNull(viewModel.playSoundEvent) {
            viewModel.soundManager.playSound(it)
        }

        // Example: a wager of 2500 shows as "2K" on the stepper, and one of 150000 shows as "99K".
        observeNonNull(viewModel.wager) {
            if (it == null) { return@observeNonNull }
            binding.stepperWagers.selectedValue = it.value.valueToText()
        }

        observeNonNull(viewModel.numberOfDraws) {
            binding.stepperNumberOfDraws.selectedValue = it.toString()
        }

        // Only a true value closes the activity; false and null are ignored.
        observe(viewModel.exit) {
            if (it == true) {
                requireActivity().finish()
            }
        }

        // A one-time event. The shown flag is set on the event object itself, so a repeated
        // emission of the same object does nothing.
        observeNonNull(viewModel.highlightTableNumbers) {
            // Only N_0 leads to a highlight, on buttonTable0. Other numbers in the set are
            // ignored.
            if (it.shown) return@observeNonNull
            if (it.numbers.contains(BigSixNumber.N_0)) {
                binding.buttonTable0.highlight(false)
            }
            it.shown = true
        }

        // The total of all bets is shown with floored money formatting.
        observeNonNull(viewModel.betSum) {
            binding.textViewWager.text = it.toMoneyFlooredFormat()
        }

        observeNonNull(viewModel.balance) {
            onBalanceUpdated(it)
        }
    }

    /**
     * Does nothing while paused. If a dialog is already open it is given the new results, so a
     * multi-draw run reuses one dialog instead of stacking them.
     */
    private fun showMultiSpinDialog(
        gameResults: RouletteDrawResult,
        state: BigSixGameState.ShowingDrawResult
    ) {
        if (!canShowResults) {
            return
        }

        if (resultsDialog != null) {
            resultsDialog?.showResults(gameResults.results)
            return
        }

        // The dialog receives the results and the draw position, for example draw 2 of 5.
        resultsDialog =
            BigSixResultsDialogFragment.newInstance(gameResults.results, state.drawNumber, state.numberOfDraws)
                .apply {
                    onCloseListener = {
                        resultsDialog = null
                        clearResultsOnButtons()
                    }

                    // The action button closes the dialog, then calls replay and play with force
                    // set to true to start another round with the same bets.
                    onActionListener = {
                        clearResultsOnButtons()
                        resultsDialog?.dismiss()
                        resultsDialog = null

                        viewModel.replay(true)

                        viewModel.play(true)
                    }

                }

        // Showing the dialog commits a fragment transaction. Doing this after the state is saved,
        // or while the fragment is detached or being removed, would throw, so the dialog is built
        // but not shown in those cases.
        if (parentFragmentManager.isDestroyed) {
            return
        }
        if (!isAdded || isStateSaved || isRemoving || isDetached) {
            return
        }

        // The dialog is shown in the child fragment manager, so it belongs to this fragment.
        resultsDialog?.show(this.childFragmentManager, "BigSixResults")
    }

    /**
     * Dismisses the results dialog and hides the inline blur and results views. It has no effect
     * when none of them is showing.
     */
    private fun hideResultsPopup() {
        resultsDialog?.dismiss()
        resultsDialog = null

        binding.blurView.visibility = View.GONE
        binding.resultsView.visibility = View.GONE
    }

    /**
     * Locks or unlocks the controls for a spin. Replay is always disabled here; the bets observers
     * turn it back on.
     */
    private fun updateControllsState(isSpinningWheel: Boolean) {
        with(binding) {
            buttonReplay.isEnabled = false
            // Example: after the first spin of three draws, hasMoreDraws is true, so these
            // controls stay disabled while the wheel is idle.
            buttonPlay.isEnabled = !isSpinningWheel && !viewModel.hasMoreDraws()
            stepperWagers.isEnabled =
                    !isSpinningWheel && !viewModel.hasMoreDraws()
            stepperNumberOfDraws.isEnabled =
                    !isSpinningWheel && !viewModel.hasMoreDraws()
            buttonUndo.isEnabled = !isSpinningWheel && !viewModel.hasMoreDraws()
            buttonClear.isEnabled = !isSpinningWheel && !viewModel.hasMoreDraws()
            buttonDoubleWager.isEnabled = !isSpinningWheel && !viewModel.hasMoreDraws()
            // The table buttons stop taking taps while the wheel spins, regardless of pending
            // draws.
            buttonTable1.isClickable = !isSpinningWheel
            buttonTable0.isClickable = !isSpinningWheel
            button2View.isClickable = !isSpinningWheel
            button4.isClickable = !isSpinningWheel
            button6.isClickable = !isSpinningWheel
            button12.isClickable = !isSpinningWheel
            button24.isClickable = !isSpinningWheel
        }

        // The payout labels are hidden during a spin and shown again after it.
        updatePayoutVisibility(!isSpinningWheel)
    }

    /**
     * Returns the wagers of all bets placed on one section, in list order. An empty list means no
     * chips on that section.
     */
    private fun betsForName(bets: List<WheelBet>, name: WheelSectionType) =
        bets.filter { it.betName == name }.map { it.wager }

    /**
     * Plays an error sound and shows a dialog in the parent fragment manager. Tapping top-up only
     * closes the dialog.
     */
    private fun displayError(
        message: String,
        showTopUpButton: Boolean = false
    ) {
        viewModel.soundManager.playSound(BelbetecSound.KenoError)
        RouletteErrorDialogFragment.newInstance(message, showTopUpButton)
            .apply {
                onTopUpClicked = { dismiss() }
                show(this@BigSixFragment.parentFragmentManager, "ErrorDialog")
            }
    }


    /**
     * Sets the chips of each stack from the bets on its section, then updates the button
     * highlights and the enabled state of Play and Replay.
     */
    private fun updateUiForBets(bets: List<WheelBet>) {
        binding.stack0.chips = betsForName(bets, WheelSectionType.BOOBOOL)
        binding.stack1.chips = betsForName(bets, WheelSectionType.BELBETEC)
        binding.stack2.chips = betsForName(bets, WheelSectionType.S2)
        binding.stack3.chips = betsForName(bets, WheelSectionType.S4)
        binding.stack4.chips = betsForName(bets, WheelSectionType.S6)
        binding.stack5.chips = betsForName(bets, WheelSectionType.S12)
        binding.stack6.chips = betsForName(bets, WheelSectionType.S24)
        updateVisualForBetButtons(bets)

        // Play needs at least one bet and no pending draws.
        binding.buttonPlay.isEnabled = bets.isNotEmpty() && !viewModel.hasMoreDraws()
        binding.buttonReplay.isEnabled = !(viewModel.previousDrawBets.value.isNullOrEmpty()
                || viewModel.previousDrawBets.value == viewModel.bets.value)
    }


    /**
     * A bet button is activated exactly when its section has at least one bet.
     */
    private fun updateVisualForBetButtons(bets: List<WheelBet>) {
        binding.buttonTable0.isActivated = betsForName(bets, WheelSectionType.BOOBOOL).isNotEmpty()
        binding.buttonTable1.isActivated = betsForName(bets, WheelSectionType.BELBETEC).isNotEmpty()
        binding.button2View.isActivated = betsForName(bets, WheelSectionType.S2).isNotEmpty()
        binding.button4.isActivated = betsForName(bets, WheelSectionType.S4).isNotEmpty()
        binding.button6.isActivated = betsForName(bets, WheelSectionType.S6).isNotEmpty()
        binding.button12.isActivated = betsForName(bets, WheelSectionType.S12).isNotEmpty()
        binding.button24.isActivated = betsForName(bets, WheelSectionType.S24).isNotEmpty()
    }

    /**
     * Each button is linked to the stack that shows its chips; BOOBOOL and BELBETEC use stack0 and
     * stack1.
     */
    private fun linkButtonsWithViews() {
        binding.button2View.associatedView = binding.stack2
        binding.button4.associatedView = binding.stack3
        binding.button6.associatedView = binding.stack4
        binding.button12.associatedView = binding.stack5
        binding.button24.associatedView = binding.stack6
        binding.buttonTable0.associatedView = binding.stack0
        binding.buttonTable1.associatedView = binding.stack1
    }

    /**
     * Closes the activity, then tells the view model to exit.
     */
    override fun onExitRequested() {
        requireActivity().finish()
        viewModel.exit()
    }

    private fun showProgress(isProgressEnabled: Boolean) {
        binding.progress.isVisible = isProgressEnabled
    }

    /**
     * A runnable that asks for the next draw result unless the parent fragment manager has been
     * destroyed.
     */
    inner class ShowResults : Runnable {
        override fun run() {
            if (parentFragmentManager.isDestroyed) { return }
            viewModel.showNextDrawResult()

            setScreenMode {}
        }
    }

    /**
     * Waits one second so the finished spin stays visible before the next draw result is
     * requested.
     */
    private fun proceedNextResult() {
        val delayMillis =
            1000L
        handler.postDelayed({
            // Mid-run, the old result marks are cleared for the next spin. At the last draw, turbo
            // is switched off instead.
            if (viewModel.hasMoreDraws()) {
                clearResultsOnButtons()
            } else {
                viewModel.offTurboMode()
            }

            // Marks that a result is showing, so a later undo runs clearBoard.
            showingResults = true
            viewModel.showNextDrawResult()
        }, delayMillis)
    }

    /**
     * Acts only once after a result: it resets the flag, clears the marks and turns turbo off if
     * the turbo button is enabled.
     */
    private fun clearBoard() {
        if (showingResults) {
            showingResults = false
            clearResultsOnButtons()

            if (viewModel.turboButtonEnabled) {
                viewModel.offTurboMode()
            }
        }
    }

    /**
     * Returns early when the fragment is not in a usable state, so no views are touched during
     * teardown.
     */
    internal fun clearResultsOnButtons() {
        if (isDetached || isRemoving || !isAdded || isStateSaved) { return }
        buttonsMap.values.forEach { viewId ->
            (binding.root.findViewById<BigSixBetNumberView>(viewId))?.resetStates()
        }
        // After the buttons are reset, the chips and highlights are redrawn from the current bets,
        // so placed bets stay visible.
        viewModel.bets.value?.let {
            updateUiForBets(it)
        }
    }

    /**
     * Applies the payout label visibility to every button listed in buttonsMap.
     */
    private fun updatePayoutVisibility(isVisible: Boolean) {
        buttonsMap.values.forEach { viewId ->
            (binding.root.findViewById<BigSixBetNumberView>(viewId))?.updatePayoutVisibility(isVisible)
        }
    }

    /**
     * Updates the draw counter, for example "3" and "/5", then marks the result as showing through
     * setScreenMode.
     */
    private fun gameResults(state: BigSixGameState.ShowingDrawResult) {
        showProgress(false)

        binding.widgetNumberOfDraw.textViewNumberOfDraw.text = state.drawNumber.toString()
        binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/${state.numberOfDraws}"

        setScreenMode {
            gameResultsState = state
            showingResults = true
        }
    }

    /**
     * Starts from a new list on each call, so calling it again does not duplicate items. Items
     * keep the order of sourceItems.
     */
    private fun generateWheelItems() {
        wheelItems = mutableListOf()
        for (i in 0 until sourceItems.size) {
            if (i % 2 == 0) {
                wheelItems.add(
                    WheelItem(
                        provideWheelSectionIcon(sourceItems[i]),
                        sourceItems[i]
                    )
                )
            } else
                wheelItems.add(
                    WheelItem(
                        provideWheelSectionIcon(sourceItems[i]),
                        sourceItems[i]
                    )
                )
        }
    }

    /**
     * Only "B" and "L" map to a drawable, drawn as a 60 by 60 bitmap. Every other label gets null,
     * and the result is also null if the drawable cannot be loaded.
     */
    private fun provideWheelSectionIcon(symbol: String): Bitmap? {
        return when {
            (symbol == "B") -> {
                ResourcesCompat.getDrawable(resources, R.drawable.ic_boo, context?.theme)
                    ?.toBitmap(60, 60)
            }
            symbol == "L" -> {
                ResourcesCompat.getDrawable(resources, R.drawable.ic_loto, context?.theme)
                    ?.toBitmap(60, 60)
            }
            else -> null
        }
    }

    /**
     * Works only with a Balance state. Example: points 5 and wager 3 leave points 2 and cash
     * unchanged. Points 3, cash 10 and wager 5 give newPointsBalance -2, so cash becomes 8 and
     * points 0.
     */
    private fun updateBalanceWithWager(wager: BigDecimal) {
        val balanceState = viewModel.balance.value
        when (balanceState) {
            is BalanceState.Balance -> {
                val points = balanceState.points
                val cash = balanceState.cash
                val newPointsBalance = points.subtract(wager)
                // The wager is taken from points alone when they cover it, including when it is
                // exactly equal and points drop to zero.
                if (newPointsBalance >= BigDecimal.ZERO) {
                    viewModel.updatePoints(newPointsBalance)
                } else {
                    // Points do not cover the wager: the rest is taken from cash
                    val newCashBalance = cash.add(newPointsBalance)
                    viewModel.updateCash(newCashBalance)
                    viewModel.updatePoints(BigDecimal.ZERO)
                    // An error sound plays when cash ends at exactly zero after the wager.
                    // compareTo ignores scale, so 0.00 counts as zero too.
                    if (newCashBalance.compareTo(BigDecimal.ZERO) == 0) {
                        viewModel.soundManager.playSound(BelbetecSound.KenoError)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * A prize is always added to cash, never to points. Without a Balance state only Undo is
     * disabled.
     */
    private fun updateBalanceWithPrize(prize: BigDecimal) {
        val balanceState = viewModel.balance.value
        if (balanceState is BalanceState.Balance) {
            val newCashBalance = balanceState.cash.add(prize)
            viewModel.updateCash(newCashBalance)
        }
        binding.buttonUndo.isEnabled = false
    }

    /**
     * Short stepper label. Values from 1000 to 99998 are cut to whole thousands, for example 1999
     * gives "1K". Values from 99999 up show "99K", and values below 1000 are shown as they are.
     */
    private fun Int.valueToText(): String =
        if (this >= 99_999) {
            "99K"
        } else if (this >= 1_000) {
            val numberInK = this / 1000F
            "${numberInK.toInt()}K"
        } else {
            this.toString()
        }

    /**
     * Creates the fragment with no arguments; all of its setup happens in the lifecycle methods.
     */
    companion object {
        fun newInstance(): BigSixFragment = BigSixFragment()
    }
}
