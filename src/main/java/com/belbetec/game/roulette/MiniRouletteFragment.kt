/*
 * Drives the mini roulette screen: it forwards table, stepper and button taps to RouletteViewModel
 * and renders that view model's observed state back into the views. A draw result arrives through
 * the gameState observer, which animates the layout into the spinning-wheel constraint set, spins
 * the wheel to the winning number and posts a ShowResults runnable on a main-thread handler after
 * a fixed delay. nextResults keeps that runnable with its start time, so onStop can cancel it and
 * onStart can repost it with only the remaining delay. ShowResults switches to the results layout,
 * shows the results dialog and adjusts the displayed balance locally. Closing that dialog asks the
 * view model for the next draw result.
 */
package com.belbetec.game.roulette

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.roulette.databinding.FragmentRouletteMiniBinding
import com.belbetec.game.roulette.error.RouletteErrorDialogFragment
import com.belbetec.game.roulette.game.RouletteBet
import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.game.roulette.model.RouletteGameState
import com.belbetec.game.roulette.results.RouletteResultsDialogFragment
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.robinhood.ticker.TickerUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implementing RouletteExitListener lets onExitRequested close the host activity and also notify
 * the view model.
 */
class MiniRouletteFragment : BaseFragment(), RouletteExitListener {

    /**
     * Each value maps to exactly one ConstraintSet in setScreenMode.
     */
    enum class ScreenMode {
        NormalMode, SpinningWheel, ShowingResults
    }

