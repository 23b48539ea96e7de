/*
 * Hosts one roulette screen, picking the mini or regular fragment from the launch intent. It lays
 * content edge to edge with system bar inset margins. Back presses go to exit-listening fragments,
 * and a top-up request is returned to the caller as an activity result.
 */
package com.belbetec.game.roulette

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.game.roulette.databinding.ActivityRouletteBinding
import com.belbetec.game.roulette.game.RouletteType

class RouletteActivity : BaseActivity(), IPlayerAppGameActivity, RouletteActivityActionListener {
    /**
     * Lists both roulette variants as the games this activity hosts.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.RegularRoulette, PlayerAppGame.MiniRoulette)

    private lateinit var binding: ActivityRouletteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouletteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Since content draws behind the system bars, the root applies the bar insets as its own
        // margins on every inset change. The insets are returned unconsumed so children still
        // receive them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }.also { view.layoutParams = it }
            windowInsets
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // API 33 added the typed getSerializableExtra, and older versions use the deprecated call
        // with a cast. A missing or unrecognised type falls through to the regular roulette.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(ARG_ROULETTE_TYPE, RouletteType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_ROULETTE_TYPE) as? RouletteType
        }
        val fragment = when (type) {
            RouletteType.Mini -> MiniRouletteFragment.newInstance()
            else -> RegularRouletteFragment.newInstance()
        }

        // After recreation the fragment manager restores the existing fragment. Replacing it again
        // would throw away that fragment's state.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * The default back handling is not called, so the activity stays open unless a listening
     * fragment acts. With no listener, back does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.filterIsInstance<RouletteExitListener>().forEach {
            it.onExitRequested()
        }
    }

    /**
     * Finishes with RESULT_OK and the top-up result under the contract's key, which parseResult
     * reads back for the caller.
     */
    override fun navigateToTopUp() {
        val resultIntent = Intent().apply {
            putExtra(RouletteActivityResultContract.RESULT, RouletteResult.NavigateToTopUp)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        private const val ARG_ROULETTE_TYPE = "arg_roulette_type"

        fun newIntent(context: Context, type: RouletteType): Intent {
            return Intent(context, RouletteActivity::class.java).apply {
                putExtra(ARG_ROULETTE_TYPE, type)
            }
        }
    }
}
