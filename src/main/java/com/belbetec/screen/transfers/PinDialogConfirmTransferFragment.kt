/*
 * Shows what a points transfer will do before the user confirms it. The fragment reads the amount
 * and the recipient phone from its arguments and reads the dark-theme preference. It then passes
 * both values to ConfirmTransferDialogContent, which picks a compact or a wide layout from the
 * window size class. Both layouts show the same two facts, the amount in points and the formatted
 * phone. The compact one puts them in label/value rows, and the wide one stacks them centered with
 * a large amount. The previews render each layout directly in light and dark themes.
 */
package com.belbetec.screen.transfers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import java.math.BigDecimal
import org.koin.java.KoinJavaComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.WindowSizeInfo
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import com.belbetec.screen.R
import com.belbetec.design.R as DesignR

/**
 * Callers must put a BigDecimal under ARG_AMOUNT and a String under ARG_PHONE. If either is
 * missing, onCreateView throws instead of showing an empty dialog.
 */
class PinDialogConfirmTransferFragment : BaseFragment() {
    companion object {
        /**
         * Bundle key for the amount; the value must be a Serializable BigDecimal.
         */
        const val ARG_AMOUNT = "arg_confirm_transfer_amount"
        /**
         * Bundle key for the recipient phone as a raw String; it is formatted only when displayed.
         */
        const val ARG_PHONE = "arg_contact"
    }

    /**
     * Resolved lazily through Koin on first access, which happens inside the composition built by
     * onCreateView.
     */
    private val themePreferenceStorage: UIThemePreferencesStorage by KoinJavaComponent.inject(UIThemePreferencesStorage::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        contentView {
            // The typed getSerializable overload exists only from API 33. Older versions use the
            // untyped call with a safe cast, so a value of the wrong type becomes null and is
            // rejected on the next step.
            val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
            } else {
                arguments?.getSerializable(ARG_AMOUNT) as? BigDecimal
            }
            // A missing or mistyped amount fails fast here, so the dialog never renders with a
            // blank amount.
            val text = amount ?: throw RuntimeException("Amount is not defined.")
            val contact = arguments?.getString(ARG_PHONE) ?: throw RuntimeException("Phone is not defined.")
            // The initial value true means the first frame is drawn dark until the stored
            // preference emits; a light-theme user may briefly see the dark palette.
            val isDarkTheme = themePreferenceStorage.darkTheme().collectAsState(initial = true).value
            // The size class is computed in the composition, so the choice of layout follows the
            // current window.
            val windowSizeInfo = computeWindowSizeClasses()
            MBAppTheme(isDarkTheme) {
                ConfirmTransferDialogContent(text, contact, windowSizeInfo)
            }
        }
}

/**
 * Routes to a layout by size class: Small goes to the row-based ConfirmTransferDialogContentSmall
 * and Large to the stacked ConfirmTransferDialogContentBig. Both receive the same unformatted
 * amount and phone.
 */
@Composable
fun ConfirmTransferDialogContent(
    amount: BigDecimal,
    contact: String,
    windowSizeInfo: WindowSizeInfo
) {
    when (windowSizeInfo.sizeClass) {
        WindowSizeInfo.WindowSizeClassType.Small -> ConfirmTransferDialogContentSmall(amount, contact)
        WindowSizeInfo.WindowSizeClassType.Large -> ConfirmTransferDialogContentBig(amount, contact)
    }
}

/**
 * Compact layout with two rows, each a label at the start and a bold value at the end, separated
 * by 16dp of vertical spacing.
 */
@Composable
fun ConfirmTransferDialogContentSmall(amount: BigDecimal, contact: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Only this row centers its children vertically, which keeps the currency icon level with
        // the amount text.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.transfer_amount),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            // The weighted spacer takes all leftover width, which pushes the amount and its
            // currency icon flush to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = amount.toMoneyFlooredFormat(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_bold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            // The currency is always Points, whatever the amount.
            CurrencyViewCompose(
                currency = CurrencyViewCurrency.Points,
                color = MaterialTheme.colorScheme.onSurface
            )
        }

        // This row uses Row's default top alignment, unlike the amount row above.
        Row {
            Text(
                text = stringResource(R.string.transfer_to),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            Spacer(modifier = Modifier.weight(1f))

            // The raw phone from the arguments is formatted only here, at display time.
            Text(
                text = contact.asFormattedPhoneNumber(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_bold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )
        }
    }
}

/**
 * Wide layout that stacks labels and values centered. spacedBy(0.dp) means every gap comes from
 * the explicit spacers and paddings below, so change those to adjust spacing.
 */
@Composable
fun ConfirmTransferDialogContentBig(amount: BigDecimal, contact: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Labels use onSurfaceVariant at 14sp so the 48sp amount stays the main element.
        Text(
            text = stringResource(R.string.transfer_amount),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            ),
            modifier = Modifier.padding(
                top = 0.dp
            ),
        )

        // Top alignment plus the 12dp spacer in the inner Column drops the currency icon 12dp
        // below the top of the 48sp amount line.
        Row(
            modifier = Modifier.padding(top = 0.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = amount.toMoneyFlooredFormat(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 48.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 52.sp,
                ),
                modifier = Modifier.padding(end = 2.dp),
            )

            // The Column only exists to stack the offset spacer above the icon inside the Row.
            Column {
                Spacer(modifier = Modifier.size(12.dp))
                CurrencyViewCompose(
                    currency = CurrencyViewCurrency.Points,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        // 16dp separates the amount block from the recipient label.
        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = stringResource(R.string.transfer_to),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            ),
            modifier = Modifier.padding(
                top = 0.dp
            ),
        )

        // The 8dp top padding is the only gap between the recipient label and the phone.
        Text(
            text = contact.asFormattedPhoneNumber(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 36.sp,
            ),
            modifier = Modifier.padding(
                top = 8.dp
            ),
        )
    }
}

/**
 * BigDecimal(100_000.0) is built from a double; 100000 is exactly representable, so the previews
 * show a whole amount.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSmall() {
    MBAppTheme {
        ConfirmTransferDialogContentSmall(
            amount = BigDecimal(100_000.0),
            contact = "(000) 000 0000"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSmallDark() {
    MBAppTheme(dark = true) {
        ConfirmTransferDialogContentSmall(
            amount = BigDecimal(100_000.0),
            contact = "(000) 000 0000"
        )
    }
}

/**
 * The 492dp width gives the wide layout realistic room; the size class is not consulted because
 * the composable is called directly.
 */
@Preview(showBackground = true, widthDp = 492)
@Composable
private fun PreviewBig() {
    MBAppTheme {
        ConfirmTransferDialogContentBig(
            amount = BigDecimal(100_000.0),
            contact = "(000) 000 0000"
        )
    }
}

@Preview(showBackground = true, widthDp = 492)
@Composable
private fun PreviewBigDark() {
    MBAppTheme(dark = true) {
        ConfirmTransferDialogContentBig(
            amount = BigDecimal(100_000.0),
            contact = "(000) 000 0000"
        )
    }
}
