/*
 * Renders one entry of a transaction history list as a rounded card. The top line has an icon, a
 * title, an amount and a currency badge. The second line has an optional payment-gateway logo, a
 * subtitle, the formatted date and a status chip. TransactionItemComposable works out every
 * display value from the Transaction and the viewer's userId before laying anything out, and
 * getIcon, getTitle and ShowTransactionStatus turn enum values into drawables, labels and chips.
 * For transfers, comparing userId with the recipient's userId sets the title, subtitle and amount
 * colour, so one record reads differently for sender and receiver. Rows whose metadata type is
 * UNKNOWN get a fixed prompt as subtitle and no click handling.
 */
package com.belbetec.screen.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.R
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.UserDetailsResponse
import com.belbetec.auth.api.model.currencyCode
import com.belbetec.auth.api.model.getTotalAmount
import com.belbetec.auth.api.model.getTotalAmountSigned
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.getDisplayName
import com.belbetec.auth.session.getMaskedDisplayName
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import java.util.Date
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR
import com.belbetec.screen.R as ScreenR

/**
 * Builds one row for a transaction. Transfer direction rests on userId == transaction.to?.userId,
 * so if userId is null and the recipient id is also null, the two compare equal and the transfer
 * is shown as incoming. When onClick is null the row still shows a ripple on tap but runs nothing.
 */
