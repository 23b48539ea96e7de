/*
 * Hosts one roulette game. The caller passes a RouletteType through newIntent, and onCreate reads
 * it back to place either the regular or the mini roulette fragment in the container. Back presses
 * go to every attached fragment that implements RouletteExitListener. Fragments call
 * navigateToTopUp through RouletteActivityActionListener, which finishes the screen with a result
 * that RouletteActivityResultContract decodes.
 */
package com.belbetec.roulette

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.base.arch.BaseActivity
import com.belbetec.roulette.databinding.ActivityRouletteBinding
import com.belbetec.roulette.game.RouletteType

class RouletteActivity : BaseActivity(), RouletteActivityActionListener {
    private lateinit var binding: ActivityRouletteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouletteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The unchecked cast assumes the intent was built by newIntent, so the extra must be
        // present.
        val type = intent.getSerializableExtra(ARG_ROULETTE_TYPE) as RouletteType
        // Replaces only on first creation, because after recreation the fragment manager restores
        // the existing fragment.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                when (type) {
                    RouletteType.Regular -> RegularRouletteFragment.newInstance()
                    RouletteType.Mini -> MiniRouletteFragment.newInstance()
                }
            )
            .commit()
    }

    override fun onBackPressed() {
        supportFragmentManager
            .fragments
            .filterIsInstance<RouletteExitListener>()
            .forEach {
                it.onExitRequested()
            }
    }

    /**
     * Sets RESULT_OK together with the NavigateToTopUp extra, which are the two conditions
     * parseResult checks before returning it.
     */
    override fun navigateToTopUp() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(RouletteActivityResultContract.RESULT, RouletteResult.NavigateToTopUp)
            }
        )
        finish()
    }

    companion object {
        private const val ARG_ROULETTE_TYPE = "arg_roulette_type"

        fun newIntent(context: Context, type: RouletteType): Intent =
            Intent(context, RouletteActivity::class.java)
                .apply {
                    putExtra(ARG_ROULETTE_TYPE, type)
                }
    }
}
