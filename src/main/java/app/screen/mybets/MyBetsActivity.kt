/*
 * Hosts the my-bets screen: sets its content from a view binding, gives the toolbar the
 * activity_my_bets title and shows a MyBetsFragment in fragmentContainer.
 */
package app.screen.mybets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.belbetec.androidapp.databinding.ActivityMyBetsBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class MyBetsActivity : BaseActivity() {

    private lateinit var binding: ActivityMyBetsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBetsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar.toolbar

        initToolbarWithTitle(toolbar, R.string.activity_my_bets)

        // On recreation the fragment manager restores the fragment already present, so a new one
        // is added only on a fresh start.
        if (savedInstanceState == null){
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, MyBetsFragment.newInstance())
                .commit()
        }
    }


    companion object {
        /**
         * Builds the explicit Intent callers use to open this screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MyBetsActivity::class.java)
        }
    }
}
