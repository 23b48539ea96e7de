/*
 * Hosts the keno screen in a single fragment, hands back presses to the fragments that handle
 * exit, and finishes with a result that asks the caller to open top-up. That result travels back
 * to the caller through KenoActivityResultContract under its RESULT key.
 */
package com.belbetec.game.keno

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.game.keno.databinding.ActivityKenoBinding
import com.belbetec.game.keno.view.KenoExitListener

class KenoActivity : BaseActivity(), IPlayerAppGameActivity, KenoActivityActionListener {

    private lateinit var binding: ActivityKenoBinding

    override val games: List<PlayerAppGame> = listOf(PlayerAppGame.Keno)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKenoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on first creation, so after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, KenoFragment.newInstance())
                .commit()
        }
    }

    /**
     * super is not called, so the default finish on back never runs; each attached fragment that
     * implements KenoExitListener decides how exit happens.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments
            .filterIsInstance<KenoExitListener>()
            .forEach { it.onExitRequested() }
    }

    /**
     * Both RESULT_OK and the extra are needed for the contract to return NavigateToTopUp rather
     * than Nothing.
     */
    override fun navigateToTopUp() {
        val intent = Intent()
        intent.putExtra(KenoActivityResultContract.RESULT, KenoResult.NavigateToTopUp)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {

        fun newIntent(context: Context) = Intent(context, KenoActivity::class.java)
    }
}
