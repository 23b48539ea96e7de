/*
 * Shows the paper sale transactions screen: it inflates a layout with a toolbar and a fragment
 * container, sets the toolbar title, and puts a PSTransactionsFragment into the container. Callers
 * open it with the Intent from newIntent.
 */
package app.screen.papersale.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.androidapp.databinding.ActivityPaperSaleTransactionsBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class PaperSaleTransactionsActivity : BaseActivity() {

    private lateinit var binding: ActivityPaperSaleTransactionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperSaleTransactionsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_paper_sale_transactions)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would throw away its restored
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragmentContainer,
                PSTransactionsFragment.newInstance()
            ).commit()
        }
    }

    companion object {

        fun newIntent(
            context: Context
        ): Intent = Intent(context, PaperSaleTransactionsActivity::class.java)
    }
}
