/*
 * Draws the game's pill-shaped action buttons in Compose: a label or a row of domino tiles on the
 * left and a multiplier string on the right. Both base composables map a DominosButtonState to a
 * colour set from mainDominoesTheme and apply the same modifier chain: a glow for Win, dimming for
 * Unavailable, then click handling, background, border and padding. Taps reach onPressed only in
 * the Normal state. DominoesButtonBig and DominoesButtonSmall are size presets over
 * DominoesButton, and the preview renders each state in a 240dp column.
 */
package com.belbetec.game.dominos.ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.shadow2
import com.belbetec.game.dominos.ui.mainDominoesTheme
import com.belbetec.game.dominos.ui.components.DominoBoneUI

/**
 * Renders a text-labelled button whose look follows the state; the caller supplies the label
 * style, the outer padding and the padding around the multiplier, and the size presets below fill
 * these in. The label sits at the left, the multiplier is pushed to the right, and a spinner
 * appears between them only while in Progress.
 */
@Composable
fun DominoesButton(
    modifier: Modifier = Modifier,
    state: DominosButtonState,
    label: String,
    labelTextStyle: TextStyle,
    paddingValues: PaddingValues,
    multiplier: String,
    multiplierPaddingValues: PaddingValues,
    onPressed: () -> Unit,
) {
    // Determine colors based on the button state
    val buttonBackground = when (state) {
        // Unavailable, Normal and Progress share the default colours and differ only in alpha and
        // the spinner; Lose reuses the Accepted colour set, so those two states look the same
        // apart from the text passed in.
        DominosButtonState.Unavailable -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Normal -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Progress -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Accepted -> mainDominoesTheme.buttonBackgroundAccepted
        DominosButtonState.Win -> mainDominoesTheme.buttonBackgroundWin
        DominosButtonState.Lose -> mainDominoesTheme.buttonBackgroundAccepted
    }

    // Determine background and effects based on the button state
    val m = modifier
        .then(
            if (state == DominosButtonState.Win) {
                // Only Win gets the 8dp blurred shadow; every other state adds an empty Modifier
                // so that the alpha step still applies to the chain.
                Modifier.shadow2(color = Color(0xFFFFB700), blurRadius = 8.dp)
            } else {
                Modifier
            }
        )
        .alpha(if (state == DominosButtonState.Unavailable) 0.4f else 1f)

    // The order matters: clickable comes before background and border, so the ripple and the hit
    // area cover the whole rounded box, and padding comes last, so it insets the content without
    // shrinking the painted background.
    Row(
        modifier = m
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.White, bounded = false),
                onClick = remember(state, onPressed) {
                    {
                        // The tap is checked against the state captured when the lambda was
                        // remembered; the remember keys rebuild it whenever state or onPressed
                        // changes, so a stale state is never used. Tapping in any other state
                        // still shows the ripple but calls nothing.
                        if (state == DominosButtonState.Normal) {
                            onPressed()
                        }
                    }
                }
            )
            .background(
                color = buttonBackground.buttonBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 2.dp,
                color = buttonBackground.multiplierBorder,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(paddingValues),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The explicit color argument takes precedence over any colour in labelTextStyle, which is
        // why the presets can leave their style colour Unspecified.
        Text(
            text = label,
            color = buttonBackground.buttonText,
            style = labelTextStyle
        )

        // This weighted spacer takes all leftover width, so the multiplier and spinner stay
        // right-aligned whatever the label length.
        Spacer(Modifier.weight(1f))

        if (state == DominosButtonState.Progress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(16.dp)
            )
        }

        // The multiplier text style is fixed here; callers can change only its padding, through
        // multiplierPaddingValues.
        Text(
            text = multiplier,
            modifier = Modifier.padding(multiplierPaddingValues),
            style = TextStyle(
                color = buttonBackground.buttonText,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
            )
        )

    }
}

/**
 * A variant of DominoesButton that shows domino tiles in place of the text label, with a default
 * padding of 12dp horizontal and 8dp vertical. The state-to-colour mapping, Win glow, Unavailable
 * dimming and Normal-only tap gate work exactly as in DominoesButton.
 */
