/*
 * Hosts the crash game screen. It reads the required game type from the launch intent, passes it
 * to the Koin-provided view model and places a CrashGameFragment in the container. View model
 * start and stop follow onStart and onStop. Leaving through performExitNavigation stops the music
 * and lets the view model finish before the activity closes, and the screen is kept on while
 * shown.
 */
package com.belbetec.game.woulib.screen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.IPlayerAppGameActivity
import com.belbetec.common.deeplink.PlayerAppGame
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.databinding.ActivityMainCrashBinding
import com.belbetec.game.woulib.screen.home.CrashGameFragment
import com.belbetec.game.woulib.screen.home.CrashGameViewModel
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.util.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CrashActivity : BaseActivity(), IPlayerAppGameActivity, AndroidFragmentApplication.Callbacks {

    override val games = listOf(PlayerAppGame.Crash, PlayerAppGame.CrashCup)

    companion object {
        private const val ARG_FLOW_TYPE = "arg_flow_type"

        // The flow type is stored as a Serializable extra, which the view model factory below
        // reads back as NormalFlow.
        fun newIntent(context: Context, flowType: WoulibActivityIntent): Intent {
            return Intent(context, CrashActivity::class.java).apply {
                putExtra(ARG_FLOW_TYPE, flowType)
            }
        }
    }

    /**
     * This factory runs lazily on first access to viewModel, which is the observe call in
     * onCreate, so the extra must already be on the intent by then.
     */
    private val viewModel: CrashGameViewModel by viewModel {
        val flow = intent?.let {
            // The typed getSerializableExtra exists from API 33; older versions use the deprecated
            // call with as?, so a mismatched value becomes null instead of throwing a cast error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(ARG_FLOW_TYPE, WoulibActivityIntent.NormalFlow::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra(ARG_FLOW_TYPE) as? WoulibActivityIntent.NormalFlow
            }
        }

        // A null intent or a missing extra makes the view model creation fail here.
        val type: CrashGameType = flow?.type ?: throw IllegalArgumentException("Type is required")
        parametersOf(type)
    }

    private lateinit var binding: ActivityMainCrashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainCrashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, CrashGameFragment())
        }.commit()

        // Commands are collected but not acted upon here
        observe(viewModel.command) {}

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        // The view model is stopped before super.onStop, mirroring onStart, where start runs after
        // super.onStart.
        viewModel.stop()
        super.onStop()
    }

    fun performExitNavigation() {
        viewModel.stopBackgroundMusic()
        // finish() runs only when the view model invokes this callback, so closing waits on the
        // view model.
        viewModel.finish {
            finish()
        }
    }

    override fun onDestroy() {
        // Music is also stopped here, so it ends even when the activity is destroyed without
        // performExitNavigation.
        viewModel.stopBackgroundMusic()
        super.onDestroy()
    }

    override fun exit() {

    }
}
