package com.belbetec.game.bigsix

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.game.bigsix.databinding.ActivityBigSixBinding

/**
 * Hosts the single game fragment and returns a result only when leaving for top-up.
 */
class BigSixActivity : BaseActivity(), IPlayerAppGameActivity, RouletteActivityActionListener {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, BigSixActivity::class.java)
    }

    private lateinit var binding: ActivityBigSixBinding

    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Grandou)

    /**
     * Recreation replaces the fragment again, so only one stays in the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBigSixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragment = BigSixFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Фиксируем размер шрифтов вне зависимости от настроек в системе от пользователя
        val currentConfiguration = newBase?.resources?.configuration
        // Copies the incoming configuration so that only the font scale differs.
        val overrideConfiguration = Configuration(currentConfiguration)
        overrideConfiguration.fontScale = 1.0f
        // Applied before super, while no resources exist yet, because the override cannot be set
        // once they do.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }

    /**
     * Super is not called, so back only notifies exit listeners and never closes the activity
     * itself.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        supportFragmentManager.fragments.filterIsInstance<RouletteExitListener>()
            .forEach(RouletteExitListener::onExitRequested)
    }

    /**
     * The caller's contract reads this extra and returns NavigateToTopUp.
     */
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