@Composable
fun TransactionItemComposable(
    userId: Long?,
    transaction: Transaction,
    userCurrency: CurrencyViewCurrency,
    onClick: ((Transaction) -> Unit)?,
) {
    val totalAmount = transaction.balance.getTotalAmount(transaction.currency)

    // CASH_OUT shows only the cash part with a literal "+" in front, so cash 10 becomes "+"
    // followed by the formatted 10. CURRENCY_CONVERSION shows only regular points with no sign
    // added here. Every other type passes the sign and total to getTotalAmountSigned for the
    // transaction's currency.
    val amount = when (transaction.type) {
        Transaction.TransactionType.CASH_OUT -> "+${transaction.amount.cash.toMoneyDecimalFormat()}"
        Transaction.TransactionType.CURRENCY_CONVERSION -> transaction.amount.regularPoints.toMoneyDecimalFormat()

        else -> transaction.amount.getTotalAmountSigned(transaction.currency)
    }

    // Only CASH_OUT and WIN tint the leading icon with the theme primary colour; every other type
    // uses onSurface.
    val primaryColor = when (transaction.type) {
        Transaction.TransactionType.CASH_OUT, Transaction.TransactionType.WIN -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onSurface
    }

    // Credit-like types get green. TRANSFER is green only for the receiving viewer. The remaining
    // types, BET, WITHDRAW, REFUND and UNKNOWN, fall to onSurface.
    val amountColor = when (transaction.type) {
        Transaction.TransactionType.CASH_OUT,
        Transaction.TransactionType.CURRENCY_CONVERSION,
        Transaction.TransactionType.WIN,
        Transaction.TransactionType.PROMOTION,
        Transaction.TransactionType.ROYALTY,
        Transaction.TransactionType.POINT_PURCHASE,
        Transaction.TransactionType.BONUS -> LotoColor.lotoGreen

        Transaction.TransactionType.TRANSFER -> {
            // This is the same viewer-is-recipient test used for the subtitle and in getTitle, so
            // all three must change together or the row will contradict itself.
            if (userId == transaction.to?.userId) {
                LotoColor.lotoGreen
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        }

        else -> MaterialTheme.colorScheme.onSurface
    }

    val icon = getIcon(transaction)
    val title = getTitle(transaction, userId)
    val value = amount

    // A viewer whose currency is Points gets the points badge on every row. Otherwise points
    // transactions show points and cash transactions show the amount's own currency code, not the
    // viewer's. CASH_OUT is the exception and is badged as points even though its currency is
    // CASH. The inner when on transaction.currency has no else, so a new Currency value will not
    // compile until it is handled here.
    val currencyViewCurrency = if (userCurrency is CurrencyViewCurrency.Points) {
        CurrencyViewCurrency.Points
    } else {
        when (transaction.currency) {
            Transaction.Currency.POINTS -> CurrencyViewCurrency.Points
            Transaction.Currency.CASH -> {
                when (transaction.type) {
                    Transaction.TransactionType.CASH_OUT -> CurrencyViewCurrency.Points
                    else -> CurrencyViewCurrency.Currency(transaction.amount.currencyCode)
                }
            }
        }
    }

    // Metadata of type UNKNOWN overrides the subtitle with a fixed English prompt that does not
    // come from string resources. This check runs before the type-based choice.
    val subtitle = if (transaction.metadata?.type == MetadataTransactionType.UNKNOWN) {
        "Update your app to be able to see this transaction."
    } else {
        // This when has no else and covers every TransactionType, so a new type will not compile
        // until it gets a subtitle. A null here is rendered as an empty string further down.
        when (transaction.type) {
            Transaction.TransactionType.CASH_OUT,
            Transaction.TransactionType.CURRENCY_CONVERSION,
            Transaction.TransactionType.WIN,
            Transaction.TransactionType.PROMOTION,
            Transaction.TransactionType.POINT_PURCHASE,
            Transaction.TransactionType.BONUS,
            Transaction.TransactionType.UNKNOWN,
            Transaction.TransactionType.BET,
            -> null

            // Royalties name the paying party in masked form, while transfers below use the full
            // display name.
            Transaction.TransactionType.ROYALTY -> transaction.from.getMaskedDisplayName()
            // The subtitle names the counterparty: the sender when the viewer received the
            // transfer, the recipient otherwise.
            Transaction.TransactionType.TRANSFER -> {
                if (userId == transaction.to?.userId) {
                    transaction.from.getDisplayName()
                } else {
                    transaction.to.getDisplayName()
                }
            }

            // Withdrawals and refunds show the gateway enum's toString, or an empty string when
            // there is no gateway.
            Transaction.TransactionType.WITHDRAW,
            Transaction.TransactionType.REFUND,
            -> transaction.paymentGateway?.toString().orEmpty()
        }
    }

    // 0 means no logo, and the row below skips the Image when it sees that value. The two variants
    // of the first gateway share one drawable. Any gateway not listed, including null, gets no
    // logo.
    val logoCircle = when (transaction.paymentGateway) {
        PaymentGateway.MONCASH, PaymentGateway.MONCASH_WEB -> R.drawable.logo_circle_moncash
        PaymentGateway.NATCASH -> R.drawable.logo_circle_natcash
        PaymentGateway.NUPEYE -> R.drawable.logo_circle_nupeye
        PaymentGateway.BELBETEC -> R.drawable.logo_circle_belbetec
        else -> 0
    }

    // Padding comes before background, so the 16dp side margins stay outside the coloured card
    // instead of being filled with it.
    val boxModifier =
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colorScheme.surfaceContainer,
                shape = MaterialTheme.shapes.medium,
            )

    // Transactions the app cannot display are not clickable.
    val finalModifier = if (transaction.metadata?.type != MetadataTransactionType.UNKNOWN) {
        // Remembered only while the clickable branch runs. If a row switches to unknown metadata
        // and back, a new source is created.
        val interactionSource = remember { MutableInteractionSource() }
        // The ripple is bounded and white, so the press feedback stays inside the card.
        val indication = ripple(
            bounded = true,
            color = Color.White,
        )

        // Clipping to the card's shape before clickable keeps the ripple within the rounded
        // corners. The lambda passes the whole transaction back to onClick.
        boxModifier.then(Modifier.clip(MaterialTheme.shapes.medium).clickable(
            interactionSource = interactionSource,
            indication = indication,
        ) { onClick?.invoke(transaction) })
    } else {
        boxModifier
    }

    Column(
        modifier = finalModifier,
    ) {
        // The inner padding sits inside the clickable area, so the whole card, margins excluded,
        // reacts to taps.
        Row(
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon comes from getIcon and is tinted with primaryColor. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(color = primaryColor),
            )

            Column(
                modifier =
                    Modifier.padding(
                        start = 16.dp,
                    ),
            ) {
                // The title takes the remaining width through weight(1f), which pushes the amount
                // and currency badge to the right edge however long the title is.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            ),
                    )

                    // value is the amount string worked out above, drawn in the medium font weight
                    // and in amountColor.
                    Text(
                        text = value,
                        style =
                            TextStyle(
                                color = amountColor,
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                            ),
                    )

                    // The currency badge uses the same colour as the amount, so a green credit has
                    // a green badge as well.
                    CurrencyViewCompose(
                        currencyViewCurrency,
                        modifier = Modifier.padding(start = 4.dp),
                        color = amountColor,
                    )
                }

                // Second line: gateway logo, subtitle, date and status chip, in that order from
                // left to right.
                Row(
                    modifier =
                        Modifier.padding(
                            top = 4.dp,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This skips the logo for the 0 sentinel set above, so a row with no known
                    // gateway starts directly with the subtitle.
                    if (logoCircle != 0) {
                        Image(
                            painter = painterResource(logoCircle),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(end = 4.dp)
                                    .size(16.dp),
                        )
                    }

                    // The Text is drawn even for an empty subtitle, so its weight still pushes the
                    // date and status chip to the right edge.
                    Text(
                        text = subtitle ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = 0.dp,
                                end = 8.dp,
                            ),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            ),
                    )
                    // The date uses the shared LOTTERY_RECEIPT_DRAW_TIME_FORMATTER, so it follows
                    // whatever pattern that formatter defines.
                    Text(
                        text = LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(transaction.date),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            ),
                    )

                    // Only the start padding separates the chip from the date. For a status with
                    // no chip, the padding remains on an empty Box.
                    ShowTransactionStatus(
                        transaction,
                        modifier =
                            Modifier.padding(
                                start = 8.dp,
                                end = 0.dp,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Draws a small bordered uppercase chip for SUCCESS, ERROR or ROLLBACK, in green, the error colour
 * or the primary colour. Any other status leaves the Box empty. The three labels come from string
 * resources in different modules. Kotlin's uppercase() is locale-invariant, so the case change
 * does not depend on the device locale.
 */
@Composable
private fun ShowTransactionStatus(transaction: Transaction, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        when (transaction.transactionStatus) {
            TransactionResponse.TransactionStatus.SUCCESS -> {
                // Border is applied before padding, so the outline sits at the outer edge and the
                // text is inset 4dp horizontally and 2dp vertically inside it. The other two chips
                // repeat this layout.
                val successModifier =
                    Modifier
                        .border(1.dp, LotoColor.lotoGreen, RoundedCornerShape(8.dp))
                        .padding(
                            start = 4.dp,
                            top = 2.dp,
                            end = 4.dp,
                            bottom = 2.dp,
                        )
                Text(
                    text = stringResource(ScreenR.string.success).uppercase(),
                    modifier = successModifier,
                    style =
                        TextStyle(
                            color = LotoColor.lotoGreen,
                            fontSize = 8.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                        ),
                )
            }

            TransactionResponse.TransactionStatus.ERROR -> {
                val errorModifier =
                    Modifier
                        .border(1.dp, LotoColor.error, RoundedCornerShape(8.dp))
                        .padding(
                            start = 4.dp,
                            top = 2.dp,
                            end = 4.dp,
                            bottom = 2.dp,
                        )
                Text(
                    text = stringResource(BaseR.string.error).uppercase(),
                    modifier = errorModifier,
                    style =
                        TextStyle(
                            color = LotoColor.error,
                            fontSize = 8.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                        ),
                )
            }

            TransactionResponse.TransactionStatus.ROLLBACK -> {
                val rollbackModifier =
                    Modifier
                        .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                        .padding(
                            start = 4.dp,
                            top = 2.dp,
                            end = 4.dp,
                            bottom = 2.dp,
                        )
                Text(
                    text = stringResource(ScreenR.string.rollback).uppercase(),
                    modifier = rollbackModifier,
                    style =
                        TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 8.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                        ),
                )
            }

            else -> {}
        }
    }
}