@Composable
fun DominoesImageButton(
    modifier: Modifier = Modifier,
    state: DominosButtonState,
    dominoes: List<TileValue>,
    paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    multiplier: String,
    onPressed: () -> Unit,
) {
    // Determine colors based on the button state
    val buttonBackground = when (state) {
        DominosButtonState.Unavailable -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Normal -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Progress -> mainDominoesTheme.buttonBackgroundDefault
        DominosButtonState.Accepted -> mainDominoesTheme.buttonBackgroundAccepted
        DominosButtonState.Win -> mainDominoesTheme.buttonBackgroundWin
        DominosButtonState.Lose -> mainDominoesTheme.buttonBackgroundAccepted
    }

    // Determine background and effects based on the button state
    val m = modifier
        .then(
            if (state == DominosButtonState.Win) {
                Modifier.shadow2(color = Color(0xFFFFB700), blurRadius = 8.dp)
            } else {
                Modifier
            }
        )
        .alpha(if (state == DominosButtonState.Unavailable) 0.4f else 1f)

    Row(
        modifier = m
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Color.White, bounded = false),
                onClick = remember(state, onPressed) {
                    {
                        if (state == DominosButtonState.Normal) {
                            onPressed()
                        }
                    }
                }
            )
            .background(
                color = buttonBackground.buttonBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 2.dp,
                color = buttonBackground.multiplierBorder,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(paddingValues),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With an empty list the tile row is skipped entirely, and only the spacer and the
        // multiplier remain.
        if (dominoes.isNotEmpty()) {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each tile fills the available height and takes half that height as its width.
                // When the caller fixes the button at 36dp with the default 8dp vertical padding,
                // each tile is 20dp tall and 10dp wide, with 4dp between tiles.
                dominoes.forEach { piece ->
                    DominoBoneUI(
                        Modifier
                            .fillMaxHeight()
                            .aspectRatio(0.5f),
                        piece.topNumber,
                        piece.bottomNumber
                    )
                }
            }
        }

        Spacer(Modifier.weight(1f))

        if (state == DominosButtonState.Progress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(16.dp)
            )
        }

        // Unlike DominoesButton, the multiplier here has no padding of its own; its spacing from
        // the edge comes only from paddingValues.
        Text(
            text = multiplier,
            style = TextStyle(
                color = buttonBackground.buttonText,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
            )
        )
    }
}

/**
 * Larger preset: a 22sp label at weight 500 with 28sp line height, and 8dp vertical padding around
 * the multiplier. Its height is set only by the caller's modifier.
 */
@Composable
fun DominoesButtonBig(
    modifier: Modifier = Modifier,
    label: String,
    multiplier: String,
    state: DominosButtonState,
    onPressed: () -> Unit,
) {
    // Color.Unspecified is a placeholder, because DominoesButton passes the state's text colour
    // directly to the label.
    return DominoesButton(
        modifier = modifier,
        state = state,
        label = label,
        labelTextStyle = TextStyle(
            color = Color.Unspecified,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        ),
        paddingValues = PaddingValues(horizontal = 12.dp),
        multiplier = multiplier,
        multiplierPaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        onPressed = onPressed,
    )
}

/**
 * Compact preset: a 16sp medium label matching the multiplier's own style, and only 4dp vertical
 * padding around the multiplier, so it suits shorter heights such as 36dp.
 */
@Composable
fun DominoesButtonSmall(
    modifier: Modifier = Modifier,
    label: String,
    multiplier: String,
    state: DominosButtonState,
    onPressed: () -> Unit,
) {
    return DominoesButton(
        modifier = modifier,
        state = state,
        label = label,
        labelTextStyle = TextStyle(
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
            letterSpacing = 0.15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        ),
        paddingValues = PaddingValues(horizontal = 12.dp),
        multiplier = multiplier,
        multiplierPaddingValues = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        onPressed = onPressed,
    )
}

/**
 * Studio preview only; every onPressed is an empty lambda, so taps in the preview do nothing
 * beyond the ripple.
 */
@Preview(
    widthDp = 240,
    heightDp = 48,
    showBackground = false
)
@Composable
fun DominosButtonPreview(

) {
    // The MBAppTheme wrapper supplies the app theme to the material components used inside, such
    // as the ripple and progress indicator.
    MBAppTheme {
        Column {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(240.dp)
            ) {
                // One Big button at 48dp, followed by Small buttons at 36dp in the order Normal,
                // Progress, Accepted, Win, Lose and Unavailable, so every state can be compared
                // side by side.
                DominoesButtonBig(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x3",
                    state = DominosButtonState.Normal
                ) {

                }

                // The 8dp gap placed between the Small buttons.
                val vSpace = 8.dp

                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x3",
                    state = DominosButtonState.Normal
                ) {

                }

                Spacer(Modifier.height(vSpace))

                // Progress keeps the default colours but adds the 16dp spinner just left of the
                // multiplier.
                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x3",
                    state = DominosButtonState.Progress
                ) {

                }

                Spacer(Modifier.height(vSpace))

                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x1",
                    state = DominosButtonState.Accepted
                ) {

                }

                Spacer(Modifier.height(vSpace))

                // Win is the only state that also draws the outer shadow, so this item needs room
                // around it in the preview.
                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x3",
                    state = DominosButtonState.Win
                ) {

                }

                Spacer(Modifier.height(vSpace))

                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x6",
                    state = DominosButtonState.Lose
                ) {

                }

                Spacer(Modifier.height(vSpace))

                // Unavailable renders at 40% alpha over the whole button, including its border and
                // text.
                DominoesButtonSmall(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    label = "START",
                    multiplier = "x4",
                    state = DominosButtonState.Unavailable
                ) {

                }

            }
        }
    }
}
