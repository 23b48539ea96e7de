/*
 * Renders a slot game's pay-table panel as a rounded, theme-colored box. The box holds a centered
 * header with the title and a subtitle row showing the wager, a close button in the top-right
 * corner, and a flow of up to two entries per row built from the pay table, symbol bitmaps and
 * wager. The close button only calls onDismiss, so hiding the panel is left to the caller. Text
 * colors come from colorTheme, except the wager amount, which uses the Material primary color.
 */
package com.belbetec.game.slots.screen.paytable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.R as CommonR
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotPayTableLine
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.screen.model.SlotsPayTableInfo
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.screen.ui.theme.slot4SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import java.math.BigDecimal
import java.util.Locale

/**
 * The opt-in is required because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SlotsPayTable(
    wager: BigDecimal,
    payTable: SlotsPayTableInfo,
    bitmaps: Map<SlotSymbolKey, SlotSymbolBitmap>,
    colorTheme: SlotBaseTheme,
    onDismiss: () -> Unit,
) {
    // The visible fill and rounded corners come from the inner Box background. This Surface adds
    // only the outer 16dp margin and sizes itself to its content.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified
    ) {
        // Box stacks its three children (header column, close button and entry grid) on top of
        // each other. Only their alignment and padding keep them apart.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    start = 4.dp,
                    top = 8.dp,
                    end = 4.dp,
                    bottom = 4.dp,
                )
        ) {
            // The column is aligned to the top center, and its extra 16dp top padding pushes the
            // title down from the rounded edge.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kotlin's uppercase() without an argument uses the root locale, so the casing
                // does not change with the device language.
                Text(
                    text = stringResource(R.string.slots_pay_table_title).uppercase(),
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    ),
                )
                // Children are laid out left to right: the first subtitle part, the wager amount,
                // the points icon, and then the second subtitle part when it exists.
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Smaller subtitle font for the French locale
                    val isFr = Locale.getDefault().language == "fr"
                    // Only this label and the second subtitle shrink to 28sp when the default
                    // locale language is "fr". The wager amount stays at 32sp in every locale.
                    Text(
                        text = stringResource(R.string.slots_pay_table_sub_title_first)
                            .uppercase(),
                        style = TextStyle(
                            color = colorTheme.text,
                            fontSize = if (isFr) 28.sp else 32.sp,
                            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                        ),
                    )
                    // The 10dp start padding separates the amount from the preceding label, and
                    // the 4dp end padding separates it from the points icon.
                    Text(
                        text = wager.toMoneyFormat(),
                        modifier = Modifier.padding(
                            start = 10.dp,
                            end = 4.dp,
                        ),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 32.sp,
                            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                        ),
                    )
                    // The icon is decorative, so a null contentDescription keeps it out of
                    // accessibility services. The tint gives it a semi-transparent white
                    // regardless of the drawable's own colors.
                    Image(
                        painter = painterResource(id = CommonR.drawable.ic_points),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(
                            color = LotoColor.whiteSemiTransparent,
                        ),
                    )
                    // The second subtitle part is added only when the resource resolves to a
                    // non-blank string. Otherwise, for example with "   ", the row ends at the
                    // points icon.
                    stringResource(R.string.slots_pay_table_sub_title_second)
                        .uppercase()
                        .takeIf { it.isNotBlank() }
                        ?.let { title ->
                            Text(
                                text = title,
                                modifier = Modifier.padding(
                                    start = 10.dp,
                                    end = 4.dp,
                                ),
                                style = TextStyle(
                                    color = colorTheme.text,
                                    fontSize = if (isFr) 28.sp else 32.sp,
                                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                                ),
                            )
                        }
                }
            }
            // Aligned to the top end of the shared Box, the button overlaps the header area
            // instead of taking space in the column.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 4.dp,
                    ),
            ) {
                // The icon is drawn from the same color theme as the rest of the panel.
                payTableCloseIcon(colorTheme)
            }
            // The fixed 120dp top padding is what places the grid below the header, since the Box
            // does not stack children vertically. With maxItemsInEachRow set to 2, five entries
            // would wrap into rows of 2, 2 and 1, each row spaced 10dp apart.
            FlowRow(
                maxItemsInEachRow = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 4.dp,
                        top = 120.dp,
                        end = 4.dp,
                        bottom = 4.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Every grid item is emitted by entries, which receives the pay table, theme,
                // symbol bitmaps and the same wager shown in the header.
                entries(payTable, colorTheme, bitmaps, wager)
            }
        }
    }
}
