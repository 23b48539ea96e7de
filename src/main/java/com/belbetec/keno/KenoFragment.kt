/*
 * Runs the Keno game screen. It turns ViewModel state and events into view changes, builds the
 * grid of number buttons and passes their taps back to the ViewModel. When a draw result arrives,
 * the wager is taken from the shown balance, the win board animates the drawn balls, and any prize
 * is added to the cash. After a delay the ViewModel is asked for the next result. Main-thread
 * handler callbacks repeat the play button shake and pace the results; they are cancelled in
 * onStop and reposted in onStart.
 */
package com.belbetec.keno

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.BalanceState
import com.belbetec.base.api.model.errorMessage
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.arch.BaseFragment
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.base.observe
import com.belbetec.base.observeNonNull
import com.belbetec.base.orZero
import com.belbetec.base.sound.BelbetecSoundManager
import com.belbetec.base.toMoneyFlooredFormat
import com.belbetec.base.toMoneyFormat
import com.belbetec.keno.help.KenoHelpDialogFragment
import com.belbetec.keno.view.KenoButtonNumber
import com.belbetec.keno.view.KenoExitListener
import com.robinhood.ticker.TickerUtils
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.belbetec.keno.databinding.FragmentKenoBinding

class KenoFragment : BaseFragment(), KenoExitListener {
    /**
     * Usable only while the fragment has a view, which is why the delayed callbacks and animation
     * listeners check view or isDetached before touching it.
     */
    private val binding by viewBinding(FragmentKenoBinding::bind)

    /**
     * Guards enterMultipleDrawMode and exitMultipleDrawMode so a repeated LiveData value does not
     * replay the slide animations.
     */
    private var isInMultipleDrawsMode = false

    /**
     * Identity of the draw whose wager, and of the draw whose prize, is already applied to the
     * balance, so a result delivered again does not change the balance twice.
     */
    private var wagerAppliedDrawId: Int? = null
    private var prizeAppliedDrawId: Int? = null

    private val soundManager: BelbetecSoundManager = get()
    private val viewModel: KenoViewModel by viewModel()
    private val animations: KenoAnimationProvider by inject()
    /**
     * Takes only the direct LinearLayout children of the numbers container, in layout order. That
     * order sets which numbers each row gets in generateButtons.
     */
    private val lines: List<LinearLayout> by lazy {
        binding.layoutNumbers.children.filterIsInstance<LinearLayout>().toList()
    }
    /**
     * Built on first access, which adds the buttons to the rows. It must first be read after the
     * view exists, because it needs binding and requireContext.
     */
    private val numberButtons: List<KenoButtonNumber> by lazy { generateButtons(lines) }
    /**
     * Runs both repeating runnables, so removeCallbacks on this handler is what stops them in
     * onStop.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_keno, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so containsKey keeps "nothing applied yet" (null)
        // apart from a stored id of 0. onSaveInstanceState writes a key only when its id is
        // non-null.
        savedInstanceState?.let {
            if (it.containsKey(KEY_WAGER_APPLIED_DRAW_ID)) {
                wagerAppliedDrawId = it.getInt(KEY_WAGER_APPLIED_DRAW_ID)
            }
            if (it.containsKey(KEY_PRIZE_APPLIED_DRAW_ID)) {
                prizeAppliedDrawId = it.getInt(KEY_PRIZE_APPLIED_DRAW_ID)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        wagerAppliedDrawId?.let { outState.putInt(KEY_WAGER_APPLIED_DRAW_ID, it) }
        prizeAppliedDrawId?.let { outState.putInt(KEY_PRIZE_APPLIED_DRAW_ID, it) }
    }

    /**
     * Scrolls a ticker list so that position lands at the start (the default snap). It is used to
     * roll the ball counters to the current count.
     */
    private fun smoothSnapToPosition(
        recyclerView: RecyclerView,
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_START,
    ) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = snapMode

