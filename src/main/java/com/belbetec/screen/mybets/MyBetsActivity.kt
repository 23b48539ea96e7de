/*
 * Hosts a single bets list screen, picked by the MyBetsType carried in the launching intent.
 * Callers build that intent with newIntent. onCreate reads the type back from the same extra key,
 * titles the toolbar from it and puts the matching fragment into the container once. The root view
 * turns the system bar insets into its own margins.
 */
package com.belbetec.screen.mybets

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.game.marriageplus.screen.mybets.TirajPlusMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.booster.SoccerBoosterMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.combo.SoccerComboMyBetsFragment
import com.belbetec.game.soccer.screen.mybets.solo.SoccerSoloMyBetsFragment
import com.belbetec.game.tirajmix.screen.mybets.TirajMixMyBetsFragment
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityMyBetsBinding

internal class MyBetsActivity : BaseActivity() {

    companion object {
        private const val ARG_TYPE = "arg_type"

        /**
         * The enum goes into the intent as a Serializable extra under ARG_TYPE, which is the key
         * onCreate reads, so the activity should be started only through this method.
         */
        fun newIntent(context: Context, type: MyBetsType): Intent {
            return Intent(context, MyBetsActivity::class.java)
                .putExtra(ARG_TYPE, type)
        }
    }

    private lateinit var binding: ActivityMyBetsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyBetsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Apply the system bar insets as margins of the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The cast expects the root view's layout params to be margin params. Insets is
            // returned without being consumed, so child views still receive them.
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBarsInsets.left
            mlp.bottomMargin = systemBarsInsets.bottom
            mlp.rightMargin = systemBarsInsets.right
            mlp.topMargin = systemBarsInsets.top
            view.layoutParams = mlp
            insets
        }

        // From API 33 the typed getter is used; older versions fall back to the deprecated untyped
        // getter with a safe cast. Either way, a missing or wrong extra becomes null and the
        // activity throws.
        val type = (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(ARG_TYPE, MyBetsType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_TYPE) as? MyBetsType
        })
            ?: throw RuntimeException("Type argument is required.")

        initToolbarWithTitle(binding.toolbar.toolbar, type.title)

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    when (type) {
                        // The when covers every MyBetsType constant, so a new constant needs its
                        // own branch here.
                        MyBetsType.Lottery -> LotteryMyBetsFragment.newInstance()
                        MyBetsType.Soccer -> SoccerSoloMyBetsFragment.newInstance()
                        MyBetsType.SoccerCombo -> SoccerComboMyBetsFragment.newInstance()
                        MyBetsType.SoccerBooster -> SoccerBoosterMyBetsFragment.newInstance()
                        MyBetsType.TirajMix -> TirajMixMyBetsFragment.newInstance()
                        MyBetsType.TirajPlus -> TirajPlusMyBetsFragment.newInstance()
                    }
                )
                .commit()
        }
    }
}
