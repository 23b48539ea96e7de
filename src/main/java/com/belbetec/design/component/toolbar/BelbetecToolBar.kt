/*
 * Renders a top app bar with a back button, a mute toggle, a logo slot on the left and a balance
 * area on the right. It also defines three previews. The caller owns all state: `isMuted` only
 * chooses which icon to draw, and both buttons just forward taps to the given callbacks. In the
 * title, the balance box is laid out after the logo, so it draws on top of it. A 24 dp gradient
 * strip on the box's left edge fades overlapping logo content into the bar color.
 */
package com.belbetec.design.component.toolbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.balance.BalanceIndicator
import com.belbetec.design.theme.LotoColor

/**
 * BelbetecToolBar is a composable that displays a top application bar.
 *
 * It shows a logo at the start, an optional balance indicator at the end, and back and mute buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BelbetecToolBar(
    modifier: Modifier = Modifier,
    balance: String?,
    onBackPressed: () -> Unit,
    onMutePressed: () -> Unit,
    isMuted: Boolean,
    backgroundColor: Color,
    balanceTextStyle: TextStyle = BalanceDefault.textStyle(),
    balanceBackgroundColor: Color = MaterialTheme.colorScheme.primary,
    balancePrefix: @Composable (() -> Unit)? = null,
    logoContent: @Composable () -> Unit = {},
) {
    // Only the container, navigation icon and title colors are overridden; the action slot keeps
    // its default content color, which the mute icon ignores through its own tint.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = LotoColor.white,
        titleContentColor = LotoColor.white,
    )

    TopAppBar(
        title = {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {

                // The logo row and the balance box share one full-width Box, so a wide logo can
                // run underneath the balance area instead of pushing it aside.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    logoContent()
                }

                Box(
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    // Fades from transparent into the bar color in front of the balance area
                    val brush = Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            backgroundColor,
                        )
                    )

                    // Keyed on the brush, so the draw lambda is rebuilt only when the brush key
                    // changes, not on every recomposition.
                    val onDraw: DrawScope.() -> Unit = remember(brush) {
                        {
                            // With no size or offset, the rectangle covers the whole 24 dp canvas,
                            // and the gradient runs from transparent at its left edge to the bar
                            // color at its right edge.
                            drawRect(brush = brush)
                        }
                    }

                    // This canvas sits in the 24 dp start padding of the row below, so the fade
                    // lies just in front of the solid balance background.
                    Canvas(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .fillMaxHeight()
                            .width(24.dp),
                        onDraw = onDraw
                    )

                    // Padding comes before background, so the solid color covers only the prefix
                    // and balance and leaves the 24 dp gap for the gradient canvas.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(start = 24.dp)
                            .background(backgroundColor)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null prefix draws nothing, and the balance then starts flush after the
                        // padding.
                        balancePrefix?.invoke()

                        // With a null balance and no prefix, the row holds nothing but its
                        // padding, while the gradient canvas still draws.
                        if (balance != null) {
                            BalanceIndicator(
                                modifier = Modifier,
                                text = balance,
                                style = balanceTextStyle,
                                color = balanceBackgroundColor,
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The white tint repeats the navigation icon color set in `colors` above.
                Icon(
                    Icons.Rounded.ArrowBack,
                    contentDescription = "Back",
                    tint = LotoColor.white
                )
            }
        },
        actions = {
            IconButton(onClick = onMutePressed) {
                // Unspecified tint keeps the drawable's own colors. `isMuted` true picks the
                // music-off icon, and the content description stays "Mute" in both states.
                Icon(
                    painter = painterResource(
                        if (isMuted) R.drawable.ic_music_off_24 else R.drawable.ic_music_on_24
                    ),
                    contentDescription = "Mute",
                    tint = Color.Unspecified
                )
            }
        },
        colors = colors
    )
}

@Preview
@Composable
fun SlotsToolBarPreviewSlot3() {
    // Previews the bar with an image logo and a long balance string, so the fade can be seen
    // against real content.
    BelbetecToolBar(
        balance = "100.000.000",
        onBackPressed = {},
        onMutePressed = {},
        isMuted = false,
        backgroundColor = Color(0xFF071F57),
        logoContent = {
            Image(
                painter = painterResource(R.drawable.logo_slot_3),
                contentDescription = null,
            )
        }
    )
}

@Preview
@Composable
fun SlotsToolBarPreviewSlot32() {
    // Same arguments as the preview above, yielding an identical rendering.
    BelbetecToolBar(
        balance = "100.000.000",
        onBackPressed = {},
        onMutePressed = {},
        isMuted = false,
        backgroundColor = Color(0xFF071F57),
        logoContent = {
            Image(
                painter = painterResource(R.drawable.logo_slot_3),
                contentDescription = null,
            )
        }
    )
}

@Preview
@Composable
fun SlotsToolBarPreviewClassic() {
    // Puts a 48 dp translucent rounded box in the logo slot instead of an image, on a different
    // bar color.
    BelbetecToolBar(
        balance = "100.000.000",
        onBackPressed = {},
        onMutePressed = {},
        isMuted = false,
        backgroundColor = Color(0xFF662828),
        logoContent = {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        color = LotoColor.green.copy(alpha = 0.45f),
                        shape = RoundedCornerShape(12.dp)
                    )
            )
        }
    )
}
