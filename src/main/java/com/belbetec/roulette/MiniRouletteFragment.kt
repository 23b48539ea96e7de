/*
 * Runs the mini roulette screen. It wires the table buttons, chip placer and steppers to
 * RouletteViewModel calls, and renders the view model's observable bets, balance, wager, stats and
 * game state into the layout binding. A ShowingDrawResult state animates the layout into the
 * spinning-wheel ConstraintSet and starts the ball. It then posts a ShowResults runnable on the
 * main-thread handler after a delay that depends on turbo mode. ShowResults switches to the
 * results layout, shows the results dialog and adjusts the displayed balance locally; closing that
 * dialog asks the view model for the next draw, so multi-draw rounds repeat through new state
 * emissions. All three ConstraintSets must be built in onViewCreated before any setScreenMode
 * call.
 */
package com.belbetec.roulette

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.belbetec.roulette.databinding.FragmentRouletteMiniBinding
import com.belbetec.roulette.error.RouletteErrorDialogFragment
import com.belbetec.roulette.game.RouletteBet
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteType
import com.belbetec.roulette.results.RouletteResultsDialogFragment
import com.robinhood.ticker.TickerUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("DEPRECATION")
class MiniRouletteFragment : BaseFragment(), RouletteExitListener {

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and view
     * destruction; that is why callbacks check view == null before touching it.
     */
    private val binding by viewBinding<FragmentRouletteMiniBinding>(FragmentRouletteMiniBinding::bind)
    /**
     * Resolved from the Koin scope when the fragment instance is constructed, not when the view is
     * created.
     */
    private val soundManager: BelbetecSoundManager = getKoinScope().get()
    /**
     * RouletteType.Mini is passed as a construction parameter, so the view model instance runs the
     * mini variant of the game.
     */
    private val viewModel: RouletteViewModel by viewModel<RouletteViewModel>() {
        parametersOf(RouletteType.Mini)
    }

    private val statsAdapter = RouletteStatsAdapter()
    /**
     * Bound to the main looper, so posted ShowResults runnables execute on the UI thread where
     * binding access is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned in onViewCreated; calling setScreenMode before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var constraintOrig: ConstraintSet
    private lateinit var constraintResultMode: ConstraintSet
    private lateinit var constraintSpinningWheelMode: ConstraintSet

    companion object {
        fun newInstance() = MiniRouletteFragment()
    }

    /**
     * Holds only the most recently posted ShowResults, so onStop can cancel that one; it is
     * overwritten on each draw and never cleared.
     */
    private var nextResults: ShowResults? = null

