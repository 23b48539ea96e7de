/*
 * Hosts the TirajMix game screen: it inflates the layout, draws edge to edge by turning system-bar
 * insets into root margins, keeps the screen on, and binds the mute button and an animated balance
 * ticker to the view model's sound state and balance. Navigation runs through the nav host
 * fragment's controller. The home button pops its back stack, and once nothing is left to pop it
 * reloads the balance behind a modal progress dialog before finishing. A destination listener is
 * attached only between onStart and onStop. When the checkout confirmation dialog closes with an
 * empty cart, the activity returns RESULT_OK with NavigateToSportGames, which the result contract
 * reads back.
 */
package com.belbetec.game.tirajmix.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.design.R
import com.belbetec.game.tirajbase.model.TirajBaseBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajBaseActivity
import com.belbetec.game.tirajbase.screen.main.TirajBaseViewModel
import com.belbetec.game.tirajmix.databinding.ActivityTirajMixBinding
import com.belbetec.game.tirajmix.screen.main.TirajMixHomeViewModel
import com.belbetec.util.observe
import com.robinhood.ticker.TickerUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TirajMixActivity : BaseActivity(),
    IPlayerAppGameActivity,
    TirajMixCheckoutConfirmDialogListener,
    TirajBaseActivity {

    companion object {
        private const val ARG_FLOW_TYPE = "arg_flow_type"

        /**
         * TirajMixActivityResultContract.createIntent builds its launch intent here, and the flow
         * type travels as a Serializable extra.
         */
        fun newIntent(context: Context, flowType: TirajMixActivityIntent): Intent {
            return Intent(context, TirajMixActivity::class.java).apply {
                putExtra(ARG_FLOW_TYPE, flowType)
            }
        }
    }

    override val games = listOf(PlayerAppGame.TirajMix)

    private lateinit var binding: ActivityTirajMixBinding

    private val viewModel: TirajMixViewModel by viewModel()
    /**
     * The cart view model is exposed as cartViewModel, and its bets decide what happens when the
     * checkout dialog is dismissed.
     */
    private val viewModelCart: TirajMixHomeViewModel by viewModel()

    @Suppress("UNCHECKED_CAST")
    override val cartViewModel: TirajBaseViewModel<TirajBaseBet>
        get() = viewModelCart as TirajBaseViewModel<TirajBaseBet>

    private lateinit var navController: NavController
    private val navigationListener = NavController.OnDestinationChangedListener { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTirajMixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With decor fitting turned off, content draws under the system bars, so the insets
        // listener below has to add the space back as margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The root's layout params must be MarginLayoutParams or this cast throws; for
            // example, a 24px status bar and a 48px navigation bar give topMargin 24 and
            // bottomMargin 48.
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.leftMargin = insets.left
            p.bottomMargin = insets.bottom
            p.rightMargin = insets.right
            p.topMargin = insets.top
            v.layoutParams = p

            // The insets are returned rather than consumed, so they still reach child views.
            windowInsets
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        observe(viewModel.soundManager.muted) { muted ->
            binding.buttonMute.setImageResource(if (muted)
                R.drawable.ic_baseline_music_off_24
            else
                R.drawable.ic_baseline_music_note_24)
        }
        binding.buttonMute.setOnClickListener { viewModel.mute() }

        binding.textViewBalancePoints.apply {
            typeface = ResourcesCompat.getFont(this@TirajMixActivity, R.font.roc_grotesk_bold)

            val textSize = resources.getDimensionPixelSize(
                com.belbetec.playerapp.base.R.dimen.text_size_balance)
            setTextSize(textSize.toFloat())
            // With the digit character list, the ticker rolls each changed digit instead of
            // replacing the whole text.
            setCharacterLists(TickerUtils.provideNumberList())
        }
        // Each new BalancesState replaces the ticker text with the floored, formatted total.
        observe(viewModel.balance, ::onBalanceUpdated)

        // navController is lateinit, so it must be assigned here before onStart adds the
        // destination listener.
        navController = Navigation.findNavController(
            this,
            com.belbetec.game.tirajmix.R.id.activity_tiraj_mix_nav_host_fragment
        )

        binding.buttonHome.setOnClickListener {
            performBackNavigation()
        }
    }

    private fun onBalanceUpdated(balanceState: BalancesState) {
        binding.textViewBalancePoints.apply {
            text = balanceState.total.toMoneyFlooredFormat()
        }
    }

    private fun performBackNavigation() {
        // popBackStack returns false when there is nothing left to pop, that is, at the start
        // destination.
        val backStackIsPopped = findNavController(com.belbetec.game.tirajmix.R.id.activity_tiraj_mix_nav_host_fragment)
            .popBackStack()

        if (!backStackIsPopped) {
            showModalProgressDialog()

            // finish runs only inside the reloadBalance callback, so the activity stays open with
            // the progress dialog until the reload completes.
            viewModel.reloadBalance {
                hideModalProgressDialog()
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        navController.addOnDestinationChangedListener(navigationListener)
    }

    override fun onStop() {
        navController.removeOnDestinationChangedListener(navigationListener)

        super.onStop()
    }

    override fun onCheckoutConfirmDialogDismissed() {
        when {
            // While bets remain in the cart, dismissing the dialog keeps the user in the game.
            viewModelCart.bets.value.isNotEmpty() -> {
                // no-op
            }
            else -> {
                // TirajMixActivityResultContract.parseResult reads this extra back under the same
                // RESULT key.
                setResult(RESULT_OK, Intent().apply {
                    putExtra(
                        TirajMixActivityResultContract.RESULT,
                        TirajMixActivityResult.NavigateToSportGames
                    )
                })

                finish()
            }
        }
    }
}
