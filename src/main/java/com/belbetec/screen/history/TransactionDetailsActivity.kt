/*
 * Shows the details of one wallet transaction. onCreate reads a Transaction from the Intent built
 * by newInstance, hands it to a Koin-resolved TransactionDetailsViewModel, and then reacts to each
 * transaction value that view model publishes. For each value it fills the header (type title,
 * date and round icon). It then picks a detail fragment by transaction type and, for game-related
 * types, by metadata type, and places it in the fragment container through openFragment. Callers
 * must build the Intent with newInstance, because onCreate throws when the extra is absent.
 */
package com.belbetec.screen.history

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.playerapp.base.R
import com.belbetec.screen.databinding.ActivityTransactionDetailsBinding
import com.belbetec.screen.history.bet.TransactionBetDetailsFragment
import com.belbetec.screen.history.biggsix.TransactionBigSixBetDetailsFragment
import com.belbetec.screen.history.convert.TransactionConvertDetailsFragment
import com.belbetec.screen.history.crash.TransactionWoulibBetDetailsFragment
import com.belbetec.screen.history.keno.TransactionKenoBetDetailsFragment
import com.belbetec.screen.history.promotional.TransactionPromotionalDetailsFragment
import com.belbetec.screen.history.roulette.TransactionRouletteBetDetailsFragment
import com.belbetec.screen.history.soccer.TransactionSoccerBetDetailsFragment
import com.belbetec.screen.history.soccerbooster.TransactionSoccerBoosterBetDetailsFragment
import com.belbetec.screen.history.soccercombo.TransactionSoccerComboBetDetailsFragment
import com.belbetec.screen.history.tirajmix.TransactionTirajMixBetDetailsFragment
import com.belbetec.screen.history.transfer.TransactionTransferDetailsFragment
import com.belbetec.screen.history.win.TransactionWinDetailsFragment
import com.belbetec.screen.history.withdraw.TransactionWithdrawDetailsFragment
import com.belbetec.util.colorize
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.auth.R as AuthR
import com.belbetec.common.R as CommonR
import com.belbetec.screen.R as ScreenR

class TransactionDetailsActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate. The observer reaches every view through it, so it must be
     * set before the view model is observed.
     */
    private lateinit var binding: ActivityTransactionDetailsBinding
    /**
     * Resolved in onCreate from the Koin scope, with the transaction read from the intent supplied
     * as its parameter.
     */
    private lateinit var viewModel: TransactionDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content view must come before initToolbarWithTitle, which
        // receives the toolbar view from this binding.
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passes 0 instead of a title; the visible heading is textViewTransactionType, which the
        // observer fills.
        initToolbarWithTitle(binding.toolbarEmpty, 0)
        // The typed getParcelableExtra overload exists only from API 33
        val transaction = (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(ARG_TRANSACTION, Transaction::class.java)
        } else {
            // The untyped overload returns a Parcelable. The safe cast turns an extra of any other
            // class into null, so it ends in the same RuntimeException as a missing extra.
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>(ARG_TRANSACTION) as? Transaction
        }) ?: throw RuntimeException("Invalid transaction.")
        // Bound to this activity's viewModelStore, so the instance lives as long as that store.
        // parametersOf passes the transaction read above to the view model.
        viewModel = resolveViewModel(
            TransactionDetailsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(transaction) }
        )
        // observe(this) ties the callback to the activity's lifecycle. Every emitted value
        // rewrites the header and calls openFragment again, which replaces the previous detail
        // fragment instead of stacking a second one.
        viewModel.transaction.observe(this) { transactionDetails ->
            binding.textViewTransactionType.text = getString(transactionDetails.transaction.type.title)
            binding.textViewDate.text = TRANSACTION_DETAILS_DATE_FORMATTER.format(transactionDetails.transaction.date)
            // Icon and fragment follow the observed transaction's type, but the nested branches
            // read the metadata type from the transaction taken from the intent, not from
            // transactionDetails. Types with no branch here get only title and date, and the icon
            // and container keep whatever they already held.
            when (transactionDetails.transaction.type) {
                // Wins share the gold icon. The metadata type selects a game-specific fragment,
                // which receives the transaction as its argument. LOTTERY, UNKNOWN and absent
                // metadata (null) fall back to the generic win screen, which is built without
                // arguments.
                Transaction.Type.WIN -> {
                    binding.imageViewLogo.setImageResource(R.drawable.ic_icons_win)
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_gold_background)
                    when (transaction.metadata?.type) {
                        MetadataTransactionType.LOTTERY, MetadataTransactionType.UNKNOWN, null -> {
                            openFragment(TransactionWinDetailsFragment())
                        }
                        MetadataTransactionType.KENO -> {
                            openFragment(TransactionKenoBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER -> {
                            openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_COMBO -> {
                            openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_BOOST -> {
                            openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        // Both roulette variants share one fragment.
                        MetadataTransactionType.ROULETTE, MetadataTransactionType.MINI_ROULETTE -> {
                            openFragment(TransactionRouletteBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.GRANDOU -> {
                            openFragment(TransactionBigSixBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.LOTTERY_MIX -> {
                            openFragment(TransactionTirajMixBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.CRASH -> {
                            openFragment(TransactionWoulibBetDetailsFragment.newInstance(transaction = transaction))
                        }
                    }
                }
                // Cash-outs reuse the win icon, but only SOCCER and SOCCER_COMBO have their own
                // view; any other metadata type, null included, shows the generic win screen. For
                // example, a KENO cash-out opens TransactionWinDetailsFragment, while a KENO win
                // opens the keno fragment.
                Transaction.Type.CASH_OUT -> {
                    binding.imageViewLogo.setImageResource(R.drawable.ic_icons_win)
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_gold_background)
                    when (transaction.metadata?.type) {
                        MetadataTransactionType.SOCCER -> {
                            openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_COMBO -> {
                            openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        else -> {
                            openFragment(TransactionWinDetailsFragment())
                        }
                    }
                }
                // Uses the same metadata mapping as WIN, but LOTTERY, UNKNOWN and null fall back
                // to the generic bet screen, and the icon is the tinted bet icon on a grey circle.
                Transaction.Type.BET -> {
                    // The drawable is force-unwrapped and tinted through colorize with the white
                    // colour resource before it is set; the other non-win branches do the same
                    // with their own icons.
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_bet)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    when (transaction.metadata?.type) {
                        MetadataTransactionType.LOTTERY, MetadataTransactionType.UNKNOWN, null -> {
                            openFragment(TransactionBetDetailsFragment())
                        }
                        MetadataTransactionType.KENO -> {
                            openFragment(TransactionKenoBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER -> {
                            openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_COMBO -> {
                            openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_BOOST -> {
                            openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.ROULETTE, MetadataTransactionType.MINI_ROULETTE -> {
                            openFragment(TransactionRouletteBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.GRANDOU -> {
                            openFragment(TransactionBigSixBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.LOTTERY_MIX -> {
                            openFragment(TransactionTirajMixBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.CRASH -> {
                            openFragment(TransactionWoulibBetDetailsFragment.newInstance(transaction = transaction))
                        }
                    }
                }
                // Refunds use the withdraw icon. The three soccer metadata types get their game
                // view, and everything else, null included, shows the generic bet screen.
                Transaction.Type.REFUND -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_withdraw)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    when (transaction.metadata?.type) {
                        MetadataTransactionType.SOCCER -> {
                            openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_COMBO -> {
                            openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        MetadataTransactionType.SOCCER_BOOST -> {
                            openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction = transaction))
                        }
                        else -> {
                            openFragment(TransactionBetDetailsFragment())
                        }
                    }
                }
                // No metadata check here: every withdrawal opens the same fragment.
                Transaction.Type.WITHDRAW -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_withdraw)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionWithdrawDetailsFragment())
                }
                Transaction.Type.TRANSFER -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_transfer)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    // Direction comes from the current user's id. When the recipient's userId
                    // equals myId the transfer came in and the title reads "from"; otherwise,
                    // including when to is null, it reads "to". For example, myId 42 with
                    // to.userId 42 gives the "from" title, while to.userId 7 gives "to".
                    if (transactionDetails.transaction.to != null && transactionDetails.myId == transactionDetails.transaction.to!!.userId) {
                        binding.textViewTransactionType.text = getString(AuthR.string.transaction_type_transfer_from)
                    } else {
                        binding.textViewTransactionType.text = getString(AuthR.string.transaction_type_transfer_to)
                    }
                    // Both directions open the same fragment; only the title differs.
                    openFragment(TransactionTransferDetailsFragment())
                }
                Transaction.Type.PROMOTION -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_promotional)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionPromotionalDetailsFragment())
                }
                // ROYALTY and BONUS share the royalty icon and are both shown with the transfer
                // details fragment.
                Transaction.Type.ROYALTY -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_royalty)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionTransferDetailsFragment())
                }
                Transaction.Type.BONUS -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_royalty)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionTransferDetailsFragment())
                }
                // Point purchases get their own purchase icon but reuse the promotional details
                // fragment.
                Transaction.Type.POINT_PURCHASE -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_purchase)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionPromotionalDetailsFragment())
                }
                // Currency conversions are the only type that opens the convert fragment.
                Transaction.Type.CURRENCY_CONVERSION -> {
                    binding.imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_convert_currency)
                        !!.colorize(context = this, colorInt = CommonR.color.white))
                    binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
                    openFragment(TransactionConvertDetailsFragment())
                }
                else -> {}
            }
        }
    }

    /**
     * Accepts only TransactionDetailsFragment subtypes. replace removes whatever sits in
     * fragmentContainer before adding the new fragment, so repeated calls keep a single detail
     * view. commit() schedules the change, so the fragment is not yet attached when this method
     * returns.
     */
    private fun openFragment(fragment: TransactionDetailsFragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(ScreenR.id.fragmentContainer, fragment)
            commit()
        }
    }

    companion object {

        /**
         * The Intent extra key. newInstance writes it and onCreate reads it; because it is
         * private, only this class can use it.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Builds the launch Intent with the transaction as a parcelable extra; the caller still
         * has to start it. Being the only code outside onCreate that can use the private key, it
         * is the way to supply the extra onCreate requires.
         */
        fun newInstance(
            context: Context,
            transaction: Transaction
        ): Intent {
            val intent = Intent(context, TransactionDetailsActivity::class.java)
            intent.putExtra(ARG_TRANSACTION, transaction)
            return intent
        }

    }

}
