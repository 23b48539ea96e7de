/*
 * Drives the regular roulette screen: it sends table taps, chip placements and stepper changes to
 * a RouletteViewModel created with RouletteType.Regular, and renders that view model's observable
 * state (bets, balance, wager, stats, turbo mode and game state). The game state decides the
 * screen. Loading shows the progress view, and PickingNumbers animates back to the normal layout.
 * ShowingDrawResult starts the wheel, animates to the spinning layout and, after a delay, runs a
 * ShowResults runnable. That runnable switches to the results layout, shows the results dialog and
 * adjusts the displayed balance. Closing the dialog asks the view model for the next draw result.
 * The three layouts are ConstraintSets captured in onViewCreated, and a pending runnable is
 * cancelled in onStop.
 */
package com.belbetec.roulette

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.belbetec.base.BalanceState
import com.belbetec.base.api.model.ApiError
import com.belbetec.base.api.model.errorMessage
import com.belbetec.base.api.model.roulette.RouletteBetType
import com.belbetec.base.arch.BaseFragment
import com.belbetec.base.observe
import com.belbetec.base.observeNonNull
import com.belbetec.base.orFalse
import com.belbetec.base.sound.BelbetecSoundManager
import com.belbetec.base.toMoneyFlooredFormat
import com.belbetec.base.toMoneyFormat
import com.belbetec.roulette.databinding.FragmentRouletteRegularBinding
import com.belbetec.roulette.error.RouletteErrorDialogFragment
import com.belbetec.roulette.game.RouletteBet
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteType
import com.belbetec.roulette.results.RouletteResultsDialogFragment
import com.robinhood.ticker.TickerUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

/**
 * Also acts as a RouletteExitListener, so an exit request finishes the hosting activity.
 */
class RegularRouletteFragment : BaseFragment(), RouletteExitListener {

    /**
     * The three constraint sets are lateinit and filled in onViewCreated, so setScreenMode must
     * not run before that or it throws UninitializedPropertyAccessException.
     */
    private lateinit var constraintOrig: ConstraintSet
    private lateinit var constraintSpinningWheelMode: ConstraintSet
    private lateinit var constraintResultMode: ConstraintSet

    /**
     * GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
     */
    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Binds to the view that onCreateView inflated, so it can only be read while the fragment has
     * a view.
     */
    private val binding by viewBinding(FragmentRouletteRegularBinding::bind)

    /**
     * Resolved from the Koin scope once, when the fragment instance is constructed.
     */
    val soundManager: BelbetecSoundManager = getKoinScope().get()

    /**
     * The RouletteType.Regular parameter is passed to the view model's constructor through Koin's
     * parametersOf.
     */
    private val viewModel: RouletteViewModel by viewModel { parametersOf(RouletteType.Regular) }

    private val statsAdapter = RouletteStatsAdapter()

    /**
     * Only inflates the layout; the binding delegate attaches to this view afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_roulette_regular, container, false)
    }

    /**
     * Returns early without a view, because writing to binding needs one. NoBalance blanks both
     * tickers instead of showing zero.
     */
    private fun onBalanceUpdated(balanceState: BalanceState) {

        view ?: return

        when (balanceState) {

            is BalanceState.Balance -> {
                binding.textViewBalancePoints.text = balanceState.points.toMoneyFlooredFormat()
                binding.textViewBalanceCash.text = balanceState.cash.toMoneyFlooredFormat()
            }
            BalanceState.NoBalance -> {
                binding.textViewBalancePoints.text = ""
                binding.textViewBalanceCash.text = ""
            }
        }
    }

