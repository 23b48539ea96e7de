/*
 * Hosts the sports betting screen. It reads the launch request, stores its sport in a shared Koin
 * scope and inflates a nav host with a bottom-sheet bet cart. Cart view model observers push
 * wager, balance, cart type, checkout state and totals into the cart header, and header callbacks
 * go back to the view models. The sheet's collapsed and expanded states drive cart cleanup,
 * booster editing and a background fade. Back goes through the open cart, then fragments, then the
 * nav stack, and finally a balance reload before finishing. Listeners are attached in onStart and
 * removed in onStop, and the scope is closed in onDestroy unless the configuration is changing.
 */
package com.belbetec.game.soccer.screen

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.config.Sport
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.common.util.isSmallScreen
import com.belbetec.game.soccer.DefaultSportsHolder
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.SportsMyBetsLauncher
import com.belbetec.game.soccer.databinding.ActivitySoccerBinding
import com.belbetec.game.soccer.screen.cart.SoccerCartViewModel
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.util.NumberUtils
import com.belbetec.util.hideKeyboard
import com.belbetec.util.observe
import com.robinhood.ticker.TickerUtils
import java.io.Serializable
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SportsActivity :
    BaseActivity(),
    IPlayerAppGameActivity,
    SportsActivityActionListener,
    SportsCartContainer,
    SportsCartFirstBetNotifier {

    /**
     * The single game this activity declares it serves.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Sports)

    private lateinit var binding: ActivitySoccerBinding
    /**
     * Supplies sound, balance and fixture reloads; cart state and actions come from viewModelCart
     * below.
     */
    private val viewModel: SportsViewModel by viewModel()
    private val viewModelCart: SoccerCartViewModel by viewModel()
    private val soccerKeyboardListener by inject<KeyboardListener>()
    private val soccerMyBetsLauncher: SportsMyBetsLauncher by inject()
    /**
     * Set in onCreate before onStart uses it to attach the destination listener.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pass the sport from the launching request to the soccer scope
        getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE"))
        val scope = getKoin().getOrCreateScope("SOCCER_SCOPE", named("SOCCER_SCOPE"))
        // The holder lives in the named scope, so anything resolved from that scope sees the sport
        // written below.
        val holder: DefaultSportsHolder = scope.get()
        // API 33 and later use the typed lookup; older versions use the untyped call with a safe
        // cast. A missing or different extra gives null either way.
        val request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ARG_REQUEST, SportsActivityIntent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_REQUEST) as? SportsActivityIntent
        }
        // A null request or any case other than NormalFlow leaves the holder at Sport.Unknown.
        holder.sport = if (request is SportsActivityIntent.NormalFlow) request.sport else Sport.Unknown

        binding = ActivitySoccerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Content draws behind the system bars; the listener below turns bar insets into root
        // margins, e.g. a 24 px status bar becomes a 24 px top margin.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }
            windowInsets
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The button starts hidden, though its icon and click handler are still wired below.
        binding.buttonMute.visibility = View.GONE

        observe(viewModel.soundManager.muted) {
            binding.buttonMute.setImageResource(
                if (it) com.belbetec.design.R.drawable.ic_baseline_music_off_24 else com.belbetec.design.R.drawable.ic_baseline_music_note_24,
            )
        }

        binding.buttonMute.setOnClickListener {
            viewModel.mute()
        }

        // Reports the keyboard height in pixels while the IME is visible and 0 otherwise, even if
        // a bottom inset is still present.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            soccerKeyboardListener.updateKeyboardStatus(if (isKeyboardVisible) keyboardHeight else 0)
            insets
        }


        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.soccer_background)))

        binding.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(this@SportsActivity, com.belbetec.design.R.font.roc_grotesk_bold)
            textSize = resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance).toFloat()
            // Gives the ticker a digit list, so balance changes animate digit by digit.
            setCharacterLists(TickerUtils.provideNumberList())
        }

        binding.bottomSheetBets.viewCartHeader.onWagerChanged = { viewModelCart.onWagerChanged(it) }

        // Small screens get the NumberUtils.numberInKilos form of the wager; other screens get its
        // plain toString.
        observe(viewModelCart.wagerManager.defaultWager) { wager ->
            if (isSmallScreen()) {
                binding.bottomSheetBets.viewCartHeader.wager = NumberUtils.numberInKilos(wager)
            } else {
                binding.bottomSheetBets.viewCartHeader.wager = wager.toString()
            }
        }

        observe(viewModel.balance) { balanceState -> onBalanceUpdated(balanceState) }

        observe(viewModelCart.buttonClearState) { binding.bottomSheetBets.viewCartHeader.clearButtonEnabled = it }

        observe(viewModelCart.buttonReceiptState) { binding.bottomSheetBets.viewCartHeader.receiptButtonEnabled = it }

        // The when covers all three cart types, so the left label always matches the current cart.
        observe(viewModelCart.cartType) {
            when (it) {
                SoccerCartType.Solo ->
                    binding.bottomSheetBets.viewCartHeader.leftInfoBarLabel =
                        getString(R.string.title_soccer_cart_solo_total)
                SoccerCartType.Combo ->
                    binding.bottomSheetBets.viewCartHeader.leftInfoBarLabel =
                        getString(R.string.title_soccer_cart_combo_total)
                SoccerCartType.Booster ->
                    binding.bottomSheetBets.viewCartHeader.leftInfoBarLabel =
                        getString(R.string.title_soccer_cart_booster_total)
            }
        }

        // While bets wait for confirmation, the cart is forced open, the cart button is disabled
        // and dragging is locked, so the sheet cannot be collapsed mid-checkout. Any other state
        // re-enables both.
        observe(viewModelCart.checkoutViewState) {
            if (it == SoccerCheckoutViewState.WaitingForBetsBeingConfirmed) {
                openCart()
                binding.bottomSheetBets.viewCartHeader.cartButtonEnabled = false
                BottomSheetBehavior.from(binding.bottomSheetBets.root).isDraggable = false
            } else {
                binding.bottomSheetBets.viewCartHeader.cartButtonEnabled = true
                BottomSheetBehavior.from(binding.bottomSheetBets.root).isDraggable = true
            }
        }

        observe(viewModelCart.numberOfBets) {
        }

        observe(viewModelCart.cartIconState)
        {
            binding.bottomSheetBets.viewCartHeader.cartAmount = it
        }

        observe(viewModelCart.cartSum) {
            binding.bottomSheetBets.viewCartHeader.leftInfoBarValue = it
        }

        // Marking the event consumed before notifying means a value delivered again to a new
        // observer does not replay the peek animation.
        observe(viewModelCart.betsCartDataSource.firstBetAdded) {
            it?.let {
                if (!it.consumed) {
                    it.consumed = true
                    notifyFirstBetAdded()
                }
            }
        }

        navController = findNavController(R.id.activity_soccer_nav_host_fragment)

        // The home button follows the same path as the system back.
        binding.buttonHome.setOnClickListener { performBackNavigation() }


        // Any state other than expanded, including dragging or settling, opens the cart.
        binding.bottomSheetBets.viewCartHeader.onCartButtonClicked = {
            if (BottomSheetBehavior.from(binding.bottomSheetBets.root).state != BottomSheetBehavior.STATE_EXPANDED) {
                openCart()
            } else {
                closeCart()
            }
        }

        binding.bottomSheetBets.viewCartHeader.onPlaySoundForInsurance = { viewModelCart.playInsuranceSound(it) }

        binding.bottomSheetBets.viewCartHeader.onClearButtonClicked = { viewModelCart.onClearButtonClicked() }

        // A null cart type matches no branch, so nothing opens.
        binding.bottomSheetBets.viewCartHeader.onReceiptButtonClicked = {
            val cartType = viewModelCart.cartType.value
            when (cartType) {
                SoccerCartType.Solo -> soccerMyBetsLauncher.openSoccerSoloMyBets(this)
                SoccerCartType.Combo -> soccerMyBetsLauncher.openSoccerComboMyBets(this)
                SoccerCartType.Booster -> soccerMyBetsLauncher.openSoccerBoosterMyBets(this)
            }
        }

        viewModelCart.restoreState()
    }

    private fun onBalanceUpdated(balanceState: BalancesState) {
        // The header shows points plus cash, while the top bar shows the state's total. Both are
        // floored for display.
        binding.bottomSheetBets.viewCartHeader.availableBalance = balanceState.points.add(balanceState.cash).toMoneyFlooredFormat()
        binding.textViewBalancePoints.text = balanceState.total.toMoneyFlooredFormat()
    }

    override fun openCart() {
        BottomSheetBehavior.from(binding.bottomSheetBets.root).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Once the sheet settles collapsed, the registered callback runs these two cart calls again.
     */
    override fun closeCart() {
        BottomSheetBehavior.from(binding.bottomSheetBets.root).state = BottomSheetBehavior.STATE_COLLAPSED
        viewModelCart.clearProcessedBets()
        viewModelCart.switchToBoosterPickingNumbersIfNeeded()
    }

    private fun getCurrentVisibleFragment(): Fragment? {
        // The nav host must be the primary navigation fragment; otherwise this cast throws.
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment

        return navHostFragment.childFragmentManager.primaryNavigationFragment
    }

    /**
     * Order matters: an expanded cart only closes. Otherwise the visible fragment may consume
     * back, then the nav stack pops. Only when nothing can pop is the balance reloaded behind a
     * progress dialog before the activity finishes.
     */
    private fun performBackNavigation() {
        if (BottomSheetBehavior.from(binding.bottomSheetBets.root).state == BottomSheetBehavior.STATE_EXPANDED) {
            closeCart()
        } else {
            val fragment = getCurrentVisibleFragment()
            if (fragment is SportsCartBackListener && fragment.onBackPressed()) {
                return
            }
            if (!findNavController(R.id.activity_soccer_nav_host_fragment).popBackStack()) {
                showModalProgressDialog()
                viewModel.reloadBalance {
                    hideModalProgressDialog()
                    finish()
                }
            }
        }
    }

    /**
     * Returning to the home destination refreshes all fixtures.
     */
    private val navigationListener = NavController.OnDestinationChangedListener { _, destinationRoute, _ ->
        if (destinationRoute.id == R.id.fragmentHome) {
            viewModel.reloadAllFixtures()
        }
    }

    /**
     * Other states such as dragging or settling are ignored, and the dim background fades over 300
     * ms to match the sheet.
     */
    private val cartBottomSheetListener = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    viewModelCart.clearProcessedBets()
                    viewModelCart.switchToBoosterPickingNumbersIfNeeded()
                    hideKeyboard()
                    binding.bottomSheetBackground.animate().alpha(0f).setDuration(300).start()
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModelCart.startBoosterEditingIfNeeded()
                    binding.bottomSheetBackground.animate().alpha(1f).setDuration(300).start()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            normalize(0f.coerceAtLeast(slideOffset - 0.8f), 0f, 0.2f)
            normalize(0f.coerceAtLeast(slideOffset - 0.2f), 0f, 0.2f)
            normalize(0f.coerceAtLeast(slideOffset - 0.4f), 0f, 0.2f)
            normalize(0f.coerceAtLeast(slideOffset - 0.8f), 0.2f, 0f)

            // Passes the raw slide offset, 0 when collapsed and 1 when expanded, so the header can
            // blend between its two layouts.
            binding.bottomSheetBets.viewCartHeader.stateTransition = slideOffset
        }
    }

    /**
     * Both listeners are registered only while started, so sheet or destination changes while
     * stopped trigger no cart or fixture work.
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

    override fun onBackPressed() {
        // Every fragment in the activity's manager that implements SportsCartBackListener is asked
        // in turn, and the first to return true ends handling. Otherwise performBackNavigation
        // also asks the visible child fragment.
        supportFragmentManager.fragments.filterIsInstance<SportsCartBackListener>().forEach { n ->
            if (n.onBackPressed()) {
                return
            }
        }
        performBackNavigation()
    }

    override fun navigateToTopUp() {
        // The caller receives NavigateToTopUp under the "result" key with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("result", SportsActivityResult.NavigateToTopUp as Serializable) })
        finish()
    }


    override fun onDestroy() {
        // Closing the named scope means the next launch creates a fresh scope and holder. A
        // configuration change keeps it, as the retained view models still use its managers.
        // getScopeOrNull avoids throwing when the scope is already gone.
        if (!isChangingConfigurations) getKoin().getScopeOrNull("SOCCER_SCOPE")?.close()
        super.onDestroy()
    }

    /**
     * Only a fully collapsed sheet animates. The peek height grows to the first-bet dimension,
     * then bounces back to the value captured before the first animation.
     */
    override fun notifyFirstBetAdded() {
        val bottomSheet = BottomSheetBehavior.from(binding.bottomSheetBets.root)

        if (bottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
            return
        }

        val peekHeight = bottomSheet.peekHeight
        val animator = ObjectAnimator
            .ofInt(bottomSheet, "peekHeight", resources.getDimension(R.dimen.soccer_cart_peek_first_bet_height).toInt())
            .apply {
                duration = NEW_BET_ANIMATION_DURATION
                start()
            }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Animates through the behavior's peekHeight setter, restoring the original height
                // with a bounce.
                ObjectAnimator.ofInt(bottomSheet, "peekHeight", peekHeight).apply {
                    interpolator = BounceInterpolator()
                    duration = NEW_BET_ANIMATION_DURATION
                    start()
                }
            }
        })
    }

    /**
     * Maps value linearly from [min, max] onto [0, 1], e.g. 0.1 with min 0 and max 0.2 gives 0.5.
     * Equal min and max divide by zero, giving NaN or infinity.
     */
    fun normalize(value: Float, min: Float, max: Float): Float {
        return (value - min) / (max - min)
    }

    companion object {
        private const val ARG_REQUEST = "arg_request"
        /**
         * Applies to each half of the peek animation, so the grow-and-bounce takes two seconds in
         * total.
         */
        private const val NEW_BET_ANIMATION_DURATION = 1000L

        /**
         * The request is stored as a Serializable under ARG_REQUEST, which onCreate reads back to
         * pick the sport.
         */
        fun newIntent(context: Context, request: SportsActivityIntent): Intent {
            return Intent(context, SportsActivity::class.java)
                .putExtra(ARG_REQUEST, request)
        }
    }
}
