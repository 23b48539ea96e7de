/*
 * Runs the lottery betting screen. The view model is built from intent extras, and the layout
 * comes from a view binding inflated in onCreate. onCreate wires click, text and IME handlers that
 * pass user actions to the view model, registers fragment result listeners for the PIN,
 * recommendation and wager-edit dialogs, and subscribes to many view model streams. Each stream
 * has a render method (screen state, picking mode, wager form, validation, totals, balance) that
 * sets visibility, colours and click listeners on the binding. One-shot commands and states carry
 * an executed flag, which the render method sets so the action happens once. The binding is
 * lateinit, so code that touches it must run after onCreate inflates it.
 */
package com.belbetec.game.lottery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.screen.pin.PinConfirmDialog
import com.belbetec.auth.screen.profile.edit.ProfilePersonalInfoEditActivity
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.base.util.fromHTML
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.decoration.CenterLayoutManager
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.lottery.LotteryAdapter
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.lottery.accepted.LotteryWagersAcceptedDialog
import com.belbetec.game.lottery.accepted.LotteryWagersAcceptedDialogListener
import com.belbetec.game.lottery.accepted.LotteryWagersAcceptedPaperSaleDialog
import com.belbetec.game.lottery.adapter.LotteryWagersAdapter
import com.belbetec.game.lottery.adapter.LotteryWagersItemDecoration
import com.belbetec.game.lottery.databinding.ActivityLotteryGameBinding
import com.belbetec.game.lottery.datasource.wager.LotteryWagersHolder
import com.belbetec.game.lottery.game.PlaceABetGameListAdapter
import com.belbetec.game.lottery.lottery.SelectedLotteryAdapter
import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.state.LotteryGameBalance
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.game.lottery.state.LotteryNumberPickingMode
import com.belbetec.game.lottery.state.LotteryReplayLastTicketViewState
import com.belbetec.game.lottery.state.LotteryViewState
import com.belbetec.game.lottery.view.BetView
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.util.scaleViewWithReverse
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.belbetec.util.setBackgroundTint
import com.robinhood.ticker.TickerUtils
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The host screen for the lottery game. It also receives callbacks from the wagers-accepted,
 * verify-phone and fill-profile dialogs, which finish the activity or open profile screens.
 */
