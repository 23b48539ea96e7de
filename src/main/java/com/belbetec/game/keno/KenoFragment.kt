/*
 * Runs the keno game screen: it builds an 80-number grid, sizes its texts from measured widths,
 * and binds the view model's streams to collectors and handlers. onViewCreated resets the button
 * cache, then waits for layout, evens out the row heights, calls initViews (which builds the
 * buttons) and only then starts the observers. Game-state changes swap between the picking-numbers
 * and showing-result layouts. For an accepted draw, the win board reveals the balls while the hit
 * counter scrolls on each match. When the reveal ends, the wager and prize reach the balance once
 * per draw id, and the next result is posted on the main-thread handler. onStop removes both
 * pending runnables.
 */
package com.belbetec.game.keno

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.keno.databinding.FragmentKenoBinding
import com.belbetec.game.keno.help.KenoHelpDialogFragment
import com.belbetec.game.keno.view.KenoButtonNumber
import com.belbetec.game.keno.view.KenoExitListener
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.util.observe
import com.belbetec.base.util.orZero
import com.robinhood.ticker.TickerUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class KenoFragment : BaseFragment(), KenoExitListener {

    /**
     * Guards enterMultipleDrawMode and exitMultipleDrawMode so their slide animations run only on
     * a real change of mode, not on every repeated emission.
     */
    private var isInMultipleDrawsMode = false

    /**
     * Identity of the draw whose wager and prize are already on the balance, so a draw delivered
     * again (the screen restarted or recreated) does not change the balance twice.
     */
    private var balanceAppliedDrawId: Int? = null

    internal val viewModel: KenoViewModel by viewModel()

    internal val binding by viewBinding(FragmentKenoBinding::bind)

    /**
     * These Animation instances are shared across calls, so exitMultipleDrawMode's listener stays
     * attached to slideToBottomAnimation for later starts too.
     */
    internal val animations: KenoAnimationProvider by inject()

    /**
     * Builds a fresh list from the binding on each read. The order sets the numbering: line1 gets
     * numbers 1 to 8 and line10 gets 73 to 80.
     */
    private val lines: List<@JvmSuppressWildcards LinearLayout>
        get() = listOf(
            binding.line1,
            binding.line2,
            binding.line3,
            binding.line4,
            binding.line5,
            binding.line6,
            binding.line7,
            binding.line8,
            binding.line9,
            binding.line10
        )

    /**
     * Cache for the generated buttons. onViewCreated sets it to null because buttons from an
     * earlier view belong to rows that no longer exist.
     */
    private var _numberButtons: List<KenoButtonNumber>? = null

    /**
     * The first read after a reset calls generateButtons, which also adds the buttons to the rows.
     * So it must not run before the binding's rows exist.
     */
    internal val numberButtons: List<KenoButtonNumber>
        get() = _numberButtons ?: generateButtons(lines).also { _numberButtons = it }

    /**
     * Every runnable posted here runs on the UI thread. onStop removes the two repeating ones.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Forms a self-rescheduling loop: each run posts itself again after 15 seconds. The shake
     * itself happens only while numbers are being picked.
     */
    private val playButtonAnimationRunnable = Runnable {
        if (!isDetached) {
            if (viewModel.gameState.value is KenoGameState.PickingNumbers) {
                binding.buttonPlay.startAnimation(animations.rotationShake)
            }
            // Rescheduling happens in every game state, so the loop keeps ticking through draws
            // and resumes shaking once picking starts again.
            playPlayButtonAnimation(PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY)
        }
    }

    /**
     * Posted by scheduleShowingNextResult after a reveal finishes; it asks the view model to move
     * on to the next draw's result.
     */
    private val showNextResultRunnable = Runnable {
        if (!isDetached) {
            viewModel.showNextDrawResult()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_keno, container, false)
    }

    /**
     * The scroll lasts ANIMATION_SCROLL_DURATION and uses the given snapMode (default -1). If the
     * RecyclerView has no layout manager, the safe call makes this do nothing.
     */
    internal fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = -1) {
        val smoothScroller = KenoSmoothScroller(snapMode, ANIMATION_SCROLL_DURATION, this, context)
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * The item touch listener blocks user scrolling, so the counters move only when code scrolls
     * them.
     */
    private fun RecyclerView.disableTouch() {
        addOnItemTouchListener(TouchBlocker())
    }

    /**
     * Removing first keeps at most one pending animation runnable, so each call restarts the
     * countdown from the given delay.
     */
    internal fun playPlayButtonAnimation(delay: Long) {
        handler.removeCallbacks(playButtonAnimationRunnable)
        handler.postDelayed(playButtonAnimationRunnable, delay)
    }

    private fun initViews() {
        // Reading the property builds the 80 buttons and adds them to the rows before any
        // number observer runs.
        numberButtons
        observe(
            viewModel.balancesDataSource.currency
        ) {
            // Money currencies show their currency text; points mode shows "P".
            val currencySuffix = when (it) {
                is CurrencyViewCurrency.Currency -> it.currency
                CurrencyViewCurrency.Points -> "P"
            }

            binding.centralWidgetRightPrize.textViewCurrency.text = currencySuffix
            binding.centralWidgetRightJackpot.textViewCurrency.text = currencySuffix
            binding.centralWidgetRightPrize.textViewCurrency.text = currencySuffix
        }
        // The number character list lets the ticker animate digit by digit when the balance text
        // changes.
        binding.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(requireContext(), com.belbetec.design.R.font.roc_grotesk_bold)
            textSize =
                resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat()
            setCharacterLists(TickerUtils.provideNumberList())
        }

        // Each counter gets its own adapter. The win counter is scrolled once per hit during a
        // reveal, and the plain counter is scrolled from elsewhere.
        binding.centralWidgetLeftBallCounter.rvCounter.apply {
            adapter = KenoTickerAdapter()
            disableTouch()
        }
        binding.centralWidgetLeftBallCounterWin.rvCounter.apply {
            adapter = KenoTickerAdapter()
            disableTouch()
        }

        // Both prize panels stay hidden until a draw's reveal finishes and picks one of them.
        binding.centralWidgetRightPrize.root.isVisible = false
        binding.centralWidgetRightNoPrize.root.isVisible = false

        binding.stepperWagers.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_points
        binding.stepperNumberOfDraws.badgeViewId = com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_wagers_number

        binding.buttonHome.setOnClickListener {
            viewModel.exit()
        }
        // The sound plays before play() is requested, so feedback comes even if the play is then
        // rejected.
        binding.buttonPlay.setOnClickListener {
            viewModel.soundManager.playSound(BelbetecSound.KenoButtonPlay)
            viewModel.play()
        }
        binding.stepperWagers.onStepperValueChangeRequested = { stepper ->
            viewModel.onWagerChanged(stepper)
        }
        binding.stepperNumberOfDraws.onStepperValueChangeRequested = { stepper ->
            viewModel.onNumberOfDrawsChanged(stepper)
        }
        binding.buttonHelp.setOnClickListener {
            onHelpButtonPressed()
        }
        binding.buttonTurbo.root.setOnClickListener {
            viewModel.toggleTurbo()
        }

        // delay play button animation
        playPlayButtonAnimation(PLAY_BUTTON_MORE_PLAY_ANIMATION_INITIAL_DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checking the key first matters because getInt would return 0 for a missing key, which
        // would look like a stored id.
        if (savedInstanceState?.containsKey(KEY_BALANCE_APPLIED_DRAW_ID) == true) {
            balanceAppliedDrawId = savedInstanceState.getInt(KEY_BALANCE_APPLIED_DRAW_ID)
        }
        _numberButtons = null
        // Posting waits until the first layout pass, so the heights and widths read below are
        // measured values rather than 0. The guard stops work if the view was destroyed before the
        // post ran.
        view.post {
            if (this.view == null) return@post // view destroyed
            observe(
                viewModel.soundManager.muted, MuteCollector(this)
            )

            binding.buttonMute.setOnClickListener {
                viewModel.mute()
            }

            // scan seeded with the first row's height yields running minimums, and last() is the
            // smallest. For example, heights 120, 118, 121 give 120, 120, 118, 118, so 118. Every
            // row is then fixed to that height, so all ten rows match.
            lines.scan(lines.first().height) { a, b -> minOf(a, b.height) }
                .last().also { lineHeight ->
                    lines.forEach { line ->
                        (line.layoutParams as ConstraintLayout.LayoutParams).run {
                            height = lineHeight
                            line.layoutParams = this
                        }
                    }
                }

            // Runs after the row heights are fixed and before the observers below, so the number
            // collectors find all 80 buttons already in place.
            initViews()

            // Text sizes are pixel fractions of measured widths. For example, a 1000px central
            // widget gives the welcome text and its shadow 70px.
            val parentWidth = binding.centralWidget.width
            binding.textViewWelcomeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentWidth * 0.07f)
            binding.textViewWelcomeTextShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                parentWidth * 0.07f
            )

            // For example, a 400px right panel gives 88px jackpot amounts, a 20px jackpot label
            // and a 48px no-prize label.
            val centralRight = binding.centralWidgetRight.width
            binding.centralWidgetRightPrize.textViewJackpotAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.22f
            )
            binding.centralWidgetRightPrize.textViewJackpotAmountShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.22f
            )
            binding.centralWidgetRightJackpot.textViewJackpotAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.22f
            )
            binding.centralWidgetRightJackpot.textViewJackpotAmountShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.22f
            )
            binding.centralWidgetRightJackpot.textViewJackpot.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.05f
            )
            binding.centralWidgetRightJackpot.textViewJackpotShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralRight * 0.05f
            )
            binding.centralWidgetRightNoPrize.textViewJackpot.setTextSize(TypedValue.COMPLEX_UNIT_PX, centralRight * 0.12f)
            binding.centralWidgetRightNoPrize.textViewJackpotShadow.setTextSize(TypedValue.COMPLEX_UNIT_PX, centralRight * 0.12f)

            // For example, a 200px left panel gives a 27px label, 50px ball labels and 51.2px
            // "from" counters.
            val centralLeft = binding.centralWidgetLeft.width
            binding.centralWidgetLeftBallCounter.textViewLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralLeft * 0.135f
            )
            binding.centralWidgetLeftBallCounter.textViewBallsLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                centralLeft * 0.25f
            )
            binding.centralWidgetLeftBallCounter.textViewBallsLabelShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, centralLeft * 0.25f
            )
            binding.centralWidgetLeftBallCounterWin.textViewCounterFrom.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, centralLeft * 0.256f
            )
            binding.centralWidgetLeftBallCounterWin.textViewCounterFromShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, centralLeft * 0.256f
            )

            binding.buttonClearSelection.setOnClickListener {
                viewModel.clearSelection()
                viewModel.soundManager.playSound(BelbetecSound.KenoButtonClear)
            }

            // Each collector receives this fragment and updates its views through the internal
            // members.
            observe(viewModel.numbers, NumbersCollector(this))
            observe(viewModel.selectedNumbers, SelectedNumbersCollector(this))
            observe(viewModel.canPlay, CanPlayCollector(this))
            observe(viewModel.playButtonState, PlayButtonStateCollector(this))
            observe(viewModel.wager, WagerCollector(this))
            observe(viewModel.numberOfDraws, NumberOfDrawsCollector(this))
            observe(viewModel.multipleDrawsMode, MultipleDrawsModeCollector(this))
            observe(viewModel.clearButtonEnabled, ClearButtonEnabledCollector(this))

            observe(viewModel.turboMode, TurboModeCollector(this))
            observe(viewModel.exit, ExitCollector(this))
            observe(viewModel.playSoundEvent, PlaySoundEventCollector(this))
            observe(viewModel.balance) { balance ->
                onBalanceUpdated(balance)
            }
            observe(viewModel.gameState) { gameState ->
                onGameStateChanged(gameState)
            }

            observe(viewModel.jackpot) { jackpot ->
                onJackPotUpdated(jackpot)
            }
        }
    }

    /**
     * Balance shows the floored total and NoBalance clears the text; any other state leaves the
     * current text unchanged.
     */
    private fun onBalanceUpdated(balanceState: BalanceState) {
        when (balanceState) {
            is BalanceState.Balance -> {
                binding.textViewBalancePoints.text = balanceState.total.toMoneyFlooredFormat()
            }
            BalanceState.NoBalance -> {
                binding.textViewBalancePoints.text = ""
            }
            else -> Unit
        }
    }

    private fun onJackPotUpdated(jackpot: BigDecimal) {
        binding.centralWidgetRightJackpot.textViewJackpotAmount.text = jackpot.toMoneyFormat()
        binding.centralWidgetRightJackpot.textViewJackpotAmountShadow.text = jackpot.toMoneyFormat()
    }

    /**
     * Toggled on every game-state change, so the 80 buttons ignore taps while draw results are
     * showing.
     */
    private fun makeNumberButtonsClickable(clickable: Boolean) {
        numberButtons.forEach {
            it.isClickable = clickable
        }
    }

    private fun onGameStateChanged(gameState: KenoGameState) {
        // The spinner shows only in Loading and hides in every other state.
        binding.viewProgress.isVisible = gameState is KenoGameState.Loading
        val showingDrawResults = gameState is KenoGameState.ShowingDrawResult
        makeNumberButtonsClickable(!showingDrawResults)

        when (gameState) {
            // The prompt includes MAXIMUM_NUMBERS_PER_BET. Alpha is reset to 1 because
            // hideWelcomeText fades it to 0.
            KenoGameState.WelcomePrompt -> {
                binding.textViewWelcomeText.text =
                    resources.getString(R.string.keno_welcome_promt, MAXIMUM_NUMBERS_PER_BET)
                binding.textViewWelcomeTextShadow.text =
                    resources.getString(R.string.keno_welcome_promt, MAXIMUM_NUMBERS_PER_BET)
                binding.widgetWelcome.isVisible = true
                binding.widgetWelcome.alpha = 1f
            }
            KenoGameState.Replay -> {
                binding.textViewError.isVisible = false
                showMultipliersHelpDialog()
                binding.buttonClearSelection.isVisible = true
            }
            is KenoGameState.PickingNumbers -> {
                binding.textViewError.isVisible = false
                binding.centralWidgetRightPrize.root.isVisible = false
                binding.centralWidgetRightNoPrize.root.isVisible = false
                binding.centralWidgetLeftBallCounterWin.root.isVisible = false

                // The fade runs only when leaving the welcome prompt, not when returning to
                // picking after a draw.
                if (gameState.previousState is KenoGameState.WelcomePrompt) {
                    hideWelcomeText()
                }
                switchToPickingNumbersViewState()

                if (viewModel.selectedNumbers.value.isNotEmpty()) {
                    switchToPickingNumbersViewState()
                }
            }
            is KenoGameState.ShowingDrawResult -> {
                binding.textViewError.isVisible = false
                when (val result = gameState.draw) {
                    is DrawResult.Failed -> {
                        // Only the reason "error.payment.noMoney" gets the no-balance text, a
                        // yellow tint and a tap that opens top-up (if the activity implements
                        // KenoActivityActionListener). Any other reason gets the general error and
                        // a red tint.
                        binding.textViewError.text = if (result.reason == "error.payment.noMoney") {
                            resources.getString(R.string.keno_no_available_balance)
                        } else resources.getString(R.string.keno_general_error)
                        if (result.reason == "error.payment.noMoney") {
                            binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.belbetec.common.R.color.keno_ffb600_yellow_darker
                                )
                            )
                            binding.textViewError.setOnClickListener {
                                (activity as? KenoActivityActionListener)?.navigateToTopUp()
                            }
                        } else {
                            binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.keno_f34358_watermelon
                                )
                            )
                            // The listener is cleared because the same error view may still hold a
                            // top-up listener from an earlier no-money failure.
                            binding.textViewError.setOnClickListener(null)
                        }
                        binding.buttonHelp.startAnimation(animations.scaleDown)
                        binding.textViewError.isVisible = true
                    }
                    is DrawResult.Accepted -> {
                        // bet holds the picked numbers, draw the drawn balls and matched the
                        // picked numbers that were drawn.
                        val draw = result.bet
                        val balls = result.draw
                        val matchingBalls = result.matched

                        // Shows progress through a run, for example "3" followed by "/5".
                        binding.widgetNumberOfDraw.textViewNumberOfDraw.text = gameState.drawNumber.toString()
                        binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text = "/${gameState.numberOfDraws}"

                        // The total after the hit counter is the pick count, so 6 picks show "/6".
                        val hitsCountText = "/${draw.size}"

                        binding.centralWidgetRightPrize.root.isVisible = false
                        binding.centralWidgetRightNoPrize.root.isVisible = false

                        binding.centralWidgetLeftBallCounterWin.textViewCounterFrom.text =
                            hitsCountText
                        binding.centralWidgetLeftBallCounterWin.textViewCounterFromShadow.text =
                            hitsCountText

                        // The prize is set before the reveal, while its panel stays hidden until
                        // the end callback.
                        binding.centralWidgetRightPrize.textViewJackpotAmount.text = result.prize.toMoneyFormat()

                        // Resets the win counter to 0 before this draw's hits start scrolling it.
                        binding.centralWidgetLeftBallCounterWin.rvCounter.scrollToPosition(0)
                        switchToShowingResultsViewState()
                        // Local to this draw and captured by both callbacks, so the end callback
                        // sees the final hit count.
                        var hitCount = 0

                        binding.centralWidgetRightWinBoard.showResults(
                            balls,
                            matchingBalls,
                            { _, isHit ->
                                // move the hit counter on every matched ball
                                if (isHit) {
                                    // Each hit scrolls one step, so the third matched ball snaps
                                    // the counter to position 3.
                                    hitCount++
                                    binding.centralWidgetLeftBallCounterWin.rvCounter.smoothSnapToPosition(hitCount)
                                }
                            },
                            {
                                // Runs after the last ball is revealed, so the balance only
                                // changes once the draw animation ends, and once a draw.
                                val drawId = System.identityHashCode(gameState.draw)
                                // The stored id is compared with this draw's identity hash, and
                                // the balance changes only when they differ.
                                if (drawId != balanceAppliedDrawId) {
                                    balanceAppliedDrawId = drawId
                                    updateBalanceWithWager(gameState)
                                    updateBalanceWithPrize(gameState)
                                }
                                val accepted = gameState.draw as? DrawResult.Accepted
                                // A zero prize counts as no win and shows the no-prize panel
                                // instead.
                                val won = accepted != null && accepted.prize > BigDecimal.ZERO
                                binding.centralWidgetRightPrize.root.isVisible = won
                                binding.centralWidgetRightNoPrize.root.isVisible = !won
                                // The longer delay applies only when every picked number was hit.
                                // For example, 5 hits on 5 picks waits 2100ms, and 4 of 5 waits
                                // 1600ms.
                                scheduleShowingNextResult(false, accepted != null && hitCount == accepted.bet.size)
                            }
                        )
                    }
                    else -> Unit
                }
            }
            is KenoGameState.Failed -> {
                // Reached when the view model reports an error. The text comes from errorMessage()
                // and any top-up tap is removed.
                binding.buttonHelp.startAnimation(animations.scaleDown)
                binding.textViewError.text = gameState.error.errorMessage()
                binding.textViewError.setOnClickListener(null)
                binding.textViewError.isVisible = true
                binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.keno_f34358_watermelon
                    )
                )
            }
            is KenoGameState.NoEnoughBalance -> {
                // Shows the same no-balance text, yellow tint and top-up tap as a draw that failed
                // with no money.
                binding.buttonHelp.startAnimation(animations.scaleDown)
                binding.textViewError.text = resources.getString(R.string.keno_no_available_balance)
                binding.textViewError.isVisible = true
                binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        com.belbetec.common.R.color.keno_ffb600_yellow_darker
                    )
                )
                binding.textViewError.setOnClickListener {
                    (activity as? KenoActivityActionListener)?.navigateToTopUp()
                }
            }
            is KenoGameState.GameIsNotAvailable -> requireActivity().finish()
            KenoGameState.Loading -> Unit
        }

    }

    /**
     * Takes the wager from points first and any rest from cash. For example, points 3, cash 10 and
     * wager 5 leave points 0 and cash 8, while points 7 just drop to 2. It returns without change
     * unless the balance is a Balance.
     */
    internal fun updateBalanceWithWager(gameState: KenoGameState.ShowingDrawResult) {
        when (val draw = gameState.draw) {
            is DrawResult.Accepted -> {
                val balance = (viewModel.balance.value as? BalanceState.Balance) ?: return
                var winPoint = balance.points
                var cash = balance.cash

                winPoint = winPoint.subtract(draw.wager)

                if (winPoint >= BigDecimal.ZERO) {
                    viewModel.updatePoints(winPoint)
                } else {
                    cash += winPoint
                    viewModel.updateCash(cash)
                    viewModel.updatePoints(BigDecimal.ZERO)

                    // compareTo is used so that values like 0 and 0.00 both count as zero; the
                    // error sound plays only when cash lands exactly on zero.
                    if (cash.compareTo(BigDecimal.ZERO) == 0) {
                        viewModel.soundManager.playSound(BelbetecSound.KenoError)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Called right after updateBalanceWithWager, it adds the prize to the cash read from the view
     * model's current balance. It does nothing unless the draw was accepted and the balance is a
     * Balance.
     */
    internal fun updateBalanceWithPrize(gameState: KenoGameState.ShowingDrawResult) {
        when (val draw = gameState.draw) {
            is DrawResult.Accepted -> {
                val balance = (viewModel.balance.value as? BalanceState.Balance) ?: return
                val cash = balance.cash + draw.prize
                viewModel.updateCash(cash)
            }
            else -> Unit
        }
    }

    private fun hideWelcomeText() {
        // The guard keeps the binding from being read after the view is gone.
        if (view == null) return // view destroyed
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            binding.widgetWelcome.alpha = it.animatedValue as Float
        }
        // Ending and cancelling both hide the widget, so it never stays half faded and visible.
        animator.doOnEnd {
            binding.widgetWelcome.isVisible = false
        }
        animator.doOnCancel {
            binding.widgetWelcome.isVisible = false
        }

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(
            animator,
        )

        animatorSet.start()
    }

    /**
     * Makes the help button visible and plays its scale-up animation.
     */
    private fun showMultipliersHelpDialog() {
        binding.buttonHelp.isVisible = true
        binding.buttonHelp.startAnimation(animations.scaleUp)
    }

    private fun hideMultipliersHelpDialog() {
        // The scale-down animation is skipped when the button's scaleX is 0.
        if (binding.buttonHelp.scaleX > 0f) {
            binding.buttonHelp.startAnimation(animations.scaleDown)
        }
    }

    /**
     * The picking layout shows the jackpot and the ball counter. The win counter becomes invisible
     * but keeps its space, so the layout does not shift.
     */
    private fun switchToPickingNumbersViewState() {
        showMultipliersHelpDialog()

        binding.buttonClearSelection.isVisible = true
        binding.centralWidgetRightPrize.root.isVisible = false
        binding.centralWidgetRightNoPrize.root.isVisible = false
        binding.centralWidgetRight.isVisible = true
        binding.centralWidgetRightJackpot.root.isVisible = true
        binding.centralWidgetLeftBallCounter.root.isVisible = true
        binding.centralWidgetLeftBallCounterWin.root.isInvisible = true
    }

    /**
     * The reverse of the picking layout: the right panel and ball counter become invisible but
     * keep their space, the win counter shows, and the win board slides in from the right.
     */
    private fun switchToShowingResultsViewState() {
        hideMultipliersHelpDialog()

        binding.buttonClearSelection.isVisible = false
        binding.centralWidgetRight.isInvisible = true
        binding.centralWidgetRightJackpot.root.isVisible = false
        binding.centralWidgetLeftBallCounter.root.isInvisible = true
        binding.centralWidgetLeftBallCounterWin.root.isVisible = true

        binding.centralWidgetRightWinBoard.isVisible = true
        binding.centralWidgetRightWinBoard.startAnimation(animations.slideFromRightAnimation)
    }

    /**
     * Each row gets 8 buttons, so the ten rows make numbers 1 to 80. Width 0 with weight 1/8
     * splits each row into equal cells. The tag also holds the number, so a button can be found by
     * its value.
     */
    private fun generateButtons(lines: List<ViewGroup>): List<KenoButtonNumber> {
        var id = 1
        val list = mutableListOf<KenoButtonNumber>()
        lines.forEach { linearLayout ->
            repeat(8) {
                // id++ returns the old value, and the copy in buttonNumber gives each click
                // listener its own number.
                val buttonNumber = id++
                val button = KenoButtonNumber(requireContext())
                button.number = buttonNumber
                button.tag = buttonNumber
                button.setOnClickListener {
                    viewModel.onNumberSelected(buttonNumber)
                }
                list += button
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1F / 8F
                )
                layoutParams.gravity = Gravity.CENTER
                button.layoutParams = layoutParams
                linearLayout.addView(button)
            }
        }

        return list
    }

    /**
     * The immediate path runs on the calling thread without posting. The delayed path posts again
     * without removing an earlier pending post.
     */
    internal fun scheduleShowingNextResult(immediate: Boolean, jackPot: Boolean) {
        if (immediate) {
            showNextResultRunnable.run()
        } else {
            // if jackpot do longer delay
            handler.postDelayed(
                showNextResultRunnable,
                if (jackPot) ANIMATION_SHOW_NEXT_RESULT_DELAY_LONG else ANIMATION_SHOW_NEXT_RESULT_DELAY
            )
        }
    }

    /**
     * The key is written only after a draw has changed the balance, matching the containsKey check
     * in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        balanceAppliedDrawId?.let { outState.putInt(KEY_BALANCE_APPLIED_DRAW_ID, it) }
    }

    /**
     * Removing the callbacks stops the shake loop and any pending next result while the screen is
     * not visible.
     */
    override fun onStop() {
        handler.removeCallbacks(playButtonAnimationRunnable)
        handler.removeCallbacks(showNextResultRunnable)
        super.onStop()
    }

    /**
     * Both the draw counter and the turbo button slide in from the bottom and become visible.
     */
    internal fun enterMultipleDrawMode() {
        if (isInMultipleDrawsMode) return

        isInMultipleDrawsMode = true

        binding.widgetNumberOfDraw.root.startAnimation(animations.slideFromBottomAnimation)
        binding.widgetNumberOfDraw.root.isVisible = true
        binding.buttonTurbo.root.startAnimation(animations.slideFromBottomAnimation)
        binding.buttonTurbo.root.isVisible = true
    }

    internal fun exitMultipleDrawMode() {
        if (!isInMultipleDrawsMode) return

        isInMultipleDrawsMode = false

        // The listener is set before both views start the shared animation; when it ends, both
        // views are hidden.
        animations.slideToBottomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { /* NO-OP */ }
            override fun onAnimationStart(animation: Animation?) { /* NO-OP */ }
            override fun onAnimationEnd(animation: Animation?) {
                binding.widgetNumberOfDraw.root.isVisible = false
                binding.buttonTurbo.root.isVisible = false
            }
        })
        binding.widgetNumberOfDraw.root.startAnimation(animations.slideToBottomAnimation)
        binding.buttonTurbo.root.startAnimation(animations.slideToBottomAnimation)
    }

    private fun onHelpButtonPressed() {
        // If the configuration is not available or is not a KenoConfigurationResponse, the dialog
        // gets an empty multiplier list.
        val draw = (viewModel.kenoConfigurationDataSource.configurationKeno.value as? GameConfigState.Available)?.configuration as? KenoConfigurationResponse
        val multipliers = draw?.multipliers.orEmpty()
        // The dialog receives the pick count, the wager (or zero when there is none), the
        // multipliers and the view model's maximum prize.
        KenoHelpDialogFragment.newInstance(viewModel.selectedNumbers.value.size, viewModel.wager.value.orZero(), multipliers, viewModel.getMaxPrize()).show(parentFragmentManager, "HelpDialog")
    }

    /**
     * Callback from KenoExitListener; it takes the same exit path as the home button.
     */
    override fun onExitRequested() {
        viewModel.exit()
    }

    companion object {
        /**
         * The next-result delays in milliseconds: 1600 normally and 2100 when every pick was hit.
         */
        private const val ANIMATION_SHOW_NEXT_RESULT_DELAY = 1600L
        private const val ANIMATION_SHOW_NEXT_RESULT_DELAY_LONG = 2100L
        private const val ANIMATION_SCROLL_DURATION = 800f
        private const val KEY_BALANCE_APPLIED_DRAW_ID = "keno_balance_applied_draw_id"

        /**
         * 5000ms before the first play-button shake and 15000ms between later shakes.
         */
        private val PLAY_BUTTON_MORE_PLAY_ANIMATION_INITIAL_DELAY = TimeUnit.SECONDS.toMillis(5)
        internal val PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY = TimeUnit.SECONDS.toMillis(15)

        fun newInstance(): KenoFragment {
            return KenoFragment()
        }
    }
}
