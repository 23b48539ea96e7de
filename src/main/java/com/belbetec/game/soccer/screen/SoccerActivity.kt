/*
 * Hosts the soccer betting screens: a navigation host plus a bottom-sheet cart that slides over
 * them. onCreate connects observable state from SoccerViewModel (sound, balance) and
 * SoccerCartViewModel (wager, cart type, checkout state, bet count, cart icon, sum, first-bet
 * event) to the views, and sets click handlers that open or close the cart or navigate. The
 * sheet's expanded and collapsed states drive the cart view model through cartBottomSheetListener
 * and closeCart, and onSlide cross-fades the wager stepper with the clear and balance controls.
 * Listeners added in onStart are removed in onStop, and the Koin scope "SOCCER_SCOPE" opened in
 * onCreate is closed in onDestroy.
 */
package com.belbetec.game.soccer.screen

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.common.util.isSmallScreen
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SoccerMyBetsLauncher
import com.belbetec.game.soccer.data.manager.cart.CartAmount
import com.belbetec.game.soccer.databinding.ActivitySoccerBinding
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.util.NumberUtils
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.robinhood.ticker.TickerUtils
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SoccerActivity : BaseActivity(), IPlayerAppGameActivity, SoccerActivityActionListener, SoccerCartContainer,
    FirstBetNotifier {

    private lateinit var binding: ActivitySoccerBinding

    private lateinit var navController: NavController

    private val viewModel: SoccerViewModel by viewModel()
    /**
     * The parameters lambda runs when the cart view model is first created, reading back the
     * Serializable request stored by newIntent. On API 33 and above it uses the typed
     * getSerializableExtra overload, and below that a safe cast. Only a NormalFlow request carries
     * a cart type; any other request, or a missing extra, falls back to SoccerCartType.default.
     */
    private val viewModelCart: SoccerCartViewModel by viewModel(parameters = {
        val intentData = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(ARG_REQUEST, SoccerActivityIntent::class.java)
        } else {
            intent?.getSerializableExtra(ARG_REQUEST) as? SoccerActivityIntent
        }
        val cartType = if (intentData is SoccerActivityIntent.NormalFlow) {
            intentData.cartType
        } else {
            SoccerCartType.default
        }

        parametersOf(cartType)
    })

    private val soccerKeyboardListener: KeyboardListener by inject()

    private val soccerMyBetsLauncher: SoccerMyBetsLauncher by inject()

    /**
     * Tells IPlayerAppGameActivity that this activity serves the Sports game alone.
     */
    override val games: List<PlayerAppGame> = listOf(
        PlayerAppGame.Sports
    )

    companion object {
        private const val ARG_REQUEST = "arg_request"

        private const val NEW_BET_ANIMATION_DURATION = 1000L

        // Callers should build the intent here so the request sits under ARG_REQUEST, where the
        // cart view model's parameters lambda looks for it.
        fun newIntent(context: Context, request: SoccerActivityIntent): Intent {
            return Intent(context, SoccerActivity::class.java).apply {
                putExtra(ARG_REQUEST, request)
            }
        }
    }

    /**
     * Reloads every fixture whenever the home destination becomes current, including when it is
     * returned to by a pop. NavController also reports the current destination as soon as a
     * listener is added, so each onStart with home showing triggers a reload too.
     */
    private val navigationListener = NavController.OnDestinationChangedListener { controller, destination, bundle ->
        when (destination.id) {
            R.id.fragmentHome -> {
                viewModel.reloadAllFixtures()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getOrCreateScope reuses an open scope of this id instead of making a duplicate.
        // onDestroy closes it, so a recreated activity opens a fresh one here.
        getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE"))

        binding = ActivitySoccerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observe(viewModel.soundManager.muted) { mute ->
            binding.buttonMute.setImageResource(
                if (mute) {
                    com.belbetec.design.R.drawable.ic_baseline_music_off_24
                } else {
                    com.belbetec.design.R.drawable.ic_baseline_music_note_24
                }
            )
        }

        binding.buttonMute.setOnClickListener {
            viewModel.mute()
        }

        // Reports the IME's bottom inset to the shared KeyboardListener, or 0 while the keyboard
        // is hidden. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { view, windowInsets ->
            val keyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            val keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            soccerKeyboardListener.updateKeyboardStatus(if (!keyboardVisible) 0 else keyboardHeight)
            windowInsets
        }

        binding.textViewBalancePoints.typeface =
            ResourcesCompat.getFont(this, com.belbetec.design.R.font.roc_grotesk_bold)
        binding.textViewBalancePoints.setTextSize(
            resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat()
        )
        // Restricts the ticker to digit characters, so balance changes animate digit by digit.
        binding.textViewBalancePoints.setCharacterLists(TickerUtils.provideNumberList())
        binding.bottomSheetBets.stepperWagers.setBadgeViewId(
            com.belbetec.playerapp.base.R.layout.view_keno_stepper_badge_points
        )
        // The stepper only requests a change. The value it shows is set solely by the defaultWager
        // observer below, so the view model has the final say.
        binding.bottomSheetBets.stepperWagers.setOnStepperValueChangeRequested {
            viewModelCart.onWagerChanged(it)
        }

        // Small screens show the wager formatted by NumberUtils.numberInKilos; others show it raw.
        observe(viewModelCart.wagerManager.defaultWager) {
            val smallScreen = isSmallScreen(this)
            if (smallScreen) {
                binding.bottomSheetBets.stepperWagers.setSelectedValue(
                    NumberUtils.numberInKilos(it)
                )
            } else {
                binding.bottomSheetBets.stepperWagers.setSelectedValue(it.toString())
            }
        }

        // Posted so that it runs after layout, when textViewReceipts has a real width. It starts
        // the clear, divider and balance controls one width off to the side and fully transparent.
        // This matches onSlide at offset 0, where translation is (0 - 0.2) / (0 - 0.2) = 1 and the
        // receipt alpha is 0.
        binding.bottomSheetBets.root.post {
            val width = binding.bottomSheetBets.textViewReceipts.width.toFloat()
            binding.bottomSheetBets.textViewClear.translationX = width
            binding.bottomSheetBets.buttonRightDivider.translationX = width
            binding.bottomSheetBets.textViewBalance.translationX = width
            binding.bottomSheetBets.textViewBalanceLabel.translationX = width

            binding.bottomSheetBets.textViewClear.alpha = 0f
            binding.bottomSheetBets.buttonRightDivider.alpha = 0f
            binding.bottomSheetBets.textViewBalance.alpha = 0f
            binding.bottomSheetBets.textViewBalanceLabel.alpha = 0f
        }

        observe(viewModel.balance) {
            onBalanceUpdated(it)
        }

        observe(viewModelCart.buttonClearState) { isEnabled ->
            binding.bottomSheetBets.textViewClear.isEnabled = isEnabled
        }

        observe(viewModelCart.buttonReceiptState) { isEnabled ->
            binding.bottomSheetBets.textViewReceipts.isEnabled = isEnabled
        }

        // Picks the total label for the three known cart types. Any other value leaves the current
        // label in place.
        observe(viewModelCart.cartType) { cartType ->
            when (cartType) {
                SoccerCartType.Solo -> {
                    binding.bottomSheetBets.textViewBetSumLabel.setText(R.string.title_soccer_cart_solo_total)
                }

                SoccerCartType.Booster -> {
                    binding.bottomSheetBets.textViewBetSumLabel.setText(R.string.title_soccer_cart_booster_total)
                }

                SoccerCartType.Combo -> {
                    binding.bottomSheetBets.textViewBetSumLabel.setText(R.string.title_soccer_cart_combo_total)
                }

                else -> {}
            }
        }

        // While bets wait for confirmation, the cart is forced open, its toggle is disabled and
        // dragging is locked so the user can't collapse it. Every other checkout state restores
        // both.
        observe(viewModelCart.checkoutViewState) { checkoutViewState ->
            if (checkoutViewState == SoccerCheckoutViewState.WaitingForBetsBeingConfirmed) {
                openCart()
                binding.bottomSheetBets.textViewOddsAmount.isEnabled = false
                BottomSheetBehavior.from(binding.bottomSheetBets.root).isDraggable = false
            } else {
                binding.bottomSheetBets.textViewOddsAmount.isEnabled = true
                BottomSheetBehavior.from(binding.bottomSheetBets.root).isDraggable = true
            }
        }

        // The count badge shows only for positive counts and is hidden at zero.
        observe(viewModelCart.numberOfBets) { numberOfBets ->
            if (numberOfBets > 0) {
                binding.bottomSheetBets.textViewOddsNumber.text = numberOfBets.toString()
                binding.bottomSheetBets.textViewOddsNumber.isVisible = true
            } else {
                binding.bottomSheetBets.textViewOddsNumber.isVisible = false
            }
        }

        // Each branch sets the attention view, cart icon, tint and amount background together, so
        // each state fully replaces the previous look. Bets is matched by type and the others by
        // equality. Bets and NoBets look the same, AllAccepted shows a white check on green, and
        // Attention swaps the cart icon for the attention view. Any other value leaves the views
        // unchanged.
        observe(viewModelCart.cartIconState) { cartIconState ->
            if (cartIconState == CartAmount.Attention) {
                binding.bottomSheetBets.attention.isVisible = true
                binding.bottomSheetBets.imageViewCart.isVisible = false
                binding.bottomSheetBets.textViewOddsAmount.text = ""
                binding.bottomSheetBets.textViewOddsAmount.setBackgroundResource(R.drawable.background_soccer_bets_amount_yellow)
            } else if (cartIconState is CartAmount.Bets) {
                binding.bottomSheetBets.attention.isVisible = false
                binding.bottomSheetBets.imageViewCart.isVisible = true
                binding.bottomSheetBets.textViewOddsAmount.text = ""
                binding.bottomSheetBets.textViewOddsAmount.setBackgroundResource(R.drawable.background_soccer_bets_amount_yellow)
                binding.bottomSheetBets.imageViewCart.setImageResource(R.drawable.ic_baseline_shopping_cart_24)
                binding.bottomSheetBets.imageViewCart.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.soccer_grey_dark)
                )
            } else if (cartIconState == CartAmount.AllAccepted) {
                binding.bottomSheetBets.attention.isVisible = false
                binding.bottomSheetBets.imageViewCart.isVisible = true
                binding.bottomSheetBets.textViewOddsAmount.text = ""
                binding.bottomSheetBets.textViewOddsAmount.setBackgroundResource(R.drawable.background_soccer_bets_amount_green)
                binding.bottomSheetBets.imageViewCart.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_check_white_24dp)
                binding.bottomSheetBets.imageViewCart.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, com.belbetec.common.R.color.white)
                )
            } else if (cartIconState == CartAmount.NoBets) {
                binding.bottomSheetBets.attention.isVisible = false
                binding.bottomSheetBets.imageViewCart.isVisible = true
                binding.bottomSheetBets.textViewOddsAmount.text = ""
                binding.bottomSheetBets.textViewOddsAmount.setBackgroundResource(R.drawable.background_soccer_bets_amount_yellow)
                binding.bottomSheetBets.imageViewCart.setImageResource(R.drawable.ic_baseline_shopping_cart_24)
                binding.bottomSheetBets.imageViewCart.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this, R.color.soccer_grey_dark)
                )
            }
        }

        observe(viewModelCart.cartSum) { cartSum ->
            binding.bottomSheetBets.textViewBetSum.text = cartSum
        }

        // The consumed flag is set before notifying, so the same event delivered again to an
        // observer does not replay the peek animation.
        observe(viewModelCart.betsCartDataSource.firstBetAdded) { firstBet ->
            if (firstBet != null && !firstBet.consumed) {
                firstBet.consumed = true
                notifyFirstBetAdded()
            }
        }

        // navController has to be assigned here because onStart registers navigationListener on
        // it.
        navController = findNavController(R.id.activity_soccer_nav_host_fragment)

        binding.buttonHome.setOnClickListener {
            performBackNavigation()
        }

        // Any state other than expanded, including dragging or settling, opens the cart. Only a
        // fully expanded sheet is closed.
        binding.bottomSheetBets.textViewOddsAmount.setOnClickListener {
            val behavior = BottomSheetBehavior.from(binding.bottomSheetBets.root)
            if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                openCart()
            } else {
                closeCart()
            }
        }

        binding.bottomSheetBets.textViewClear.setOnClickListener { viewModelCart.onClearButtonClicked() }

        // Opens the My Bets screen that matches the current cart type. A null or other type does
        // nothing.
        binding.bottomSheetBets.textViewReceipts.setOnClickListener {
            when (viewModelCart.cartType.value) {
                SoccerCartType.Solo -> {
                    soccerMyBetsLauncher.openSoccerSoloMyBets(this)
                }

                SoccerCartType.Combo -> {
                    soccerMyBetsLauncher.openSoccerComboMyBets(this)
                }

                SoccerCartType.Booster -> {
                    soccerMyBetsLauncher.openSoccerBoosterMyBets(this)
                }

                else -> {}
            }
        }

        // Runs after every observer and listener above is in place.
        viewModelCart.restoreState()
    }

    /**
     * The sheet shows points plus cash and the header ticker shows total. For example, points 10
     * and cash 5 put toMoneyFlooredFormat(15) in the sheet. NoBalance blanks the sheet value and
     * shows "0" in the header. Any other state leaves both texts as they were.
     */
    private fun onBalanceUpdated(balanceState: BalanceState) {
        when (balanceState) {
            is BalanceState.Balance -> {
                binding.bottomSheetBets.textViewBalance.text = toMoneyFlooredFormat(
                    balanceState.points.add(balanceState.cash)
                )

                binding.textViewBalancePoints.text = toMoneyFlooredFormat(
                    balanceState.total
                )
            }

            is BalanceState.NoBalance -> {
                binding.bottomSheetBets.textViewBalance.text = ""
                binding.textViewBalancePoints.text = "0"
            }

            else -> {}
        }
    }

    /**
     * Expanding fires cartBottomSheetListener's STATE_EXPANDED branch, which starts booster
     * editing if needed.
     */
    override fun openCart() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetBets.root)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This calls the same cleanup as the STATE_COLLAPSED callback directly, so it also runs when
     * the sheet is already collapsed and no state change is reported.
     */
    override fun closeCart() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetBets.root)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        viewModelCart.clearProcessedBets()
        viewModelCart.switchToBoosterPickingNumbersIfNeeded()
    }

    /**
     * Back has three steps in order. An expanded cart is collapsed first. Otherwise the navigation
     * stack is popped. When there is nothing left to pop, a modal progress dialog stays up until
     * the balance reload's callback runs, and only then is the activity finished.
     */
    private fun performBackNavigation() {
        val behavior = BottomSheetBehavior.from(binding.bottomSheetBets.root)
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            closeCart()
            return
        }

        val navController = findNavController(R.id.activity_soccer_nav_host_fragment)
        if (!navController.popBackStack()) {
            showModalProgressDialog()
            viewModel.reloadBalance {
                hideModalProgressDialog()
                finish()
            }
        }
    }

    /**
     * Registered here and unregistered in onStop, so navigation and sheet events reach this
     * activity only while it is started.
     */
    override fun onStart() {
        super.onStart()
        navController.addOnDestinationChangedListener(navigationListener)
        BottomSheetBehavior.from(binding.bottomSheetBets.root).addBottomSheetCallback(cartBottomSheetListener)
    }

    override fun onStop() {
        navController.removeOnDestinationChangedListener(navigationListener)
        BottomSheetBehavior.from(binding.bottomSheetBets.root).removeBottomSheetCallback(cartBottomSheetListener)
        super.onStop()
    }

    /**
     * Asks the SoccerCartBackListener fragments held directly by the activity's fragment manager.
     * any stops at the first one that returns true, and that one consumes the press.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments.filterIsInstance<SoccerCartBackListener>()
        if (fragments.any { it.onBackPressed() }) {
            return
        }
        performBackNavigation()
    }

    /**
     * Maps value linearly so that min gives 0 and max gives 1, with no clamping. With min greater
     * than max the scale is reversed, so normalize(0, 0.2, 0) is 1 and normalize(0.2, 0.2, 0) is
     * 0.
     */
    fun normalize(value: Float, min: Float, max: Float): Float {
        return (value - min) / (max - min)
    }

    /**
     * Returns RESULT_OK to the caller, with NavigateToTopUp under the "result" extra, and closes
     * this screen.
     */
    override fun navigateToTopUp() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("result", SoccerActivityResult.NavigateToTopUp)
        })
        finish()
    }

    private val cartBottomSheetListener = object : BottomSheetBehavior.BottomSheetCallback() {

        // Dragging, hidden and settling states are accepted without any action.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModelCart.startBoosterEditingIfNeeded()
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    viewModelCart.clearProcessedBets()
                    viewModelCart.switchToBoosterPickingNumbersIfNeeded()
                    // Collapsing clears processed bets, may switch booster back to picking
                    // numbers, and dismisses any open keyboard.
                    hideKeyboard(this@SoccerActivity)
                }
                BottomSheetBehavior.STATE_DRAGGING -> {}
                BottomSheetBehavior.STATE_HIDDEN -> {}

                BottomSheetBehavior.STATE_SETTLING -> {}
            }
        }

        // Fades the wager stepper out and slides the clear/balance controls in while the cart is dragged open
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset goes from 0 (collapsed) to 1 (expanded). alphaClear rises over 0.2 to
            // 0.4, alphaReceipt over 0.4 to 0.6, and the wager-based values over 0.8 to 1. None is
            // capped above 1. For example, at 0.5: alphaClear is 1.5, alphaReceipt is 0.5, and
            // translation is still 1.
            val alphaWager = slideOffset - 0.8f
            val alphaWagerNormalized = normalize(0f.coerceAtLeast(alphaWager), 0f, 0.2f)
            val alphaClear = normalize(0f.coerceAtLeast(slideOffset - 0.2f), 0f, 0.2f)
            val alphaReceipt = normalize(0f.coerceAtLeast(slideOffset - 0.4f), 0f, 0.2f)
            // Min and max are swapped, so translation falls from 1 at offset 0.8 to 0 at offset 1.
            // For example, offset 0.9 gives (0.1 - 0.2) / (0 - 0.2) = 0.5, half a width.
            val translation = normalize(0f.coerceAtLeast(alphaWager), 0.2f, 0f)

            // The stepper is hidden once alphaClear passes 0.99, which is just under offset 0.4.
            if (alphaClear > 0.99f) {
                binding.bottomSheetBets.stepperWagers.isVisible = false
            } else {
                binding.bottomSheetBets.stepperWagers.isVisible = true
            }

            // This alpha is overwritten by alphaReceipt a few lines below, so the clear button's
            // visible fade follows alphaReceipt.
            binding.bottomSheetBets.textViewClear.alpha = alphaWagerNormalized
            // All four controls are shifted by the clear button's width, so they slide as one
            // group.
            binding.bottomSheetBets.textViewClear.translationX = translation * binding.bottomSheetBets.textViewClear.width
            binding.bottomSheetBets.buttonRightDivider.translationX = translation * binding.bottomSheetBets.textViewClear.width
            binding.bottomSheetBets.textViewBalance.translationX = translation * binding.bottomSheetBets.textViewClear.width
            binding.bottomSheetBets.textViewBalanceLabel.translationX = translation * binding.bottomSheetBets.textViewClear.width

            binding.bottomSheetBets.stepperWagers.alpha = 1f - alphaClear
            binding.bottomSheetBets.textViewClear.alpha = alphaReceipt
            binding.bottomSheetBets.buttonRightDivider.alpha = alphaReceipt
            binding.bottomSheetBets.textViewBalance.alpha = alphaReceipt
            binding.bottomSheetBets.textViewBalanceLabel.alpha = alphaReceipt
        }
    }

    /**
     * getScopeOrNull returns null when the scope is already gone, and the safe call then skips the
     * close.
     */
    override fun onDestroy() {
        getKoin().getScopeOrNull("SOCCER_SCOPE")?.close()
        super.onDestroy()
    }

    /**
     * The peek only grows while the sheet is collapsed; any other state returns at once. The
     * sheet's peekHeight is animated up to the first-bet dimension over
     * NEW_BET_ANIMATION_DURATION. When that finishes, a second animator bounces it back to the
     * saved height.
     */
    override fun notifyFirstBetAdded() {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheetBets.root)
        if (bottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) return

        // Captured before animating, so the return animation restores the height the sheet had
        // before this call.
        val peekHeight = bottomSheet.peekHeight

        // ObjectAnimator finds the behavior's setPeekHeight through the "peekHeight" property
        // name, so that setter must exist.
        val animator = ObjectAnimator.ofInt(bottomSheet, "peekHeight",
            resources.getDimension(R.dimen.soccer_cart_peek_first_bet_height).toInt())
        animator.duration = NEW_BET_ANIMATION_DURATION
        animator.start()

        // The listener is attached after start, but onAnimationEnd still arrives because the
        // animation ends on a later frame.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                ObjectAnimator.ofInt(bottomSheet, "peekHeight", peekHeight).apply {
                    interpolator = BounceInterpolator()
                    duration = NEW_BET_ANIMATION_DURATION
                }.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }
}