class LotteryActivity : BaseActivity(),
    IPlayerAppGameActivity,
    LotteryWagersAcceptedDialogListener,
    VerifyPhoneDialogListener,
    FillProfileDialogListener {

    internal companion object {

        /**
         * Used both as the fragment tag of the PIN dialog and as the request key of its result
         * listener, so these two must stay equal.
         */
        private const val DIALOG_PIN = "pin_confirm"

        private const val TAG = "PlaceABetActivity"

        /**
         * Builds an intent with no extras. The view model factory below throws when
         * "arg_game_configs" is missing, so callers have to add that extra before starting the
         * activity.
         */
        fun newIntent(context: Context): Intent = Intent(context, LotteryActivity::class.java)
    }

    /**
     * Lists the only game this activity declares through IPlayerAppGameActivity.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Lottery)

    /**
     * Koin resolves the view model lazily, on its first access, from three parameters read from
     * the intent. The game config array is required: if it is absent the factory throws a
     * RuntimeException. The selected game type may be null. The replay ids fall back to an empty
     * array. The parameter order (configs, game type, replay ids) must match what the view model
     * definition expects.
     */
    internal val viewModel: LotteryActivityViewModel by viewModel {
        // From API 33 the typed getParcelableArrayExtra is used. Older platforms use the
        // deprecated untyped call, and each element is cast to GameSettingsResponse.
        val gameConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayExtra("arg_game_configs", GameSettingsResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayExtra("arg_game_configs")?.map { it as GameSettingsResponse }?.toTypedArray()
        } ?: throw RuntimeException("Game should be defined.")
        // Same API split as the configs. On older platforms a wrong or missing value becomes null
        // through the safe cast instead of throwing.
        val selectedGame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("arg_game_type", GameType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("arg_game_type") as? GameType
        }
        // An absent replay extra becomes an empty LongArray, so the view model always receives a
        // non-null array.
        val toReplay = intent?.getLongArrayExtra("arg_to_replay") ?: LongArray(0)
        // The configs array becomes a List before it is passed, because the parameters are given
        // as a list, a nullable game type and a LongArray.
        parametersOf(gameConfigs.toList(), selectedGame, toReplay)
    }

    /**
     * Assigned in onCreate before any listener or observer is registered. Accessing it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLotteryGameBinding

    /**
     * Lazy, so the first access (binding rvLotteries in onCreate) creates it. Each selection
     * change plays a sound and sends the adapter's full current selection, not a delta, to the
     * view model.
     */
    private val lotteriesAdapter: LotteryAdapter by lazy {
        LotteryAdapter().apply {
            onSelectionChanged = {
                viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                viewModel.onLotterySelected(selectedLotteries())
            }
        }
    }

    /**
     * Shows the lotteries already chosen. Its items come from selectedLotteries and its subtotal
     * and processed draws are pushed from observers.
     */
    private val selectedLotteriesAdapter = SelectedLotteryAdapter()

    /**
     * Forwards every per-wager action from the list straight to the view model. The adapter's
     * contents are refreshed in onWagersUpdated.
     */
    private val wagersAdapter = LotteryWagersAdapter().apply {
        onAction = {
            viewModel.onWagerActionPressed(it)
        }
    }

    /**
     * The game selector strip. Selecting a game goes to the view model by game type, and scroll
     * requests are smooth-scrolled on rvGames. The scroll lambda reads binding only when it is
     * called, which is after onCreate.
     */
    private val adapterGames = PlaceABetGameListAdapter(
        onGameSelected = { viewModel.onGameSelected(it.gameType) },
        onGameScrollTo = { position -> binding.rvGames.smoothScrollToPosition(position) }
    )

    /**
     * Makes the shuffle button bounce at most once per activity instance. The flag is a plain
     * field, so a recreated activity plays the bounce again.
     */
    private var shuffleButtonAnimationPlayed = false

    private var showReplayLastTicket = true

    /**
     * Returns true when the back press is consumed by a state change. From SelectLottery it
     * returns to number picking. From AskPin it goes back to lottery selection. Any other state
     * returns false, and the back callback then finishes the activity.
     */
    private fun handleBack(): Boolean = when (viewModel.screenState.value) {
        is LotteryViewState.SelectLottery -> {
            viewModel.switchToPickingMode()
            true
        }
        is LotteryViewState.AskPin -> {
            viewModel.switchToSelectLottery()
            true
        }
        else -> false
    }

    /**
     * Restyles the bottom bar for number picking (white text on charcoal) and restores the single
     * checkout button in place of the paper-sale pair.
     */
    private fun switchToPickingMode() {
        binding.textViewTotalLabel.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.white))
        binding.textViewTotal.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.white))
        binding.viewBottomData.setBackgroundColor(ContextCompat.getColor(this, com.belbetec.common.R.color.charcoal_grey))
        binding.buttonPlaceABet.visibility = View.VISIBLE
        binding.placeholderPaperSaleButtons.visibility = View.GONE
        binding.buttonPlaceABet.setText(R.string.button_proceed_to_checkout)
    }

    /**
     * Restyles the bottom bar for lottery selection (charcoal text on light pink). Paper-sale
     * agents get the app/print button pair instead of the single button. Other users keep the
     * single button, relabelled as checkout.
     */
    private fun switchToSelectLotteryMode(isPaperSale: Boolean) {
        binding.textViewTotalLabel.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.charcoal_grey))
        binding.textViewTotal.setTextColor(ContextCompat.getColor(this, com.belbetec.common.R.color.charcoal_grey))
        binding.viewBottomData.setBackgroundColor(ContextCompat.getColor(this, com.belbetec.common.R.color.very_light_pink))
        // Both views are reset first, so the branch below only has to apply the paper-sale
        // difference.
        binding.buttonPlaceABet.visibility = View.VISIBLE
        binding.placeholderPaperSaleButtons.visibility = View.GONE
        if (isPaperSale) {
            binding.buttonPlaceABet.visibility = View.GONE
            binding.placeholderPaperSaleButtons.visibility = View.VISIBLE
        } else {
            binding.buttonPlaceABet.setText(R.string.button_checkout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLotteryGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge layout. The window no longer pads for system bars, so the inset listener
        // below has to do it.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Sets the root's margins to the system bar insets on every inset change. For example, a
        // 24px status bar and a 48px navigation bar give top 24 and bottom 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }
            // Returns the insets unconsumed, so child views still receive them.
            windowInsets
        }

        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The toolbar home button goes through the back dispatcher, so it follows the same
        // state-aware handling as the system back gesture.
        binding.toolbar.buttonHome.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The mute icon follows the sound manager's muted flag. Clicking only asks the view model
        // to toggle, and the icon changes when the flag emits.
        observe(viewModel.soundManager.muted) {
            binding.toolbar.buttonMute.setImageResource(
                if (it) {
                    com.belbetec.design.R.drawable.ic_baseline_music_off_24
                } else {
                    com.belbetec.design.R.drawable.ic_baseline_music_note_24
                }
            )
        }
        binding.toolbar.buttonMute.setOnClickListener {
            viewModel.mute()
        }

        // Enabled from the start. It tries a state step back first and finishes the activity only
        // when handleBack declines.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBack()) {
                    finish()
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, callback)

        // The two paper-sale buttons differ only in the receipt format. Each sets the format
        // before validation, so validateAndProceed sees the chosen format.
        binding.buttonPlaceABetApp.setOnClickListener {
            viewModel.onReceiptTypeChanged(CreateReceiptsRequest.Format.ELECTRONIC)
            viewModel.validateAndProceed()
        }
        binding.buttonPlaceABetPrint.setOnClickListener {
            viewModel.onReceiptTypeChanged(CreateReceiptsRequest.Format.PRINTABLE)
            viewModel.validateAndProceed()
        }

        // Sets up the ticker text for the balance: bold font, size from the dimension resource,
        // and a numeric character list so digit changes animate.
        binding.toolbar.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(this@LotteryActivity, com.belbetec.design.R.font.roc_grotesk_bold)
            setTextSize(resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat())
            setCharacterLists(TickerUtils.provideNumberList())
        }

        // Clears the bounce animation started in onStart before toggling shuffle mode, so the
        // button does not keep animating after the first use.
        binding.buttonShuffleToggle.setOnClickListener {
            it.clearAnimation()
            viewModel.toggleShuffleMode()
        }

        // Vertical wagers list. Item animations are off and nested scrolling is disabled, so it
        // scrolls with its parent.
        binding.wagers.rvWagers.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = wagersAdapter
            addItemDecoration(LotteryWagersItemDecoration(context, 0))
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        // Each points edit is wrapped in BetValue and sent to the view model. Any error shown on
        // the field is cleared right away, before validation runs again.
        binding.editTextPoints.onTextChanged = { points ->
            viewModel.onPointsChanged(BetValue(points))
            binding.editTextPoints.error = null
        }

        binding.rvSelectedLotteries.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = selectedLotteriesAdapter
        }

        // The horizontal lottery picker. The decoration adds the base dimension
        // lottery_margin_between as horizontal spacing between items.
        binding.rvLotteries.apply {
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

        // The main button's action depends on the current screen state. In PlacingABet it turns
        // auto-maryaj off and moves toward checkout. Paper-sale agents without an OTP token are
        // first asked to verify their phone. Other users go through the reverse-recommendation
        // check. In SelectLottery it validates and proceeds. In any other state the click does
        // nothing.
        binding.buttonPlaceABet.setOnClickListener {
            val state = viewModel.screenState.value
            when {
                state is LotteryViewState.PlacingABet -> {
                    viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                    viewModel.enableAutoMaryajMode(false)
                    if (viewModel.isPaperSaleAgent) {
                        // A null otpAuthToken in the session sends the agent to phone verification
                        // instead of lottery selection.
                        if (viewModel.sessionManager.getSession().otpAuthToken == null) {
                            VerifyPhoneDialog().show(supportFragmentManager, "VerifyPhoneDialog")
                        } else {
                            viewModel.switchToSelectLottery()
                        }
                    } else {
                        viewModel.checkRecommendationReverse()
                    }
                }
                state is LotteryViewState.SelectLottery -> {
                    viewModel.soundManager.playSound(BelbetecSound.KenoButtonPlay)
                    viewModel.validateAndProceed()
                }
            }
        }

        binding.wagers.buttonReplayLastTicket.setOnClickListener {
            viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
            viewModel.replayLastTicket()
        }

        binding.rvGames.apply {
            layoutManager = CenterLayoutManager(this@LotteryActivity, RecyclerView.HORIZONTAL, false)
            adapter = adapterGames
            addItemDecoration(
                RecyclerViewHorizontalMargin(resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8))
            )
        }

        // Handles the recommendation dialog result. If it is accepted, the recommendations are
        // added. If it is declined, only a Reverse recommendation still moves on to lottery
        // selection. Other declined types leave the screen where it is.
        supportFragmentManager.setFragmentResultListener(
            "recommendation_result",
            this
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                "recommendation_result" -> {
                    val accepted = result.getBoolean("recommendation_result_accepted", false)
                    if (accepted) {
                        viewModel.addRecommendations()
                    } else {
                        val type =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.getSerializable(
                                    "recommendation_result_type",
                                    LotteryRecommendationType::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.getSerializable("recommendation_result_type") as? LotteryRecommendationType
                            }
                        if (type == LotteryRecommendationType.Reverse) {
                            viewModel.switchToSelectLottery()
                        }
                    }
                }
            }
        }

        // Collects recommendation events for as long as the activity's lifecycleScope lives. The
        // scope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.recommendationEvent.collect(LotteryRecommendationCollector(this@LotteryActivity))
        }

        observeNonNull(viewModel.availableGames) {
            adapterGames.updateGames(it)
        }

        // The loading flag opens or closes the modal progress dialog.
        observeNonNull(viewModel.isDataLoading, ::onProgressViewStateChanged)

        observeNonNull(viewModel.numberPickingMode, ::onPickingModeChanged)

        observe(viewModel.balance) {
            onBalanceUpdated(it)
        }
        // Screen state drives the main layout switching. See onScreenStateChanged.
        observeNonNull(viewModel.screenState, ::onScreenStateChanged)
        observeNonNull(viewModel.replayLastTicketViewState, ::onReplayLastTicketViewStateChanged)

        observe(viewModel.lotteries) { lotteries ->
            onLotteriesUpdated(lotteries)
        }

        // One-shot commands. Each handler checks and sets its executed flag, so a redelivered
        // command has no effect.
        observeNonNull(viewModel.preValidateCommand, ::onPreValidateCommand)

        observe(viewModel.selectedLotteries) { lotteries ->
            onSelectedLotteriesChanged(lotteries)
        }

        observeNonNull(viewModel.editCommand, ::onEditCommand)

        observeNonNull(viewModel.formValidation, ::onFormValidation)

        observeNonNull(viewModel.newWagerForm, ::onNewWagerForm)

        observe(viewModel.wagers) { wagers ->
            onWagersUpdated(wagers)
        }

        observeNonNull(viewModel.checkoutButtonEnabled, ::onCheckoutButtonStateChanged)

        observe(viewModel.wagersTotal) { totals ->
            onWagersTotalUpdated(totals)
        }

        // Controls whether taps in the lottery picker may change the selection.
        observe(viewModel.userIsAbleToSelectLottery, object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    lotteriesAdapter.canChangeSelection = value
                }
            }
        )

        // Both lottery lists get the same processed draws, so the picker and the selected list
        // show draw status consistently.
        observe(viewModel.processedDraws) { processedDraws ->
            lotteriesAdapter.setProcessedDraws(processedDraws)
            selectedLotteriesAdapter.setProcessedDraws(processedDraws)
        }

        val fragmentManager = supportFragmentManager
        // The wager edit dialog posts its result under "GameWagerDialog". LotteryResultListener is
        // given that key and "result_item".
        fragmentManager.setFragmentResultListener(
            "GameWagerDialog",
            this,
            LotteryResultListener("GameWagerDialog", "result_item", this)
        )

        // A non-null "arg_entered_pin" means the PIN dialog finished with a PIN. A missing PIN is
        // treated as cancellation.
        fragmentManager.setFragmentResultListener(
            DIALOG_PIN,
            this
        ) { requestKey, result ->
            when (requestKey) {
                DIALOG_PIN -> {
                    val pin = result.getString("arg_entered_pin")
                    if (pin != null) {
                        viewModel.pinConfirmed()
                    } else {
                        viewModel.onPinConfirmationHasCancelled()
                    }
                }
            }
        }
    }

    /**
     * The total goes to the animated bottom label, and the subtotal to the selected lotteries
     * list.
     */
    private fun onWagersTotalUpdated(totals: LotteryWagersTotal) {
        updateTotalView(totals.total)
        selectedLotteriesAdapter.subTotal = totals.subTotal
    }

    /**
     * One flag drives the single checkout button and both paper-sale buttons, whichever of them is
     * visible.
     */
    internal fun onCheckoutButtonStateChanged(enabled: Boolean) {
        binding.buttonPlaceABet.isEnabled = enabled
        binding.buttonPlaceABetApp.isEnabled = enabled
        binding.buttonPlaceABetPrint.isEnabled = enabled
    }

    /**
     * Renders a new or updated wager form. It syncs the selected game in the view model and
     * selector, then fills the points field and the bet input. A null form is ignored. The bet
     * view work is posted to run after the current layout pass. The cleared and filled checks
     * below run right away, before that posted block.
     */
    internal fun onNewWagerForm(form: LotteryNewWagerForm?) {
        form ?: return

        viewModel.onGameSelected(form.bet.gameType)
        adapterGames.selectGame(form.bet.gameType)
        adapterGames.scrollTo(form.bet.gameType)

        // The drawable icon on the points field is hidden only for TRIPLE games.
        binding.editTextPoints.showDrawableIcon(form.bet.gameType != GameType.TRIPLE)
        binding.editTextPoints.text = form.points.toString()
        binding.betInput.post {
            val existBetView = binding.betInput.getChildAt(0) as? BetView
            // An existing BetView is kept and updated when it reports that it should not be
            // replaced. Its onValueChanged from when it was created stays in place. Only the IME
            // handler and focus link are set again.
            if (existBetView != null && existBetView.shouldBetViewNotBeReplaced(form)) {
                // update the view, don't replace it
                existBetView.apply {
                    onIMEActionTriggered = {
                        viewModel.onAddNewWagerPressed(true)
                        focus()
                        this.hideKeyboard()
                    }
                    nextFocusView = binding.editTextPoints
                    updateValues(form.bet)
                }
            } else {
                // Otherwise a new bet view is created for the form. It gets the value-change, IME
                // and focus wiring, is filled from the bet and takes focus, and any earlier form
                // error text is hidden.
                binding.betInput.createBetView(form)
                (binding.betInput.getChildAt(0) as? BetView)?.apply {
                    onValueChanged = { newBet ->
                        viewModel.soundManager.playSound(BelbetecSound.KenoButtonPressed)
                        viewModel.onBetChanged(newBet)
                    }
                    onIMEActionTriggered = {
                        viewModel.onAddNewWagerPressed(true)
                        focus()
                        this.hideKeyboard()
                    }
                    nextFocusView = binding.editTextPoints

                    updateValues(form.bet)
                    focus()
                }
                binding.textViewFormError.visibility = View.GONE
            }
        }
        // cleared is a one-shot flag on the form. It is reset here, so a later emission of the
        // same form object does not move focus again.
        if (form.cleared) {
            form.cleared = false
            (binding.betInput.getChildAt(0) as? BetView)?.focus()
        }
        // When both points and bet are filled, all error markers are cleared ahead of the next
        // validation result.
        if (form.points.value.isNotEmpty() && !form.bet.isEmpty()) {
            binding.editTextPoints.error = null
            binding.textViewFormError.visibility = View.GONE
            (binding.betInput.getChildAt(0) as? BetView)?.clearError()
        }
        // The IME action on the points field adds a wager, then moves focus back to the bet view
        // and hides the keyboard.
        binding.editTextPoints.onIMEActionPressed = {
            viewModel.onAddNewWagerPressed(true)
            (binding.betInput.getChildAt(0) as? BetView)?.focus()
            (binding.betInput.getChildAt(0) as? BetView)?.let { betView ->
                betView.hideKeyboard()
            }
        }

        // toggle locked mode of game selector
        adapterGames.setLocked(form.locked)
        // A locked form freezes both the game selector and the points field.
        binding.editTextPoints.readonly = form.locked
    }

    /**
     * Shows the view model's validation outcome on the points field, the bet view and the shared
     * error text. An empty error string marks the points field without adding its own message.
     */
    internal fun onFormValidation(validation: LotteryActivityFormValidation.FormValidation) {
        when (validation) {
            is LotteryActivityFormValidation.FormValidation.Valid -> {
                binding.editTextPoints.error = null
                binding.textViewFormError.visibility = View.GONE
                (binding.betInput.getChildAt(0) as? BetView)?.clearError()
            }
            is LotteryActivityFormValidation.FormValidation.InvalidPoints -> {
                // When min is at or above max, no valid amount exists. For example, min 50 and max
                // 50 shows the no-points-left text, while min 10 and max 500 shows the limits 10
                // to 500 in floored money format.
                if (validation.min >= validation.max) {
                    binding.editTextPoints.error = ""
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(R.string.erro_no_available_points_left)
                } else {
                    binding.editTextPoints.error = ""
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text =
                        getString(R.string.error_points_limits, validation.min.toMoneyFlooredFormat(), validation.max.toMoneyFlooredFormat())
                }
            }
            is LotteryActivityFormValidation.FormValidation.FieldsAreRequired -> {
                // Bet is checked first with points, then each alone. When both are required, both
                // fields are marked and the combined message is used.
                when {
                    validation.betIsRequired && validation.pointsIsRequired -> {
                        (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                        binding.editTextPoints.error = ""
                        binding.textViewFormError.text = getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number_and_points)
                    }
                    validation.betIsRequired -> {
                        (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                        binding.textViewFormError.text = getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number)
                    }
                    validation.pointsIsRequired -> {
                        binding.editTextPoints.error = ""
                        binding.textViewFormError.text = getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_points)
                    }
                }
                // Shown for every FieldsAreRequired case. If neither flag is set, the message
                // shown last stays in the text view.
                binding.textViewFormError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the wager edit dialog for the command's wager, maximum bet and game config. It then
     * marks the command executed, so a replayed emission does not open it again.
     */
    internal fun onEditCommand(command: LotteryActivityViewModel.EditCommand) {
        if (command.executed) {
            return
        }
        LotteryWagerEditDialogFragment.show(
            supportFragmentManager,
            command.wager,
            command.maxBet,
            command.gameConfigResponse
        )
        command.executed = true
    }

    private fun onSelectedLotteriesChanged(lotteries: List<LotteryItem>) {
        selectedLotteriesAdapter.updateItems(lotteries)
    }

    /**
     * Shows a long toast asking the user to review the wagers. Like onEditCommand, it runs once
     * for each command object.
     */
    internal fun onPreValidateCommand(command: LotteryActivityViewModel.PreValidateCommand) {
        if (command.executed) {
            return
        }
        Toast.makeText(
            this,
            getString(R.string.error_please_review_wagers),
            Toast.LENGTH_LONG
        ).show()
        command.executed = true
    }

    private fun onLotteriesUpdated(lotteries: List<LotteryItem>) {
        lotteriesAdapter.updateItems(lotteries)
    }

    /**
     * Shows progress while the last ticket loads. On load it hides the progress, stores whether a
     * ticket was found, and tells the user when none exists.
     */
    internal fun onReplayLastTicketViewStateChanged(state: LotteryReplayLastTicketViewState) {
        when (state) {
            is LotteryReplayLastTicketViewState.Loaded -> {
                hideModalProgressDialog()
                showReplayLastTicket = state.found
                if (!state.found) {
                    Toast.makeText(
                        this,
                        getString(R.string.you_do_not_have_any_previous_game),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            is LotteryReplayLastTicketViewState.Failed -> {
                // The failure toast and dialog hiding are skipped when the activity is finishing,
                // destroyed or being recreated.
                if (!isFinishing && !isDestroyed && !isChangingConfigurations) {
                    hideModalProgressDialog()
                    Toast.makeText(
                        this,
                        state.error.localizedMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            LotteryReplayLastTicketViewState.InProgress -> showModalProgressDialog()
        }
    }

    /**
     * An available balance shows its total in floored money format. NonAvailable empties the
     * ticker text.
     */
    private fun onBalanceUpdated(balance: LotteryGameBalance) {
        when (balance) {
            is LotteryGameBalance.Available -> {
                binding.toolbar.textViewBalancePoints.text = balance.total.toMoneyFlooredFormat()
            }
            LotteryGameBalance.NonAvailable -> {
                binding.toolbar.textViewBalancePoints.text = ""
            }
        }
    }

    /**
     * Restyles the shuffle, clear and add-wager buttons for each picking mode. Each branch
     * installs its own add-wager click listener, replacing the previous one. Regular uses the
     * accent colour and a plain add. QuickPick uses green with a shuffle-mode add and a working
     * clear button. AutoMaryaj uses pink with the shuffle toggle disabled. The current BetView's
     * autoMaryajMode is set in each of these three branches.
     */
    internal fun onPickingModeChanged(pickingMode: LotteryNumberPickingMode) {
        when (pickingMode) {
            LotteryNumberPickingMode.Regular -> {
                binding.buttonClearShuffleMode.visibility = View.GONE
                binding.buttonShuffleToggle.isEnabled = true
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_circle_background_unchecked)
                binding.buttonAddWager.setBackgroundTint(
                    com.belbetec.common.R.color.colorAccent,
                    com.belbetec.playerapp.base.R.drawable.button_square_background
                )
                binding.buttonAddWager.setOnClickListener {
                    viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                    viewModel.onAddNewWagerPressed(false)
                    (binding.betInput.getChildAt(0) as? BetView)?.focus()
                }
                (binding.betInput.getChildAt(0) as? BetView)?.apply {
                    autoMaryajMode = false
                }
            }

            is LotteryNumberPickingMode.QuickPick -> {
                binding.buttonClearShuffleMode.visibility = View.VISIBLE
                binding.buttonShuffleToggle.isEnabled = true
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_circle_background_checked)
                binding.buttonAddWager.setBackgroundTint(
                    com.belbetec.common.R.color.cool_green,
                    com.belbetec.playerapp.base.R.drawable.button_square_background
                )
                binding.buttonAddWager.setOnClickListener {
                    viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                    viewModel.onAddNewWagerPressedInShuffleMode()
                }
                binding.buttonClearShuffleMode.setOnClickListener {
                    viewModel.turnOffShuffleMode()
                    (binding.betInput.getChildAt(0) as? BetView)?.focus()
                }
                (binding.betInput.getChildAt(0) as? BetView)?.apply {
                    autoMaryajMode = false
                    playAppearsAnimation()
                }
            }

            LotteryNumberPickingMode.AutoMaryaj -> {
                binding.buttonClearShuffleMode.visibility = View.VISIBLE
                // In auto-maryaj the clear button is visible, but its click is replaced with a
                // no-op, so the earlier quick-pick handler no longer runs.
                binding.buttonClearShuffleMode.setOnClickListener { }
                binding.buttonShuffleToggle.setBackgroundResource(com.belbetec.playerapp.base.R.drawable.button_circle_background_unchecked)
                binding.buttonShuffleToggle.isEnabled = false
                binding.buttonAddWager.setBackgroundTint(
                    com.belbetec.common.R.color.warm_pink,
                    com.belbetec.playerapp.base.R.drawable.button_square_background
                )
                binding.buttonAddWager.setOnClickListener {
                    viewModel.soundManager.playSound(BelbetecSound.KenoNotification)
                    viewModel.onAddNewWagerPressedInAutoMayajMode()
                }
                (binding.betInput.getChildAt(0) as? BetView)?.apply {
                    autoMaryajMode = true
                }
                // Focus moves to the points field, because the numbers are not typed in this mode.
                binding.editTextPoints.requestFocus()
            }

            // Leaves the buttons as they are, tells the user no combinations remain, and asks the
            // view model to return to regular picking. That change comes back through this method.
            LotteryNumberPickingMode.NoMoreCombinations -> {
                Toast.makeText(
                    this@LotteryActivity,
                    getString(R.string.no_more_available_combinations),
                    Toast.LENGTH_LONG
                ).show()
                viewModel.switchToRegularNumberPickingMode()
            }
        }
    }

    internal fun onProgressViewStateChanged(state: Boolean) {
        when (state) {
            true -> showModalProgressDialog()
            false -> hideModalProgressDialog()
        }
    }

    /**
     * Maps each screen state to a layout. Most branches hide the progress dialog, pick a
     * bottom-bar style, and set the visibility of the form, wager list, no-money area, state
     * message, lottery picker and top-up button. AskPin and SucceedCheckout open dialogs instead.
     * Failed shows the error and returns to lottery selection.
     */
    internal fun onScreenStateChanged(state: LotteryViewState) {
        when (state) {
            is LotteryViewState.SelectLottery -> {
                hideModalProgressDialog()
                switchToSelectLotteryMode(state.isPaperSale)
                binding.formPlaceABet.visibility = View.GONE
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.GONE
                binding.rvLotteries.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
            }
            is LotteryViewState.AskPin -> {
                // AskPin carries an executed flag, so the PIN dialog opens once per state object
                // even if the state is delivered again.
                if (state.executed) {
                    return
                }
                PinConfirmDialog.showDialog(
                    fragmentManager = supportFragmentManager,
                    backButtonRes = com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
                    title = R.string.dialog_title_confirm_wager,
                    tag = DIALOG_PIN,
                    arguments = Bundle().apply {
                        // The wager total and balance are passed as serializable arguments to the
                        // confirmation dialog.
                        putSerializable("arg_wager_total", state.wagerTotal)
                        putSerializable("arg_balance", state.balance)
                    },
                    fragmentInitializer = {
                        LotteryPinDialogConfirmWagerFragment().apply {
                            arguments = arguments
                        }
                    }
                )
                state.executed = true
            }
            is LotteryViewState.InProgress -> {
                showModalProgressDialog()
            }
            is LotteryViewState.Failed -> {
                hideModalProgressDialog()
                Toast.makeText(this, state.error.errorMessage(), Toast.LENGTH_LONG).show()
                // After a failure the flow always returns to lottery selection. That produces a
                // new screen state and runs this method again.
                viewModel.switchToSelectLottery()
            }

            is LotteryViewState.PlacingABet -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.formPlaceABet.visibility = View.VISIBLE
                binding.textViewPlaceABetState.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE
            }
            is LotteryViewState.InvalidCombinations -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.rvLotteries.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
                // The lottery picker stays visible and the form stays hidden. The
                // invalid-combination message and icon appear only when the current wagers are not
                // valid.
                if (viewModel.wagers.value.isValid) {
                    binding.formPlaceABet.visibility = View.GONE
                    binding.textViewPlaceABetState.visibility = View.GONE
                } else {
                    binding.formPlaceABet.visibility = View.GONE
                    binding.textViewPlaceABetState.visibility = View.VISIBLE
                    binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        com.belbetec.playerapp.base.R.drawable.ic_reject_wager,
                        0,
                        0
                    )
                    binding.textViewPlaceABetState.text = getString(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                }
            }

            is LotteryViewState.NotEnoughPoints -> {
                // Hides the bets and shows the no-money area, with a message (from HTML) and a
                // top-up button. The top-up button is set to GONE and then made visible, so it
                // ends up visible.
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.GONE
                binding.noMoneyContainer.visibility = View.VISIBLE
                binding.formPlaceABet.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
                binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    com.belbetec.playerapp.base.R.drawable.ic_no_points,
                    0,
                    0
                )
                binding.textViewPlaceABetState.text = getString(R.string.error_refill).fromHTML()
                binding.buttonGoToTopUp.visibility = View.VISIBLE
                // Top-up returns RESULT_OK with NavigateToTopUp under "result" to the caller and
                // closes the screen.
                binding.buttonGoToTopUp.setOnClickListener {
                    val intent = Intent()
                    intent.putExtra("result", LotteryActivityResult.NavigateToTopUp)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                // A fresh no-money fragment replaces the container's content each time this state
                // is rendered.
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.noMoneyContainer, LotteryNoMoneyFragment.newInstance())
                    commit()
                }
            }

            is LotteryViewState.WrongGameTime -> {
                // Between draws the bets stay visible, but the form and picker are hidden, and the
                // no-time message is shown.
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.formPlaceABet.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.VISIBLE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE
                binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    com.belbetec.playerapp.base.R.drawable.ic_no_time,
                    0,
                    0
                )
                binding.textViewPlaceABetState.text = getString(R.string.error_next_draw)
            }

            is LotteryViewState.SucceedCheckout -> {
                // On successful checkout, paper-sale agents get the dialog with receipt type,
                // checkout ids and draws. Other users get the plain accepted dialog with the
                // draws. RESULT_OK is set without data here. The result with data is set when the
                // dialog is dismissed.
                hideModalProgressDialog()
                binding.betsContainer.visibility = View.GONE
                binding.noMoneyContainer.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE
                viewModel.soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                if (viewModel.isPaperSaleAgent) {
                    LotteryWagersAcceptedPaperSaleDialog.show(
                        supportFragmentManager,
                        state.receiptType,
                        state.checkoutIds.toLongArray(),
                        state.draws
                    )
                } else {
                    LotteryWagersAcceptedDialog.show(supportFragmentManager, state.draws)
                }
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * The empty-list text and the replay-last-ticket button are always shown or hidden together.
     */
    private fun changeEmptyViewVisibility(isVisible: Boolean) {
        binding.wagers.textViewEmpty.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.wagers.buttonReplayLastTicket.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onWagersUpdated(wagersHolder: LotteryWagersHolder) {
        // keep the auto-maryaj picking mode in sync with the wagers
        if (wagersHolder.autoMaryaj && viewModel.numberPickingMode.value != LotteryNumberPickingMode.AutoMaryaj) {
            viewModel.enableAutoMaryajMode(true)
        } else if (!wagersHolder.autoMaryaj && viewModel.numberPickingMode.value == LotteryNumberPickingMode.AutoMaryaj) {
            viewModel.enableAutoMaryajMode(false)
        }

        // An empty wager list shows the empty text and the replay button before the adapter gets
        // the new list.
        changeEmptyViewVisibility(wagersHolder.wagers.isEmpty())
        wagersAdapter.updateWagers(wagersHolder.wagers)
    }

    /**
     * Writes the formatted total and plays a 300 ms scale pulse (1.0 to 0.8 and back) only when
     * the text changed. Setting the same total again does not animate.
     */
    private fun updateTotalView(subTotal: BigDecimal) {
        val oldTotal = binding.textViewTotal.text
        val newTotal = subTotal.toMoneyFlooredFormat()
        binding.textViewTotal.text = newTotal
        if (oldTotal != newTotal) {
            binding.textViewTotal.scaleViewWithReverse(
                startScale = 1.0f,
                endScale = 0.8f,
                duration = 300
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Plays the bounce on the first start only. Later onStart calls, such as returning from
        // another screen, skip it because of the flag.
        if (!shuffleButtonAnimationPlayed) {
            val bounce: Animation =
                AnimationUtils.loadAnimation(this, com.belbetec.playerapp.base.R.anim.scale_bounce)
            val interpolator = LinearInterpolator()
            bounce.interpolator = interpolator
            binding.buttonShuffleToggle.startAnimation(bounce)
            shuffleButtonAnimationPlayed = true
        }
    }

    /**
     * Clears the wagers, then finishes with RESULT_OK. The "result" extra is Nothing for
     * paper-sale agents and NavigateToTirajPlus for everyone else.
     */
    override fun onWagersAcceptedDialogDismissed() {
        viewModel.clearWagers()
        val result =
            if (viewModel.isPaperSaleAgent) LotteryActivityResult.Nothing else LotteryActivityResult.NavigateToTirajPlus
        val intent = Intent()
        intent.putExtra("result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Accepting the fill-profile dialog opens the personal info edit screen on top of this one.
     */
    override fun onFillProfileDialogAccepted() {
        startActivity(ProfilePersonalInfoEditActivity.newIntent(this))
    }

    override fun onFillProfileDialogDismissed() {
    }

    /**
     * Accepting the verify-phone dialog opens phone validation on top of this one.
     */
    override fun onVerifyPhoneDialogAccepted() {
        startActivity(ValidatePhoneActivity.newIntent(this))
    }

    override fun onVerifyPhoneDialogDismissed() {
    }

}