/**
 * Maps each transaction type to a drawable. The when has no else, so a new type will not compile
 * until it is given an icon. Some icons are shared: CASH_OUT with WIN, ROYALTY with BONUS,
 * POINT_PURCHASE with UNKNOWN, and WITHDRAW with REFUND.
 */
@Composable
private fun getIcon(transaction: Transaction): Int {
    return when (transaction.type) {
        Transaction.TransactionType.CASH_OUT -> BaseR.drawable.ic_icons_win
        Transaction.TransactionType.CURRENCY_CONVERSION -> BaseR.drawable.ic_transaction_type_convert_currency
        Transaction.TransactionType.WIN -> BaseR.drawable.ic_icons_win
        Transaction.TransactionType.PROMOTION -> BaseR.drawable.ic_transaction_type_promotional
        Transaction.TransactionType.ROYALTY -> BaseR.drawable.ic_transaction_type_royalty
        Transaction.TransactionType.POINT_PURCHASE -> BaseR.drawable.ic_transaction_type_purchase
        Transaction.TransactionType.BONUS -> BaseR.drawable.ic_transaction_type_royalty
        Transaction.TransactionType.TRANSFER -> BaseR.drawable.ic_transaction_type_transfer
        Transaction.TransactionType.UNKNOWN -> BaseR.drawable.ic_transaction_type_purchase
        Transaction.TransactionType.BET -> BaseR.drawable.ic_transaction_type_bet
        Transaction.TransactionType.WITHDRAW -> BaseR.drawable.ic_transaction_type_withdraw
        Transaction.TransactionType.REFUND -> BaseR.drawable.ic_transaction_type_withdraw
    }
}

