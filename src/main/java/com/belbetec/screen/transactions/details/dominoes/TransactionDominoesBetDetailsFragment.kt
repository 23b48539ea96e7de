/*
 * Shows the details of one dominoes bet transaction. The fragment takes a Transaction from its
 * arguments, passes it to a Koin view model, and observes two LiveData streams from it. The
 * transaction stream shows or hides a status banner. The details stream drives the progress, error
 * and amount views and fills a Compose view with the bet row, the outcome and the earlier tiles.
 * Tiles are drawn on a Canvas by drawDomino, which lays out the tile's halves from its angle and
 * hands each half's pips to drawDots. Create the fragment with newInstance so the argument exists
 * before the view model is first read.
 */
package com.belbetec.screen.transactions.details.dominoes

import org.koin.core.annotation.KoinInternalApi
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
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentTransactionDetailsBetDominoesBinding
import com.belbetec.screen.transactions.details.TransactionDetailsFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.res.painterResource
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import java.math.BigDecimal
import kotlin.math.min

/**
 * Fragment for a dominoes bet, built on TransactionDetailsFragment; it fills both the XML views
 * and the Compose view from the view model's state.
 */
@OptIn(KoinInternalApi::class)
class TransactionDominoesBetDetailsFragment : TransactionDetailsFragment() {

    /**
     * Binds to the view that onCreateView inflates, so that layout and
     * FragmentTransactionDetailsBetDominoesBinding must match; it is only valid while the fragment
     * has a view.
     */
    private val binding by viewBinding(FragmentTransactionDetailsBetDominoesBinding::bind)

    /**
     * Resolved from the fragment's Koin scope on first access, with the lazy initialisation
     * synchronized across threads.
     */
    private val balancesDataSource: BalancesDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BalancesDataSource>()
    }

    /**
     * The factory runs when the view model is first created. It reads the Transaction stored by
     * newInstance and passes it as the constructor parameter through parametersOf.
     */
    private val viewModel: TransactionDominoesBetViewModel by viewModel {
        // On API 33 and above the typed getParcelable is used; older versions read an untyped
        // Parcelable and cast it with as?, so a wrong type also gives null and ends in the
        // exception below.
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
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transaction_details_bet_dominoes, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A SUCCESS status hides the status banner. Any other status shows it, and the when below
        // sets its colour and label; statuses without a branch show the banner with whatever text
        // it already had.
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction.transactionStatus != TransactionResponse.TransactionStatus.SUCCESS) {
                binding.paymentContainerStatus.visibility = View.VISIBLE
                when (transaction.transactionStatus) {
                    TransactionResponse.TransactionStatus.SUCCESS -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, com.belbetec.common.R.color.cool_green))
                        }
                        binding.mPaymentState.text = getString(R.string.success)
                    }

                    TransactionResponse.TransactionStatus.ERROR -> {
                        context?.let {
                            binding.mPaymentState.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light))
                        }
                        // The error label is upper-cased with the device's default locale, so the
                        // result follows the user's language rules.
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
        // button. Loading shows the progress bar, hides the error views and leaves the amounts as
        // they were.
        viewModel.details.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TransactionDominoesBetViewModel.ViewState.Loaded -> {
                    // Inside this block, wager, prize, multiplier, type and tileUIData are
                    // properties of state.details.
                    with(state.details) {
                        binding.textViewError.visibility = View.GONE
                        binding.buttonTryAgain.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE

                        // The wager is shown with a minus sign and the prize with a plus sign, for
                        // example "-10.00" and "+25.00" if toMoneyFormat gives two decimals.
                        binding.textViewAmountMinus.text = "-${wager.toMoneyFormat()}"
                        binding.textViewAmountPlus.text = "+${prize.toMoneyFormat()}"

                        // Each Loaded emission calls setContent again, which replaces the whole
                        // composition with one built from the new details.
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
                                            contentColor = Color(0xFFEBFFE7),
                                            iconPrizeColor = Color(0xFFEBFFE7),
                                            dividerColor = Color(0xFF393939),
                                        )
                                        // The same type code is turned into a key here and again
                                        // for the outcome text, so both always agree on which
                                        // combination was bet.
                                        DominoesBetDetailsItem(
                                            key = DominoesBetKey.fromCode(type),
                                            textMoneyLabelPoints = wager,
                                            textMultiplier = multiplier,
                                            textMoneyLabelWin = prize,
                                            currency = state.currency,
                                            textLabelColor = Color(0xFFEBFFE7),
                                            textPrizeColor = Color(0xFF4AD587)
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
                                        // The text is rewritten on every composition from the
                                        // current key and prize, so the remembered state only
                                        // holds the latest choice.
                                        val outcomeText = remember {
                                            mutableStateOf("")
                                        }
                                        // A bet counts as a hit only when its key is not MISS and
                                        // the prize is neither null nor zero. A HIT bet with a
                                        // zero prize therefore shows the miss text.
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
                                                fontSize = 16.nonScaledSp,
                                                lineHeight = 24.nonScaledSp,
                                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                                                letterSpacing = 0.5.nonScaledSp
                                            )
                                        )
                                        Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
                                        // An EMPTY winning tile draws nothing here, so the outcome
                                        // text follows directly under the header.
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
                                        // The left and right tiles come with their own angles;
                                        // PreviousTiles uses those angles to decide whether to
                                        // shift the tiles sideways.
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
                        // Asks the fragment's root view to redraw after the Compose content has
                        // been replaced.
                        view.postInvalidate()
                    }
                }

                is TransactionDominoesBetViewModel.ViewState.Failed -> {
                    // On failure the amounts are replaced with plain dashes, so no stale values
                    // from an earlier load stay on screen.
                    binding.textViewAmountMinus.text = "-"
                    binding.textViewAmountPlus.text = "-"
                    binding.progressBar.visibility = View.GONE

                    binding.textViewError.text = state.error.errorMessage()
                    binding.textViewError.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.VISIBLE

                    // setOnClickListener replaces any earlier listener, so repeated failures still
                    // leave one retry action that asks the view model to load again.
                    binding.buttonTryAgain.setOnClickListener {
                        viewModel.reloadTransaction()
                    }
                }

                is TransactionDominoesBetViewModel.ViewState.Loading -> {
                    binding.textViewError.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and the view model factory; both must use the same key.
         */
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Stores the transaction as a Parcelable argument, so it survives the fragment being
         * recreated and can be read back by the view model factory.
         */
        fun newInstance(transaction: Transaction): TransactionDominoesBetDetailsFragment {
            return TransactionDominoesBetDetailsFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction)
            }
        }
    }
}