            // Milliseconds per pixel, scaled so that scrolling the list's whole range takes about
            // ANIMATION_SCROLL_DURATION. For example, a range of 1600 px gives 0.5 ms per px, so a
            // 400 px move takes about 200 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                ANIMATION_SCROLL_DURATION / recyclerView.computeVerticalScrollRange()
        }
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Intercepting every event and then ignoring it in onTouchEvent means the user can never drag
     * the counters. They move only through smoothSnapToPosition and scrollToPosition.
     */
    private fun disableTouch(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    /**
     * Reposts itself each time it runs, so it repeats every 15 seconds until onStop removes it.
     * The shake plays only while numbers are being picked; in other states the run just
     * reschedules.
     */
    private val playButtonAnimationRunnable = Runnable {
        if (isDetached) {
            return@Runnable
        }
        if (viewModel.gameState.value is KenoGameState.PickingNumbers) {
            binding.buttonPlay.startAnimation(animations.rotationShake)
        }
        playPlayButtonAnimation(PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY)
    }

    private fun playPlayButtonAnimation(delay: Long) {
        // Removing any pending post first keeps at most one copy of the runnable queued, even when
        // onStart and initViews both schedule it.
        handler.removeCallbacks(playButtonAnimationRunnable)
        handler.postDelayed(playButtonAnimationRunnable, delay)
    }

    /**
     * Called from the view.post block in onViewCreated, after layout, and before any observer is
     * registered. The first play button hint is scheduled for 5 seconds after this runs.
     */
    private fun initViews() {
        // Forces the number buttons to be created
        numberButtons

        binding.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
            setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat())
            // Gives the ticker views a digit list, so balance changes roll digit by digit rather
            // than being swapped at once.
            setCharacterLists(TickerUtils.provideNumberList())
        }
        binding.textViewBalanceCash.apply {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roc_grotesk_bold)
            setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat())
            setCharacterLists(TickerUtils.provideNumberList())
        }

        binding.centralWidgetLeftBallCounter.rvCounter.apply {
            adapter = KenoTickerAdapter()
            disableTouch(this)
        }

        binding.centralWidgetLeftBallCounterWin.rvCounter.apply {
            adapter = KenoTickerAdapter()
            disableTouch(this)
        }

        binding.centralWidgetRightPrize.apply {
            root.visibility = View.GONE
        }

        binding.centralWidgetRightNoPrize.apply {
            root.visibility = View.GONE
        }

        binding.stepperWagers.setBadgeViewId(R.layout.view_keno_stepper_badge_points)
        binding.stepperNumberOfDraws.setBadgeViewId(R.layout.view_keno_stepper_badge_wagers_number)

        binding.buttonHome.setOnClickListener {
            viewModel.exit()
        }
        binding.buttonPlay.setOnClickListener {
            soundManager.playSound(BelbetecSoundManager.Sound.KenoButtonPlay)
            viewModel.play()
        }

        binding.stepperWagers.setOnStepperValueChangeRequested {
            viewModel.onWagerChangeRequested(it)
        }
        binding.stepperNumberOfDraws.setOnStepperValueChangeRequested {
            viewModel.onNumberOfDrawsChangeRequested(it)
        }
        binding.buttonHelp.setOnClickListener {
            onHelpButtonPressed()
        }

        binding.buttonTurbo.root.setOnClickListener {
            viewModel.toggleTurbo()
        }

        playPlayButtonAnimation(PLAY_BUTTON_MORE_PLAY_ANIMATION_INITIAL_DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers this work until the view has been laid out, so the widths and heights
        // read below are measured values and not 0. If the view was destroyed before the post
        // runs, the block does nothing.
        view.post {
            if (this.view == null) {
                return@post
            }

            // Gives every line of numbers the height of the lowest one
            val height = lines.minOf { it.height }
            // Fixed heights keep the rows equal even if their contents would make them differ.
            lines.forEach { line ->
                val layoutParams = line.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                line.layoutParams = layoutParams
            }

            initViews()

            // The text sizes below are fractions of the measured widget widths, so the text scales
            // with the screen. A 1000 px central widget gives 70 px welcome text. A 400 px right
            // widget gives 88 px amounts, 20 px jackpot labels and 48 px no-prize text. A 300 px
            // left widget gives a 40.5 px label, 75 px balls text and 76.8 px counter text.
            val centralWidgetWidth = binding.centralWidget.width
            binding.textViewWelcomeText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.07F * centralWidgetWidth.toFloat(),
            )
            binding.textViewWelcomeTextShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.07F * centralWidgetWidth.toFloat(),
            )

            val rightWidgetWidth = binding.centralWidgetRight.width
            binding.centralWidgetRightPrize.textViewJackpotAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.22F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightPrize.textViewJackpotAmountShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.22F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightJackpot.textViewJackpotAmount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.22F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightJackpot.textViewJackpotAmountShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.22F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightJackpot.textViewJackpot.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.05F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightJackpot.textViewJackpotShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.05F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightNoPrize.textViewJackpot.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.12F * rightWidgetWidth.toFloat(),
            )
            binding.centralWidgetRightNoPrize.textViewJackpotShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.12F * rightWidgetWidth.toFloat(),
            )

            val leftWidgetWidth = binding.centralWidgetLeft.width
            binding.centralWidgetLeftBallCounter.textViewLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.135F * leftWidgetWidth.toFloat(),
            )
            binding.centralWidgetLeftBallCounter.textViewBallsLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.25F * leftWidgetWidth.toFloat(),
            )
            binding.centralWidgetLeftBallCounter.textViewBallsLabelShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.25F * leftWidgetWidth.toFloat(),
            )
            binding.centralWidgetLeftBallCounterWin.textViewCounterFrom.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.256F * leftWidgetWidth.toFloat(),
            )
            binding.centralWidgetLeftBallCounterWin.textViewCounterFromShadow.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                0.256F * leftWidgetWidth.toFloat(),
            )

            binding.buttonClearSelection.setOnClickListener {
                viewModel.clearSelection()
                soundManager.playSound(BelbetecSoundManager.Sound.KenoButtonClear)
            }

            // Observers are registered only after initViews, so the buttons exist by the time
            // numbers arrive. zip pairs them by index and stops at the shorter list.
            observeNonNull(viewModel.numbers) { numbers ->
                numberButtons.zip(numbers).forEach { (button, number) -> button.state = number }
            }
            // The count ticker scrolls to the number of picked numbers; for example, three picks
            // roll it to position 3.
            observeNonNull(viewModel.selectedNumbers) { selectedNumbers ->
                smoothSnapToPosition(binding.centralWidgetLeftBallCounter.rvCounter, selectedNumbers.size)
            }
            observeNonNull(viewModel.canPlay) { binding.buttonPlay.isEnabled = it }
            observeNonNull(viewModel.playButtonState) { binding.buttonPlay.setState(it) }
            observe(viewModel.wager) { binding.stepperWagers.setValue(it.orZero()) }
            observe(viewModel.numberOfDraws) { binding.stepperNumberOfDraws.setValue(it.orZero()) }
            observeNonNull(viewModel.multipleDrawsMode) { isMultipleDraws ->
                if (isMultipleDraws) {
                    enterMultipleDrawMode()
                } else {
                    exitMultipleDrawMode()
                }
            }
            observeNonNull(viewModel.clearButtonEnabled) { binding.buttonClearSelection.isEnabled = it }
            observeNonNull(viewModel.turboMode) { binding.buttonTurbo.root.isSelected = it }
            // Any emission closes the activity; the emitted value is ignored.
            observe(viewModel.exit) { requireActivity().finish() }
            observeNonNull(viewModel.playSoundEvent) { soundManager.playSound(it) }
            observeNonNull(viewModel.balance) { onBalanceUpdated(it) }
            // The wager is deducted before onGameStateChanged runs, so the balance already
            // reflects the bet while the draw animates. A draw delivered again does not deduct
            // once more.
            observeNonNull(viewModel.gameState) { gameState ->
                if (gameState is KenoGameState.ShowingDrawResult) {
                    updateBalanceWithWager(gameState)
                }
                onGameStateChanged(gameState)
            }
            observeNonNull(viewModel.jackpot) { onJackPotUpdated(it) }
        }
    }

    /**
     * Only these two balance states change the text; any other state leaves the last shown values
     * in place.
     */
    private fun onBalanceUpdated(balanceState: BalanceState) {
        if (balanceState is BalanceState.Balance) {
            binding.textViewBalancePoints.text = balanceState.points.toMoneyFlooredFormat()
            binding.textViewBalanceCash.text = balanceState.cash.toMoneyFlooredFormat()
        } else if (balanceState == BalanceState.NoBalance) {
            binding.textViewBalancePoints.text = ""
            binding.textViewBalanceCash.text = ""
        }
    }

    /**
     * The amount and its shadow copy always get the same text, and so do the other shadow pairs in
     * this class.
     */
    private fun onJackPotUpdated(sum: BigDecimal) {
        binding.centralWidgetRightJackpot.textViewJackpotAmount.text = sum.toMoneyFormat()
        binding.centralWidgetRightJackpot.textViewJackpotAmountShadow.text = sum.toMoneyFormat()
    }

    private fun makeNumberButtonsClickable(isClickable: Boolean) {
        numberButtons.forEach { it.isClickable = isClickable }
    }

    /**
     * Buttons are made clickable again by any state other than ShowingDrawResult. The progress
     * view shows only for Loading.
     */
    private fun onGameStateChanged(gameState: KenoGameState) {
        Log.d("Keno", "Game state: $gameState")
        binding.viewProgress.isVisible = gameState is KenoGameState.Loading
        makeNumberButtonsClickable(gameState !is KenoGameState.ShowingDrawResult)
        when (gameState) {
            KenoGameState.WelcomePrompt -> {
                binding.textViewWelcomeText.text =
                    resources.getString(R.string.keno_welcome_promt, MAXIMUM_NUMBERS_PER_BET)
                binding.textViewWelcomeTextShadow.text =
                    resources.getString(R.string.keno_welcome_promt, MAXIMUM_NUMBERS_PER_BET)
                binding.widgetWelcome.visibility = View.VISIBLE
                binding.widgetWelcome.alpha = 1.0F
            }

            // Replay shows the help button again and clears the error, but it does not change the
            // central widgets.
            KenoGameState.Replay -> {
                binding.textViewError.isVisible = false
                showMultipliersHelpDialog()
                binding.buttonClearSelection.visibility = View.VISIBLE
            }

            is KenoGameState.PickingNumbers -> {
                binding.textViewError.isVisible = false
                binding.centralWidgetRightPrize.root.visibility = View.GONE
                binding.centralWidgetRightNoPrize.root.visibility = View.GONE
                binding.centralWidgetLeftBallCounterWin.root.visibility = View.GONE
                // The welcome fade plays only on the first move from the prompt into picking.
                // Later entries into picking skip it.
                if (gameState.previousState is KenoGameState.WelcomePrompt) {
                    hideWelcomeText()
                }
                switchToPickingNumbersViewState()
                if (!viewModel.selectedNumbers.value.isNullOrEmpty()) {
                    switchToPickingNumbersViewState()
                }
            }

            is KenoGameState.ShowingDrawResult -> {
                binding.textViewError.isVisible = false
                if (gameState.draw is DrawResult.Failed) {
                    // The reason is matched against this exact string. It is the only one that
                    // gets the no-balance text, the yellow tint and the tap to top up. Other
                    // reasons show the general error text.
                    binding.textViewError.text = when (gameState.draw.reason) {
                        "error.payment.noMoney" -> {
                            resources.getString(R.string.keno_no_available_balance)
                        }

                        else -> resources.getString(R.string.keno_general_error)
                    }
                    if (gameState.draw.reason == "error.payment.noMoney") {
                        binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.keno_ffb600_yellow_darker
                            )
                        )
                        binding.textViewError.setOnClickListener {
                            (activity as? KenoActivityActionListener)?.navigateToTopUp()
                        }
                    }
                    binding.buttonHelp.startAnimation(animations.scaleDown)
                    binding.textViewError.isVisible = true
                } else if (gameState.draw is DrawResult.Accepted) {
                    // bet holds the player's picked numbers. Its size gives the denominator of the
                    // win counter, so five picks show "/5".
                    val winBoardNumbers = gameState.draw.bet
                    val winnings = gameState.draw.draw
                    val matched = gameState.draw.matched
                    val counterFrom = "/" + winBoardNumbers.size
                    binding.widgetNumberOfDraw.textViewNumberOfDraw.text = "${gameState.drawNumber}"
                    binding.widgetNumberOfDraw.textViewTotalNumberOfDraws.text =
                        "/${gameState.numberOfDraws}"
                    binding.centralWidgetRightPrize.root.visibility = View.GONE
                    binding.centralWidgetRightNoPrize.root.visibility = View.GONE
                    binding.centralWidgetLeftBallCounterWin.textViewCounterFrom.text = counterFrom
                    binding.centralWidgetLeftBallCounterWin.textViewCounterFromShadow.text =
                        counterFrom
                    binding.centralWidgetRightPrize.textViewJackpotAmount.text =
                        gameState.draw.prize.toMoneyFormat()
                    // The win counter restarts at 0 for each result and then rolls up once per
                    // matched ball in the callback below.
                    binding.centralWidgetLeftBallCounterWin.rvCounter.scrollToPosition(0)
                    switchToShowingResultsViewState()
                    // Captured and changed by both callbacks. The per-ball callback counts
                    // matches, and the end callback reads the final total to choose between the
                    // prize and no-prize panels.
                    var matchedCount = 0
                    binding.centralWidgetRightWinBoard.showResults(
                        winnings,
                        matched,
                        { _, isMatched ->
                            if (isMatched) {
                                matchedCount++
                                smoothSnapToPosition(
                                    binding.centralWidgetLeftBallCounterWin.rvCounter,
                                    matchedCount,
                                    LinearSmoothScroller.SNAP_TO_START,
                                )
                            }
                        },
                        {
                            // The prize panel and the prize credit depend on at least one ball
                            // matching. The prize amount itself is not checked here.
                            if (matchedCount > 0) {
                                binding.centralWidgetRightPrize.root.visibility = View.VISIBLE
                                updateBalanceWithPrize(gameState)
                            } else {
                                binding.centralWidgetRightNoPrize.root.visibility = View.VISIBLE
                            }
                            // A result with matches waits 2100 ms before the next one, and a
                            // result without matches waits 1600 ms, leaving more time to show a
                            // win.
                            scheduleShowingNextResult(false, matchedCount > 0)
                        },
                    )
                }
            }

            is KenoGameState.Failed -> {
                // The same error view serves this case with a red tint. Its text comes from the
                // error's own message.
                binding.buttonHelp.startAnimation(animations.scaleDown)
                binding.textViewError.text = gameState.error.errorMessage()
                binding.textViewError.isVisible = true
                binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.keno_f34358_watermelon
                    )
                )
            }

            is KenoGameState.NoEnoughBalance -> {
                binding.buttonHelp.startAnimation(animations.scaleDown)
                binding.textViewError.text = resources.getString(R.string.keno_no_available_balance)
                binding.textViewError.isVisible = true
                binding.textViewError.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.keno_ffb600_yellow_darker
                    )
                )
                binding.textViewError.setOnClickListener {
                    (activity as? KenoActivityActionListener)?.navigateToTopUp()
                }
            }

            is KenoGameState.GameIsNotAvailable -> {
                // The screen closes when the game is not available, with no error text shown.
                requireActivity().finish()
            }

            KenoGameState.Loading -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Charges the wager for an accepted draw against the balance the screen shows, through the
     * ViewModel, before the board animates. The draw is marked as charged before the balance is
     * checked, so a draw that arrives while there is no Balance state is never charged later.
     */
    private fun updateBalanceWithWager(gameState: KenoGameState.ShowingDrawResult) {
        if (gameState.draw !is DrawResult.Accepted) {
            return
        }
        // The key is the identity hash of the draw object, so only the same instance delivered
        // again is skipped. An equal but separate object counts as a new draw.
        val drawId = System.identityHashCode(gameState.draw)
        if (drawId == wagerAppliedDrawId) {
            return
        }
        wagerAppliedDrawId = drawId
        (viewModel.balance.value as? BalanceState.Balance)?.let {
            val balancePoints = it.points
            val balanceCash = it.cash
            // Despite its name, this is points minus wager. For example, 30 points and a wager of
            // 25 leave 5 points and the cash untouched.
            val cashDifference = balancePoints.subtract(gameState.draw.wager)
            if (cashDifference >= BigDecimal.ZERO) {
                viewModel.updatePoints(balancePoints.subtract(gameState.draw.wager))
            } else {
                // Points don't cover the wager, the rest is taken from the cash
                val rest = balanceCash.add(cashDifference)
                viewModel.updateCash(rest)
                viewModel.updatePoints(BigDecimal.ZERO)
                // compareTo ignores scale, so both 0 and 0.00 trigger the sound when the wager
                // used up exactly all the money. For example, 10 points, 15 cash and a wager of
                // 25.
                if (rest.compareTo(BigDecimal.ZERO) == 0) {
                    soundManager.playSound(BelbetecSoundManager.Sound.KenoError)
                }
            }
        }
    }

    /**
     * Adds the accepted draw's prize to cash only, never to points. The same identity-hash check
     * keeps a repeated delivery from paying twice.
     */
    private fun updateBalanceWithPrize(gameState: KenoGameState.ShowingDrawResult) {
        if (gameState.draw !is DrawResult.Accepted) {
            return
        }
        val drawId = System.identityHashCode(gameState.draw)
        if (drawId == prizeAppliedDrawId) {
            return
        }
        prizeAppliedDrawId = drawId
        (viewModel.balance.value as? BalanceState.Balance)?.let {
            val balanceCash = it.cash
            viewModel.updateCash(balanceCash.add(gameState.draw.prize))
        }
    }

    private fun hideWelcomeText() {
        if (view == null) {
            return
        }
        // A 300 ms linear fade from full to no opacity. The widget is made visible when the fade
        // starts and removed from layout (GONE) when it ends.
        val animator = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.widgetWelcome.alpha = it.animatedValue as Float
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.widgetWelcome.visibility = View.GONE
                    }
                },
            )
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.widgetWelcome.visibility = View.VISIBLE
                    }
                },
            )
        }
        AnimatorSet().apply {
            playSequentially(animator)
            start()
        }
    }

    private fun showMultipliersHelpDialog() {
        binding.buttonHelp.isVisible = true
        binding.buttonHelp.startAnimation(animations.scaleUp)
    }

    /**
     * Skips the shrink animation when the button's scale is already 0.
     */
    private fun hideMultipliersHelpDialog() {
        if (binding.buttonHelp.scaleX > 0F) {
            binding.buttonHelp.startAnimation(animations.scaleDown)
        }
    }

    /**
     * Restores the picking layout. The ball counter shows, and the win counter becomes INVISIBLE,
     * keeping its space, while the prize panels are removed.
     */
    private fun switchToPickingNumbersViewState() {
        showMultipliersHelpDialog()
        binding.buttonClearSelection.visibility = View.VISIBLE
        binding.centralWidgetRightPrize.root.visibility = View.GONE
        binding.centralWidgetRightNoPrize.root.visibility = View.GONE
        binding.centralWidgetRight.isVisible = true
        binding.centralWidgetRightJackpot.root.isVisible = true
        binding.centralWidgetLeftBallCounter.root.isVisible = true
        binding.centralWidgetLeftBallCounterWin.root.visibility = View.INVISIBLE
    }

    /**
     * The reverse of the picking layout. The picking widgets become INVISIBLE so the layout does
     * not shift, and the win board slides in from the right.
     */
    private fun switchToShowingResultsViewState() {
        hideMultipliersHelpDialog()
        binding.buttonClearSelection.visibility = View.GONE
        binding.centralWidgetRight.visibility = View.INVISIBLE
        binding.centralWidgetRightJackpot.root.isVisible = false
        binding.centralWidgetLeftBallCounter.root.visibility = View.INVISIBLE
        binding.centralWidgetLeftBallCounterWin.root.visibility = View.VISIBLE
        binding.centralWidgetRightWinBoard.visibility = View.VISIBLE
        binding.centralWidgetRightWinBoard.startAnimation(animations.slideFromRightAnimation)
    }

    /**
     * Numbers run on across rows, eight per row: the first row gets 1 to 8, the second 9 to 16,
     * and so on. A width of 0 with weight 0.125 shares each row equally among its eight buttons.
     */
    private fun generateButtons(layouts: List<ViewGroup>): List<KenoButtonNumber> {
        val buttons = mutableListOf<KenoButtonNumber>()
        var number = 1
        layouts.forEach { layout ->
            repeat(8) {
                KenoButtonNumber(requireContext()).apply {
                    this.number = number
                    tag = number
                    // A Kotlin lambda captures the var itself, not its value. Without this copy,
                    // every listener would report the number's final value after the loop.
                    val tmpNumber = number
                    setOnClickListener {
                        viewModel.onNumberSelected(tmpNumber)
                    }
                    buttons.add(this)
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.125F,
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    layout.addView(this)
                }
                number++
            }
        }

        return buttons
    }

    /**
     * Holds the delay of the queued next-result post, so onStart can queue it again after onStop
     * removed it. It is null when nothing is waiting.
     */
    private var pendingNextResultDelay: Long? = null

    /**
     * Clears the pending delay first, so the step is not queued again once it has run.
     */
    private val showNextResultRunnable = Runnable {
        pendingNextResultDelay = null
        if (isDetached) {
            return@Runnable
        }
        viewModel.showNextDrawResult()
    }

    /**
     * Only the delayed path sets pendingNextResultDelay. The immediate path runs at once and
     * leaves nothing to restore.
     */
    private fun scheduleShowingNextResult(immediate: Boolean, jackPot: Boolean) {
        if (immediate) {
            showNextResultRunnable.run() // Just trigger the event, do not schedule a callback
        } else {
            val delay = if (jackPot) {
                ANIMATION_SHOW_NEXT_RESULT_DELAY_LONG
            } else {
                ANIMATION_SHOW_NEXT_RESULT_DELAY
            }
            pendingNextResultDelay = delay
            handler.postDelayed(showNextResultRunnable, delay)
        }
    }

    override fun onStart() {
        super.onStart()
        // The step is reposted with its full delay, not the time that was left when the fragment
        // stopped.
        pendingNextResultDelay?.let {
            handler.removeCallbacks(showNextResultRunnable)
            handler.postDelayed(showNextResultRunnable, it)
        }
        // After a restart the play button hint waits the full 15 seconds, not the 5 second first
        // delay.
        playPlayButtonAnimation(PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY)
    }

    override fun onStop() {
        // Both runnables are removed here, so neither runs while the fragment is stopped.
        // pendingNextResultDelay stays set for onStart.
        handler.removeCallbacks(playButtonAnimationRunnable)
        handler.removeCallbacks(showNextResultRunnable)
        super.onStop()
    }

    private fun enterMultipleDrawMode() {
        if (isInMultipleDrawsMode) {
            return
        }
        isInMultipleDrawsMode = true
        binding.widgetNumberOfDraw.root.startAnimation(animations.slideFromBottomAnimation)
        // The views are set visible right after their slide-in starts, so they appear animated and
        // not all at once.
        binding.widgetNumberOfDraw.root.visibility = View.VISIBLE
        binding.buttonTurbo.root.startAnimation(animations.slideFromBottomAnimation)
        binding.buttonTurbo.root.visibility = View.VISIBLE
    }

    private fun exitMultipleDrawMode() {
        if (!isInMultipleDrawsMode) {
            return
        }
        isInMultipleDrawsMode = false
        // The same animation object plays on both views, so this listener hides both together when
        // it ends. The view check skips the hiding if the view has gone by then.
        animations.slideToBottomAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    /* Do nothing */
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (view != null) {
                        binding.widgetNumberOfDraw.root.visibility = View.GONE
                        binding.buttonTurbo.root.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    /* Do nothing */
                }
            },
        )
        binding.widgetNumberOfDraw.root.startAnimation(animations.slideToBottomAnimation)
        binding.buttonTurbo.root.startAnimation(animations.slideToBottomAnimation)
    }

    private fun onHelpButtonPressed() {
        // Multipliers come from the configuration only while it is Available; otherwise the dialog
        // gets an empty list. It also receives the current pick count and wager, with 0 when no
        // wager is set.
        val configuration = (
                viewModel.kenoConfigurationDataSource.configurationKeno.value
                        as? BaseGameConfigState.Available
                )?.configuration
        val multipliers = (configuration as KenoConfigurationResponse?)?.multipliers.orEmpty()
        KenoHelpDialogFragment.newInstance(
            viewModel.selectedNumbers.value.orEmpty().size,
            viewModel.wager.value.orZero(),
            multipliers
        ).show(parentFragmentManager, "HelpDialog")
    }

    /**
     * Callback from the exit view; it goes through the ViewModel, whose exit event closes the
     * activity.
     */
    override fun onExitRequested() {
        viewModel.exit()
    }

    companion object {
        /**
         * Milliseconds for a scroll over the whole range of a ticker list, used in
         * calculateSpeedPerPixel.
         */
        private const val ANIMATION_SCROLL_DURATION = 800.0F
        /**
         * Pause after a result with no matched balls; the LONG value below applies when at least
         * one ball matched.
         */
        private const val ANIMATION_SHOW_NEXT_RESULT_DELAY = 1600L
        private const val ANIMATION_SHOW_NEXT_RESULT_DELAY_LONG = 2100L
        /**
         * Bundle keys for the applied-draw ids, so the charge and payout checks survive recreation
         * of the fragment.
         */
        private const val KEY_WAGER_APPLIED_DRAW_ID = "keno_wager_applied_draw_id"
        private const val KEY_PRIZE_APPLIED_DRAW_ID = "keno_prize_applied_draw_id"
        /**
         * First play button hint after the views are set up; the 15 second value below is used for
         * every later repeat.
         */
        private val PLAY_BUTTON_MORE_PLAY_ANIMATION_INITIAL_DELAY =
            TimeUnit.SECONDS.toMillis(5)
        private val PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY =
            TimeUnit.SECONDS.toMillis(15)

        fun newInstance() = KenoFragment()
    }
}
