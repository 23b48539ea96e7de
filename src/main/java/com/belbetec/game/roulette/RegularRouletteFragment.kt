/*
 * Runs a regular roulette table screen. User taps on chips, table buttons and steppers become
 * RouletteViewModel calls, and the model's observed streams are drawn back into chip stacks,
 * balance and wager tickers, and button states. The gameState stream drives each round:
 * ShowingDrawResult switches to the wheel layout, spins the wheel and ball, and schedules a
 * ShowResults runnable after 1200 ms in turbo mode or 5500 ms otherwise. ShowResults switches to
 * the results layout, opens the results dialog and adjusts the shown balance. The dialog's close
 * callback asks the model for the next draw, so a multi-draw play advances one dialog at a time.
 * The pending runnable and its start time live in nextResults, so onStop can cancel it and onStart
 * can repost it with the remaining delay.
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
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.roulette.databinding.FragmentRouletteRegularBinding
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
 * Implements RouletteExitListener, so a host can route an exit through onExitRequested, which
 * finishes the activity and then tells the model to exit.
 */
class RegularRouletteFragment : BaseFragment(), RouletteExitListener {
  private val binding: FragmentRouletteRegularBinding by viewBinding(FragmentRouletteRegularBinding::bind)
  /**
   * The model is resolved with RouletteType.Regular as its parameter, so it is set up for this
   * table variant rather than another roulette type.
   */
  private val viewModel: RouletteViewModel by viewModel { parametersOf(RouletteType.Regular) }

  /**
   * Created once per fragment instance and attached to the stats list again each time the view is
   * created.
   */
  private val statsAdapter = RouletteStatsAdapter()

  /**
   * All three sets are filled in onViewCreated before any observer is registered, which
   * setScreenMode relies on. constraintOrig copies the inflated root, and the other two copy the
   * constraints of alternate layout resources.
   */
  private lateinit var constraintOrig: ConstraintSet
  private lateinit var constraintSpinningWheelMode: ConstraintSet
  private lateinit var constraintResultMode: ConstraintSet

