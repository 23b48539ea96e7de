/*
 * Hosts the transfers tab in its own screen and relays results from the phone-verification,
 * player-not-found and transfer-accepted dialogs to its fragments. onCreate inflates the view
 * binding, sets up the toolbar and adds the transfers fragment once. Each listener override then
 * calls the same method on every fragment in the activity's fragment manager that implements the
 * matching interface.
 */
package app.screen.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.screen.main.tab.transfers.PlayerNotFoundDialogListener
import app.screen.main.tab.transfers.TabTransfersFragment
import app.screen.main.tab.transfers.TransferAcceptedDialogListener
import app.screen.remittance.VerifyPhoneDialogListener
import com.belbetec.androidapp.databinding.ActivityTransfersBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class TransferActivity :
    BaseActivity(),
    VerifyPhoneDialogListener,
    PlayerNotFoundDialogListener,
    TransferAcceptedDialogListener {

    companion object {
        /**
         * Builds the explicit intent that starts this screen; it carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, TransferActivity::class.java)
    }

    private lateinit var binding: ActivityTransfersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransfersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.tab_transfers)

        // Runs only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, TabTransfersFragment.newInstance())
                .commit()
        }
    }

    // Forwards a dialog callback to every attached fragment implementing T
    private inline fun <reified T> AppCompatActivity.fragmentsOf(callback: T.() -> Unit) {
        // The reified type check keeps only fragments implementing T, and with none the call does
        // nothing. Only fragments added directly to this manager are reached, not nested child
        // fragments.
        supportFragmentManager.fragments.filterIsInstance<T>().forEach(callback)
    }

    /**
     * Each override forwards its call unchanged, so the fragment rather than the activity handles
     * the dialog outcome.
     */
    override fun onVerifyPhoneDialogDismissed() {
        fragmentsOf<VerifyPhoneDialogListener> {
            onVerifyPhoneDialogDismissed()
        }
    }

    override fun onVerifyPhoneDialogAccepted() {
        fragmentsOf<VerifyPhoneDialogListener> {
            onVerifyPhoneDialogAccepted()
        }
    }

    override fun onTransferAcceptedDialogDismissed() {
        fragmentsOf<TransferAcceptedDialogListener> {
            onTransferAcceptedDialogDismissed()
        }
    }

    override fun onTransferAcceptedDialogMakeAnotherTransfer() {
        fragmentsOf<TransferAcceptedDialogListener> {
            onTransferAcceptedDialogMakeAnotherTransfer()
        }
    }

    override fun onPlayerNotFoundDialogDismissed() {
        fragmentsOf<PlayerNotFoundDialogListener> {
            onPlayerNotFoundDialogDismissed()
        }
    }

    override fun onPlayerNotFoundDialogInviteFriendsPressed() {
        fragmentsOf<PlayerNotFoundDialogListener> {
            onPlayerNotFoundDialogInviteFriendsPressed()
        }
    }

    override fun onPlayerNotFoundDialogTryAgainPressed() {
        fragmentsOf<PlayerNotFoundDialogListener> {
            onPlayerNotFoundDialogTryAgainPressed()
        }
    }
}