/**
 * Starts from the string resource named by the type's title. Transfers replace it with a from or
 * to label depending on the viewer. Other types add a game label in parentheses based on metadata.
 * For example, a BET with KENO metadata yields its base title plus " (Keno)". Null metadata leaves
 * the base title unchanged.
 */
@Composable
private fun getTitle(transaction: Transaction, userId: Long?): String {
    var title = stringResource(transaction.type.title)

    // Transfers ignore metadata entirely, so no game label is ever added to them.
    if (transaction.type == Transaction.TransactionType.TRANSFER) {
        title =
            if (userId == transaction.to?.userId) {
                stringResource(R.string.transaction_type_transfer_from)
            } else {
                stringResource(R.string.transaction_type_transfer_to)
            }
    } else {
        // Most labels here are fixed English text added to a localised base title, so the suffix
        // is not translated.
        when (transaction.metadata?.type) {
            MetadataTransactionType.KENO -> {
                title += " (Keno)"
            }

            MetadataTransactionType.DOMINOES -> {
                title += " (Domino)"
            }

            MetadataTransactionType.GRANDOU -> {
                title += " (Grandou)"
            }

            MetadataTransactionType.LOTTERY -> {
                title += " (Loto)"
            }

            // All combo variants, across every sport, collapse into one combo label.
            MetadataTransactionType.SOCCER_COMBO,
            MetadataTransactionType.BASKETBALL_COMBO,
            MetadataTransactionType.TENNIS_COMBO,
            MetadataTransactionType.BOXING_COMBO,
            MetadataTransactionType.MMA_COMBO,
            MetadataTransactionType.ICE_HOCKEY_COMBO,
            MetadataTransactionType.SPORTS_COMBO,
            -> {
                title += " (Sports Combo)"
            }

            // Soccer boost gets its own label, while every other boost variant falls into the
            // shared boost label below.
            MetadataTransactionType.SOCCER_BOOST -> {
                title += " (LotoFOOT)"
            }

            MetadataTransactionType.BASKETBALL_BOOST,
            MetadataTransactionType.TENNIS_BOOST,
            MetadataTransactionType.BOXING_BOOST,
            MetadataTransactionType.MMA_BOOST,
            MetadataTransactionType.ICE_HOCKEY_BOOST,
            MetadataTransactionType.SPORTS_BOOST,
            -> {
                title += " (Sports Boost)"
            }

            // Single-sport bets of every kind share one solo label.
            MetadataTransactionType.SOCCER,
            MetadataTransactionType.BASKETBALL,
            MetadataTransactionType.TENNIS,
            MetadataTransactionType.BOXING,
            MetadataTransactionType.MMA,
            MetadataTransactionType.ICE_HOCKEY,
            MetadataTransactionType.SPORTS,
            -> {
                title += " (Sports Solo)"
            }

            MetadataTransactionType.LOTTERY_MIX -> {
                title += " (TirajMix)"
            }

            MetadataTransactionType.TIRAJ_PLUS -> {
                title += " (MTK)"
            }

            MetadataTransactionType.HILO -> {
                title += " (PiwoPiba)"
            }

            MetadataTransactionType.MINES_SOCIAL -> {
                title += " (Grenadye)"
            }

            MetadataTransactionType.CRASH -> {
                title += " (Woulib)"
            }

            MetadataTransactionType.CRASH_CUP -> {
                title += " (Woulib Cup)"
            }

            MetadataTransactionType.CROWNANDANCHOR -> {
                title += " (Tonton Palmis)"
            }

            MetadataTransactionType.SLOT_3 -> {
                title += " (Touris)"
            }

            MetadataTransactionType.SLOT_4 -> {
                title += " (Jadenm)"
            }

            MetadataTransactionType.SLOT_5 -> {
                title += " (VideoPoker)"
            }

            MetadataTransactionType.ROULETTE -> {
                title += " (Full Roulette)"
            }

            MetadataTransactionType.MINI_ROULETTE -> {
                title += " (Mini Roulette)"
            }

            MetadataTransactionType.BINGO -> {
                title += " (Bingo)"
            }

            // UNKNOWN replaces the whole title instead of adding to it. The same metadata also
            // sets the update prompt as subtitle and disables clicks.
            MetadataTransactionType.UNKNOWN -> {
                title = "Unknown"
            }

            // Null metadata needs its own empty branch because the subject is nullable. It leaves
            // the base title as it is.
            null -> {}
        }
    }

    return title
}

