/*
 * Runs the screen where a player builds wagers, picks the lotteries to play them on, confirms with
 * a PIN and sees the accepted result. All state lives in PlaceABetViewModel as LiveData streams;
 * onCreate wires input widgets to view-model calls and subscribes a handler to each stream, so
 * data flows from view model to observer to views and user actions flow back the same way. The
 * screen-state stream decides which panels and buttons are visible: the number-picking form, the
 * lottery selection with checkout, the PIN dialog, error panels and the success dialog. One-shot
 * commands and the AskPin state carry an executed flag that the activity sets once it has acted,
 * so a value delivered again does not reopen a dialog or repeat a toast. Back navigation steps
 * back through these states before the activity finishes.
 */
package app.screen.placeabet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.business.datasource.wager.WagersHolder
import app.screen.main.tab.results.CenterLayoutManager
import app.screen.placeabet.accepted.WagersAcceptedDialog
import app.screen.placeabet.accepted.WagersAcceptedDialogListener
import app.screen.placeabet.accepted.WagersAcceptedPaperSaleDialog
import app.screen.placeabet.adapter.WagersAdapter
import app.screen.placeabet.adapter.WagersItemDecoration
import app.screen.placeabet.game.PlaceABetGameListAdapter
import app.screen.placeabet.lottery.LotteryAdapter
import app.screen.placeabet.lottery.LotteryItem
import app.screen.placeabet.lottery.RecyclerViewMargin
import app.screen.placeabet.lottery.SelectedLotteryAdapter
import app.screen.placeabet.state.NewWagerForm
import app.screen.placeabet.state.NumberPickingMode
import app.screen.placeabet.state.PlaceABetBalance
import app.screen.placeabet.state.PlaceABetViewState
import app.screen.placeabet.state.ReplayLastTicketViewState
import app.screen.profile.edit.ProfilePersonalInfoEditActivity
import app.screen.profile.validate.ValidatePhoneActivity
import app.screen.remittance.FillProfileDialogListener
import app.screen.remittance.VerifyPhoneDialog
import app.screen.remittance.VerifyPhoneDialogListener
import app.util.setBackgroundTint
import app.view.BetView
import app.view.pin.PinConfirmDialog
import com.belbetec.androidapp.databinding.ActivityPlaceABetBinding
import com.belbetec.base.R
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.DrawType
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.sound.BelbetecSoundManager
import com.belbetec.playerapp.base.util.scaleViewWithReverse
import com.belbetec.util.observeNonNull
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.fromHTML
import com.belbetec.common.api.errorMessage
import com.robinhood.ticker.TickerUtils
import java.math.BigDecimal
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.keno.R as KenoR
import com.belbetec.playerapp.R as AppR

/**
 * Implements the dialog listener interfaces so that dialogs shown through supportFragmentManager
 * can report back here: edited wagers, PIN confirmation or cancellation, dismissal of the
 * accepted-wagers dialog, and the verify-phone and fill-profile prompts.
 */
