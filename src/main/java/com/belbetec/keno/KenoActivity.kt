/*
 * Hosts the keno screen: it shows a KenoFragment, hands back presses to fragments implementing
 * KenoExitListener, and on a top-up request returns a NavigateToTopUp result and closes.
 */
package com.belbetec.keno

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.base.arch.BaseActivity
import com.belbetec.keno.databinding.ActivityKenoBinding
import com.belbetec.keno.view.KenoExitListener

class KenoActivity : BaseActivity(), KenoActivityActionListener {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, KenoActivity::class.java)
    }

    private lateinit var binding: ActivityKenoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKenoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs on every onCreate, so after recreation the restored fragment is swapped for a
        // fresh instance.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                KenoFragment.newInstance()
            )
            .commit()
    }

    /**
     * Super is not called, so if no fragment implements KenoExitListener, back does nothing.
     */
    override fun onBackPressed() {
        // Back navigation is delegated to fragments that handle exiting
        supportFragmentManager.fragments
            .filterIsInstance<KenoExitListener>()
            .forEach { it.onExitRequested() }
    }

    override fun navigateToTopUp() {
        val intent = Intent()
        // KenoActivityResultContract.parseResult reads this key, and with RESULT_OK it yields
        // NavigateToTopUp.
        intent.putExtra(KenoActivityResultContract.RESULT, KenoResult.NavigateToTopUp)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
