/*
 * Draws a themed error card for the slots screen from a SlotsError and a SlotBaseTheme. A rounded
 * box holds a centered column with an uppercase title, the error's message and an OK button, and a
 * close icon is overlaid at its top-end corner. Both the button and the icon call the same
 * onDismiss callback, so the caller decides when to stop showing the card. Nothing here keeps
 * state.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.playerapp.base.R as BaseR

/**
 * Every visible color comes from colorTheme: controlBackground for the card and text for the
 * title, message and icon.
 */
@Composable
fun SlotsErrorDialog(
    error: SlotsError,
    onDismiss: () -> Unit,
    colorTheme: SlotBaseTheme
) {
    // Color.Unspecified gives the Surface no fill of its own, so the visible fill is the rounded
    // background below. The outer 16 dp padding keeps the card away from its container's edges.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        color = Color.Unspecified
    ) {
        // The background is applied before the padding, so the uneven padding (8 dp top, 4 dp
        // elsewhere) falls inside the rounded fill.
        Box(
            modifier = Modifier
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                    top = 8.dp,
                    bottom = 4.dp
                )
        ) {
            // The 16 dp spacing separates the title, message and button, and fillMaxWidth centers
            // them across the card.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Kotlin's uppercase() ignores the device locale, so the title's casing is the
                // same in every locale.
                Text(
                    text = stringResource(BaseR.string.error).uppercase(),
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 21.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.righteous_regular
                            )
                        )
                    )
                )

                // The message is shown as given and centered. A long message makes the card taller
                // because the Surface wraps its height.
                Text(
                    text = error.message,
                    style = TextStyle(
                        color = colorTheme.text,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.righteous_regular
                            )
                        ),
                        textAlign = TextAlign.Center
                    )
                )

                BelbetecFilledButton(
                    text = stringResource(BaseR.string.button_ok),
                    onClick = onDismiss
                )
            }
            // The icon is drawn after the Column, so it sits on top of the column's top-end
            // corner. Its 4 dp top padding adds to the Box's 8 dp.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 4.dp)
            ) {
                // The content description is a fixed literal rather than a string resource.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.size(24.dp),
                    tint = colorTheme.text
                )
            }
        }
    }

}