    /**
     * Created once per ShowingDrawResult state. onStart can post the same instance again, so the
     * shown flag turns later runs into no-ops once the dialog has really been shown.
     */
    inner class ShowResults(private val rouletteGameState: RouletteGameState.ShowingDrawResult) :
        Runnable {

        /**
         * Set only at the very end of the transition callback. If a guard returns early, this
         * stays false and a later repost from onStart tries again.
         */
        private var shown = false

        override fun run() {
            if (shown) {
                return
            }

            // The dialog, balance and sound work all wait for the layout to finish animating into
            // results mode. setScreenMode drops this callback if the view is gone by then.
            setScreenMode(ScreenMode.ShowingResults) {
                val roundResults = rouletteGameState.draw.results
                RouletteResultsDialogFragment.newInstance(
                    RouletteType.Mini,
                    roundResults
                ).also { dialog ->
                    dialog.onCloseListener = {
                        if (rouletteGameState.draw.prize > BigDecimal.ZERO && rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                            // The chip-collect sound plays only when the last draw of a run has a
                            // prize, for example drawNumber 3 of numberOfDraws 3 with a prize
                            // above zero.
                            viewModel.soundManager.playSound(BelbetecSound.RouletteBigCollectCasinoChips)
                        }
                        binding.wheel.numbers = setOf()
                        if (rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
                            // The wheel numbers are cleared after every draw, but the wheel is
                            // stopped only after the final draw of the run.
                            binding.wheel.spinStop()
                        }
                        viewModel.showNextDrawResult()
                    }
                    // The action button replays the previous bets and then plays immediately,
                    // passing true to both calls.
                    dialog.onActionListener = {
                        viewModel.replay(true)
                        viewModel.play(true)
                    }

                    // Both guards leave shown false, so no dialog is committed after the manager
                    // is destroyed or the state is saved. The same runnable can then succeed when
                    // onStart reposts it.
                    if (parentFragmentManager.isDestroyed) {
                        return@setScreenMode
                    }

                    if (!isAdded || isDetached || isRemoving || isStateSaved) {
                        return@setScreenMode
                    }

                    dialog.show(parentFragmentManager, "PrizeDialog")

                    // The shown balance is adjusted locally on the client. The wager is deducted
                    // first and any prize is then added to cash.
                    updateBalanceWithWager(rouletteGameState.draw.wager)

                    if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
                        updateBalanceWithPrize(rouletteGameState.draw.prize)
                    }

                    if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
                        viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                    } else {
                        viewModel.soundManager.playSound(BelbetecSound.RouletteWrongIncorrectFailureAnswer)
                    }

                    // The winning number is recorded once per draw, because shown is set right
                    // after this and blocks any rerun.
                    viewModel.updateStatsWithNumber(rouletteGameState.draw.winningNumber)

                    shown = true
                }
            }
        }
    }

    private val binding by viewBinding(FragmentRouletteMiniBinding::bind)
    /**
     * Cloned from the inflated layout, so NormalMode restores the positions the layout had as
     * inflated.
     */
    private lateinit var constraintOrig: ConstraintSet
    private lateinit var constraintSpinningWheelMode: ConstraintSet
    private lateinit var constraintResultMode: ConstraintSet
    private val viewModel by viewModel<RouletteViewModel> { parametersOf(RouletteType.Mini) }
    private val statsAdapter = RouletteStatsAdapter()
    /**
     * Pairs the wall-clock time the ball spin started with its pending runnable. onStart uses the
     * first value to work out how much of the delay is left.
     */
    private var nextResults: Pair<Long, ShowResults>? = null
    /**
     * Bound to the main looper, so the delayed ShowResults runs on the UI thread and can touch
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only inflates the layout. The viewBinding delegate binds to this view lazily when binding is
     * first read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_roulette_mini, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be cloned before any mode change, so it records the layout as inflated rather than
        // an animated state.
        constraintOrig = ConstraintSet().apply {
            clone(binding.root)
        }
        // The two other modes take only their constraints from alternative layout resources; the
        // views themselves stay the ones inflated above.
        constraintSpinningWheelMode = ConstraintSet().apply {
            clone(requireContext(), R.layout.fragment_roulette_mini_wheel_mode)
        }
        constraintResultMode = ConstraintSet().apply {
            clone(requireContext(), R.layout.fragment_roulette_mini_results_mode)
        }

        observe(viewModel.soundManager.muted) {
            binding.buttonMute.setImageResource(if (it) com.belbetec.design.R.drawable.ic_baseline_music_off_24 else com.belbetec.design.R.drawable.ic_baseline_music_note_24)
        }

        binding.buttonMute.setOnClickListener {
            viewModel.mute()
        }

        binding.stepperNumberOfDraws.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_wagers_number

        binding.textViewBalancePoints.apply {
            typeface =
                ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
            setTextSize(
                resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat()
            )
            // The ticker view needs a character list to animate digit changes; the balance and
            // wager figures here use the number list.
            setCharacterLists(TickerUtils.provideNumberList())
        }

        binding.textViewWager.apply {
            typeface =
                ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
            setTextSize(
                resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance_smaller).toFloat()
            )
            setCharacterLists(TickerUtils.provideNumberList())
        }

        binding.buttonHome.setOnClickListener {
            viewModel.exit()
        }

        binding.buttonPlay.setOnClickListener {
            viewModel.play(false)
        }

        binding.buttonDoubleWager.setOnClickListener {
            viewModel.doubleWagers()
        }

        // Undo, replay and clear each play their sound here directly, whatever the view model then
        // does with the request.
        binding.buttonUndo.setOnClickListener {
            viewModel.undoLastAction()
            viewModel.soundManager.playSound(BelbetecSound.RouletteMediumCollectCasinoChips)
        }

        binding.buttonReplay.setOnClickListener {
            viewModel.replay(false)
            viewModel.soundManager.playSound(BelbetecSound.RouletteCasinoChipsStacksCollectSounds)
        }

        binding.buttonClear.setOnClickListener {
            viewModel.clearTable()
            viewModel.soundManager.playSound(BelbetecSound.RouletteBigCollectCasinoChips)
        }

        binding.chipPlacer.onChipPlaced = {
            viewModel.addBet(it, false, false)
        }

        binding.stepperWagers.onStepperValueChangeRequested = {
            viewModel.onWagerChanged(it)
        }

        binding.stepperNumberOfDraws.onStepperValueChangeRequested = {
            viewModel.onNumberOfDrawsChanged(it)
        }

        // rouletteType is set before the adapter is attached, so the first bind already knows the
        // table type.
        binding.recyclerViewStats.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            statsAdapter.rouletteType = RouletteType.Mini
            adapter = statsAdapter
        }

        observeNonNull(viewModel.statNumbers) { items ->
            statsAdapter.numbers = items.map { RouletteStatsItem.Number(it) }.reversed()
            binding.recyclerViewStats.post {
                binding.recyclerViewStats.scrollToPosition(0)
            }
        }

        // Replay is enabled only while the previous draw's bet list is non-empty.
        observeNonNull(viewModel.previousDrawBets) { bets ->
            binding.buttonReplay.isEnabled = bets.isNotEmpty()
        }

        // The outside-bet buttons each place a bet of a single RouletteBetType through makeBetOn.
        binding.buttonTableRed.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.RED)
        }

        binding.buttonTableBlack.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.BLACK)
        }

        binding.buttonTablePair.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.EVEN)
        }

        binding.buttonTableNonPair.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.ODD)
        }

        binding.buttonTable0.setOnClickListener {
            viewModel.makeBetOn(RouletteBetType.ZERO)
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

        // One flag drives both the wheel's turbo animation and the turbo button's selected look.
        observeNonNull(viewModel.turboMode) { turbo ->
            binding.wheel.isTurboMode = turbo
            binding.buttonTurbo.isSelected = turbo
        }

        observeNonNull(viewModel.gameState) { gameState ->
            when (gameState) {
                is RouletteGameState.Failed -> {
                    showProgress(false)

                    val error = gameState.error
                    // Checks run in order: the two API error codes first, then
                    // MaxBetExceededException, then a generic message. Only the no-money cases
                    // pass topUp true.
                    when {
                        (error as? ApiError)?.errorCode == "error.payment.noMoney" -> {
                            displayError(getString(R.string.roulette_no_money), true)
                        }
                        (error as? ApiError)?.errorCode == "error.bet.roulette.betCountNotAccepted" -> {
                            displayError(getString(R.string.roulette_too_many_bets), true)
                        }
                        error is MaxBetExceededException -> {
                            // The limit goes through toLong into a BigDecimal before formatting,
                            // so any fractional part of maxBetValue is dropped.
                            displayError(
                                "Ou pa ka mize plis ke ${BigDecimal.valueOf(error.maxBetValue.toLong())
                                    .toMoneyFormat()} sou sa",
                                false,
                            )
                        }
                        else -> {
                            displayError(error.errorMessage(), false)
                        }
                    }
                }
                RouletteGameState.GameIsNotAvailable -> {
                    showProgress(false)
                    // An unavailable game closes the whole activity instead of showing a dialog.
                    requireActivity().finish()
                }
                RouletteGameState.Loading -> {
                    showProgress(true)
                }
                RouletteGameState.NoEnoughBalance -> {
                    showProgress(false)
                    displayError(getString(R.string.roulette_no_money), true)
                }
                RouletteGameState.PickingNumbers -> {
                    // Returns to the original layout with nothing to run after the transition.
                    setScreenMode(ScreenMode.NormalMode) {}
                    showProgress(false)
                }
                is RouletteGameState.ShowingDrawResult -> {
                    // Everything below uses binding, so it returns early when the fragment has no
                    // view.
                    if (view == null) {
                        return@observeNonNull
                    }

                    showProgress(false)

                    // The wheel starts spinning before the layout animates. The ball only starts
                    // once the transition has ended.
                    binding.wheel.startSpin()
                    binding.widgetNumberOfDraw.textViewNumberOfDraw.text = gameState.drawNumber.toString()
                    // For example, draw 2 of 5 shows "2" and "/5".
                    binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/${gameState.numberOfDraws}"

                    setScreenMode(ScreenMode.SpinningWheel) {
                        // The draw counter is visible only for multi-draw runs.
                        if (gameState.numberOfDraws > 1) {
                            binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
                        } else {
                            binding.widgetNumberOfDraw.root.visibility = View.GONE
                        }

                        // The turbo button shows only for multi-draw runs, and only when the view
                        // model enables it.
                        if (gameState.numberOfDraws > 1 && viewModel.turboButtonEnabled) {
                            binding.buttonTurbo.visibility = View.VISIBLE
                        } else {
                            binding.buttonTurbo.visibility = View.GONE
                        }

                        // The spin sound is skipped only for multi-draw runs in turbo mode. A
                        // single draw in turbo still plays it.
                        if (gameState.numberOfDraws > 1 && viewModel.turboMode.value == true) {
                            // don't play the spin sound
                        } else {
                            viewModel.soundManager.playSound(BelbetecSound.RouletteCasinoRouletteSpin)
                        }

                        binding.wheel.numbers = gameState.draw.numbers
                        binding.wheel.startBallSpin(gameState.draw.winningNumber)

                        // Recorded after the transition ends, so the delay counts from the start
                        // of the ball spin.
                        val startTime = System.currentTimeMillis()
                        nextResults = startTime to ShowResults(gameState).also {
                            if (viewModel.turboMode.value == true) {
                                // Turbo waits 1200 ms; otherwise the wait is 100 + 5400 = 5500 ms.
                                // onStart repeats these same values.
                                handler.postDelayed(it, 1200L)
                            } else {
                                handler.postDelayed(it, 100L + 5400L)
                            }
                        }
                    }
                }
            }
        }

        // The same allowed chip values, converted to Int, go to the table and to every outside-bet
        // stack.
        observe(viewModel.wagersAllowed) { wagersAllowed ->
            val int = wagersAllowed.map { it.toInt() }
            binding.tableChips.availableChips = int
            binding.stackRed.availableChips = int
            binding.stackBlack.availableChips = int
            binding.stackPair.availableChips = int
            binding.stackNonPair.availableChips = int
            binding.stack0.availableChips = int
            binding.stackFirstColumn.availableChips = int
            binding.stackSecondColumn.availableChips = int
            binding.stackThirdColumn.availableChips = int
        }

        // The full list goes to the number table. Each stack gets only the wagers of its own bet
        // type.
        observeNonNull(viewModel.bets) { bets ->
            binding.tableChips.updateBets(bets)
            binding.stackRed.chips = bets.betsForName(RouletteBetType.RED)
            binding.stackBlack.chips = bets.betsForName(RouletteBetType.BLACK)
            binding.stackPair.chips = bets.betsForName(RouletteBetType.EVEN)
            binding.stackNonPair.chips = bets.betsForName(RouletteBetType.ODD)
            binding.stack0.chips = bets.betsForName(RouletteBetType.ZERO)
            binding.stackFirstColumn.chips = bets.betsForName(RouletteBetType.COL_1)
            binding.stackSecondColumn.chips = bets.betsForName(RouletteBetType.COL_2)
            binding.stackThirdColumn.chips = bets.betsForName(RouletteBetType.COL_3)
        }

        // Clear, undo and play share one flag, so all three switch on and off together.
        observeNonNull(viewModel.betsAvailable) { betsAvailable ->
            binding.buttonClear.isEnabled = betsAvailable
            binding.buttonUndo.isEnabled = betsAvailable
            binding.buttonPlay.isEnabled = betsAvailable
        }

        observeNonNull(viewModel.doubleWagerAvailable) { doubleWagerAvailable ->
            binding.buttonDoubleWager.isEnabled = doubleWagerAvailable
        }

        observeNonNull(viewModel.playSoundEvent) {
            viewModel.soundManager.playSound(it)
        }

        // The wager sets both the stepper selection and the chip that the chip placer puts down.
        observeNonNull(viewModel.wager) { wager ->
            if (wager == null) {
                return@observeNonNull
            }

            binding.stepperWagers.selectedValue = wager
            binding.chipPlacer.chip = wager
        }

        observeNonNull(viewModel.numberOfDraws) { numberOfDraws ->
            binding.stepperNumberOfDraws.selectedValue = numberOfDraws?.toString()
        }

        // Only an explicit true finishes the activity; null or false leave it open.
        observe(viewModel.exit) {
            if (it == true) {
                requireActivity().finish()
            }
        }

        // The shown flag marks the highlight as used, so the same value delivered again does not
        // highlight twice. Zero has its own button, which is highlighted separately.
        observeNonNull(viewModel.highlightTableNumbers) { highlightNumbers ->
            if (highlightNumbers.shown) {
                return@observeNonNull
            }

            binding.tableNumbers.highlightNumberOnTable(highlightNumbers.numbers)
            if (highlightNumbers.numbers.contains(RouletteNumber.N_0)) {
                binding.buttonTable0.highlight()
            }
            highlightNumbers.shown = true
        }

        // The bet total is shown with the floored money format.
        observeNonNull(viewModel.betSum) { betSum ->
            binding.textViewWager.text = betSum.toMoneyFlooredFormat()
        }

        observe(viewModel.balance) { balance -> onBalanceUpdated(balance) }
    }

    /**
     * Reposts a pending result with only the remaining delay. For example, in non-turbo mode, if
     * 2000 ms have passed it waits 5500 − 2000 = 3500 ms. If more than 5500 ms have passed, it
     * posts at once. The turbo value read here is the current one, not the one in effect when the
     * spin started.
     */
    override fun onStart() {
        super.onStart()

        if (nextResults != null) {
            val time = System.currentTimeMillis() - (nextResults!!.first)
            val delay = when (viewModel.turboMode.value) {
                true -> 1200L
                else -> 100L + 5400L
            } - time
            if (delay > 0) {
                handler.postDelayed(nextResults!!.second, delay)
            } else {
                handler.post(nextResults!!.second)
            }
        }
    }

    override fun onStop() {
        // Cancels the pending result so it cannot run while stopped; onStart posts it again. Sound
        // is stopped as well.
        nextResults?.let { handler.removeCallbacks(it.second) }
        viewModel.soundManager.stop()
        super.onStop()
    }

    /**
     * beginDelayedTransition must run before applyTo so the constraint change is animated. The
     * callback runs when the transition ends, and is skipped if the view has been destroyed by
     * then.
     */
    private fun setScreenMode(screenMode: ScreenMode, onTransitionFinished: () -> Unit) {
        val transition = AutoTransition().apply {
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    if (view == null) {
                        return
                    }
                    onTransitionFinished()
                }
            })
        }

        TransitionManager.beginDelayedTransition(binding.root, transition)

        val toState = when (screenMode) {
            ScreenMode.NormalMode -> constraintOrig
            ScreenMode.SpinningWheel -> constraintSpinningWheelMode
            ScreenMode.ShowingResults -> constraintResultMode
        }

        toState.applyTo(binding.root)
    }

    /**
     * For example, bets RED 5, RED 10 and BLACK 5 give [5, 10] for RED, in list order.
     */
    private fun List<RouletteBet>.betsForName(betName: RouletteBetType) =
        filter { it.betName == betName }.map { it.wager }

    private fun showProgress(show: Boolean) {
        binding.progress.visibility = when {
            show -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * topUp is passed to the dialog. The top-up click reaches the host activity only if it
     * implements RouletteActivityActionListener; otherwise nothing happens.
     */
    private fun displayError(message: String, topUp: Boolean = false) {
        viewModel.soundManager.playSound(BelbetecSound.KenoError)
        RouletteErrorDialogFragment.newInstance(message, topUp)
            .also {
                it.onTopUpClicked = {
                    (it.activity as? RouletteActivityActionListener)?.navigateToTopUp()
                }
                it.show(parentFragmentManager, "ErrorDialog")
            }
    }

    /**
     * Returns early without a view, because it writes through binding.
     */
    private fun onBalanceUpdated(balance: BalancesState) {
        if (view == null) {
            return
        }
        binding.textViewBalancePoints.text = balance.total.toMoneyFlooredFormat()
    }

    /**
     * Expects balance to hold a BalancesState. Points are spent first and any shortfall comes out
     * of cash. For example, with points 3, cash 20 and wager 5, newPoints is −2, so cash becomes
     * 18 and points 0. The error sound plays only when cash lands exactly on zero.
     */
    private fun updateBalanceWithWager(wager: BigDecimal) {
        val balance = viewModel.balance.value as BalancesState
        val points = balance.points
        val cash = balance.cash

        val newPoints = points - wager
        if (newPoints >= BigDecimal.ZERO) {
            viewModel.updatePoints(newPoints)
        } else {
            val newCash = cash + newPoints
            viewModel.updateCash(newCash)
            viewModel.updatePoints(BigDecimal.ZERO)

            if (newCash.compareTo(BigDecimal.ZERO) == 0) {
                viewModel.soundManager.playSound(BelbetecSound.KenoError)
            }
        }
    }

    /**
     * Any prize is credited to cash only; points are never increased here.
     */
    private fun updateBalanceWithPrize(prize: BigDecimal) {
        val balance = viewModel.balance.value as BalancesState
        val cash = balance.cash
        viewModel.updateCash(cash + prize)
    }

    /**
     * Finishes the activity first, then tells the view model to exit.
     */
    override fun onExitRequested() {
        requireActivity().finish()
        viewModel.exit()
    }

    companion object {
        /**
         * Takes no arguments; the view model gets RouletteType.Mini through parametersOf instead.
         */
        fun newInstance() = MiniRouletteFragment()
    }
}