  private fun showProgress(show: Boolean) {
    binding.progress.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_roulette_regular, container, false)
  }

  private fun onBalanceUpdated(balancesState: BalancesState) {
    // The binding belongs to the view, so a balance emission that arrives without a view is
    // dropped.
    if (view == null) return
    binding.textViewBalancePoints.setText(balancesState.total.toMoneyFlooredFormat())
  }

  /**
   * beginDelayedTransition must run before applyTo so the AutoTransition captures the constraint
   * change and animates it. onFinished runs only when the transition ends, and not at all if the
   * fragment is detached, not added or being removed by then.
   */
  private fun setScreenMode(mode: ScreenMode, onFinished: () -> Unit) {
    val transition = AutoTransition()
    transition.addListener(object : TransitionListenerAdapter() {
      override fun onTransitionEnd(transition: Transition) {
        if (isDetached || !isAdded || isRemoving) return
        onFinished()
      }
    })

    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
    when (mode) {
      ScreenMode.NormalMode -> constraintOrig
      ScreenMode.SpinningWheel -> constraintSpinningWheelMode
      ScreenMode.ShowingResults -> constraintResultMode
    }.applyTo(binding.root)
  }

  /**
   * Bound to the main looper, so ShowResults runs on the UI thread where it touches views and the
   * fragment manager.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * first is the wall-clock time in ms when the runnable was posted, second is the runnable. The
   * pair is replaced on each new draw but never cleared, so onStart reposts the last one on every
   * start, and ShowResults' own shown flag stops a repeat run from showing the dialog twice.
   */
  private var nextResults: Pair<Long, ShowResults>? = null

  enum class ScreenMode {
    NormalMode,
    SpinningWheel,
    ShowingResults
  }

  override fun onStop() {
    // Removing the pending runnable keeps results from appearing while the screen is stopped;
    // onStart posts it again.
    nextResults?.also {
      handler.removeCallbacks(it.second)
    }
    viewModel.soundManager.stop()
    super.onStop()
  }

  override fun onStart() {
    super.onStart()
    // Reschedule pending results, taking into account the time already spent waiting
    nextResults?.apply {
      // Example, non-turbo: stopped and restarted 2000 ms after posting gives timeLeft = 5500 -
      // 2000 = 3500 ms. After 6000 ms, timeLeft is -500, so it is posted to run at once. Turbo
      // mode is read now, not when first posted, so toggling it in between changes the wait.
      val timePassed = System.currentTimeMillis() - first
      val waitTime = if (viewModel.turboMode.value.orFalse()) 1200L else 5500L
      val timeLeft = waitTime - timePassed
      if (timeLeft > 0) {
        handler.postDelayed(second, timeLeft)
      } else {
        handler.post(second)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Cloning the root here, before any setScreenMode call, is what lets NormalMode restore the
    // layout as inflated.
    constraintOrig = ConstraintSet().apply { clone(binding.root) }
    constraintSpinningWheelMode = ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_regular_wheel_mode) }
    constraintResultMode = ConstraintSet().apply { clone(requireContext(), R.layout.fragment_roulette_regular_results_mode) }

    observe(viewModel.soundManager.muted) { mute ->
      binding.buttonMute.setImageResource(if (mute) com.belbetec.design.R.drawable.ic_baseline_music_off_24 else com.belbetec.design.R.drawable.ic_baseline_music_note_24)
    }
    binding.buttonMute.setOnClickListener {
      viewModel.mute()
    }

    // Sets the layout used for the badge on the draws stepper.
    binding.stepperNumberOfDraws.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_wagers_number

    binding.textViewBalancePoints.apply {
      typeface = ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
      textSize = resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat()
      apply {
        // Limits the ticker to number characters so balance changes animate digit by digit.
        setCharacterLists(TickerUtils.provideNumberList())
      }
    }
    binding.textViewWager.apply {
      typeface = ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
      textSize = resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance_smaller).toFloat()
      apply {
        setCharacterLists(TickerUtils.provideNumberList())
      }
    }
    binding.buttonHome.setOnClickListener {
      viewModel.exit()
    }
    binding.buttonPlay.setOnClickListener {
      // Passes false. The results dialog's action passes true to both replay and play instead.
      viewModel.play(false)
    }
    binding.buttonDoubleWager.setOnClickListener {
      viewModel.doubleWagers()
    }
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
    // Each chip dropped on the table becomes a model bet; the two false flags differ from no other
    // call shown here.
    binding.chipPlacer.onChipPlaced = { bet ->
      viewModel.addBet(bet, false, false)
    }

    binding.stepperWagers.onStepperValueChangeRequested = { operation ->
      viewModel.onWagerChanged(operation)
    }

    binding.stepperNumberOfDraws.onStepperValueChangeRequested = { operation ->
      viewModel.onNumberOfDrawsChanged(operation)
    }

    binding.recyclerViewStats.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = statsAdapter
    }

    observeNonNull(viewModel.statNumbers) {
      // The list is reversed before display and then scrolled to position 0, so the last element
      // of statNumbers shows at the top. The scroll is posted so it runs after the adapter change
      // has been laid out.
      statsAdapter.numbers = it.map { RouletteStatsItem.Number(it) }.reversed()
      binding.recyclerViewStats.post {
        binding.recyclerViewStats.scrollToPosition(0)
      }
    }

    observeNonNull(viewModel.previousDrawBets) {
      // Replay is usable only when the previous draw left bets to repeat.
      binding.buttonReplay.isEnabled = it.isNotEmpty()
    }

    binding.buttonTable1to12.setOnClickListener { viewModel.makeBetOn(RouletteBetType.DOZEN_1) }
    binding.buttonTable13to24.setOnClickListener { viewModel.makeBetOn(RouletteBetType.DOZEN_2) }
    binding.buttonTable25to36.setOnClickListener { viewModel.makeBetOn(RouletteBetType.DOZEN_3) }
    binding.buttonTableRed.setOnClickListener { viewModel.makeBetOn(RouletteBetType.RED) }
    binding.buttonTableBlack.setOnClickListener { viewModel.makeBetOn(RouletteBetType.BLACK) }
    binding.buttonTable1to18.setOnClickListener { viewModel.makeBetOn(RouletteBetType.FROM_1_TO_18) }
    binding.buttonTable19to36.setOnClickListener { viewModel.makeBetOn(RouletteBetType.FROM_19_TO_36) }
    binding.buttonTablePair.setOnClickListener { viewModel.makeBetOn(RouletteBetType.EVEN) }
    binding.buttonTableNonPair.setOnClickListener { viewModel.makeBetOn(RouletteBetType.ODD) }
    binding.buttonTable00112233.setOnClickListener { viewModel.makeBetOn(RouletteBetType.HAITIAN_QUARTET) }
    binding.buttonTable0.setOnClickListener { viewModel.makeBetOn(RouletteBetType.ZERO) }
    binding.buttonTable00.setOnClickListener { viewModel.makeBetOn(RouletteBetType.DOUBLE_ZERO) }
    binding.buttonColumn1.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_1) }
    binding.buttonColumn2.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_2) }
    binding.buttonColumn3.setOnClickListener { viewModel.makeBetOn(RouletteBetType.COL_3) }
    binding.buttonTurbo.setOnClickListener { viewModel.toggleTurboMode() }

    // The row bet has no button of its own and is placed through this separate click area.
    binding.clickerForRow.setOnClickListener { viewModel.makeBetOn(RouletteBetType.ROW) }

    observeNonNull(viewModel.turboMode) { turbo ->
      binding.wheel.isTurboMode = turbo
      binding.buttonTurbo.isSelected = turbo
    }

    observeNonNull(viewModel.gameState) { state ->
      when (state) {
        RouletteGameState.PickingNumbers -> {
          // Nothing needs to run after returning to the normal layout, so the callback is empty.
          setScreenMode(ScreenMode.NormalMode) {
          }
          showProgress(false)
        }
        RouletteGameState.GameIsNotAvailable -> {
          showProgress(false)
          // The game cannot be played, so the whole hosting activity is closed.
          requireActivity().finish()
        }
        RouletteGameState.NoEnoughBalance -> {
          showProgress(false)
          // true shows the top-up button in the error dialog.
          displayError(getString(R.string.roulette_no_money), true)
        }
        RouletteGameState.Loading -> {
          showProgress(true)
        }
        is RouletteGameState.Failed -> {
          showProgress(false)
          // A non-ApiError casts to null, so both errorCode checks fail and the case falls through
          // to the MaxBetExceededException check or the generic message.
          val error = state.error as? ApiError
          if (error?.errorCode == "error.payment.noMoney") {
            displayError(getString(R.string.roulette_no_money), true)
          } else if (error?.errorCode == "error.bet.roulette.betCountNotAccepted") {
            displayError(getString(R.string.roulette_too_many_bets), true)
          } else if (state.error is MaxBetExceededException) {
            // The message embeds the exception's maxBetValue, formatted as money.
            displayError("Ou pa ka mize plis ke " + BigDecimal.valueOf((state.error as MaxBetExceededException).maxBetValue.toLong()).toMoneyFormat() + " sou sa")
          } else {
            displayError(state.error.errorMessage())
          }
        }
        is RouletteGameState.ShowingDrawResult -> {
          // Every step below uses the binding, so nothing runs if the view is gone.
          if (view == null) return@observeNonNull
          showProgress(false)
          binding.wheel.startSpin()
          // Example: drawNumber 2 of numberOfDraws 5 shows "2" and "/5".
          binding.widgetNumberOfDraw.textViewNumberOfDraw.text = state.drawNumber.toString()
          binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/" + state.numberOfDraws
          // The work in this block waits until the wheel layout has finished animating in.
          setScreenMode(ScreenMode.SpinningWheel) {
            // The draw counter shows only for multi-draw plays. The turbo button also needs the
            // model's turboButtonEnabled.
            if (state.numberOfDraws > 1) {
              binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
            } else {
              binding.widgetNumberOfDraw.root.visibility = View.GONE
            }
            if (state.numberOfDraws > 1 && viewModel.turboButtonEnabled) {
              binding.buttonTurbo.visibility = View.VISIBLE
            } else {
              binding.buttonTurbo.visibility = View.GONE
            }
            // The spin sound is skipped only when there are several draws and turbo is on; for
            // example 3 draws in turbo play silently.
            if (state.numberOfDraws <= 1 || !viewModel.turboMode.value.orFalse()) {
              viewModel.soundManager.playSound(BelbetecSound.RouletteCasinoRouletteSpin)
            }
            binding.wheel.numbers = state.draw.numbers
            binding.wheel.startBallSpin(state.draw.winningNumber)
            // The time is taken just before posting, so onStart can work out how long the results
            // have already waited.
            val now = System.currentTimeMillis()
            val showResults = ShowResults(state)
            if (viewModel.turboMode.value.orFalse()) {
              handler.postDelayed(showResults, 1200L)
            } else {
              handler.postDelayed(showResults, 5500L)
            }
            nextResults = now to showResults
          }
        }
      }
    }

    observe(viewModel.wagersAllowed) { list ->
      val intChips = list.map { it.toInt() }
      binding.tableChips.availableChips = intChips
      binding.stackRed.availableChips = intChips
      binding.stackBlack.availableChips = intChips
      binding.stack1to18.availableChips = intChips
      binding.stack19to36.availableChips = intChips
      binding.stackPair.availableChips = intChips
      binding.stackNonPair.availableChips = intChips
      binding.stack1to12.availableChips = intChips
      binding.stack13to24.availableChips = intChips
      binding.stack25to36.availableChips = intChips
      binding.stack0.availableChips = intChips
      binding.stack00.availableChips = intChips
      binding.stack00112233.availableChips = intChips
      binding.stackFirstColumn.availableChips = intChips
      binding.stackSecondColumn.availableChips = intChips
      binding.stackThirdColumn.availableChips = intChips
      binding.stackRow.availableChips = intChips
    }

    observeNonNull(viewModel.bets) { bets ->
      binding.tableChips.updateBets(bets)
      binding.stackRed.chips = bets.betsForName(RouletteBetType.RED)
      binding.stackBlack.chips = bets.betsForName(RouletteBetType.BLACK)
      binding.stack1to18.chips = bets.betsForName(RouletteBetType.FROM_1_TO_18)
      binding.stack19to36.chips = bets.betsForName(RouletteBetType.FROM_19_TO_36)
      binding.stackPair.chips = bets.betsForName(RouletteBetType.EVEN)
      binding.stackNonPair.chips = bets.betsForName(RouletteBetType.ODD)
      binding.stack1to12.chips = bets.betsForName(RouletteBetType.DOZEN_1)
      binding.stack13to24.chips = bets.betsForName(RouletteBetType.DOZEN_2)
      binding.stack25to36.chips = bets.betsForName(RouletteBetType.DOZEN_3)
      binding.stack0.chips = bets.betsForName(RouletteBetType.ZERO)
      binding.stack00.chips = bets.betsForName(RouletteBetType.DOUBLE_ZERO)
      binding.stack00112233.chips = bets.betsForName(RouletteBetType.HAITIAN_QUARTET)
      binding.stackFirstColumn.chips = bets.betsForName(RouletteBetType.COL_1)
      binding.stackSecondColumn.chips = bets.betsForName(RouletteBetType.COL_2)
      binding.stackThirdColumn.chips = bets.betsForName(RouletteBetType.COL_3)
      binding.stackRow.chips = bets.betsForName(RouletteBetType.ROW)
    }

    observeNonNull(viewModel.betsAvailable) { enabled ->
      binding.buttonClear.isEnabled = enabled
      binding.buttonUndo.isEnabled = enabled
      binding.buttonPlay.isEnabled = enabled
    }

    observeNonNull(viewModel.doubleWagerAvailable) {
      binding.buttonDoubleWager.isEnabled = it
    }

    observeNonNull(viewModel.playSoundEvent) {
      viewModel.soundManager.playSound(it)
    }

    observeNonNull(viewModel.wager) {
      // A null wager is skipped; otherwise the stepper and the chip placer always show the same
      // value.
      it ?: return@observeNonNull
      binding.stepperWagers.selectedValue = it
      binding.chipPlacer.chip = it
    }

    observeNonNull(viewModel.numberOfDraws) {
      // A null count clears the stepper's value.
      binding.stepperNumberOfDraws.selectedValue = it?.toString()
    }

    observe(viewModel.exit) {
      if (it == true) {
        requireActivity().finish()
      }
    }

    observeNonNull(viewModel.highlightTableNumbers) {
      // The event object carries its own shown flag, so a second delivery of the same event does
      // not highlight again.
      if (it.shown) return@observeNonNull
      binding.tableNumbers.highlightNumberOnTable(it.numbers)
      // 0 and 00 are separate buttons outside the number grid, so they are highlighted on their
      // own.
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

    observe(viewModel.balance) {
      onBalanceUpdated(it)
    }
  }

  /**
   * Keeps the wagers of bets of one type in order; for example two RED bets of 5 and 10 give [5,
   * 10].
   */
  private fun List<RouletteBet>.betsForName(name: RouletteBetType) = filter { it.betName == name }.map { it.wager }

  private fun displayError(text: String, displayTopUpButton: Boolean = false) {
    // Plays the error sound, then shows a dialog.
    viewModel.soundManager.playSound(BelbetecSound.KenoError)
    val dialog = RouletteErrorDialogFragment.newInstance(text, displayTopUpButton)
    // The top-up request reaches navigation only if the dialog's activity implements
    // RouletteActivityActionListener; otherwise the tap does nothing.
    dialog.onTopUpClicked = {
      val activity = dialog.activity
      val listener = activity as? RouletteActivityActionListener
      listener?.navigateToTopUp()
    }
    // Shown through parentFragmentManager with the tag "ErrorDialog".
    dialog.show(parentFragmentManager, "ErrorDialog")
  }

  companion object {
    fun newInstance(): RegularRouletteFragment {
      return RegularRouletteFragment()
    }
  }

  /**
   * The displayed balance pays from points first and then from cash. Example: points 3, cash 10,
   * wager 5 gives newPoints -2, so cash becomes 8 and points 0. The error sound plays when cash
   * ends at exactly zero.
   */
  private fun updateBalanceWithWager(wager: BigDecimal) {
    val balanceState = viewModel.balance.value
    val oldPoints = balanceState.points
    val oldCash = balanceState.cash
    val newPoints = oldPoints.subtract(wager)
    if (newPoints >= BigDecimal.ZERO) {
      viewModel.updatePoints(newPoints)
    } else {
      val remainingPoints = newPoints
      val newCash = oldCash.add(remainingPoints)
      viewModel.updateCash(newCash)
      viewModel.updatePoints(BigDecimal.ZERO)
      if (newCash.compareTo(BigDecimal.ZERO) == 0) {
        viewModel.soundManager.playSound(BelbetecSound.KenoError)
      }
    }
  }

  /**
   * Winnings go to cash only; points are left as they are.
   */
  private fun updateBalanceWithPrize(prize: BigDecimal) {
    val balanceState = viewModel.balance.value
    val oldCash = balanceState.cash
    val newCash = oldCash.add(prize)
    viewModel.updateCash(newCash)
  }

  /**
   * Posted on the handler by the ShowingDrawResult branch and stored in nextResults, so one
   * instance may run more than once.
   */
  inner class ShowResults(private val rouletteGameState: RouletteGameState.ShowingDrawResult) : Runnable {

    /**
     * Set only after the dialog has been shown, so a run that bails out early can try again on a
     * later post.
     */
    private var shown = false

    override fun run() {
      if (shown) return
      // The dialog and the balance changes wait until the results layout has finished animating
      // in.
      setScreenMode(ScreenMode.ShowingResults) {
        val draw = rouletteGameState.draw
        val fragment = RouletteResultsDialogFragment.newInstance(RouletteType.Regular,
          draw.results)
        // Every close clears the wheel's numbers and asks the model for the next draw result. Only
        // the last draw of the play also stops the wheel, and plays the chip sound when it has a
        // prize.
        fragment.onCloseListener = {
          if (draw.prize > BigDecimal.ZERO && rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
            viewModel.soundManager.playSound(BelbetecSound.RouletteBigCollectCasinoChips)
          }
          binding.wheel.numbers = emptySet()
          if (rouletteGameState.drawNumber == rouletteGameState.numberOfDraws) {
            binding.wheel.spinStop()
          }
          viewModel.showNextDrawResult()
        }
        // Replay restores the last bets before play starts a new round from them.
        fragment.onActionListener = {
          viewModel.replay(true)
          viewModel.play(true)
        }
        // DialogFragment.show commits a fragment transaction, which is not allowed once state is
        // saved or the manager is destroyed, so these cases return before showing.
        if (parentFragmentManager.isDestroyed) return@setScreenMode
        if (!isAdded || isDetached || isRemoving || isStateSaved) return@setScreenMode
        fragment.show(parentFragmentManager, "PrizeDialog")
        // The wager is taken off first and then any prize is added. Example: points 0, cash 20,
        // wager 5, prize 15 gives cash 15 and then 30.
        updateBalanceWithWager(rouletteGameState.draw.wager)
        if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
          updateBalanceWithPrize(rouletteGameState.draw.prize)
        }
        if (rouletteGameState.draw.prize > BigDecimal.ZERO) {
          viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
        } else {
          viewModel.soundManager.playSound(BelbetecSound.RouletteWrongIncorrectFailureAnswer)
        }
        // The winning number is added to the stats, which flows back through statNumbers into the
        // side list.
        viewModel.updateStatsWithNumber(draw.winningNumber)
        shown = true
      }
    }
  }

  override fun onExitRequested() {
    // Finishes the activity first, then lets the model run its own exit handling.
    requireActivity().finish()
    viewModel.exit()
  }
}