/**
 * Previews an incoming transfer. The same party is both sender and recipient, with userId 1
 * matching the viewer. That gives the from label, a green amount and the sender's name as
 * subtitle. The gateway shows its logo, and SUCCESS draws the green chip.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme(true) {
        val party = UserDetailsResponse(
            userId = 1L,
            phone = "1234567890",
            nickname = "Username",
            firstName = null,
            lastName = null,
            role = null,
            created = Date(),
            birth = null,
            saleBonus = null,
            royaltyPercentage = null,
        )
        // One balance object serves as both amount and balance, so the amount line reflects these
        // values: 10 cash, 10 regular points and 10 in total.
        val amount = BalanceResponse(
            currency = "HTG",
            cash = BigDecimal.TEN,
            bonusPoints = BigDecimal.ZERO,
            promotionalPoints = BigDecimal.ZERO,
            regularPoints = BigDecimal.TEN,
            royaltyPoints = BigDecimal.ZERO,
            total = BigDecimal.TEN,
            totalPoints = BigDecimal.TEN,
        )
        TransactionItemComposable(
            userId = 1L,
            transaction = Transaction(
                id = 1L,
                requestUuid = null,
                paymentTransactionId = null,
                date = Date(),
                onlyDate = Date(),
                type = Transaction.TransactionType.TRANSFER,
                paymentGateway = PaymentGateway.MONCASH_WEB,
                transactionStatus = TransactionResponse.TransactionStatus.SUCCESS,
                amount = amount,
                balance = amount,
                currency = Transaction.Currency.CASH,
                from = party,
                to = party,
                metadata = null,
            ),
            userCurrency = CurrencyViewCurrency.Currency(currency = "USD"),
            onClick = null,
        )
    }
}