/**
 * Draws the rounded label chip for a bet key. It shows nothing at all when the key is null, and
 * uses the highlighted colour pair when the caller marks the bet as won.
 */
@Composable
fun DominoesBetKeyComponentUI(
    modifier: Modifier = Modifier,
    key: DominoesBetKey?,
    highlighted: Boolean = false
) {
    val backgroundColor: Color
    val textColor: Color
    // Two fixed colour pairs are used: one for highlighted chips and one for normal chips.
    if (highlighted) {
        backgroundColor = Color(0xFFFFBA2C)
        textColor = Color(0xFF422C00)
    } else {
        backgroundColor = Color(0xFF343534)
        textColor = Color(0xFFE4E2E1)
    }
    // The when has no else branch, so every key value needs a label here for the code to compile;
    // null maps to null.
    val text = when (key) {
        null -> null
        DominoesBetKey.HIT -> stringResource(R.string.hit_combination)
        DominoesBetKey.MISS -> stringResource(R.string.miss_combination)
        DominoesBetKey.DOUBLE -> stringResource(R.string.double_combination)
        DominoesBetKey.TWO_HEADED -> stringResource(R.string.two_headed_combination)
    }
    // Returning early means a null key adds no layout node, so the weighted slot the caller gives
    // this chip stays empty.
    if (text == null) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            Modifier
                .background(backgroundColor, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular)
                    ),
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * Fills its modifier's size with one domino. The default angle of 90 draws the tile upright with
 * topNumber in the upper half; callers spin the whole canvas with Modifier.rotate, which does not
 * change the angle passed here.
 */
@Composable
fun DominoBoneUI(modifier: Modifier = Modifier, topNumber: Int, bottomNumber: Int, angle: Float = 90f) {
    Canvas(modifier = modifier) {
        drawDomino(
            value1 = topNumber,
            value2 = bottomNumber,
            x = 0f,
            y = 0f,
            width = size.width,
            height = size.height,
            angle = angle
        )
    }
}

/**
 * Draws a domino inside the rectangle at (x, y) with the given width and height. It draws the
 * face, the outline, the dividing line, the centre nitch and then the two pip groups. The angle
 * only chooses where the line and half-centres go and how far the pips are turned.
 */
