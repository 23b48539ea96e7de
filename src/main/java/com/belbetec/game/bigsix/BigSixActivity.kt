/*
 * Hosts the game fragment in a single container and hands back presses to hosted fragments. When
 * asked to navigate to top-up, it finishes with a result. On first creation it inserts a new
 * fragment. navigateToTopUp stores BigSixResult.NavigateToTopUp under the contract's RESULT key
 * with RESULT_OK. The launching screen then reads that value through BigSixActivityResultContract.
 */
package com.belbetec.game.bigsix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.game.bigsix.databinding.ActivityBigSixBinding

class BigSixActivity : BaseActivity(), IPlayerAppGameActivity, RouletteActivityActionListener {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, BigSixActivity::class.java)
    }

    private lateinit var binding: ActivityBigSixBinding

    /**
     * Declares the single game this activity serves.
     */
    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Grandou)

    /**
     * On recreation the fragment manager restores the game fragment with its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBigSixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragment = BigSixFragment.newInstance()
        // The transaction runs only when there is no saved state, so a recreated activity does not
        // stack a second fragment over the one the fragment manager restored.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is not passed to super, so the default finish does not happen here; every fragment
        // implementing RouletteExitListener gets onExitRequested instead.
        supportFragmentManager.fragments.filterIsInstance<RouletteExitListener>()
            .forEach(RouletteExitListener::onExitRequested)
    }

    override fun navigateToTopUp() {
        val intent = Intent().apply {
            putExtra(
                BigSixActivityResultContract.RESULT,
                BigSixResult.NavigateToTopUp
            )
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
