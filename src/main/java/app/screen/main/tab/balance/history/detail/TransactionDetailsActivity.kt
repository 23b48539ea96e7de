/*
 * Shows the details of one transaction. The activity is launched with an intent that carries a
 * Transaction, passes that transaction to a view model built by Koin, and renders whatever the
 * view model's transaction LiveData emits. Each emission sets the header title, the date, the icon
 * and the icon background, then swaps a type-specific detail fragment into the container through
 * openFragment. The keno and roulette fragments get the transaction as an argument. The other
 * fragments are created without arguments. Launch through newInstance so the extra is present,
 * because onCreate throws without it.
 */
package app.screen.main.tab.balance.history.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.screen.main.tab.balance.history.detail.bet.TransactionBetDetailsFragment
import app.screen.main.tab.balance.history.detail.convert.TransactionConvertDetailsFragment
import app.screen.main.tab.balance.history.detail.keno.TransactionKenoBetDetailsFragment
import app.screen.main.tab.balance.history.detail.promotional.TransactionPromotionalDetailsFragment
import app.screen.main.tab.balance.history.detail.roulette.TransactionRouletteBetDetailsFragment
import app.screen.main.tab.balance.history.detail.transfer.TransactionTransferDetailsFragment
import app.screen.main.tab.balance.history.detail.win.TransactionWinDetailsFragment
import app.screen.main.tab.balance.history.detail.withdraw.TransactionWithdrawDetailsFragment
import app.util.colorize
import com.belbetec.androidapp.databinding.ActivityTransactionDetailsBinding
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.R
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.arch.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class TransactionDetailsActivity : BaseActivity() {

    companion object {

        /**
         * Builds the launch intent and stores the transaction as a parcelable extra under
         * ARG_TRANSACTION, the key that onCreate reads back.
         */
        fun newInstance(context: Context, transaction: Transaction): Intent =
            Intent(context, TransactionDetailsActivity::class.java)
                .putExtra(ARG_TRANSACTION, transaction)

        /**
         * The key is private, so other screens must use newInstance to attach the transaction.
         */
        private const val ARG_TRANSACTION = "arg_transaction"
    }

    private lateinit var binding: ActivityTransactionDetailsBinding

    private lateinit var viewModel: TransactionDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes 0 as the title argument. The visible heading comes from textViewTransactionType,
        // which the observer fills.
        initToolbarWithTitle(binding.toolbarEmpty, 0)

        // A missing extra, such as from an intent not built by newInstance, fails at once with a
        // RuntimeException instead of showing an empty screen.
        val transaction: Transaction = intent
            ?.getParcelableExtra(ARG_TRANSACTION)
            ?: throw RuntimeException("Invalid transaction.")

        // Koin supplies the view model and gets the intent's transaction as its definition
        // parameter.
        viewModel = getViewModel {
            parametersOf(transaction)
        }

        // Runs on each emission, and again after the activity is recreated, because LiveData hands
        // its current value to a new observer. Every run resets the texts and the icon and
        // replaces the detail fragment, so fragments are not stacked.
        viewModel.transaction.observe(this) { transactionData ->
            binding.textViewTransactionType.text = getString(transactionData.transaction.type.title)
            binding.textViewDate.text = TRANSACTION_DETAILS_DATE_FORMATTER
                .format(transactionData.transaction.date)

            // Each listed type picks an icon, a circle background and a detail fragment. Unlisted
            // types fall to else and keep whatever the screen showed before.
            when (transactionData.transaction.type) {
                // WIN is the only branch with the gold background and an untinted icon. Every
                // other listed type puts a white-colorized icon on grey.
                Transaction.Type.WIN -> {
                    binding.imageViewLogo.setImageResource(R.drawable.ic_icons_win)
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_gold_background
                    )

                    // The fragment choice reads metadata from the intent's transaction, not from
                    // transactionData. KENO, ROULETTE and MINI_ROULETTE get a game fragment built
                    // with that transaction. Any other metadata type, or null metadata, falls back
                    // to the generic win fragment.
                    when (transaction.metadata?.type) {
                        TransactionResponse.Metadata.Type.KENO -> openFragment(
                            TransactionKenoBetDetailsFragment.newInstance(transaction)
                        )
                        TransactionResponse.Metadata.Type.ROULETTE,
                        TransactionResponse.Metadata.Type.MINI_ROULETTE -> openFragment(
                            TransactionRouletteBetDetailsFragment.newInstance(transaction)
                        )
                        else -> openFragment(TransactionWinDetailsFragment())
                    }
                }
                Transaction.Type.BET -> {
                    // getDrawable returns null for a missing resource, and !! turns that into a
                    // NullPointerException before colorize runs.
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_transaction_type_bet
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    // Same routing as WIN, except the fallback is the generic bet fragment.
                    when (transaction.metadata?.type) {
                        TransactionResponse.Metadata.Type.KENO -> openFragment(
                            TransactionKenoBetDetailsFragment.newInstance(transaction)
                        )
                        TransactionResponse.Metadata.Type.ROULETTE,
                        TransactionResponse.Metadata.Type.MINI_ROULETTE -> openFragment(
                            TransactionRouletteBetDetailsFragment.newInstance(transaction)
                        )
                        else -> openFragment(TransactionBetDetailsFragment())
                    }
                }
                // Withdrawals always get the withdraw fragment, with no metadata check.
                Transaction.Type.WITHDRAW -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_withdraw
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionWithdrawDetailsFragment())
                }
                Transaction.Type.TRANSFER -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_transfer
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    // The current user is the receiver, so the transfer came from someone else
                    transactionData.transaction.to?.takeIf {
                        // Example: myId 7 and to.userId 7 give the "transfer from" heading. A
                        // to.userId of 9, or a null to, ends the chain with null and takes the run
                        // after the elvis, which shows "transfer to".
                        transactionData.myId == it.userId
                    }?.run {
                        // This string comes from the keno module's R, unlike the "transfer to"
                        // string below.
                        binding.textViewTransactionType.text = getString(
                            com.belbetec.keno.R.string.transaction_type_transfer_from
                        )
                    } ?: run {
                        binding.textViewTransactionType.text = getString(
                            R.string.transaction_type_transfer_to
                        )
                    }

                    openFragment(TransactionTransferDetailsFragment())
                }
                Transaction.Type.PROMOTION -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_promotional
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionPromotionalDetailsFragment())
                }
                // ROYALTY has its own icon but reuses the transfer detail fragment.
                Transaction.Type.ROYALTY -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_royalty
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionTransferDetailsFragment())
                }
                // BONUS shows the royalty icon and the transfer detail fragment, so on screen it
                // matches ROYALTY apart from the heading.
                Transaction.Type.BONUS -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_royalty
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionTransferDetailsFragment())
                }
                // Point purchases reuse the promotional detail fragment.
                Transaction.Type.POINT_PURCHASE -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_purchase
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionPromotionalDetailsFragment())
                }
                // Conversion is the only type that opens the convert fragment.
                Transaction.Type.CURRENCY_CONVERSION -> {
                    binding.imageViewLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_transaction_type_convert_currency
                        )!!.colorize(
                            this, R.color.white
                        )
                    )
                    binding.imageViewLogo.setBackgroundResource(
                        R.drawable.circle_image_view_grey_background
                    )

                    openFragment(TransactionConvertDetailsFragment())
                }
                else -> Unit
            }
        }
    }

    /**
     * Accepting only TransactionDetailsFragment keeps the container limited to this family of
     * detail screens.
     */
    private fun openFragment(fragment: TransactionDetailsFragment) {
        // replace removes whatever sits in fragmentContainer before adding the new fragment.
        // commit() schedules the swap, so it happens after the observer returns rather than during
        // it.
        supportFragmentManager
            .beginTransaction()
            .replace(com.belbetec.playerapp.R.id.fragmentContainer, fragment)
            .commit()
    }
}
