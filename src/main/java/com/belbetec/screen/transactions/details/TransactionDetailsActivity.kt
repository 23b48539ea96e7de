/*
 * Shows the detail screen for one wallet transaction: a header with the type title, the date and a
 * round logo, plus a body fragment picked by transaction type and, for game-related types, by the
 * game type in the transaction metadata. Callers build the launching Intent through newInstance,
 * which packs the Transaction as an extra. onCreate reads it back, hands it to a Koin-provided
 * TransactionDetailsViewModel and observes that view model's transaction LiveData. Each emitted
 * frame rewrites the header and swaps the body through openFragment, which replaces whatever the
 * fragment container holds. The header reads the emitted frame, while fragment routing reads the
 * transaction taken from the intent.
 */
package com.belbetec.screen.transactions.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.base.R
import com.belbetec.screen.databinding.ActivityTransactionDetailsBinding
import com.belbetec.screen.transactions.details.bet.TransactionBetDetailsFragment
import com.belbetec.screen.transactions.details.biggsix.TransactionBigSixBetDetailsFragment
import com.belbetec.screen.transactions.details.bingo.TransactionBingoBetDetailsFragment
import com.belbetec.screen.transactions.details.convert.TransactionConvertDetailsFragment
import com.belbetec.screen.transactions.details.crash.TransactionWoulibBetDetailsFragment
import com.belbetec.screen.transactions.details.diceroll.TransactionDiceRollDetailsFragment
import com.belbetec.screen.transactions.details.dominoes.TransactionDominoesBetDetailsFragment
import com.belbetec.screen.transactions.details.hilo.TransactionHiLoBetDetailsFragment
import com.belbetec.screen.transactions.details.keno.TransactionKenoBetDetailsFragment
import com.belbetec.screen.transactions.details.mines.TransactionMinesSocialBetDetailsFragment
import com.belbetec.screen.transactions.details.poker.TransactionPokerDetailsFragment
import com.belbetec.screen.transactions.details.promotional.TransactionPromotionalDetailsFragment
import com.belbetec.screen.transactions.details.roulette.TransactionRouletteBetDetailsFragment
import com.belbetec.screen.transactions.details.slots.TransactionSlotsDetailsFragment
import com.belbetec.screen.transactions.details.soccer.TransactionSoccerBetDetailsFragment
import com.belbetec.screen.transactions.details.soccerbooster.TransactionSoccerBoosterBetDetailsFragment
import com.belbetec.screen.transactions.details.soccercombo.TransactionSoccerComboBetDetailsFragment
import com.belbetec.screen.transactions.details.tirajmix.TransactionTirajMixBetDetailsFragment
import com.belbetec.screen.transactions.details.tirajplus.TransactionTirajPlusBetDetailsFragment
import com.belbetec.screen.transactions.details.transfer.TransactionTransferDetailsFragment
import com.belbetec.screen.transactions.details.win.TransactionWinDetailsFragment
import com.belbetec.screen.transactions.details.withdraw.TransactionWithdrawDetailsFragment
import com.belbetec.util.colorize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows one transaction at a time; launch it only through newInstance, since onCreate throws when
 * the transaction extra is absent.
 */
class TransactionDetailsActivity : BaseActivity() {

  companion object {

    /**
     * Extra key shared by newInstance, which writes it, and onCreate, which reads it; if they
     * disagree, onCreate finds no transaction and throws.
     */
    private const val ARG_TRANSACTION = "arg_transaction"

    /**
     * Builds an explicit Intent for this activity carrying the transaction; the caller still has
     * to start it. onCreate reads the value back with getParcelableExtra, so it must arrive as a
     * Parcelable.
     */
    fun newInstance(context: Context, transaction: Transaction): Intent {
      return Intent(context, TransactionDetailsActivity::class.java)
        .apply {
          putExtra(ARG_TRANSACTION, transaction)
        }
    }

  }

