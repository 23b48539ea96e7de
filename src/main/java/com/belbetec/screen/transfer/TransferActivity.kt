/*
 * Hosts the transfers tab fragment in a standalone activity under a titled toolbar. It also
 * forwards phone-verification dialog callbacks to each attached fragment that implements the same
 * listener, so the activity acts only as a relay.
 */
package com.belbetec.screen.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.arch.BaseActivity
import com.belbetec.screen.databinding.ActivityTransfersBinding
import com.belbetec.screen.transfers.TabTransfersFragment

class TransferActivity : BaseActivity(), VerifyPhoneDialogListener {
    private lateinit var binding: ActivityTransfersBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransfersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, com.belbetec.playerapp.base.R.string.tab_transfers)

        // Skipped on recreation because the FragmentManager restores the saved fragment itself,
        // and replacing again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.belbetec.screen.R.id.fragmentContainer, TabTransfersFragment.newInstance())
                .commit()
        }
    }

    /**
     * Runs the block on every fragment in the support manager that is a T; child fragments are not
     * visited, and nothing runs when none match.
     */
    private inline fun <reified T> AppCompatActivity.fragmentsOf(run: T .() -> Unit) = supportFragmentManager.fragments
        .filterIsInstance<T>()
        .forEach(run)

    override fun onVerifyPhoneDialogDismissed() = fragmentsOf<VerifyPhoneDialogListener> {
        onVerifyPhoneDialogDismissed()
    }

    override fun onVerifyPhoneDialogAccepted() = fragmentsOf<VerifyPhoneDialogListener> {
        onVerifyPhoneDialogAccepted()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, TransferActivity::class.java)
    }
}
