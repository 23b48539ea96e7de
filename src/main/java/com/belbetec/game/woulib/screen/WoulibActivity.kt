/*
 * Hosts the Woulib game screen: a navigation host fragment under a bar with a mute button, an
 * animated balance ticker and a home button. onCreate inflates the binding, observes the view
 * model's mute state and balance, and resolves the NavController. The destination listener is
 * added in onStart and removed in onStop, and it depends on that NavController. The home button
 * pops the back stack. At the start destination it instead reloads the balance behind a progress
 * dialog and then finishes.
 */
package com.belbetec.game.woulib.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.databinding.ActivityWoulibBinding
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.playerapp.base.util.KeyboardListener
import com.belbetec.util.observe
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WoulibActivity : BaseActivity(), IPlayerAppGameActivity {

  override val games = listOf(PlayerAppGame.Woulib)

  private lateinit var binding: ActivityWoulibBinding
  private lateinit var navController: NavController
  private val viewModel by viewModel<WoulibViewModel>()

  /**
   * Only reads the destination id and discards it, so registering it does not change navigation.
   */
  private val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
    destination.id
  }

  private val keyboardListener by inject<KeyboardListener>()

  companion object {

    private const val ARG_FLOW_TYPE = "arg_flow_type"

    // The flow type travels as an Intent extra under ARG_FLOW_TYPE, so WoulibActivityIntent must
    // be a type that putExtra accepts.
    fun newIntent(context: Context, flowType: WoulibActivityIntent) = Intent(
      context,
      WoulibActivity::class.java
    ).apply {
      putExtra(ARG_FLOW_TYPE, flowType)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityWoulibBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The icon follows each muted value emitted: music-off when true, music-note when false. The
    // click below only asks the view model to toggle.
    observe(viewModel.soundManager.muted) {
      binding.buttonMute.setImageResource(
        when (it) {
          true -> com.belbetec.design.R.drawable.ic_baseline_music_off_24
          false -> com.belbetec.design.R.drawable.ic_baseline_music_note_24
        }
      )
    }

    binding.buttonMute.setOnClickListener {
      viewModel.mute()
    }

    // A local function, so it can use the activity's resources and context. The ticker needs its
    // font and pixel text size set before it shows the balance.
    fun setupBalanceLabel(balancePointsTextView: TickerView) {
      balancePointsTextView.typeface =
        ResourcesCompat.getFont(this, com.belbetec.design.R.font.roc_grotesk_bold)
      balancePointsTextView.setTextSize(
        resources.getDimensionPixelSize(com.belbetec.playerapp.base.R.dimen.text_size_balance)
          .toFloat()
      )
      // Gives the ticker the digit character list it animates through when the balance changes.
      balancePointsTextView.setCharacterLists(TickerUtils.provideNumberList())
    }

    setupBalanceLabel(binding.textViewBalancePoints)
    observe(viewModel.balance, ::onBalanceUpdated)

    // Must run in onCreate, before onStart reads navController. The lateinit field would throw if
    // it were read unset.
    navController = Navigation.findNavController(this, R.id.activity_woulib_nav_host_fragment)

    binding.buttonHome.setOnClickListener { performBackNavigation() }
  }

  /**
   * Balance shows the floored total, and NoBalance shows "0". Any other state, null included,
   * leaves the last shown value in place.
   */
  private fun onBalanceUpdated(balanceState: BalanceState?) {
    when (balanceState) {
      is BalanceState.Balance -> {
        binding.textViewBalancePoints.setText(balanceState.total.toMoneyFlooredFormat())
      }
      BalanceState.NoBalance -> {
        binding.textViewBalancePoints.setText("0")
      }
      else -> {
      }
    }
  }

  private fun performBackNavigation() {
    // popBackStack returns false when nothing was popped, which means the start destination is
    // showing.
    val isEnded = findNavController(R.id.activity_woulib_nav_host_fragment).popBackStack()

    // Nothing was popped, so leaving the screen is the only step left.
    if (isEnded.not()) {
      showModalProgressDialog()

      // Leave the game only once the balance has been reloaded
      viewModel.reloadBalance {
        hideModalProgressDialog()
        finish()
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Paired with the removal in onStop, so the listener is attached only while the activity is
    // started.
    navController.addOnDestinationChangedListener(navigationListener)
  }

  override fun onStop() {
    navController.removeOnDestinationChangedListener(navigationListener)
    super.onStop()
  }
}
