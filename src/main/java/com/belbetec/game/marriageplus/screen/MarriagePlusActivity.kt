/*
 * Hosts the MarriagePlus game screens in a navigation host. It draws edge to edge with system-bar
 * insets turned into root margins, keeps the screen on, and binds a mute toggle and an animated
 * balance ticker to MarriagePlusViewModel. The home button pops the navigation back stack; once
 * nothing is left to pop, it reloads the balance behind a modal progress dialog and then finishes.
 * The cart view model is exposed as the TirajBaseActivity cart. When the checkout confirm dialog
 * closes with an empty cart, the activity returns a result asking its caller to open TirajMix.
 */
package com.belbetec.game.marriageplus.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.design.R
import com.belbetec.game.marriageplus.databinding.ActivityMarriagePlusBinding
import com.belbetec.game.marriageplus.screen.main.MarriagePlusHomeViewModel
import com.belbetec.game.tirajbase.model.TirajBaseBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajBaseActivity
import com.belbetec.game.tirajbase.screen.main.TirajBaseViewModel
import com.belbetec.playerapp.base.R as BaseResources
import com.belbetec.util.observe
import com.robinhood.ticker.TickerUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class MarriagePlusActivity : BaseActivity(), IPlayerAppGameActivity, TirajBaseActivity, TirajMixCheckoutConfirmDialogListener {

  companion object {
    /**
     * Extra key for the serialized MarriagePlusActivityIntent; newIntent is the only place here
     * that writes it.
     */
    private const val ARG_FLOW_TYPE = "arg_flow_type"

    fun newIntent(context: Context, flowType: MarriagePlusActivityIntent): Intent =
      Intent(context, MarriagePlusActivity::class.java)
        .putExtra(ARG_FLOW_TYPE, flowType)
  }

  override val games = listOf(PlayerAppGame.MarriagePlus)

  private val viewModel: MarriagePlusViewModel by viewModel()
  private val viewModelCart: MarriagePlusHomeViewModel by viewModel()

  /**
   * Returns the same instance as viewModelCart under the interface's generic type; the cast is
   * unchecked because type arguments are erased at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override val cartViewModel: TirajBaseViewModel<TirajBaseBet>
    get() = viewModelCart as TirajBaseViewModel<TirajBaseBet>

  private val navigationListener = NavController.OnDestinationChangedListener { _, destination, arguments ->

  }

  /**
   * Assigned at the end of onCreate, which runs before onStart and onStop use it.
   */
  private lateinit var navController: NavController

  private lateinit var binding: ActivityMarriagePlusBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMarriagePlusBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Content draws behind the system bars, so the insets listener below must push the root
    // inward.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // If the status bar is 24 px tall, topMargin becomes 24. The insets are returned unconsumed so
    // child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        leftMargin = insets.left
        bottomMargin = insets.bottom
        rightMargin = insets.right
        topMargin = insets.top
      }
      windowInsets
    }

    // Keeps the display awake only while this activity's window is shown.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // The icon follows the muted state; a click only calls mute(), and the new icon arrives
    // through this observer.
    observe(viewModel.soundManager.muted) { isMuted ->
      binding.buttonMute.setImageResource(
        if (isMuted) R.drawable.ic_baseline_music_off_24 else R.drawable.ic_baseline_music_note_24
      )
    }
    binding.buttonMute.setOnClickListener { viewModel.mute() }


    // The font, size and digit list are set before the balance is observed, so the first value
    // already renders with them.
    with(binding.textViewBalancePoints) {
      typeface = ResourcesCompat.getFont(this@MarriagePlusActivity, R.font.roc_grotesk_bold)
      textSize = resources.getDimensionPixelSize(BaseResources.dimen.text_size_balance).toFloat()
      setCharacterLists(TickerUtils.provideNumberList())
    }
    observe(viewModel.balance, ::onBalanceUpdated)

    // This lookup needs the nav host fragment that setContentView has just inflated.
    navController = Navigation.findNavController(this, com.belbetec.game.marriageplus.R.id.activity_marriage_plus_nav_host_fragment)
    binding.buttonHome.setOnClickListener {
      performBackNavigation()
    }
  }

  private fun onBalanceUpdated(balanceState: BalancesState) {
    // Setting new text makes the ticker animate from the previous digits to the new ones.
    binding.textViewBalancePoints.text = balanceState.total.toMoneyFlooredFormat()
  }

  /**
   * popBackStack returns false when no destination is left to pop. Only then is the balance
   * reloaded, and the activity finishes inside the reload callback.
   */
  private fun performBackNavigation() {
    if (!findNavController(com.belbetec.game.marriageplus.R.id.activity_marriage_plus_nav_host_fragment).popBackStack()) {
      showModalProgressDialog()
      viewModel.reloadBalance {
        hideModalProgressDialog()
        finish()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Registered on start and removed on stop, so the listener is attached only while the activity
    // is visible.
    navController.addOnDestinationChangedListener(navigationListener)
  }

  override fun onStop() {
    navController.removeOnDestinationChangedListener(navigationListener)
    super.onStop()
  }

  /**
   * A non-empty cart keeps the activity open. An empty cart sends NavigateToTirajMix under the
   * "result" key and finishes.
   */
  override fun onCheckoutConfirmDialogDismissed() {
    if (viewModelCart.bets.value.isEmpty()) {
      setResult(Activity.RESULT_OK, Intent().apply {
        putExtra("result", MarriagePlusActivityResult.NavigateToTirajMix)
      })
      finish()
    }
  }

}