fun DrawScope.drawDomino(
    value1: Int,
    value2: Int,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    initUnit: Float? = null,
    angle: Float = 0f
) {
    val centerX = x + width / 2
    val centerY = y + height / 2
    val center = Offset(centerX, centerY)
    // Every size comes from one unit, which is 1/30 of the shorter side unless initUnit is given.
    // For a 40×80 tile, unit ≈ 1.33, so the nitch radius is ≈ 2.67, the pip radius ≈ 4.67 and the
    // pip spacing ≈ 10.67.
    val unit = initUnit.orElse(min(width, height) / 30f)
    val nitchRadius = unit * 2
    val dotRadius = unit * 3.5f
    val dotDistance = unit * 8f
    // The white face and the translucent 2-pixel outline use the same bounds and a corner radius
    // of 0.1 × width, for example 4 for a 40-wide tile.
    drawRoundRect(
        color = Color.White,
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(0.1f * width)
    )

    drawRoundRect(
        color = Color(0x26000000),
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(0.1f * width),
        style = Stroke(2f)
    )

    // Picks the dividing line's two ends and the centres of value1's and value2's halves. The
    // first matching case wins, so 0 and -90 are checked before the modulo tests.
    val (lineStart, lineEnd, dot1Center, dot2Center) = when {
        angle == 0f -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width * 3 / 4, centerY),
            Offset(x + width / 4, centerY)
        )

        angle == -90f -> listOf(
            Offset(x + 2.6f * unit, centerY),
            Offset(x + width - 2.6f * unit, centerY),
            Offset(centerX, y + height * 3 / 4),
            Offset(centerX, y + height / 4)
        )

        // 180 and any other multiple of 180 (such as 360 or -180) land here. This keeps the line
        // vertical but swaps the halves, so value1 sits left of centre.
        angle == 180f || (angle % 180f == 0f) -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width / 4, centerY),
            Offset(x + width * 3 / 4, centerY)
        )

        // Multiples of 90 that are not multiples of 180 (such as 90 or 270) land here. The line
        // runs across the middle; value1 is centred a quarter of the way down and value2 three
        // quarters down. For 40×80 that is y = 20 and y = 60.
        angle == 90f || (angle % 90f == 0f) -> listOf(
            Offset(x + 2.6f * unit, centerY),
            Offset(x + width - 2.6f * unit, centerY),
            Offset(centerX, y + height / 4),
            Offset(centerX, y + height * 3 / 4)
        )

        else -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width * 3 / 4, centerY),
            Offset(x + width / 4, centerY)
        )
    }

    // The divider stops 2.6 units short of each edge, about 3.5 pixels on a 40-wide tile, and its
    // rounded caps keep it off the rim.
    drawLine(
        color = Color(0xFF949494),
        start = lineStart,
        end = lineEnd,
        strokeWidth = unit,
        cap = StrokeCap.Round
    )

    // The nitch is always at the tile's centre, whatever the angle.
    drawCircle(
        brush = Brush.radialGradient(
            listOf(Color(0xFFD9D9D9), Color(0xFFBDB3B3))
        ),
        radius = nitchRadius,
        center = center
    )

    // The pips are turned by angle − 90, so the default angle of 90 gives unrotated pips and an
    // angle of 0 turns them by −90 degrees.
    drawDots(value1, dot1Center, dotRadius, dotDistance, angle = angle-90f)
    drawDots(value2, dot2Center, dotRadius, dotDistance, angle = angle-90f)
}

/**
 * Draws the pips for one half around the given centre, turned by angle degrees about that centre.
 * Values outside 1 to 6, including 0 for a blank half, draw nothing.
 */
private fun DrawScope.drawDots(
    value: Int,
    center: Offset,
    dotRadius: Float,
    dotSpacing: Float,
    angle: Float = 0f
) {
    // One colour pair per pip value, indexed by value − 1; only the first colour of each pair is
    // used for the pips.
    val innerColors = listOf(
        Color(0xFF20B260) to Color(0x4D20B260),
        Color(0xFFA557E9) to Color(0x4DA557E9),
        Color(0xFF2797DB) to Color(0x4D2797DB),
        Color(0xFFE76237) to Color(0x4DE76237),
        Color(0xFFEBAB25) to Color(0x4DEBAB25),
        Color(0xFFE452CD) to Color(0x4DE452CD)
    )

    // 3x3 grid of pip positions around the center, row by row
    val offsets = listOf(
        Offset(-dotSpacing, -dotSpacing), Offset(0f, -dotSpacing), Offset(dotSpacing, -dotSpacing),
        Offset(-dotSpacing, 0f), Offset(0f, 0f), Offset(dotSpacing, 0f),
        Offset(-dotSpacing, dotSpacing), Offset(0f, dotSpacing), Offset(dotSpacing, dotSpacing)
    )

    // Each value maps to indices of the 3×3 grid. For example, 2 uses top-right and bottom-left,
    // and 6 uses the left and right columns. Any other value gives an empty list.
    val circles = when (value) {
        1 -> listOf(4)
        2 -> listOf(2, 6)
        3 -> listOf(2, 4, 6)
        4 -> listOf(0, 2, 6, 8)
        5 -> listOf(0, 2, 4, 6, 8)
        6 -> listOf(0, 2, 3, 5, 6, 8)
        else -> emptyList()
    }

    // Because the list is empty for values outside 1 to 6, the loop never runs for them, so
    // innerColors[value − 1] is never read with an index out of range.
    withTransform({
        rotate(degrees = angle, pivot = center)
    }) {
        circles.forEach {
            // Each pip's centre is the half's centre plus its grid offset. With spacing ≈ 10.67
            // around (20, 20), the pips span about 9.3 to 30.7 before the radius is added.
            drawCircle(
                innerColors[value - 1].first,
                radius = dotRadius,
                center = Offset(
                    center.x + offsets[it].x,
                    center.y + offsets[it].y
                )
            )
        }
    }
}