    /**
     * Animates between the three layouts. beginDelayedTransition must be called before applyTo so
     * the constraint change is captured and animated. onFinished runs only if the fragment is
     * still added, not detached and not being removed, so callbacks that touch binding or
     * parentFragmentManager do not run on a leaving fragment.
     */
    private fun setScreenMode(mode: ScreenMode, onFinished: () -> Unit) {

        val transition = AutoTransition()
        transition.addListener(object : TransitionListenerAdapter() {


            override fun onTransitionEnd(transition: Transition) {

                if (!isDetached && isAdded && !isRemoving) {
                    onFinished()
                }

            }

        })

        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)

        val constraints = when (mode) {
            ScreenMode.NormalMode -> constraintOrig
            ScreenMode.SpinningWheel -> constraintSpinningWheelMode
            ScreenMode.ShowingResults -> constraintResultMode
        }

        constraints.applyTo(binding.root)
    }

    /**
     * Main-looper handler used to post ShowResults after the wheel spin delay.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the most recently posted ShowResults so that onStop can remove it from the handler.
     */
    var nextResults: ShowResults? = null

    /**
     * Drops the pending results runnable, so the results layout and dialog are not triggered while
     * the fragment is stopped.
     */
    override fun onStop() {
        nextResults?.let { handler.removeCallbacks(it) }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Captures the inflated layout as the normal-mode constraints. The other two sets come
        // from separate layout files and are applied to the views in this root by matching view
        // ids.
        constraintOrig = ConstraintSet().apply { clone(binding.root) }
        constraintSpinningWheelMode = ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_regular_wheel_mode) }
        constraintResultMode = ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_regular_results_mode) }

        // Sets the layout used for the draw-count stepper's badge.
        binding.stepperNumberOfDraws.setBadgeViewId(R.layout.view_keno_stepper_badge_wagers_number)

        // The balance and wager tickers are set up the same way: bold font, size from a dimension
        // resolved to pixels, and the number character list, so digit changes animate through
        // digits.
        val balancePointsView = binding.textViewBalancePoints
        balancePointsView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
        balancePointsView.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
        balancePointsView.setCharacterLists(TickerUtils.provideNumberList())

        val balanceCashView = binding.textViewBalanceCash
        balanceCashView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
        balanceCashView.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
        balanceCashView.setCharacterLists(TickerUtils.provideNumberList())

        val wagerView = binding.textViewWager
        wagerView.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
        wagerView.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
        wagerView.setCharacterLists(TickerUtils.provideNumberList())

        // The button handlers only forward to the view model. Undo, replay and clear also play
        // their chip sound locally, while other sounds come through playSoundEvent.
        binding.buttonHome.setOnClickListener {
            
            viewModel.exit()
        }
        
        // The flag is false here. The results dialog's action listener calls replay(true) and
        // play(true) instead.
        binding.buttonPlay.setOnClickListener {
            
            viewModel.play(false)
        }

        binding.buttonDoubleWager.setOnClickListener {
            viewModel.doubleWagers()
        }

        binding.buttonUndo.setOnClickListener {
            viewModel.undoLastAction()
            soundManager.playSound(BelbetecSoundManager.Sound.RouletteMediumCollectCasinoChips)
        }

        binding.buttonReplay.setOnClickListener {
            viewModel.replay(false)
            soundManager.playSound(BelbetecSoundManager.Sound.RouletteCasinoChipsStacksCollectSounds)
        }

        binding.buttonClear.setOnClickListener {
            viewModel.clearTable()
            soundManager.playSound(BelbetecSoundManager.Sound.RouletteBigCollectCasinoChips)
        }
        
        // A chip placed on the number table becomes a bet through addBet with both flags false.
        binding.chipPlacer.setOnChipPlaced {
            
            viewModel.addBet(it, false, false)
        }
        
        // Both steppers only request a change. The value they show is set back by the wager and
        // numberOfDraws observers below, so the view model decides what is accepted.
        binding.stepperWagers.setOnStepperValueChangeRequested {

            viewModel.onWagerChanged(it)
        }

        binding.stepperNumberOfDraws.setOnStepperValueChangeRequested {
            viewModel.onNumberOfDrawsChanged(it)
        }

        with(binding.recyclerViewStats) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = statsAdapter
        }

        // The list is reversed, so the last element of statNumbers is shown at position 0. The
        // scroll is posted so it runs after the RecyclerView has processed the new data.
        observeNonNull(viewModel.statNumbers) { stats ->
            statsAdapter.setNumbers(stats.map { RouletteStatsItem.Number(it) }.reversed())
            binding.recyclerViewStats.post {
                binding.recyclerViewStats.scrollToPosition(0)
            }
        }

        // Replay stays disabled until there are bets from a previous draw to repeat.
        observeNonNull(viewModel.previousDrawBets) {
            binding.buttonReplay.isEnabled = it.isNotEmpty()
        }

        // Each outside-bet button places one RouletteBetType. The chips for these types appear on
        // the matching stacks in the bets observer.
        binding.buttonTable1to12.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.DOZEN_1)
        }

        binding.buttonTable13to24.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.DOZEN_2)
        }

        binding.buttonTable25to36.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.DOZEN_3)
        }

        binding.buttonTableRed.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.RED)
        }

        binding.buttonTableBlack.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.BLACK)
        }

        binding.buttonTable1to18.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.FROM_1_TO_18)
        }

        binding.buttonTable19to36.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.FROM_19_TO_36)
        }

        binding.buttonTablePair.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.EVEN)
        }

        binding.buttonTableNonPair.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.ODD)
        }
        
        binding.buttonTable00112233.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.HAITIAN_QUARTET)
        }

        binding.buttonTable0.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.ZERO)
        }

        binding.buttonTable00.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.DOUBLE_ZERO)
        }

        binding.buttonColumn1.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.COL_1)
        }

        binding.buttonColumn2.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.COL_2)
        }

        binding.buttonColumn3.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.COL_3)
        }

        binding.buttonTurbo.setOnClickListener {
            viewModel.toggleTurboMode()
        }

        // The row bet is placed through its own clicker view, and its chips show on stackRow.
        binding.clickerForRow.setOnClickListener {

            viewModel.makeBetOn(RouletteBetType.ROW)
        }
        
        // Turbo mode changes both the wheel animation and the button's selected state. It is also
        // read later to choose the results delay.
        observeNonNull(viewModel.turboMode) {
            binding.wheel.setTurboMode(it)
            binding.buttonTurbo.isSelected = it
        }

        observeNonNull(viewModel.gameState) {

            when (it) {

                is RouletteGameState.Failed -> {
                    
                    // Errors are checked in order. The two ApiError codes show fixed strings with
                    // the top-up option, MaxBetExceededException shows the formatted limit without
                    // it, and anything else uses errorMessage(). The safe cast makes a
                    // non-ApiError compare as null, so it falls through to the later branches.
                    val error = it.error
                    showProgress(false)

                    Log.d("ROULETTE", "FAIL: ${it.error.localizedMessage}")

                    if ((error as? ApiError)?.errorCode == "error.payment.noMoney") {
                        
                        displayError(getString(R.string.roulette_no_money), true)
                        
                    } else if ((error as? ApiError)?.errorCode == "error.bet.roulette.betCountNotAccepted") {

                        displayError(getString(R.string.roulette_too_many_bets), true)

                    } else if (error is MaxBetExceededException) {



                        displayError("Ou pa ka mize plis ke ${BigDecimal.valueOf(error.maxBetValue).toMoneyFormat()} sou sa", false)

                    } else {
                        
                        displayError(error.errorMessage(), askToTopUp = false)
                    }
                }

                // The game cannot be played, so the whole activity is closed.
                RouletteGameState.GameIsNotAvailable -> {

                    showProgress(false)
                    requireActivity().finish()
                }
                
                RouletteGameState.Loading -> {

                    showProgress(true)
                }

                RouletteGameState.NoEnoughBalance -> {

                    showProgress(false)
                    displayError(getString(R.string.roulette_no_money), true)
                }

                // Returns to the normal layout. Nothing has to happen when the transition ends.
                RouletteGameState.PickingNumbers -> {

                    setScreenMode(ScreenMode.NormalMode) {
                        // do nothing
                    }
                    showProgress(false)
                }

                is RouletteGameState.ShowingDrawResult -> {

                    // Guards the binding accesses below when the fragment has no view.
                    view ?: return@observeNonNull

                    showProgress(false)
                    // The wheel starts spinning at once. The ball spin and the results timer wait
                    // for the layout transition to end.
                    binding.wheel.startSpin()

                    // For example, draw 2 of 5 shows "2" and "/5".
                    val numberOfDraw = binding.widgetNumberOfDraw.textViewNumberOfDraw
                    numberOfDraw.text = "${it.drawNumber}"
                    binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/${it.numberOfDraws}"

                    // The callback is a () -> Unit lambda with no parameter of its own, so it
                    // refers to the ShowingDrawResult state from the enclosing observer.
                    setScreenMode(ScreenMode.SpinningWheel) {

                        Log.d("ROULETTE", "RESULT: ${it.drawNumber}/${it.numberOfDraws}")

                        // The draw counter appears only for multi-draw plays.
                        if (it.numberOfDraws > 1) {
                            binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
                        } else {
                            binding.widgetNumberOfDraw.root.visibility = View.GONE
                        }

                        // The turbo button is shown only when there is more than one draw and the
                        // view model enables it.
                        if (it.numberOfDraws > 1 && viewModel.turboButtonEnabled) {
                            binding.buttonTurbo.visibility = View.VISIBLE
                        } else {
                            binding.buttonTurbo.visibility = View.GONE
                        }

                        // The spin sound is skipped only in turbo mode with several draws. For
                        // example, one draw with turbo on still plays it.
                        if (!(it.numberOfDraws > 1 && viewModel.turboMode.value.orFalse())) {
                            soundManager.playSound(BelbetecSoundManager.Sound.RouletteCasinoRouletteSpin)
                        }

                        // Numbers are set on the wheel before the ball spin to the winning number
                        // starts.
                        binding.wheel.setNumbers(it.draw.numbers)
                        binding.wheel.startBallSpin(it.draw.winningNumber)

                        val showResults = ShowResults(it)

                        // Turbo mode is read when the transition ends. It gives a 1200 ms wait
                        // instead of 5500 ms before the results are shown.
                        if (viewModel.turboMode.value.orFalse()) {

                            handler.postDelayed(showResults, 1200)

                        } else {

                            handler.postDelayed(showResults, 5500)
                        }

                        // Overwritten for each draw, so only the latest runnable can be cancelled
                        // in onStop.
                        nextResults = showResults
                    }
                }
            }
        }

        // The number table takes the whole bet list. Each outside-bet stack gets only the chips
        // whose betName matches its type, and an empty list when there are none.
        observeNonNull(viewModel.bets) {

            binding.tableChips.updateBets(it)
            binding.stackRed.setChips(it.chipsForName(RouletteBetType.RED))
            binding.stackBlack.setChips(it.chipsForName(RouletteBetType.BLACK))
            binding.stack1to18.setChips(it.chipsForName(RouletteBetType.FROM_1_TO_18))
            binding.stack19to36.setChips(it.chipsForName(RouletteBetType.FROM_19_TO_36))
            binding.stackPair.setChips(it.chipsForName(RouletteBetType.EVEN))
            binding.stackNonPair.setChips(it.chipsForName(RouletteBetType.ODD))
            binding.stack1to12.setChips(it.chipsForName(RouletteBetType.DOZEN_1))
            binding.stack13to24.setChips(it.chipsForName(RouletteBetType.DOZEN_2))
            binding.stack25to36.setChips(it.chipsForName(RouletteBetType.DOZEN_3))
            binding.stack0.setChips(it.chipsForName(RouletteBetType.ZERO))
            binding.stack00.setChips(it.chipsForName(RouletteBetType.DOUBLE_ZERO))
            binding.stack00112233.setChips(it.chipsForName(RouletteBetType.HAITIAN_QUARTET))
            binding.stackFirstColumn.setChips(it.chipsForName(RouletteBetType.COL_1))
            binding.stackSecondColumn.setChips(it.chipsForName(RouletteBetType.COL_2))
            binding.stackThirdColumn.setChips(it.chipsForName(RouletteBetType.COL_3))
            binding.stackRow.setChips(it.chipsForName(RouletteBetType.ROW))
        }

        // Clear, undo, play and double are enabled or disabled together.
        observeNonNull(viewModel.betsAvailable) {

            binding.buttonClear.isEnabled = it
            binding.buttonUndo.isEnabled = it
            binding.buttonPlay.isEnabled = it
            binding.buttonDoubleWager.isEnabled = it
        }

        observeNonNull(viewModel.playSoundEvent) {
            soundManager.playSound(it)
        }

        // The value is pushed to both the stepper and the chip placer, so the next placed chip
        // uses the current wager. A null value is ignored after logging.
        observeNonNull(viewModel.wager) {
            Log.d("ROULETTE", "Wager : $it")
            it ?: return@observeNonNull
            binding.stepperWagers.setSelectedValue(it)
            binding.chipPlacer.setChip(it)
        }

        observeNonNull(viewModel.numberOfDraws) {
            Log.d("ROULETTE", "Number of draws : $it")
            binding.stepperNumberOfDraws.setSelectedValue(it.toString())
        }

        // Uses observe, not observeNonNull, so null can arrive; only true closes the activity.
        observe(viewModel.exit) {
            if (it == true) {
                requireActivity().finish()
            }
        }

        // The shown flag is set on the event object itself. If the same value is delivered again,
        // for example to a new observer after the view is recreated, the highlight does not
        // repeat.
        observeNonNull(viewModel.highlightTableNumbers) {
            
            if (it.shown) return@observeNonNull
            
            binding.tableNumbers.highlightNumberOnTable(it.numbers)
            // 0 and 00 have their own buttons, so they are highlighted separately from the number
            // table.
            if (it.numbers.contains(RouletteNumber.N_0)) {
                binding.buttonTable0.highlight()
            }

            if (it.numbers.contains(RouletteNumber.N_00)) {
                binding.buttonTable00.highlight()
            }
            
            it.shown = true
        }

        observeNonNull(viewModel.betSum) {
            binding.textViewWager.text = it.toMoneyFlooredFormat()
        }

        observeNonNull(viewModel.balance, ::onBalanceUpdated)
    }

    /**
     * Keeps the list order and returns each matching bet's chip. A type with no bets gives an
     * empty list.
     */
    private fun List<RouletteBet>.chipsForName(rouletteBetType: RouletteBetType): List<RouletteChip> {
        return filter { it.betName == rouletteBetType }.map { it.wager }
    }

    /**
     * Plays the error sound and shows the dialog on the parent fragment manager. The top-up
     * callback does nothing if the dialog's activity is not a RouletteActivityActionListener.
     */
    private fun displayError(message: String, askToTopUp: Boolean = false) {

        soundManager.playSound(BelbetecSoundManager.Sound.KenoError)

        val fragment = RouletteErrorDialogFragment.newInstance(message, askToTopUp)
        fragment.setOnTopUpClicked {
            (fragment.activity as? RouletteActivityActionListener)?.navigateToTopUp()
        }

        fragment.show(parentFragmentManager, "ErrorDialog")
    }

    companion object {

        fun newInstance() = RegularRouletteFragment()
    }

    /**
     * Each mode maps to one of the three constraint sets in setScreenMode.
     */
    enum class ScreenMode {

        NormalMode, SpinningWheel, ShowingResults
    }

    /**
     * Runnable posted after the spin delay. It carries the draw state that the results dialog and
     * the balance update need.
     */
    inner class ShowResults(private val rouletteGameState: RouletteGameState.ShowingDrawResult) : Runnable {

        override fun run() {

            // Everything below runs only after the animation into the results layout has finished
            // and the fragment is still attached.
            setScreenMode(ScreenMode.ShowingResults) {

                val draw = rouletteGameState.draw
                val dialog = RouletteResultsDialogFragment.newInstance(RouletteType.Regular, draw.results).apply {

                    setOnCloseListener {

                        // The collect sound plays only after the last draw, and only when that
                        // draw won a prize.
                        if (draw.prize > BigDecimal.ZERO && rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                            soundManager.playSound(BelbetecSoundManager.Sound.RouletteBigCollectCasinoChips)
                        }

                        // Clears the wheel's numbers for every draw, but stops the wheel only
                        // after the last one. It then hands control back to the view model, whose
                        // next game state drives the screen.
                        binding.wheel.setNumbers(emptySet())
                        if (rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                            binding.wheel.spinStop()
                        }
                        viewModel.showNextDrawResult()
                    }

                    // Replay runs before play, so the previous bets are restored before the new
                    // play starts.
                    setOnActionListener {
                        viewModel.replay(true)
                        viewModel.play(true)
                    }
                }

                // Showing a dialog on a destroyed fragment manager would throw, so the results
                // step stops here.
                if (parentFragmentManager.isDestroyed) return@setScreenMode

                dialog.show(parentFragmentManager, "PrizeDialog")

                // The displayed balance is adjusted in place: the wager is taken first, then any
                // prize is added.
                updateBalanceWithWager(rouletteGameState.draw.wager)

                if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
                    updateBalanceWithPrize(rouletteGameState.draw.prize)
                }

                if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
                    soundManager.playSound(BelbetecSoundManager.Sound.KenoWonNonJackpot)

                } else {
                    soundManager.playSound(BelbetecSoundManager.Sound.RouletteWrongIncorrectFailureAnswer)

                }

                // Adds the winning number to the stats, which refreshes the stats list through
                // statNumbers.
                viewModel.updateStatsWithNumber(draw.winningNumber)
            }
        }
    }

    /**
     * Takes the wager from points first and then from cash. For example, points 3, cash 10 and
     * wager 5 give newPoints −2, so cash becomes 8 and points 0. It does nothing unless the
     * balance is BalanceState.Balance.
     */
    fun updateBalanceWithWager(wager: BigDecimal) {

        (viewModel.balance.value as? BalanceState.Balance)?.let {

            val points = it.points
            val cash = it.cash

            val newPoints = points.subtract(wager)

            if (newPoints >= BigDecimal.ZERO) {

                viewModel.updatePoints(newPoints)

            } else {

                val newCash = cash + newPoints
                viewModel.updateCash(newCash)
                viewModel.updatePoints(BigDecimal.ZERO)

                // compareTo is used so that values equal to zero with any scale match; equals on
                // BigDecimal would also compare the scale.
                if (newCash.compareTo(BigDecimal.ZERO) == 0) {

                    soundManager.playSound(BelbetecSoundManager.Sound.KenoError)
                }
            }
        }
    }

    /**
     * The prize goes only to cash. For example, cash 8 and prize 20 give 28. It does nothing when
     * there is no balance.
     */
    fun updateBalanceWithPrize(prize: BigDecimal) {

        (viewModel.balance.value as? BalanceState.Balance)?.let {

            val newCash = it.cash + prize
            viewModel.updateCash(newCash)
        }
    }

    /**
     * Finishes the activity and then tells the view model to exit.
     */
    override fun onExitRequested() {
        requireActivity().finish()
        viewModel.exit()
    }
}
