/*
 * Draws a full-width outlined card holding a circled plus icon and a one-line label, and reports
 * taps to the caller by passing PaymentMethodsAction.AddNewPaymentMethod to its action callback.
 * The item keeps no state of its own apart from the remembered interaction source that drives the
 * ripple. Two previews render it inside MBAppTheme with a callback that ignores the action.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction

/**
 * The caller owns the reaction to a tap. The given modifier is applied to the outer Surface with
 * fillMaxWidth appended, so the card always spans its parent's width.
 */
@Composable
internal fun AddNewPaymentMethodItem(
    modifier: Modifier = Modifier,
    action: (PaymentMethodsAction) -> Unit,
) {
    // The Material 3 Surface clips its content to the 16dp rounded shape, so the row's ripple
    // stays inside the rounded corners and the 1dp outline.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Remembering the source keeps one interaction source across recompositions, so an
            // ongoing press ripple is not reset when the item recomposes.
            val source = remember { MutableInteractionSource() }
            // Clickable comes first in the chain, so the whole 80dp-high, full-width area is the
            // touch target. wrapContentHeight after the fixed height lets the content take its own
            // height and sit centered within the 80dp.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = source,
                    indication = ripple(
                        color = MaterialTheme.colorScheme.primary
                    ),
                    onClick = {
                        action.invoke(PaymentMethodsAction.AddNewPaymentMethod)

                    }
                ).fillMaxWidth().height(80.dp).wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding is applied before the border, so the circle is drawn 16dp in from the
                // box's edges; the box takes 16 + 40 + 16 = 72dp, which fits inside the 80dp row.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.onSurface,
                            shape = CircleShape
                        )
                        .size(40.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 24dp icon is centered explicitly, which overrides the box's TopStart
                    // alignment, leaving 8dp of space on each side inside the 40dp circle.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add",
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // weight(1f) gives the label all remaining width, so the row's Center arrangement
                // leaves nothing to shift; a longer label is cut to one line.
                Text(
                    text = stringResource(R.string.top_up_button_add_new),
                    modifier = Modifier.weight(1f).padding(start = 0.dp),
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_bold))
                    )
                )
            }
        }
    }
}

/**
 * Renders the item with horizontal padding and a callback that ignores the action.
 */
@Preview()
@Composable
private fun PaymentMethodItemNormalPreview() {
    MBAppTheme {
        AddNewPaymentMethodItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            action = { action -> },
        )
    }
}

/**
 * Passes the same arguments as the preview above, so both previews show the item in one state.
 */
@Preview()
@Composable
private fun PaymentMethodItemSelectedPreview() {
    MBAppTheme {
        AddNewPaymentMethodItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            action = { action -> },
        )
    }
}