/**
 * Shows the two earlier tiles on either side of a line image. When both tiles are equal, it shows
 * one tile over a smaller line image instead.
 */
@Composable
private fun PreviousTiles(
    first: TileValue,
    second: TileValue,
    angleFirst: Float = 0f,
    angleSecond: Float = 0f
) {
    // Equal tiles, including two EMPTY tiles, take this branch. Only angleSecond is used for the
    // single tile, and two EMPTY tiles leave just the line image.
    if (first == second) {
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line_small),
                contentDescription = null
            )

            if (first != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .rotate(angleSecond),
                    topNumber = first.topNumber,
                    bottomNumber = first.bottomNumber
                )
            }
        }
    } else {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Modifier.rotate changes only how the tile is drawn, not its layout bounds, so a
            // 30×60 tile turned by ±90 looks 60 wide in a 30-wide slot. Shifting it 15 dp outward,
            // half the extra width, keeps it from overlapping the line image.
            val startModifier = if (angleFirst == 90f || angleFirst == -90f) {
                Modifier.offset((-15).dp)
            } else {
                Modifier
            }
            val endModifier = if (angleSecond == 90f || angleSecond == -90f) {
                Modifier.offset(15.dp)
            } else {
                Modifier
            }

            // An EMPTY tile on either side is skipped, and spacedBy then places the line image
            // directly against the remaining tile.
            if (first != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .then(startModifier)
                        .rotate(angleFirst),
                    topNumber = first.topNumber,
                    bottomNumber = first.bottomNumber
                )
            }

            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line),
                contentDescription = null
            )

            if (second != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .then(endModifier)
                        .rotate(angleSecond),
                    topNumber = second.topNumber,
                    bottomNumber = second.bottomNumber
                )
            }
        }
    }
}

/**
 * One bet row split into four equal-weight columns: the key chip, the stake in points, the
 * multiplier and the win in the given currency.
 */
@Composable
fun DominoesBetDetailsItem(
    key: DominoesBetKey?,
    textMoneyLabelPoints: BigDecimal?,
    textMultiplier: BigDecimal?,
    textMoneyLabelWin: BigDecimal?,
    currency: CurrencyViewCurrency,
    textLabelColor: Color,
    textPrizeColor: Color
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textStyle = TextStyle(
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
            letterSpacing = 0.3.nonScaledSp,
            lineHeight = 16.nonScaledSp
        )
        // The chip is highlighted only when the win is neither null nor zero.
        DominoesBetKeyComponentUI(
            modifier = Modifier.weight(1f),
            key = key,
            highlighted = textMoneyLabelWin.isNullOrZero().not()
        )

        // The stake is always labelled in Points and formatted with the floored money format; a
        // null stake passes null to the label.
        MoneyWithCurrencyLabel(
            Modifier.weight(1f),
            Arrangement.End,
            Alignment.CenterVertically,
            textMoneyLabelPoints?.toMoneyFlooredFormat(),
            CurrencyViewCurrency.Points,
            textStyle.copy(
                color = textLabelColor
            )
        )

        // The multiplier is right-aligned and kept to one line; a null multiplier is still passed
        // to toMultiplierFormatNullable rather than skipped.
        Text(
            modifier = Modifier.weight(1f),
            text = textMultiplier.toMultiplierFormatNullable(),
            maxLines = 1,
            style = textStyle.copy(
                color = textLabelColor
            ),
            textAlign = TextAlign.End
        )

        // The win uses the caller's currency and the prize colour, unlike the stake's fixed Points
        // label.
        MoneyWithCurrencyLabel(
            Modifier.weight(1f),
            Arrangement.End,
            Alignment.CenterVertically,
            textMoneyLabelWin?.toMoneyFormatNullable(),
            currency,
            textStyle.copy(color = textPrizeColor),
            {}
        )
    }
}
