/*
 * Draws a tappable 16:9 card for a home-screen game tile and picks its content from a
 * GameButtonBackground: a title from a string resource, a plain title, a remote image, or a title
 * with an image. A null background shows "--". When the background's isUnknown flag is true, an
 * error-colored banner is laid over the bottom edge. The preview wraps the button in the app theme
 * and passes one of three sample backgrounds, chosen at random.
 */
package com.belbetec.screen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.config.GameButtonBackground

/**
 * The caller's modifier only sizes the card along one axis, because aspectRatio derives the other;
 * for example, a card 320dp wide ends up 180dp tall (320 / (16/9)).
 */
@Composable
fun HomeGameButton(
    background: GameButtonBackground?,
    modifier: Modifier = Modifier,
    onClick : () -> Unit,
) {

    // The card itself takes the tap and passes it on to onClick, so the whole tile area is
    // clickable, including an image or banner drawn on top.
    Card(
        onClick = {
            onClick()
        },
        modifier = modifier
            .aspectRatio(16f / 9f),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            contentColor = MaterialTheme.colorScheme.onSurface,
        )
    ) {
        // Children of this Box stack in the order they are emitted, and each is centered unless it
        // sets its own alignment. The banner below depends on that order to draw over the branch
        // content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Exactly one branch runs, chosen by the runtime type of background. Null is matched
            // as its own case, so a missing background still shows a placeholder.
            when(background) {
                is GameButtonBackground.FromName -> {
                    // Here title is a resource id, resolved to text through stringResource during
                    // composition, so it follows the current locale.
                    Text(
                        text = stringResource(background.title),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                }
                is GameButtonBackground.FromStringName -> {
                    // This title is already a String and is shown as is.
                    Text(
                        text = background.title,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                }
                is GameButtonBackground.FromUrl -> {
                    // FillBounds stretches the image to the card's 16:9 box without keeping the
                    // image's own proportions.
                    AsyncImage(
                        model = background.url,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
                is GameButtonBackground.FromUrlAndStringName -> {
                    // The title is emitted before the image, so it is visible while nothing is
                    // drawn in the image area.
                    Text(
                        text = background.title,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                    // Once loaded, the full-size image covers the centered title, because it is
                    // drawn later in the same Box.
                    AsyncImage(
                        model = background.url,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
                // Placeholder text for a missing background.
                null -> {
                    Text(
                        text = "--",
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        )
                    )
                }
            }
            // The safe call gives null for a null background, and comparing with true turns that
            // null into false, so no banner appears.
            if (background?.isUnknown == true) {
                // The banner is aligned to the bottom and spans the full width. Only its bottom
                // corners are rounded, by 12dp.
                Text(
                    text = "Not implemented yet",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.error, shape = RoundedCornerShape(
                            topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp
                        ))
                        .padding(vertical = 2.dp),
                    color = MaterialTheme.colorScheme.onError,
                    style = MaterialTheme.typography.titleSmall.merge(
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * These two annotations render the preview across several screen sizes and in both light and dark
 * themes.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
fun HomeGameButtonPreview() {
    MBAppTheme {
        // list.random() chooses again each time the preview composes, so separate renders can show
        // different variants.
        val list = listOf(
            GameButtonBackground.FromUrlAndStringName(
                url = "",
                title = "Preview",
            ),
            GameButtonBackground.FromStringName(
                title = "Preview"
            ),
            GameButtonBackground.FromName(
                title = R.string.globe_lotto_max,
            ),
        )
        // onClick is an empty lambda because taps have no effect in a preview.
        HomeGameButton (
            background = list.random(),
            onClick = {}
        )
    }
}