    /**
     * Each value maps to one of the three ConstraintSets in setScreenMode.
     */
    enum class ScreenMode {
        NormalMode, SpinningWheel, ShowingResults
    }

    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated manually here; the viewBinding delegate binds to this returned view afterwards.
        return inflater.inflate(R.layout.fragment_roulette_mini, container, false)
    }

    /**
     * Returns early when the view is gone, because reading binding then would fail. BalanceState
     * values other than Balance and NoBalance fall through the when and leave the texts unchanged.
     */
    private fun onBalanceUpdated(balanceState: BalanceState) {
        if (view == null) return

        when {
            balanceState is BalanceState.Balance -> {
                binding.textViewBalancePoints.text = toMoneyFlooredFormat(balanceState.points)
                binding.textViewBalanceCash.text = toMoneyFlooredFormat(balanceState.cash)
            }
            balanceState == BalanceState.NoBalance -> {
                binding.textViewBalancePoints.text = ""
                binding.textViewBalanceCash.text = ""
            }
        }
    }

    /**
     * beginDelayedTransition must come before applyTo so AutoTransition animates the constraint
     * change instead of jumping. onFinished runs only when the transition ends and the view still
     * exists; for example, the ball spin waits for the switch to SpinningWheel to finish.
     */
    private fun setScreenMode(mode: ScreenMode, onFinished: () -> Unit) {
        val transition = AutoTransition()

        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                if (view == null) return
                onFinished()
            }
        })
        TransitionManager.beginDelayedTransition(binding.root, transition)
        when (mode) {
            ScreenMode.NormalMode -> constraintOrig
            ScreenMode.SpinningWheel -> constraintSpinningWheelMode
            ScreenMode.ShowingResults -> constraintResultMode
        }.applyTo(binding.root)
    }

    /**
     * Removes the pending results runnable so the results dialog and balance update don't fire
     * while the fragment is stopped; removing a runnable that already ran does nothing.
     */
    override fun onStop() {
        nextResults?.let {
            handler.removeCallbacks(it)
        }
        super.onStop()
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cloned from the live root before any mode change, so NormalMode restores the layout
        // exactly as inflated.
        constraintOrig = ConstraintSet().apply { clone(binding.root) }
        constraintSpinningWheelMode =
            ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_mini_wheel_mode) }
        constraintResultMode =
            ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_mini_results_mode) }

        binding.stepperNumberOfDraws.setBadgeViewId(R.layout.view_keno_stepper_badge_wagers_number)

        // The three ticker views get identical setup: bold font, size from the dimension in
        // pixels, and the number character list, so that digit changes animate.
        with(binding.textViewBalancePoints) {
            this.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
            this.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
            this.setCharacterLists(TickerUtils.provideNumberList())
        }

        with(binding.textViewBalanceCash) {
            this.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
            this.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
            this.setCharacterLists(TickerUtils.provideNumberList())
        }

        with(binding.textViewWager) {
            this.typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
            this.textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
            this.setCharacterLists(TickerUtils.provideNumberList())
        }

        binding.buttonHome.setOnClickListener {
            viewModel.exit()
        }

        // Passes false, whereas the results dialog's action passes true to both replay and play.
        binding.buttonPlay.setOnClickListener {
            viewModel.play(false)
        }

        binding.buttonDoubleWager.setOnClickListener {
            viewModel.doubleWagers()
        }

        // The sound plays after the call whether or not anything was actually undone.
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

        // Bets from the chip placer are added without stacking and without a view-model sound.
        binding.chipPlacer.setOnChipPlaced {
            viewModel.addBet(it, addToStack = false, playSound = false)
        }

        binding.stepperWagers.setOnStepperValueChangeRequested {
            viewModel.onWagerChanged(it)
        }

        binding.stepperNumberOfDraws.setOnStepperValueChangeRequested {
            viewModel.onNumberOfDrawsChanged(it)
        }

        with (binding.recyclerViewStats) {
            layoutManager = LinearLayoutManager(this.context, LinearLayout.VERTICAL, false)
            statsAdapter.setRouletteType(RouletteType.Mini)
            adapter = statsAdapter
        }

        // The list is reversed before display, and scrollToPosition is posted so it runs after the
        // adapter update is laid out, keeping item 0 of the reversed list in view.
        observeNonNull(viewModel.statNumbers) { list ->
            statsAdapter.setNumbers(list.map { item -> RouletteStatsItem.Number(item) }.reversed())
            binding.recyclerViewStats.post {
                binding.recyclerViewStats.scrollToPosition(0)
            }
        }

        // Replay is enabled only while the previous draw's bet list is non-empty.
        observeNonNull(viewModel.previousDrawBets) {
            binding.buttonReplay.isEnabled = it.isNotEmpty()
        }

        // Each button places a bet on one outside bet type; the same eight types have chip stacks
        // updated in the bets observer.
        binding.buttonTableRed.setOnClickListener { viewModel.makeBetOn(RouletteBetType.RED) }
        binding.buttonTableBlack.setOnClickListener { viewModel.makeBetOn(RouletteBetType.BLACK) }
        binding.buttonTablePair.setOnClickListener { viewModel.makeBetOn(RouletteBetType.EVEN) }
        binding.buttonTableNonPair.setOnClickListener { viewModel.makeBetOn(RouletteBetType.ODD) }
        binding.buttonTable0.setOnClickListener { viewModel.makeBetOn(RouletteBetType.ZERO) }
        binding.buttonColumn1.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_1) }
        binding.buttonColumn2.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_2) }
        binding.buttonColumn3.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_3) }

        binding.buttonTurbo.setOnClickListener { viewModel.toggleTurboMode() }

        // One turbo flag drives both the wheel's animation mode and the button's selected look.
        observeNonNull(viewModel.turboMode) { turboOn ->
            binding.wheel.setTurboMode(turboOn)
            binding.buttonTurbo.isSelected = turboOn
        }

        observeNonNull(viewModel.gameState) { state ->
            when (state) {
                // Loading only shows the spinner. Every other state hides it.
                RouletteGameState.Loading -> showProgress(true)
                RouletteGameState.PickingNumbers -> {
                    setScreenMode(ScreenMode.NormalMode) { }
                    showProgress(false)
                }
                RouletteGameState.NoEnoughBalance -> {
                    showProgress(false)
                    displayError(getString(R.string.roulette_no_money), true)
                }
                // With the game unavailable, the hosting activity is closed outright.
                RouletteGameState.GameIsNotAvailable -> {
                    showProgress(false)
                    requireActivity().finish()
                }
                is RouletteGameState.ShowingDrawResult -> {
                    // Exits the observer without touching binding when the view has been
                    // destroyed.
                    if (view == null) return@observeNonNull

                    showProgress(false)
                    // The wheel starts turning at once, but the ball starts only after the layout
                    // transition completes.
                    binding.wheel.startSpin()

                    binding.widgetNumberOfDraw.textViewNumberOfDraw.text = state.drawNumber.toString()
                    // For draw 2 of 5 this shows "2" and "/5".
                    binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/" + state.numberOfDraws

                    setScreenMode(ScreenMode.SpinningWheel) {
                        Log.d("ROULETTE", "RESULT: ${state.drawNumber}/${state.numberOfDraws}")
                        // The draw counter is visible only for multi-draw rounds; a single draw
                        // hides it.
                        if (state.numberOfDraws > 1)
                            binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
                        else
                            binding.widgetNumberOfDraw.root.visibility = View.GONE
                        // The turbo button appears only when there is more than one draw and the
                        // view model allows it.
                        if (state.numberOfDraws > 1 && viewModel.getTurboButtonEnabled())
                            binding.buttonTurbo.visibility = View.VISIBLE
                        else
                            binding.buttonTurbo.visibility = View.GONE

                        // The spin sound is skipped only when a multi-draw round runs in turbo; a
                        // single draw always plays it.
                        if (state.numberOfDraws <= 1 || !viewModel.turboMode.value.orFalse())
                            soundManager.playSound(BelbetecSoundManager.Sound.RouletteCasinoRouletteSpin)

                        binding.wheel.setNumbers(state.draw.numbers)
                        binding.wheel.startBallSpin(state.draw.winningNumber)

                        val results = ShowResults(state)
                        // Delay before results: 1200 ms in turbo and 5500 ms otherwise, giving the
                        // ball animation time to run.
                        if (viewModel.turboMode.value.orFalse()) {
                            handler.postDelayed(results, 1200)
                        } else {
                            handler.postDelayed(results, 5500)
                        }

                        // Stored after posting so onStop can cancel this runnable.
                        nextResults = results
                    }
                }
                is RouletteGameState.Failed -> {
                    showProgress(false)
                    Log.d("ROULETTE", "FAIL: ${state.error.localizedMessage}")
                    // Both the no-money and the bet-count API error codes show a dialog with the
                    // top-up button; other errors show it without the button.
                    if ((state.error as? ApiError)?.errorCode == "error.payment.noMoney") {
                        displayError(getString(R.string.roulette_no_money), showTopUp = true)
                    } else if ((state.error as? ApiError)?.errorCode == "error.bet.roulette.betCountNotAccepted") {
                        displayError(getString(R.string.roulette_too_many_bets), showTopUp = true)
                    } else if (state.error is MaxBetExceededException) {
                        // The limit is converted with BigDecimal.valueOf and money-formatted into
                        // the message.
                        val maxWagerValue = toMoneyFormat(BigDecimal.valueOf((state.error as MaxBetExceededException).maxBetValue))
                        displayError("Ou pa ka mize plis ke $maxWagerValue sou sa")
                    } else {
                        // Any unmatched error falls back to its generic errorMessage text.
                        displayError(state.error.errorMessage())
                    }
                }
            }
        }

        // The main table receives the full bet list. Each outside-bet stack receives only the
        // wagers for its type.
        observeNonNull(viewModel.bets) { list ->
            binding.tableChips.updateBets(list)
            binding.stackRed.setChips(list.betsForName(RouletteBetType.RED))
            binding.stackBlack.setChips(list.betsForName(RouletteBetType.BLACK))
            binding.stackPair.setChips(list.betsForName(RouletteBetType.EVEN))
            binding.stackNonPair.setChips(list.betsForName(RouletteBetType.ODD))
            binding.stack0.setChips(list.betsForName(RouletteBetType.ZERO))
            binding.stackFirstColumn.setChips(list.betsForName(RouletteBetType.COL_1))
            binding.stackSecondColumn.setChips(list.betsForName(RouletteBetType.COL_2))
            binding.stackThirdColumn.setChips(list.betsForName(RouletteBetType.COL_3))
        }

        // The four bet-related buttons are always enabled or disabled together.
        observeNonNull(viewModel.betsAvailable) {
            binding.buttonClear.isEnabled = it
            binding.buttonUndo.isEnabled = it
            binding.buttonPlay.isEnabled = it
            binding.buttonDoubleWager.isEnabled = it
        }

        observeNonNull(viewModel.playSoundEvent) {
            soundManager.playSound(it)
        }

        // The wager value sets both the stepper's selection and the chip that the placer drops
        // next.
        observeNonNull(viewModel.wager) {
            Log.d("ROULETTE", "Wager : $it")
            if (it == null) return@observeNonNull

            binding.stepperWagers.setSelectedValue(it)
            binding.chipPlacer.setChip(it)
        }

        observeNonNull(viewModel.numberOfDraws) {
            Log.d("ROULETTE", "Number of draws : $it")
            binding.stepperNumberOfDraws.setSelectedValue(it.toString())
        }

        // Uses observe rather than observeNonNull, and only a true value finishes the activity.
        observe(viewModel.exit) {
            if (it == true) {
                requireActivity().finish()
            }
        }

        // The shown flag makes this a one-time event, so a redelivered value does not highlight
        // the numbers again.
        observeNonNull(viewModel.highlightTableNumbers) {
            if (it.shown) return@observeNonNull

            binding.tableNumbers.highlightNumberOnTable(it.numbers)
            // Zero has its own table button, so it is highlighted there in addition to the table
            // numbers.
            if (it.numbers.contains(RouletteNumber.N_0)) {
                binding.buttonTable0.highlight()
            }

            it.shown = true
        }

        observeNonNull(viewModel.betSum) {
            binding.textViewWager.text = toMoneyFlooredFormat(it)
        }

        observeNonNull(viewModel.balance) {
            onBalanceUpdated(it)
        }
    }

    /**
     * Filters by bet type and keeps only the wagers; for example, RED bets of 1 and 5 give [1, 5],
     * and no matching bets gives an empty list.
     */
    private fun List<RouletteBet>.betsForName(betName: RouletteBetType) = filter { it.betName == betName }.map { it.wager }

    /**
     * Plays the error sound and shows the error dialog. Top-up navigation happens only if the
     * dialog's activity implements RouletteActivityActionListener; otherwise the click does
     * nothing.
     */
    private fun displayError(text: String, showTopUp: Boolean = false) {
        soundManager.playSound(BelbetecSoundManager.Sound.KenoError)

        val dialog = RouletteErrorDialogFragment.newInstance(text, showTopUp)
        dialog.setOnTopUpClicked {
            (dialog.activity as? RouletteActivityActionListener)?.navigateToTopUp()
        }
        dialog.show(parentFragmentManager, "ErrorDialog")
    }

    /**
     * Deducts the wager from points first and takes any remainder from cash. Example: with points
     * 10, cash 50 and wager 25, newBalance is -15, cashWithdraw is 15, cash becomes 35 and points
     * become 0. Nothing changes unless the balance is a Balance.
     */
    private fun updateBalanceWithWager(wager: BigDecimal) {
        val state = viewModel.balance.value
        if (state is BalanceState.Balance) {
            val balance = state.points
            val cash = state.cash

            val newBalance = balance - wager
            if (newBalance >= BigDecimal.ZERO) {
                viewModel.updatePoints(newBalance)
            } else {
                // Update balance with points if it is possible, and with cash otherwise
                val zeroPoints = BigDecimal.ZERO
                val cashWithdraw = - (newBalance)
                val newCashBalance = cash - cashWithdraw
                viewModel.updateCash(newCashBalance)
                viewModel.updatePoints(zeroPoints)
                // compareTo ignores BigDecimal scale, so both 0 and 0.00 count as an empty cash
                // balance and trigger the error sound.
                if (newCashBalance.compareTo(BigDecimal.ZERO) == 0) {
                    soundManager.playSound(BelbetecSoundManager.Sound.KenoError)
                }
            }
        }
    }

    /**
     * Winnings are always added to cash, never to points; for example, cash 35 plus prize 20 gives
     * 55.
     */
    private fun updateBalanceWithPrize(prize: BigDecimal) {
        val state = viewModel.balance.value
        if (state is BalanceState.Balance) {
            val cash = state.cash

            val newBalanceCash = cash + prize
            viewModel.updateCash(newBalanceCash)
        }
    }

    /**
     * Inner class, so it can reach binding, viewModel and soundManager when the handler runs it.
     */
    inner class ShowResults(private val rouletteGameState: RouletteGameState.ShowingDrawResult) : Runnable {
        override fun run() {
            setScreenMode(ScreenMode.ShowingResults) {
                val draw = rouletteGameState.draw
                val dialog = RouletteResultsDialogFragment.newInstance(RouletteType.Mini, draw.results)
                // On close, the collect sound plays only on the final draw with a positive prize.
                // The wheel's numbers are cleared each time, but the wheel stops only after the
                // last draw. showNextDrawResult then advances the round.
                dialog.setOnCloseListener {
                    if (draw.prize > BigDecimal.ZERO
                        && rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                        soundManager.playSound(BelbetecSoundManager.Sound.RouletteBigCollectCasinoChips)
                    }
                    binding.wheel.setNumbers(emptySet())
                    if (rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                        binding.wheel.spinStop()
                    }
                    viewModel.showNextDrawResult()
                }
                // The dialog's action replays the previous bets and starts play, both with true.
                dialog.setOnActionListener {
                    viewModel.replay(true)
                    viewModel.play(true)
                }
                // Skips showing the dialog and the balance and stats updates once the fragment
                // manager is destroyed, since show would fail then.
                if (parentFragmentManager.isDestroyed) return@setScreenMode

                dialog.show(parentFragmentManager, "PrizeDialog")
                // The wager is deducted before the prize is credited, so points are used up before
                // winnings reach cash.
                updateBalanceWithWager(rouletteGameState.draw.wager)
                if (rouletteGameState.draw.prize > BigDecimal.ZERO) updateBalanceWithPrize(rouletteGameState.draw.prize)

                if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
                    soundManager.playSound(BelbetecSoundManager.Sound.KenoWonNonJackpot)
                } else {
                    soundManager.playSound(BelbetecSoundManager.Sound.RouletteWrongIncorrectFailureAnswer)
                }

                // The winning number is recorded after the dialog is shown, so the stats list
                // updates behind it.
                viewModel.updateStatsWithNumber(draw.winningNumber)
            }
        }
    }

    /**
     * Finishes the activity directly, then also calls viewModel.exit(), whose exit observer would
     * finish it too.
     */
    override fun onExitRequested() {
        requireActivity().finish()
        viewModel.exit()
    }

}