class PlaceABetActivity : BaseActivity(),
    GameWagerEditDialogFragment.OnWagerChangedListener,
    PinConfirmDialog.PinConfirmDialogListener,
    WagersAcceptedDialogListener,
    VerifyPhoneDialogListener, FillProfileDialogListener {

    /**
     * Resolved from the Koin scope when the activity is constructed; used only to play feedback
     * sounds on button taps and after a successful checkout.
     */
    private val soundManager: BelbetecSoundManager = getKoinScope().get()
    /**
     * Makes the shuffle-button bounce in onStart run once per activity instance instead of each
     * time the screen returns to the foreground; it is not saved in the bundle, so a recreated
     * activity plays it again.
     */
    private var shuffleButtonAnimationPlayed = false
    /**
     * Koin builds the view model with this activity passed through parametersOf.
     */
    private val viewModel: PlaceABetViewModel by viewModel { parametersOf(this) }
    /**
     * Lazy because the click lambda reads viewModel; a tapped lottery is forwarded to
     * onLotterySelected, and whether taps are allowed is switched later by the
     * userIsAbleToSelectLottery observer.
     */
    private val lotteriesAdapter by lazy {
        LotteryAdapter { lottery -> viewModel.onLotterySelected(lottery) }
    }
    /**
     * Lists the lotteries already chosen; it also receives the wagers sub-total and the processed
     * draws from their own observers.
     */
    private val selectedLotteriesAdapter = SelectedLotteryAdapter()
    /**
     * Inside apply, this is the adapter, so the activity qualifier is needed to reach the view
     * model that receives each row action.
     */
    private val wagersAdapter = WagersAdapter().apply {
        setOnAction { action -> this@PlaceABetActivity.viewModel.onWagerAction(action) }
    }

    /**
     * The first callback reports the tapped game type to the view model; the second smooth-scrolls
     * the games row to the position the adapter asks for.
     */
    private val adapterGames: PlaceABetGameListAdapter = PlaceABetGameListAdapter(
        { gameType -> viewModel.onGameSelected(gameType) },
        { position -> binding.rvGames.smoothScrollToPosition(position) }
    )

    private var showReplayLastTicket: Boolean = true


    /**
     * Assigned at the start of onCreate; every listener and observer reads it, so none may run
     * before inflation or an UninitializedPropertyAccessException follows.
     */
    private lateinit var binding: ActivityPlaceABetBinding

    /**
     * Moves back one step in the flow: from lottery selection back to number picking, and from the
     * PIN step back to lottery selection. Any other state, or a null current value, returns false
     * so the caller closes the screen.
     */
    private fun handleBack():Boolean {
        if (viewModel.screenState.value is PlaceABetViewState.SelectLottery) {
            viewModel.switchToPickingMode()
            return true
        }
        if (viewModel.screenState.value is PlaceABetViewState.AskPin) {
            viewModel.switchToSelectLottery()
            return true
        }
        return false
    }

    /**
     * Routes the toolbar up arrow through onBackPressed so it gets the same step-back handling as
     * the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When no step back applies, the activity finishes directly instead of calling the superclass.
     */
    override fun onBackPressed() {
        val handled = handleBack()
        if(!handled)
            finish()
    }

    /**
     * Picking-mode styling: white total text on a charcoal bottom bar, the single main button
     * visible with the proceed-to-checkout label, and the paper-sale button pair hidden.
     */
    private fun switchToPickingMode() {
        with(binding.textViewTotalLabel) {
            setTextColor(ContextCompat.getColor(this@PlaceABetActivity, R.color.white))
        }
        binding.textViewTotal.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.viewBottomData.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.charcoal_grey
            )
        )
        binding.buttonPlaceABet.visibility = View.VISIBLE
        binding.placeholderPaperSaleButtons.visibility = View.GONE
        binding.buttonPlaceABet.setText(AppR.string.button_proceed_to_checkout)
    }

    /**
     * Lottery-selection styling with dark text on a light bar. Both buttons are first reset to the
     * default layout, then a paper-sale flow swaps the single button for the app/print pair, while
     * other flows only relabel the single button as checkout.
     */
    private fun switchToSelectLotteryMode(isPaperSale: Boolean) {
        with(binding.textViewTotalLabel) {
            setTextColor(ContextCompat.getColor(this@PlaceABetActivity, R.color.charcoal_grey))
        }
        binding.textViewTotal.setTextColor(ContextCompat.getColor(this, R.color.charcoal_grey))
        binding.viewBottomData.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.very_light_pink
            )
        )
        binding.buttonPlaceABet.visibility = View.VISIBLE
        binding.placeholderPaperSaleButtons.visibility = View.GONE
        if (isPaperSale) {
            binding.buttonPlaceABet.visibility = View.GONE
            binding.placeholderPaperSaleButtons.visibility = View.VISIBLE
        } else {
            binding.buttonPlaceABet.setText(AppR.string.button_checkout)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceABetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title is cleared after the toolbar is set up, so the toolbar shows only the balance
        // views.
        initToolbarWithTitle(binding.toolbar.toolbar, AppR.string.activity_empty_title)
        supportActionBar?.title = null

        // Each paper-sale button sets the receipt format before calling validateAndProceed, so the
        // view model already has the chosen format when it validates; swapping the two calls would
        // proceed with the previous format.
        binding.buttonPlaceABetApp.setOnClickListener {
            viewModel.onReceiptTypeChanged(CreateReceiptsRequest.Format.ELECTRONIC)
            viewModel.validateAndProceed()
        }
        binding.buttonPlaceABetPrint.setOnClickListener {
            viewModel.onReceiptTypeChanged(CreateReceiptsRequest.Format.PRINTABLE)
            viewModel.validateAndProceed()
        }

        // Both balance tickers get the same font and size and a numeric character list, which lets
        // the ticker animate digit changes when onBalanceUpdated sets new text.
        binding.toolbar.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(this@PlaceABetActivity, R.font.roc_grotesk_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
            setCharacterLists(TickerUtils.provideNumberList())
        }
        binding.toolbar.textViewBalanceCash.apply {
            typeface = ResourcesCompat.getFont(this@PlaceABetActivity, R.font.roc_grotesk_bold)
            textSize = resources.getDimensionPixelSize(R.dimen.text_size_balance).toFloat()
            setCharacterLists(TickerUtils.provideNumberList())
        }

        // clearAnimation stops the onStart bounce if it is still running when the user taps the
        // toggle.
        binding.buttonShuffleToggle.setOnClickListener {
            it.clearAnimation()
            viewModel.toggleShuffleMode()
        }
        // The wagers list scrolls with its parent, since nested scrolling is off, and it has no
        // item animator, so each updateWagers call redraws rows without change animations.
        binding.wagers.rvWagers.layoutManager = LinearLayoutManager(binding.wagers.rvWagers.context)
        binding.wagers.rvWagers.adapter = wagersAdapter
        binding.wagers.rvWagers.addItemDecoration(
            WagersItemDecoration(
                binding.wagers.rvWagers.context,
                0
            )
        )
        binding.wagers.rvWagers.itemAnimator = null
        binding.wagers.rvWagers.isNestedScrollingEnabled = false


        // Every edit of the points field sends the raw text to the view model, which answers
        // through formValidation and newWagerForm.
        binding.editTextPoints.onTextChanged = { text -> viewModel.onPointsChanged(text) }

        // Chosen lotteries stack vertically, while available lotteries scroll horizontally with a
        // fixed margin between items.
        binding.rvSelectedLotteries.layoutManager =
                LinearLayoutManager(binding.rvSelectedLotteries.context)
        binding.rvSelectedLotteries.adapter = selectedLotteriesAdapter
        binding.rvLotteries.layoutManager =
                LinearLayoutManager(binding.rvLotteries.context, RecyclerView.HORIZONTAL, false)
        binding.rvLotteries.addItemDecoration(
            RecyclerViewMargin(
                binding.rvLotteries.resources.getDimensionPixelSize(
                    R.dimen.lottery_margin_between
                )
            )
        )
        binding.rvLotteries.adapter = lotteriesAdapter


        // The main button acts on the screen state at tap time. In PlacingABet it turns auto
        // maryaj off and moves to lottery selection, except that a paper-sale agent without an OTP
        // token gets the verify-phone dialog first. In SelectLottery it validates and proceeds. In
        // any other state the tap does nothing.
        binding.buttonPlaceABet.setOnClickListener {
            val screenStateValue = viewModel.screenState.value
            if (screenStateValue is PlaceABetViewState.PlacingABet) {
                soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
                viewModel.enableAutoMaryajMode(value = false)
                if (viewModel.isPaperSaleAgent()) {
                    // Accepting this dialog opens ValidatePhoneActivity through
                    // onVerifyPhoneDialogAccepted; dismissing it does nothing, so the screen stays
                    // in picking mode.
                    if (viewModel.sessionManager.session.otpAuthToken == null) {
                        val dialog = VerifyPhoneDialog()
                        dialog.show(supportFragmentManager, "VerifyPhoneDialog")
                    } else {
                        viewModel.switchToSelectLottery()
                    }
                } else {
                    viewModel.switchToSelectLottery()
                }
            } else if (screenStateValue is PlaceABetViewState.SelectLottery) {
                soundManager.playSound(BelbetecSoundManager.Sound.KenoButtonPlay)
                viewModel.validateAndProceed()
            }

        }

        // Asks the view model to rebuild the previous ticket; progress and the result arrive
        // through replayLastTicketViewState.
        binding.wagers.buttonReplayLastTicket.setOnClickListener {
            soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
            viewModel.replayLastTicket()
        }

        // Games are shown in a horizontal row with a centering layout manager, so scroll requests
        // from the adapter can bring the selected game into view.
        binding.rvGames.layoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvGames.adapter = adapterGames
        binding.rvGames.addItemDecoration(
            RecyclerViewMargin(
                binding.rvGames.resources.getDimensionPixelSize(AppR.dimen.padding_8),
            )
        )


        // Every subscription is tied to this activity's lifecycle, and observeNonNull passes only
        // non-null values, so each handler below can rely on its argument.
        observeNonNull(this, viewModel.availableGames) { games -> adapterGames.updateItems(games) }

        observeNonNull(this, viewModel.progressViewState, ::onProgressViewStateChanged)
        observeNonNull(this, viewModel.numberPickingMode, ::onPickingModeChanged)
        observeNonNull(this, viewModel.balance, ::onBalanceUpdated)
        observeNonNull(this, viewModel.screenState, ::onScreenStateChanged)
        observeNonNull(
            this,
            viewModel.replayLastTicketViewState,
            ::onReplayLastTicketViewStateChanged
        )
        observeNonNull(this, viewModel.lotteries, ::onLotteriesUpdated)
        observeNonNull(this, viewModel.preValidateCommand, ::onPreValidateCommand)
        observeNonNull(this, viewModel.selectedLotteries, ::onSelectedLotteriesChanged)
        observeNonNull(this, viewModel.editCommand, ::onEditCommand)
        observeNonNull(this, viewModel.formValidation, ::onFormValidation)
        observeNonNull(this, viewModel.newWagerForm, ::onNewWagerForm)
        observeNonNull(this, viewModel.wagers, ::onWagersUpdated)
        observeNonNull(this, viewModel.checkoutButtonEnabled, ::onCheckoutButtonStateChanged)
        observeNonNull(this, viewModel.wagersTotal, ::onWagersTotalUpdated)
        // Switches whether the lottery adapter accepts taps; selection itself is still decided by
        // the view model in onLotterySelected.
        observeNonNull(this, viewModel.userIsAbleToSelectLottery) { isAble ->
            lotteriesAdapter.setSelectable(isAble)
        }

        // The selected-lotteries adapter receives the processed draws so it can show them
        // alongside the chosen lotteries.
        observeNonNull(this, viewModel.processedDraws) { draws ->
            selectedLotteriesAdapter.updateProcessedDraws(draws)
        }

    }

    /**
     * The grand total goes to the animated total view, and the sub-total is handed to the
     * selected-lotteries adapter.
     */
    private fun onWagersTotalUpdated(totals: PlaceABetViewModel.WagersTotal) {
        updateTotalView(totals.total)
        selectedLotteriesAdapter.subTotal = totals.subTotal
    }

    /**
     * One flag enables or disables all three checkout buttons, whichever of them the current mode
     * shows.
     */
    private fun onCheckoutButtonStateChanged(state: Boolean) {
        binding.buttonPlaceABet.isEnabled = state
        binding.buttonPlaceABetApp.isEnabled = state
        binding.buttonPlaceABetPrint.isEnabled = state
    }

    /**
     * Applies a new wager form: it syncs the game selection and scrolls to it, fills the points
     * field, reuses or rebuilds the bet input, clears errors once both fields are filled, and
     * applies the lock. The points field shows its icon only for REGULAR draws that are not
     * TRIPLE.
     */
    private fun onNewWagerForm(form: NewWagerForm) {
        val currentGameType = form.bet.gameType
        viewModel.onGameSelected(currentGameType)

        this@PlaceABetActivity.adapterGames.selectGame(currentGameType)
        this@PlaceABetActivity.adapterGames.scrollTo(currentGameType)

        binding.editTextPoints.showDrawableIcon(form.bet.gameType.drawType == DrawType.REGULAR
                && form.bet.gameType != GameType.TRIPLE)
        binding.editTextPoints.setText(form.points.toString())
        // The block is posted to the main thread queue, so everything after it in this method,
        // including the cleared-form focus and the lock, runs before the bet input is rewired or
        // replaced.
        binding.betInput.post {
            val existingView = binding.betInput.getChildAt(0) as? BetView
            existingView?.let { betView ->
                if (shouldBetViewNotBeReplaced(betView, form)) {
                    // For REGULAR draws the IME action moves focus to the points field; for every
                    // other draw type it clicks the add-wager button directly.
                    if (form.bet.gameType.drawType == DrawType.REGULAR) {
                        betView.setOnIMEActionTriggered {
                            betView.clearFocus()
                            binding.editTextPoints.requestFocus()
                        }
                        betView.setNextFocusView(binding.editTextPoints)
                    } else {
                        betView.setOnIMEActionTriggered {
                            betView.clearFocus()
                            binding.buttonAddWager.performClick()
                        }
                    }

                    betView.updateValues(form.bet)
                    return@post
                }
            }
            // After createBetView, the child at index 0 is taken as the new bet view and wired up:
            // value changes go to onBetChanged, IME handling follows the same draw-type rule, its
            // values are filled and it takes focus.
            createBetView(binding.betInput, form)
            (binding.betInput.getChildAt(0) as? BetView)?.apply betView@{
                setOnValueChanged { bet -> viewModel.onBetChanged(bet) }
                if (form.bet.gameType.drawType == DrawType.REGULAR) {
                    setOnIMEActionTriggered {
                        this@betView.clearFocus()
                        binding.editTextPoints.requestFocus()
                    }
                    setNextFocusView(binding.editTextPoints)
                } else {
                    setOnIMEActionTriggered {
                        this@betView.clearFocus()
                        binding.buttonAddWager.performClick()
                    }
                }


                updateValues(form.bet)
                focus()
            }
            // The form error is hidden only on this rebuild path, because the reuse path returns
            // from the block earlier.
            binding.textViewFormError.visibility = View.GONE
        }
        // cleared works as a one-time signal: it is reset here so the refocus happens once for
        // that form object, even if the same value is observed again.
        if (form.cleared) {
            form.cleared = false
            val view = binding.betInput.getChildAt(0) as? BetView
            view?.focus()
        }
        // With both points and a bet present, any earlier error on either field and the shared
        // error text are cleared.
        if (form.points.value.isNotEmpty() && !form.bet.isEmpty()) {
            binding.editTextPoints.error = null
            binding.textViewFormError.visibility = View.GONE
            val betView = (binding.betInput.getChildAt(0) as? BetView)
            betView?.clearError()
        }

        // The IME action on the points field adds the wager, so a player can type the numbers and
        // the points and submit from the keyboard.
        binding.editTextPoints.setOnIMEActionPressed { binding.buttonAddWager.performClick() }

        // A locked form blocks switching games and editing points.
        adapterGames.setLocked(form.locked)
        binding.editTextPoints.isReadonly = form.locked
    }

    /**
     * Maps each validation result to field errors and the shared error text. For InvalidPoints,
     * min 10 and max 5 (min not below max) shows the no-points-left message, while min 1 and max
     * 100 shows the limits message with both values floored as money.
     */
    private fun onFormValidation(validation: PlaceABetFormValidation.FormValidation) {
        if (validation is PlaceABetFormValidation.FormValidation.Valid) {
            binding.editTextPoints.error = null
            binding.textViewFormError.visibility = View.GONE
            val betView = (binding.betInput.getChildAt(0) as? BetView)
            betView?.clearError()
        } else if (validation is PlaceABetFormValidation.FormValidation.InvalidPoints) {
            if (validation.min >= validation.max) {
                binding.editTextPoints.error = ""
                binding.textViewFormError.visibility = View.VISIBLE
                binding.textViewFormError.text = getString(AppR.string.erro_no_available_points_left)
            } else {
                binding.editTextPoints.error = ""
                binding.textViewFormError.visibility = View.VISIBLE
                binding.textViewFormError.text =
                    getString(AppR.string.error_points_limits, validation.min.toMoneyFlooredFormat(), validation.max.toMoneyFlooredFormat())
            }
        } else if (validation is PlaceABetFormValidation.FormValidation.FieldsAreRequired) {
            // FieldsAreRequired marks the bet view, the points field, or both, picks the matching
            // message, and then always makes the error text visible.
            if (validation.betIsRequired && validation.pointsIsRequired) {
                (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                binding.editTextPoints.error = ""
                binding.textViewFormError.text =
                    getString(AppR.string.error_you_should_enter_number_and_points)
            } else if (validation.betIsRequired) {
                (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                binding.textViewFormError.text =
                    getString(AppR.string.error_you_should_enter_number)
            } else if (validation.pointsIsRequired) {
                binding.editTextPoints.error = ""
                binding.textViewFormError.text =
                    getString(AppR.string.error_you_should_enter_points)
            }
            binding.textViewFormError.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the wager edit dialog once per command; the edited result comes back through
     * onWagerChanged.
     */
    private fun onEditCommand(command: PlaceABetViewModel.EditCommand) {
        if (command.executed) return
        GameWagerEditDialogFragment.show(
            supportFragmentManager,
            null,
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
     * Shows the review-wagers toast once per command object, even if LiveData delivers the same
     * command again, for example after rotation.
     */
    private fun onPreValidateCommand(command: PlaceABetViewModel.PreValidateCommand) {
        if (command.executed) return
        Toast.makeText(this, getString(AppR.string.error_please_review_wagers), Toast.LENGTH_LONG)
            .show()
        command.executed = true
    }

    private fun onLotteriesUpdated(lotteries: List<LotteryItem>) {
        lotteriesAdapter.updateItems(lotteries)
    }

    /**
     * Replay progress uses the modal dialog. A finished lookup with nothing found shows a toast,
     * and a failure shows the error's localized message.
     */
    private fun onReplayLastTicketViewStateChanged(state: ReplayLastTicketViewState) {
        when (state) {
            ReplayLastTicketViewState.InProgress ->
                showModalProgressDialog()
            is ReplayLastTicketViewState.Loaded -> {
                hideModalProgressDialog()
                showReplayLastTicket = state.found
                if (!state.found) {
                    Toast.makeText(
                        this,
                        getString(AppR.string.you_do_not_have_any_previous_game),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            is ReplayLastTicketViewState.Failed -> {
                hideModalProgressDialog()
                Toast.makeText(this, state.error.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Both balances are formatted floored as money; when the balance is not available, both ticker
     * texts are blanked.
     */
    private fun onBalanceUpdated(balance: PlaceABetBalance) {
        Log.d("BALANCE", "$balance")
        when (balance) {
            is PlaceABetBalance.Available -> {
                binding.toolbar.textViewBalanceCash.text = balance.cash.toMoneyFlooredFormat()
                binding.toolbar.textViewBalancePoints.text = balance.points.toMoneyFlooredFormat()
            }
            PlaceABetBalance.NonAvailable -> {
                binding.toolbar.textViewBalanceCash.text = ""
                binding.toolbar.textViewBalancePoints.text = ""
            }
        }
    }

    /**
     * Reconfigures the controls for the number-picking mode. Each branch sets a new add-wager
     * click listener that replaces the previous one, so exactly one add action is active: regular
     * add with refocus, shuffle add, or auto maryaj add. Tint and toggle state show the mode to
     * the user.
     */
    private fun onPickingModeChanged(pickingMode: NumberPickingMode) {
        if (pickingMode == NumberPickingMode.Regular) {
            Log.d(TAG, "NORMAL MODE")
            binding.buttonClearShuffleMode.visibility = View.GONE
            binding.buttonShuffleToggle.isEnabled = true
            binding.buttonShuffleToggle.setBackgroundResource(R.drawable.button_circle_background_unchecked)
            binding.buttonAddWager.setBackgroundTint(
                KenoR.color.colorAccent,
                R.drawable.button_square_background
            )
            binding.buttonAddWager.setOnClickListener {
                soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
                viewModel.onAddNewWagerPressed(triggeredByMarjBetPlacement = false)
                val view = binding.betInput.getChildAt(0) as? BetView
                view?.focus()
            }
            val view = binding.betInput.getChildAt(0) as? BetView
            view?.setAutoMaryajMode(false)
        } else if (pickingMode is NumberPickingMode.QuickPick) {
            Log.d(TAG, "SHUFFLE MODE")
            binding.buttonClearShuffleMode.visibility = View.VISIBLE
            binding.buttonShuffleToggle.isEnabled = true
            binding.buttonShuffleToggle.setBackgroundResource(R.drawable.button_circle_background_checked)
            binding.buttonAddWager.setBackgroundTint(
                R.color.cool_green,
                R.drawable.button_square_background
            )
            binding.buttonAddWager.setOnClickListener {
                soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
                viewModel.onAddNewWagerPressedInShuffleMode()
            }
            // In shuffle mode the clear button turns shuffle off and returns focus to the bet
            // input.
            binding.buttonClearShuffleMode.setOnClickListener {
                viewModel.turnOffShuffleMode()
                val view = binding.betInput.getChildAt(0) as? BetView
                view?.focus()
            }
            val view = binding.betInput.getChildAt(0) as? BetView
            view?.apply {
                setAutoMaryajMode(false)
                playAppearsAnimation()
            }
        } else if (pickingMode == NumberPickingMode.NoMoreCombinations) {
            Toast.makeText(this, getString(AppR.string.no_more_available_combinations), Toast.LENGTH_LONG).show()
            viewModel.switchToRegularNumberPickingMode()
        } else if (pickingMode == NumberPickingMode.AutoMaryaj) {
            // Auto maryaj disables the shuffle toggle, puts the bet view into auto maryaj mode and
            // moves focus to the points field.
            Log.d(TAG, "AUTO MARYAJ MODE")
            binding.buttonClearShuffleMode.visibility = View.VISIBLE
            binding.buttonClearShuffleMode.setOnClickListener { }
            binding.buttonShuffleToggle.setBackgroundResource(R.drawable.button_circle_background_unchecked)
            binding.buttonShuffleToggle.isEnabled = false
            binding.buttonAddWager.setBackgroundTint(
                KenoR.color.warm_pink,
                R.drawable.button_square_background
            )
            binding.buttonAddWager.setOnClickListener {
                soundManager.playSound(BelbetecSoundManager.Sound.KenoNotification)
                viewModel.onAddNewWagerPressedInAutoMayajMode()
            }

            val view = binding.betInput.getChildAt(0) as? BetView
            view?.setAutoMaryajMode(true)
            binding.editTextPoints.requestFocus()
        }
    }

    /**
     * Shows or hides the shared modal progress dialog; any other progress value leaves it
     * unchanged.
     */
    private fun onProgressViewStateChanged(state: PlaceABetViewModel.ProgressViewState) {
        if (state == PlaceABetViewModel.ProgressViewState.ShowProgress) {
            showModalProgressDialog()
        } else if (state == PlaceABetViewModel.ProgressViewState.HideProgress) {
            hideModalProgressDialog()
        }
    }

    /**
     * Applies a screen state. Every state that shows content first hides the progress dialog, then
     * sets the visibility of the bets list, no-money container, form, state message, lottery list
     * and top-up button for that state.
     */
    private fun onScreenStateChanged(state: PlaceABetViewState) {
        when (state) {
            is PlaceABetViewState.PlacingABet -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.formPlaceABet.visibility = View.VISIBLE
                binding.textViewPlaceABetState.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE
            }
            is PlaceABetViewState.SelectLottery -> {
                hideModalProgressDialog()
                switchToSelectLotteryMode(state.isPaperSale)
                binding.formPlaceABet.visibility = View.GONE
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.GONE
                binding.rvLotteries.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
            }
            is PlaceABetViewState.InProgress -> showModalProgressDialog()
            is PlaceABetViewState.Failed -> {
                hideModalProgressDialog()
                Toast.makeText(this, state.error.errorMessage(), Toast.LENGTH_LONG).show()
                // After the error toast, the screen goes back to lottery selection so the user can
                // try again.
                viewModel.switchToSelectLottery()
            }
            is PlaceABetViewState.AskPin -> {
                // The executed flag stops the PIN dialog from opening twice for the same state.
                // The balance and the wager total travel in the dialog bundle, and DIALOG_PIN tags
                // the dialog so the PIN callbacks below can tell it apart.
                if (state.executed) return
                val balance = state.balance
                val wagerTotal = state.wagerTotal
                PinConfirmDialog.showDialog(
                    supportFragmentManager,
                    null,
                    KenoR.drawable.ic_arrow_back_white_24dp,
                    AppR.string.dialog_title_confirm_wager,
                    DIALOG_PIN,
                    Bundle().apply {
                        putSerializable("arg_wager_total", wagerTotal)
                        putSerializable("arg_balance", balance)
                    }
                )
                state.executed = true
            }
            is PlaceABetViewState.NotEnoughPoints -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.GONE
                binding.noMoneyContainer.visibility = View.VISIBLE
                binding.formPlaceABet.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
                binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_no_points, 0, 0
                )
                binding.textViewPlaceABetState.text =
                    fromHTML(getString(AppR.string.error_refill))
                binding.buttonGoToTopUp.visibility = View.VISIBLE
                binding.buttonGoToTopUp.setOnClickListener {
                    val intent = Intent()
                    val result = PlaceABetResult.NavigateToTopUp
                    intent.putExtra("result", result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // replace keeps a single NoMoneyFragment in the container even when this state is
                // applied repeatedly.
                val text = supportFragmentManager.beginTransaction()
                text.replace(AppR.id.noMoneyContainer, NoMoneyFragment.newInstance())
                text.commit()
            }
            is PlaceABetViewState.InvalidCombinations -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.rvLotteries.visibility = View.VISIBLE
                binding.buttonGoToTopUp.visibility = View.GONE
                val wagersHolder = viewModel.wagers.value
                if (wagersHolder?.isValid == true) {
                    binding.formPlaceABet.visibility = View.GONE
                    binding.textViewPlaceABetState.visibility = View.GONE
                } else {
                    binding.formPlaceABet.visibility = View.GONE
                    binding.textViewPlaceABetState.visibility = View.VISIBLE
                    binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_reject_wager, 0, 0
                    )
                    binding.textViewPlaceABetState.text =
                        getString(AppR.string.error_invalid_combination)
                }
            }
            is PlaceABetViewState.WrongGameTime -> {
                hideModalProgressDialog()
                switchToPickingMode()
                binding.betsContainer.visibility = View.VISIBLE
                binding.noMoneyContainer.visibility = View.GONE
                binding.formPlaceABet.visibility = View.GONE
                binding.textViewPlaceABetState.visibility = View.VISIBLE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE
                binding.textViewPlaceABetState.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_no_time, 0, 0
                )
                binding.textViewPlaceABetState.text =
                    getString(AppR.string.error_next_draw)
            }
            is PlaceABetViewState.SucceedCheckout -> {
                hideModalProgressDialog()
                binding.betsContainer.visibility = View.GONE
                binding.noMoneyContainer.visibility = View.GONE
                binding.rvLotteries.visibility = View.GONE
                binding.buttonGoToTopUp.visibility = View.GONE


                val soundName = BelbetecSoundManager.Sound.KenoWonNonJackpot
                soundManager.playSound(soundName)

                if (viewModel.isPaperSaleAgent()) {
                    WagersAcceptedPaperSaleDialog.show(
                        supportFragmentManager,
                        state.receiptType,
                        ArrayList(state.checkoutInfos),
                        state.receipt,
                        true,
                        state.draws
                    )
                } else {
                    WagersAcceptedDialog.show(
                        supportFragmentManager,
                        DrawType.REGULAR
                    )
                }

                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Plays the shuffle-button bounce once per instance, guarded by shuffleButtonAnimationPlayed,
     * with a linear interpolator.
     */
    override fun onStart() {
        super.onStart()
        if (!shuffleButtonAnimationPlayed) {
            val anim = AnimationUtils.loadAnimation(this, R.anim.scale_bounce)
            anim.interpolator = LinearInterpolator()
            binding.buttonShuffleToggle.startAnimation(anim)
            shuffleButtonAnimationPlayed = true
        }
    }

    /**
     * The empty label follows isVisible, but the replay button appears only when the list is empty
     * and at least one draw config is REGULAR.
     */
    private fun changeEmptyViewVisibility(isVisible: Boolean) {
        val regularDrawExists = viewModel.drawConfigResponses.any { it.drawType == DrawType.REGULAR }

        binding.wagers.textViewEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.wagers.buttonReplayLastTicket.visibility =
            if (isVisible && regularDrawExists) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the picking mode in line with the holder's auto maryaj flag in both directions, and
     * acts only on a mismatch. For example, a holder with autoMaryaj true while the mode is
     * Regular enables auto maryaj, while a holder that already matches changes nothing.
     */
    private fun onWagersUpdated(wagersHolder: WagersHolder) {
        if (wagersHolder.autoMaryaj && viewModel.numberPickingMode.value != NumberPickingMode.AutoMaryaj) {
            viewModel.enableAutoMaryajMode(value = true)
        } else if (wagersHolder.autoMaryaj.not()
            && viewModel.numberPickingMode.value == NumberPickingMode.AutoMaryaj
        ) {
            viewModel.enableAutoMaryajMode(value = false)
        }
        changeEmptyViewVisibility(wagersHolder.wagers.isEmpty())
        wagersAdapter.updateWagers(wagersHolder.wagers)
    }

    /**
     * Reads the old text before writing the new one and plays a 300 ms scale pulse from 1 to 0.8
     * and back only when the two differ. The argument is the grand total that onWagersTotalUpdated
     * passes in.
     */
    private fun updateTotalView(subTotal: BigDecimal) {
        binding.textViewTotal.text.also { previousValue ->
            val newValue = subTotal.toMoneyFlooredFormat()
            binding.textViewTotal.text = newValue
            if (previousValue != newValue) {
                scaleViewWithReverse(
                    binding.textViewTotal,
                    1f,
                    0.8f,
                    300L
                )
            }
        }
    }

    /**
     * Result of the wager edit dialog opened by onEditCommand.
     */
    override fun onWagerChanged(wager: Wager) {
        viewModel.onWagerEdited(wager)
    }

    /**
     * Closing the accepted-wagers dialog clears the wagers in the view model and then closes the
     * screen.
     */
    override fun onWagersAcceptedDialogDismissed() {
        viewModel.clearWagers()
        this.finish()
    }

    /**
     * Cancelling the PIN is reported to the view model whatever the tag.
     */
    override fun onPinConfirmationCancelled(tag: String?) {
        viewModel.onPinConfirmationHasCancelled()
    }

    /**
     * Only the wager-confirmation dialog, matched by tag, triggers pinConfirmed.
     */
    override fun onPinConfirmed(tag: String?, arguments: Bundle) {
        if (tag == DIALOG_PIN) {
            viewModel.pinConfirmed()
        }
    }

    /**
     * Gives the PIN dialog its info fragment. For DIALOG_PIN the fragment receives the bundle
     * passed here; for any other tag, null means no info fragment.
     */
    override fun onPinDialogInfoFragmentRequested(tag: String?, arguments: Bundle): Fragment? {
        if (tag == DIALOG_PIN) {
            val fragment = PinDialogConfirmWagerFragment()
            fragment.arguments = arguments
            return fragment
        }
        return null
    }


    companion object {
        private const val TAG = "PlaceABetActivity"
        /**
         * Tag shared by showDialog and the PIN callbacks; a dialog shown with any other tag is not
         * acted on.
         */
        private const val DIALOG_PIN = "pin_confirm"
    }

    /**
     * Accepting the fill-profile prompt opens the profile edit screen without closing this one.
     */
    override fun onFillProfileDialogAccepted() {
        startActivity(ProfilePersonalInfoEditActivity.newIntent(this))
    }

    /**
     * Opens phone validation; this screen stays open underneath.
     */
    override fun onVerifyPhoneDialogAccepted() {
        startActivity(ValidatePhoneActivity.newIntent(this))
    }

    /**
     * Dismissing the fill-profile prompt leaves the screen unchanged.
     */
    override fun onFillProfileDialogDismissed() {
        //do nothing
    }

    /**
     * Dismissing the phone prompt leaves the screen in picking mode.
     */
    override fun onVerifyPhoneDialogDismissed() {
        //do nothing
    }

}
