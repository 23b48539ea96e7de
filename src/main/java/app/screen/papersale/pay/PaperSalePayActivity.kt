/*
 * Hosts the paper sale payment screen: it shows a titled toolbar and puts a PaperSalePayFragment
 * in its container, passing on an optional code from the launching intent. newIntent stores that
 * code under the private extra key that onCreate reads back, so a missing code reaches the
 * fragment as null.
 */
package app.screen.papersale.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belbetec.androidapp.databinding.ActivityPaperSalePayBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

class PaperSalePayActivity : BaseActivity() {
    private lateinit var binding: ActivityPaperSalePayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperSalePayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbarLayout = binding.toolbar
        initToolbarWithTitle(toolbarLayout.toolbar, R.string.activity_paper_sale_pay)

        val code = intent?.getStringExtra(ARG_CODE)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second replace would swap it for a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragmentContainer,
                    PaperSalePayFragment.newInstance(false, code)
                )
            }.commit()
        }
    }

    companion object {

        private const val ARG_CODE = "arg_code"

        fun newIntent(
            context: Context,
            code: String? = null
        ) : Intent {
            return Intent(context, PaperSalePayActivity::class.java).apply {
                putExtra(ARG_CODE, code)
            }
        }

    }
}
