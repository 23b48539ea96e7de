package com.belbetec.screen.transactions.details.dominoes

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.component.bet.BetCombinationHeader
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.getNonScaledSp
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetDominoesBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransactionDominoesBetDetailsFragment : TransactionDetailsFragment() {

    private val binding by viewBinding(FragmentTransactionDetailsBetDominoesBinding::bind)

    private val balancesDataSource: BalancesDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BalancesDataSource>()
    }

    private val viewModel: TransactionDominoesBetViewModel by viewModel {
        // On API 33 and up the typed getParcelable is used; older versions read the value untyped
        // and cast it. A missing argument or one of another type throws when the view model is
        // first created, so this fragment must be built through newInstance.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_TRANSACTION, Transaction::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(ARG_TRANSACTION) as? Transaction
        } ?: throw RuntimeException("Transaction id is required.")
        parametersOf(transaction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_transaction_details_bet_dominoes, container, false)
    }

    /**
     * Needed for the sign-prefixed amount strings built by concatenation below.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status container is shown only for a transaction that is not SUCCESS. Only ERROR and
        // ROLLBACK set a colour and label; any other non-success status shows the container with
        // its label unchanged.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        // The colour is applied only while a context is attached. The label text
                        // below is set either way.
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }

                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light))
                        }
                        // The error label is upper-cased with the device's default locale.
                        binding.mPaymentState.text =
                            getString(com.belbetec.playerapp.base.R.string.error)
                                .uppercase(Locale.getDefault())
                    }

                    TransactionResponse.TransactionStatus.ROLLBACK -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.yellow_orange))
                        }
                        binding.mPaymentState.text = getString(R.string.rollback)
                    }
                    else -> {}
                }
            } else {
                binding.paymentContainerStatus.visibility = View.GONE
            }
        }
        // Loaded and Failed each set the visibility of the progress bar, error text and retry
        // button. Loading only shows the progress bar and leaves the error views and amounts as
        // they were.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDominoesBetViewModel.ViewState.Loaded -> {
                    with(state.details) {
                        binding.textViewError.visibility = View.GONE
                        binding.buttonTryAgain.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE

                        // The wager is shown with a leading minus and the prize with a leading
                        // plus. A wager of 10 appears as "-" followed by its money format.
                        binding.textViewAmountMinus.text = "-${wager.toMoneyFormat()}"
                        binding.textViewAmountPlus.text = "+${prize.toMoneyFormat()}"

                        // Every Loaded emission replaces the whole composition with one built from
                        // the new details.
                        binding.composeView.setContent {
                            MBAppTheme {
                                Column(
                                    modifier = androidx.compose.ui.Modifier
                                        .wrapContentHeight()
                                        .padding(horizontal = 16.dp),
                                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                                ) {
                                    Column(
                                        modifier = androidx.compose.ui.Modifier
                                            .fillMaxWidth()
                                            .background(
                                                color = Color(0xFF292A2A),
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                            .padding(16.dp)
                                    ) {
                                        BetCombinationHeader(
                                            headerColor = Color(0xFFEBFFE7),
                                            backgroundColor = Color.Unspecified,
                                            backgroundRowColor = Color(0xFF393939),
                                        )
                                        DominoesBetDetailsItem(
                                            type = DominoesBetKey.fromCode(type),
                                            wager = wager,
                                            multiplier = multiplier,
                                            prize = prize,
                                            currency = state.currency,
                                            rowTextColor = Color(0xFFEBFFE7),
                                            backgroundColor = Color(0xFF4AD587)
                                        )
                                    }
                                    Spacer(modifier = androidx.compose.ui.Modifier.height(8.dp))
                                    Column(
                                        modifier = androidx.compose.ui.Modifier
                                            .fillMaxWidth()
                                            .background(
                                                color = Color(0xFF292A2A),
                                                shape = RoundedCornerShape(8.dp)
                                            )
                                            .padding(16.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // remember keeps one state holder across recompositions.
                                        // Its value is reassigned on every composition from type
                                        // and prize, so it always follows the current details.
                                        val outcomeText = remember {
                                            mutableStateOf("")
                                        }
                                        // The result counts as a hit only when the bet type is not
                                        // MISS and the prize is neither null nor zero. A zero
                                        // prize shows the miss text whatever the type.
                                        if (DominoesBetKey.fromCode(type) != DominoesBetKey.MISS && !prize.isNullOrZero()) {
                                            outcomeText.value = stringResource(R.string.hit_combination)
                                        } else {
                                            outcomeText.value = stringResource(R.string.miss_combination)
                                        }
                                        Text(
                                            text = stringResource(com.belbetec.design.R.string.outcome),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = TextStyle(
                                                color = Color(0xFFE4E2E1),
                                                fontSize = 16.getNonScaledSp(),
                                                lineHeight = 24.getNonScaledSp(),
                                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                                                letterSpacing = 0.5.getNonScaledSp()
                                            )
                                        )
                                        Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
                                        // The winning tile is drawn only when one exists. It is
                                        // laid out as a 40 by 80 dp upright bone, then rotated by
                                        // winningTileAngle in degrees.
                                        if (tileUIData.winningTile != TileValue.EMPTY) {
                                            DominoBoneUI(
                                                modifier = androidx.compose.ui.Modifier
                                                    .size(width = 40.dp, height = 80.dp)
                                                    .rotate(tileUIData.winningTileAngle),
                                                topNumber = tileUIData.winningTile.topNumber,
                                                bottomNumber = tileUIData.winningTile.bottomNumber
                                            )
                                        }

                                        Text(
                                            text = outcomeText.value,
                                            style = TextStyle(
                                                color = Color(0xFFFFDEAA),
                                                textAlign = TextAlign.Center,
                                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                                fontWeight = FontWeight(500),
                                                fontSize = 22.sp,
                                                lineHeight = 28.sp,
                                            )
                                        )
                                        Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
                                        // The previous left and right tiles are passed together
                                        // with their own angles, in left-then-right order.
                                        PreviousTiles(
                                            tileUIData.leftTile,
                                            tileUIData.rightTile,
                                            tileUIData.leftTileAngle,
                                            tileUIData.rightTileAngle
                                        )
                                    }
                                }
                            }
                        }
                        // Requests a redraw of the fragment's view from the UI thread after the
                        // compose content has been replaced.
                        view.postInvalidate()
                    }
                }

                is TransactionDominoesBetViewModel.ViewState.Failed -> {
                    // On failure the amounts are reset to a dash, so values from an earlier load
                    // do not stay on screen beside the error.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE

                    binding.textViewError.text = errorMessage(state.error)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE

                    // A new listener is set on every Failed state and replaces the previous one.
                    // Each tap starts a fresh reload.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }

                is TransactionDominoesBetViewModel.ViewState.Loading -> {
                    // The error text and retry button stay visible during a reload until the next
                    // Loaded or Failed state replaces them.
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * The only supported way to create this fragment. The Transaction is stored in the
         * arguments bundle, so it is still there when the system recreates the fragment.
         */
        fun newInstance(transaction: Transaction): TransactionDominoesBetDetailsFragment {
            return TransactionDominoesBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }
}
