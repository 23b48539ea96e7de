/*
 * Draws a fixed 100 by 56 dp tappable tile with a title and a small pill-shaped subtitle label.
 * Its look is chosen from the two flags, selected and highlighted. The background colour is
 * animated on each recomposition, and one of four mutually exclusive modifier branches decides how
 * that colour and the border are applied. The preview at the end renders a selected,
 * non-highlighted tile inside MBAppTheme.
 */
package com.belbetec.design.mb.component.lotterygamebutton

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Renders a tile whose state comes entirely from the caller: selected and highlighted are read
 * each recomposition and not stored, and onClick fires on every tap whatever the state.
 */
@Composable
fun LotteryGameButton(
    title: String,
    subTitle: String,
    color: Color,
    selected: Boolean,
    highlighted: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Animates over 300 ms towards the given color when selected, otherwise towards
    // surfaceContainer. For example, flipping selected from false to true fades the fill from
    // surfaceContainer to color.
    val backgroundColor = animateColorAsState(
        targetValue = if (selected) color else MaterialTheme.colorScheme.surfaceContainer,
        animationSpec = tween(
            durationMillis = 300
        ),
        label = "backgroundColor"
    )

    // Each of the four then-blocks tests a different pair of flag values, so exactly one adds
    // styling and the other three add an empty Modifier. With selected=true and highlighted=false,
    // only the second block applies: the animated fill plus a 1 dp border in color.
    Column(
        modifier = Modifier
            .size(width = 100.dp, height = 56.dp)
            .clickable { onClick() }
            .then(
                if (!highlighted && !selected)
                    Modifier
                        .background(backgroundColor.value, RoundedCornerShape(8.dp))
                        .border(1.dp, color, RoundedCornerShape(8.dp))
                else Modifier
            )
            .then(
                if (!highlighted && selected)
                    Modifier
                        .background(backgroundColor.value, RoundedCornerShape(8.dp))
                        .border(1.dp, color, RoundedCornerShape(8.dp))
                else Modifier
            )
            .then(
                if (highlighted && !selected) {
                    // Highlighted but not selected keeps the animated fill, which here resolves to
                    // surfaceContainer, and swaps the plain border for bankerGradient.
                    Modifier
                        .background(backgroundColor.value, RoundedCornerShape(8.dp))
                        .border(1.dp, bankerGradient, RoundedCornerShape(8.dp))
                } else Modifier
            )
            .then(
                if (highlighted && selected) {
                    // Clips to the 8 dp shape before bankerBackground so its drawing is confined
                    // to the rounded corners. This branch ignores the animated colour entirely.
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .bankerBackground(LocalDensity.current)
                        .border(1.dp, bankerGradient, RoundedCornerShape(8.dp))
                } else Modifier
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses surfaceContainer when selected, reusing the unselected fill colour as its
        // text colour, and onSurface otherwise.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 4.dp),
            color = if (selected) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium.copy(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
            )
        )

        // The outer padding insets the pill 8 dp from each side, so it is at most 84 dp wide. The
        // inner 4 dp padding leaves 76 dp for text. The fixed 16 dp height combined with
        // wrapContentHeight vertically centres the single line within the pill.
        AutoSizeText(
            text = subTitle,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 4.dp,
                    end = 8.dp
                )
                .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(4.dp))
                .padding(start = 4.dp, end = 4.dp)
                .height(16.dp)
                .wrapContentHeight(),
            color = MaterialTheme.colorScheme.surface,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium.copy(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        // Leaves highlighted at its default of false, so this preview exercises the selected,
        // non-highlighted branch with a red fill.
        LotteryGameButton(
            title = "Eurojackpot",
            subTitle = "Rate 1:6",
            color = Color.Red,
            selected = true
        )
    }
}