  /**
   * Lateinit because inflation needs the activity's layoutInflater, which is only used in
   * onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityTransactionDetailsBinding

  /**
   * Assigned in onCreate only after the transaction is read, because the view model is built with
   * that transaction as its Koin parameter.
   */
  private lateinit var viewModel: TransactionDetailsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflate and set the content first so binding.root exists before the inset listener and
    // toolbar setup below use it.
    binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Lets the window draw behind the status and navigation bars; without the inset listener
    // below, the toolbar would sit under the status bar.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Keep the content clear of the system bars when drawing edge to edge.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      // The cast assumes the root's parent gives it margin layout params; plain LayoutParams would
      // throw ClassCastException here. Example: a 24 px status bar and a 48 px navigation bar give
      // topMargin 24 and bottomMargin 48, and left and right stay 0 when the bars add no side
      // insets.
      val params = v.layoutParams as ViewGroup.MarginLayoutParams
      params.leftMargin = insets.left
      params.bottomMargin = insets.bottom
      params.rightMargin = insets.right
      params.topMargin = insets.top
      // Reassigning layoutParams requests a new layout, so the new margins take effect.
      v.layoutParams = params
      // Returning the insets unconsumed still lets them pass on to child views.
      windowInsets
    }
    // Sets up the toolbar through the base activity with 0 as the title argument; the transaction
    // type is shown through textViewTransactionType in the observer below, not through this call.
    initToolbarWithTitle(binding.toolbarEmpty, 0)
    // A null intent, a missing extra or a value that is not a Transaction all reach the
    // RuntimeException, so the activity fails at once instead of showing an empty screen.
    val transaction = intent?.let {
      // On API 33 and later the typed overload returns null when no matching extra is found;
      // before that, the deprecated untyped call is used and the as? cast turns a value of another
      // type into null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelableExtra(ARG_TRANSACTION, Transaction::class.java)
      } else {
        @Suppress("DEPRECATION") it.getParcelableExtra<Parcelable>(ARG_TRANSACTION) as? Transaction
      }
    } ?: throw RuntimeException("Invalid transaction.")

    // Koin supplies the view model for this activity and passes transaction as its constructor
    // parameter; when an instance kept across a configuration change already exists, that instance
    // is returned and the parameter is not used again.
    viewModel = getViewModel {
      parametersOf(transaction)
    }

    // Runs for each emission while the activity is at least started. A frame carries the
    // transaction for the header and myId, which only the transfer branch uses. Every run calls
    // openFragment again, so each emission rebuilds the body fragment.
    viewModel.transaction.observe(this) { frame ->
      binding.textViewTransactionType.text = getString(frame.transaction.type.title)
      // The date comes from the shared details formatter; the title above is a string resource id
      // taken from the transaction type.
      binding.textViewDate.text = TRANSACTION_DETAILS_DATE_FORMATTER.format(frame.transaction.date)

      // The details screen depends on the transaction type and the game in its metadata.
      when (frame.transaction.type) {
        // WIN and CASH_OUT share the win icon on a gold circle; the other typed branches use a
        // white-tinted icon on a grey circle.
        Transaction.TransactionType.WIN -> {
          binding.imageViewLogo.setImageResource(R.drawable.ic_icons_win)
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_gold_background)

          // Routing reads the metadata of the intent's transaction, not frame.transaction, and
          // passes that same object to each newInstance. Each sport's plain, combo and boost
          // variants map to one fragment per family; for example, TENNIS_COMBO opens the combo
          // fragment.
          when (transaction.metadata?.type) {
            MetadataTransactionType.SOCCER,
            MetadataTransactionType.BASKETBALL,
            MetadataTransactionType.SPORTS,
            MetadataTransactionType.BOXING,
            MetadataTransactionType.MMA,
            MetadataTransactionType.TENNIS,
            MetadataTransactionType.ICE_HOCKEY -> {
              openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SOCCER_COMBO,
            MetadataTransactionType.BASKETBALL_COMBO,
            MetadataTransactionType.SPORTS_COMBO,
            MetadataTransactionType.BOXING_COMBO,
            MetadataTransactionType.MMA_COMBO,
            MetadataTransactionType.TENNIS_COMBO,
            MetadataTransactionType.ICE_HOCKEY_COMBO -> {
              openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.SOCCER_BOOST,
            MetadataTransactionType.BASKETBALL_BOOST,
            MetadataTransactionType.SPORTS_BOOST,
            MetadataTransactionType.BOXING_BOOST,
            MetadataTransactionType.MMA_BOOST,
            MetadataTransactionType.TENNIS_BOOST,
            MetadataTransactionType.ICE_HOCKEY_BOOST -> {
              openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.BINGO -> {
              openFragment(TransactionBingoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.CRASH,
            MetadataTransactionType.CRASH_CUP -> {
              openFragment(TransactionWoulibBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.KENO -> {
              openFragment(TransactionKenoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SLOT_3,
            MetadataTransactionType.SLOT_4 -> {
              openFragment(TransactionSlotsDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.ROULETTE,
            MetadataTransactionType.MINI_ROULETTE -> {
              openFragment(TransactionRouletteBetDetailsFragment.newInstance(transaction))
            }
            // SLOT_5 opens the poker fragment, while SLOT_3 and SLOT_4 share the slots fragment.
            MetadataTransactionType.SLOT_5 -> {
              openFragment(TransactionPokerDetailsFragment.newInstance(transaction))
            }

            // Fragment names differ from type names here: GRANDOU opens the big-six fragment,
            // LOTTERY_MIX the tiraj-mix fragment and CROWNANDANCHOR the dice-roll fragment, so
            // trace a route by the type.
            MetadataTransactionType.GRANDOU -> {
              openFragment(TransactionBigSixBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.TIRAJ_PLUS -> {
              openFragment(TransactionTirajPlusBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.LOTTERY_MIX -> {
              openFragment(TransactionTirajMixBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.MINES_SOCIAL -> {
              openFragment(TransactionMinesSocialBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.DOMINOES -> {
              openFragment(TransactionDominoesBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.HILO -> {
              openFragment(TransactionHiLoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.CROWNANDANCHOR -> {
              openFragment(TransactionDiceRollDetailsFragment.newInstance(transaction))
            }
            // A missing metadata block, LOTTERY and UNKNOWN all fall back to the generic win
            // fragment, which is built with no arguments, unlike the game fragments.
            MetadataTransactionType.LOTTERY,
            null,
            MetadataTransactionType.UNKNOWN -> {
              openFragment(TransactionWinDetailsFragment())
            }
          }
        }

        // BET routes through the same metadata table as WIN; only its icon and its fallback
        // fragment differ.
        Transaction.TransactionType.BET -> {
          // The !! throws if the drawable cannot be loaded; the drawable is then passed to
          // colorize with the white color resource before being set.
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_bet)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)

          when (transaction.metadata?.type) {
            MetadataTransactionType.SOCCER,
            MetadataTransactionType.BASKETBALL,
            MetadataTransactionType.SPORTS,
            MetadataTransactionType.BOXING,
            MetadataTransactionType.MMA,
            MetadataTransactionType.TENNIS,
            MetadataTransactionType.ICE_HOCKEY -> {
              openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SOCCER_COMBO,
            MetadataTransactionType.BASKETBALL_COMBO,
            MetadataTransactionType.SPORTS_COMBO,
            MetadataTransactionType.BOXING_COMBO,
            MetadataTransactionType.MMA_COMBO,
            MetadataTransactionType.TENNIS_COMBO,
            MetadataTransactionType.ICE_HOCKEY_COMBO -> {
              openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.SOCCER_BOOST,
            MetadataTransactionType.BASKETBALL_BOOST,
            MetadataTransactionType.SPORTS_BOOST,
            MetadataTransactionType.BOXING_BOOST,
            MetadataTransactionType.MMA_BOOST,
            MetadataTransactionType.TENNIS_BOOST,
            MetadataTransactionType.ICE_HOCKEY_BOOST -> {
              openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.BINGO -> {
              openFragment(TransactionBingoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.CRASH,
            MetadataTransactionType.CRASH_CUP -> {
              openFragment(TransactionWoulibBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.KENO -> {
              openFragment(TransactionKenoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SLOT_3,
            MetadataTransactionType.SLOT_4 -> {
              openFragment(TransactionSlotsDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.ROULETTE,
            MetadataTransactionType.MINI_ROULETTE -> {
              openFragment(TransactionRouletteBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SLOT_5 -> {
              openFragment(TransactionPokerDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.GRANDOU -> {
              openFragment(TransactionBigSixBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.TIRAJ_PLUS -> {
              openFragment(TransactionTirajPlusBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.LOTTERY_MIX -> {
              openFragment(TransactionTirajMixBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.MINES_SOCIAL -> {
              openFragment(TransactionMinesSocialBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.DOMINOES -> {
              openFragment(TransactionDominoesBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.HILO -> {
              openFragment(TransactionHiLoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.CROWNANDANCHOR -> {
              openFragment(TransactionDiceRollDetailsFragment.newInstance(transaction))
            }

            // The fallback here is the generic bet fragment, built with no arguments.
            MetadataTransactionType.LOTTERY,
            null,
            MetadataTransactionType.UNKNOWN -> {
              openFragment(TransactionBetDetailsFragment())
            }
          }
        }

        // CASH_OUT has its own table: the sports and combo families, bingo, mines, dominoes, hilo
        // and crown-and-anchor get game fragments, while the rest go to the generic win fragment.
        Transaction.TransactionType.CASH_OUT -> {
          binding.imageViewLogo.setImageResource(R.drawable.ic_icons_win)
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_gold_background)

          when (transaction.metadata?.type) {
            MetadataTransactionType.SOCCER,
            MetadataTransactionType.BASKETBALL,
            MetadataTransactionType.SPORTS,
            MetadataTransactionType.BOXING,
            MetadataTransactionType.MMA,
            MetadataTransactionType.TENNIS,
            MetadataTransactionType.ICE_HOCKEY -> {
              openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SOCCER_COMBO,
            MetadataTransactionType.BASKETBALL_COMBO,
            MetadataTransactionType.SPORTS_COMBO,
            MetadataTransactionType.BOXING_COMBO,
            MetadataTransactionType.MMA_COMBO,
            MetadataTransactionType.TENNIS_COMBO,
            MetadataTransactionType.ICE_HOCKEY_COMBO -> {
              openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.BINGO -> {
              openFragment(TransactionBingoBetDetailsFragment.newInstance(transaction))
            }
            // These eighteen types, including every boost variant, share the argument-less win
            // fragment; for example, SOCCER_BOOST opens no booster fragment here, unlike in WIN
            // and BET.
            MetadataTransactionType.SOCCER_BOOST,
            MetadataTransactionType.BASKETBALL_BOOST,
            MetadataTransactionType.SPORTS_BOOST,
            MetadataTransactionType.BOXING_BOOST,
            MetadataTransactionType.MMA_BOOST,
            MetadataTransactionType.TENNIS_BOOST,
            MetadataTransactionType.ICE_HOCKEY_BOOST,
            MetadataTransactionType.CRASH,
            MetadataTransactionType.CRASH_CUP,
            MetadataTransactionType.KENO,
            MetadataTransactionType.SLOT_3,
            MetadataTransactionType.SLOT_4,
            MetadataTransactionType.SLOT_5,
            MetadataTransactionType.ROULETTE,
            MetadataTransactionType.MINI_ROULETTE,
            MetadataTransactionType.GRANDOU,
            MetadataTransactionType.TIRAJ_PLUS,
            MetadataTransactionType.LOTTERY_MIX -> {
              openFragment(TransactionWinDetailsFragment())
            }
            MetadataTransactionType.MINES_SOCIAL -> {
              openFragment(TransactionMinesSocialBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.DOMINOES -> {
              openFragment(TransactionDominoesBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.HILO -> {
              openFragment(TransactionHiLoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.CROWNANDANCHOR -> {
              openFragment(TransactionDiceRollDetailsFragment.newInstance(transaction))
            }
            // The same generic win fragment as the group above, used when metadata is absent or
            // not mapped.
            MetadataTransactionType.LOTTERY,
            null,
            MetadataTransactionType.UNKNOWN -> {
              openFragment(TransactionWinDetailsFragment())
            }
          }
        }

        // REFUND uses the withdraw icon; its table keeps game fragments for the sports, combo and
        // boost families, bingo, mines, dominoes and hilo, and sends everything else to the
        // generic bet fragment.
        Transaction.TransactionType.REFUND -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_withdraw)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)

          when (transaction.metadata?.type) {
            MetadataTransactionType.SOCCER,
            MetadataTransactionType.BASKETBALL,
            MetadataTransactionType.SPORTS,
            MetadataTransactionType.BOXING,
            MetadataTransactionType.MMA,
            MetadataTransactionType.TENNIS,
            MetadataTransactionType.ICE_HOCKEY -> {
              openFragment(TransactionSoccerBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.SOCCER_COMBO,
            MetadataTransactionType.BASKETBALL_COMBO,
            MetadataTransactionType.SPORTS_COMBO,
            MetadataTransactionType.BOXING_COMBO,
            MetadataTransactionType.MMA_COMBO,
            MetadataTransactionType.TENNIS_COMBO,
            MetadataTransactionType.ICE_HOCKEY_COMBO -> {
              openFragment(TransactionSoccerComboBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.SOCCER_BOOST,
            MetadataTransactionType.BASKETBALL_BOOST,
            MetadataTransactionType.SPORTS_BOOST,
            MetadataTransactionType.BOXING_BOOST,
            MetadataTransactionType.MMA_BOOST,
            MetadataTransactionType.TENNIS_BOOST,
            MetadataTransactionType.ICE_HOCKEY_BOOST -> {
              openFragment(TransactionSoccerBoosterBetDetailsFragment.newInstance(transaction))
            }

            MetadataTransactionType.BINGO -> {
              openFragment(TransactionBingoBetDetailsFragment.newInstance(transaction))
            }
            // These eleven types, plus CROWNANDANCHOR below, show the argument-less bet fragment
            // rather than a game fragment.
            MetadataTransactionType.CRASH,
            MetadataTransactionType.CRASH_CUP,
            MetadataTransactionType.KENO,
            MetadataTransactionType.SLOT_3,
            MetadataTransactionType.SLOT_4,
            MetadataTransactionType.SLOT_5,
            MetadataTransactionType.ROULETTE,
            MetadataTransactionType.MINI_ROULETTE,
            MetadataTransactionType.GRANDOU,
            MetadataTransactionType.TIRAJ_PLUS,
            MetadataTransactionType.LOTTERY_MIX -> {
              openFragment(TransactionBetDetailsFragment())
            }

            MetadataTransactionType.MINES_SOCIAL -> {
              openFragment(TransactionMinesSocialBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.DOMINOES -> {
              openFragment(TransactionDominoesBetDetailsFragment.newInstance(transaction))
            }
            // The other three tables open the dice-roll fragment for this type; here it gets the
            // generic bet fragment.
            MetadataTransactionType.CROWNANDANCHOR -> {
              openFragment(TransactionBetDetailsFragment())
            }
            MetadataTransactionType.HILO -> {
              openFragment(TransactionHiLoBetDetailsFragment.newInstance(transaction))
            }
            MetadataTransactionType.LOTTERY,
            null,
            MetadataTransactionType.UNKNOWN -> {
              openFragment(TransactionBetDetailsFragment())
            }
          }
        }

        // Each type from here on except UNKNOWN ignores metadata and opens exactly one fragment.
        Transaction.TransactionType.WITHDRAW -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_withdraw)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          // Built with no arguments, like the other non-game fragments below.
          openFragment(TransactionWithdrawDetailsFragment())
        }

        Transaction.TransactionType.TRANSFER -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_transfer)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)

          // A transfer addressed to the current user is shown as received.
          val to = frame.transaction.to
          if (to != null && frame.myId == to.userId) {
            // This overwrites the title set at the top of the observer, so it must stay after that
            // line. Example: with myId 42 and to.userId 42 it picks
            // transaction_type_transfer_from; a null to or any other id picks
            // transaction_type_transfer_to.
            binding.textViewTransactionType.text =
              getString(com.belbetec.auth.R.string.transaction_type_transfer_from)
          } else {
            binding.textViewTransactionType.text =
              getString(com.belbetec.auth.R.string.transaction_type_transfer_to)
          }

          // The transfer fragment is built without arguments, so it receives no transaction from
          // this activity.
          openFragment(TransactionTransferDetailsFragment())
        }

        Transaction.TransactionType.PROMOTION -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_promotional)!!
              .colorize(this, com.belbetec.common.R.color.white)
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          // PROMOTION and POINT_PURCHASE below share this fragment and differ only in icon.
          openFragment(TransactionPromotionalDetailsFragment())
        }

        // ROYALTY and BONUS below share the royalty icon and reuse the transfer fragment, without
        // the title override the TRANSFER branch applies.
        Transaction.TransactionType.ROYALTY -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_royalty)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          openFragment(TransactionTransferDetailsFragment())
        }

        Transaction.TransactionType.BONUS -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_royalty)!!.colorize(
              this,
              com.belbetec.common.R.color.white
            )
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          openFragment(TransactionTransferDetailsFragment())
        }

        Transaction.TransactionType.POINT_PURCHASE -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_purchase)!!
              .colorize(this, com.belbetec.common.R.color.white)
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          openFragment(TransactionPromotionalDetailsFragment())
        }

        Transaction.TransactionType.CURRENCY_CONVERSION -> {
          binding.imageViewLogo.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_transaction_type_convert_currency)!!
              .colorize(this, com.belbetec.common.R.color.white)
          )
          binding.imageViewLogo.setBackgroundResource(R.drawable.circle_image_view_grey_background)
          // Currency conversion is the only type that opens the convert fragment.
          openFragment(TransactionConvertDetailsFragment())
        }

        // Changes neither icon nor body: the header title and date set above still apply, and the
        // logo and fragment container keep their previous state.
        Transaction.TransactionType.UNKNOWN -> {

        }
      }
    }
  }

  /**
   * Shows the given body in the container. replace removes any fragment already there, so repeated
   * emissions do not stack bodies; with no back-stack entry, Back leaves the activity instead of
   * stepping through earlier bodies. commit is asynchronous, so the fragment is attached on a
   * later main-thread pass, not when this returns.
   */
  private fun openFragment(fragment: TransactionDetailsFragment) {
    supportFragmentManager.beginTransaction().apply {
      // The container id comes from the screen module's R, not the base R imported at the top of
      // the file.
      replace(com.belbetec.screen.R.id.fragmentContainer, fragment)
      commit()
    }
  }

}
