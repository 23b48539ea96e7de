/*
 * Draws a playing card as a Compose box that turns around its vertical axis whenever the shown
 * card changes, along with a preview and a suit-to-style mapping. The composable keeps two
 * remembered slots, one for each side. The first effect writes the incoming card into the slot
 * that is currently hidden and switches the target side. The second effect, keyed on that target,
 * animates a shared rotation toward the side's angle, and while drawing that rotation decides
 * which slot is read and whether its content is counter-rotated. Text and suit-icon sizes come
 * from the measured card width after layout.
 */
package com.belbetec.design.component.playingcard

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Width-to-height ratio passed to Modifier.aspectRatio, so a card 72 dp wide is 100 dp tall.
 */
private const val PLAYING_CARD_PROPORTION = 0.72f

/**
 * At this width in dp the size factor is 0, giving the minimum font and icon sizes below;
 * PLAYING_CARD_MAX_WIDTH (154) gives factor 1 and the maximum sizes.
 */
private const val PLAYING_CARD_MIN_WIDTH = 30
private const val PLAYING_CARD_FONT_SIZE_MULTIPLIER_MIN = 24f
private const val PLAYING_CARD_ICON_SIZE_MULTIPLIER_MIN = 12f

private const val PLAYING_CARD_MAX_WIDTH = 154
private const val PLAYING_CARD_FONT_SIZE_MULTIPLIER_MAX = 108f
private const val PLAYING_CARD_ICON_SIZE_MULTIPLIER_MAX = 36f

@Composable
public fun PlayingCardView(
    card: PlayingCard?,
    modifier: Modifier = Modifier,
    @DrawableRes backResourceId: Int = R.drawable.default_playing_card_back,
    flipDelayMillis: Int = 0,
    flipDurationMillis: Int = 1000,
    isAnimation: Boolean = true,
    cornerRadius: Dp = 8.dp,
    aspectRatio: Float = PLAYING_CARD_PROPORTION,
    onAnimationStarted: () -> Unit = {}
) {
    // Captured here to convert the measured pixel width into dp inside onGloballyPositioned.
    val density = LocalDensity.current

    // These are placeholders until the first layout pass; the icon stays at 0 dp until
    // onGloballyPositioned sets real sizes and the state change recomposes.
    var fontSize by remember { mutableStateOf(24.sp) }
    var iconSize by remember { mutableStateOf(0.dp) }

    // Front starts empty, so the first frame shows the back image; the initial card goes into the
    // back slot and is revealed by the first turn.
    var frontPlayingCard by remember { mutableStateOf<PlayingCard?>(null) }
    var backPlayingCard by remember { mutableStateOf(card) }
    var targetCardSide by remember { mutableStateOf(PlayingCardFace.Front) }

    val rotation = remember { Animatable(0F) }

    // Puts the new card on the hidden side and turns the card towards it
    LaunchedEffect(card) {
        // On first composition with a non-null card the target is Front, so the card lands in
        // backPlayingCard and the target becomes Back. With a null card, the side switches only
        // when the two slots hold cards of different value; when both slots are null, as in a view
        // started with null, nothing changes and the back image stays. Any new non-null card
        // switches the side.
        if (frontPlayingCard?.value != backPlayingCard?.value || card != null) {
            targetCardSide = when (targetCardSide) {
                PlayingCardFace.Back -> {
                    frontPlayingCard = card
                    PlayingCardFace.Front
                }

                PlayingCardFace.Front -> {
                    backPlayingCard = card
                    PlayingCardFace.Back
                }
            }
        }
    }

    // Both branches are keyed on targetCardSide, so each side change relaunches the effect and
    // animates from the current rotation; the false branch jumps in zero milliseconds and never
    // calls onAnimationStarted.
    when (isAnimation) {
        true ->
            LaunchedEffect(targetCardSide) {
                // Runs before animateTo, so the callback fires flipDelayMillis before the visible
                // motion starts.
                onAnimationStarted()
                rotation.animateTo(
                    targetValue = targetCardSide.angle,
                    animationSpec = tween(
                        durationMillis = flipDurationMillis,
                        easing = FastOutSlowInEasing,
                        delayMillis = flipDelayMillis
                    )
                )
            }

        false ->
            LaunchedEffect(targetCardSide) {
                rotation.animateTo(
                    targetValue = targetCardSide.angle,
                    animationSpec = tween(durationMillis = 0)
                )
            }
    }

    Box(
        modifier =
            modifier
                .aspectRatio(aspectRatio)
                .graphicsLayer {
                    // Rotating this outer layer turns the whole card, background and rounded clip
                    // included.
                    rotationY = rotation.value
                    // The camera distance stays at 12 × the screen density for the whole turn.
                    cameraDistance = 12F * this.density
                }
                .background(
                    brush =
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFFE3D9CB),
                                Color(0xFFEBE4DB)
                            )
                        ),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .clip(RoundedCornerShape(cornerRadius))
                .onGloballyPositioned { coordinates ->
                    // Scales font and icon size with the card width
                    val cardWidth = with(density) { coordinates.size.width.toDp() }

                    // The factor is (width − 30 dp) / 124 dp; at 92 dp it is 0.5, giving 24 + 0.5
                    // × 84 = 66 sp text and 12 + 0.5 × 24 = 24 dp icons. It isn't clamped here, so
                    // a card narrower than 30 dp or wider than 154 dp gives a fraction outside
                    // 0..1.
                    val factor =
                        (cardWidth - PLAYING_CARD_MIN_WIDTH.dp) /
                            (PLAYING_CARD_MAX_WIDTH - PLAYING_CARD_MIN_WIDTH).dp

                    fontSize = lerp(
                        start = PLAYING_CARD_FONT_SIZE_MULTIPLIER_MIN.sp,
                        stop = PLAYING_CARD_FONT_SIZE_MULTIPLIER_MAX.sp,
                        fraction = factor
                    )

                    iconSize = lerp(
                        start = PLAYING_CARD_ICON_SIZE_MULTIPLIER_MIN.dp,
                        stop = PLAYING_CARD_ICON_SIZE_MULTIPLIER_MAX.dp,
                        fraction = factor
                    )
                },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Keeps the back side content from being mirrored
                        rotationY =
                            when (rotation.value > 90F) {
                                true -> 180F
                                false -> 0F
                            }
                    },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same 90-degree threshold as the counter-rotation picks the slot, so the swap of
            // content happens while the card is edge-on.
            val playingCard =
                when (rotation.value > 90F) {
                    true -> backPlayingCard
                    false -> frontPlayingCard
                }

            when (playingCard) {
                // A null slot shows the backResourceId image, so passing null as card turns the
                // card to its back.
                null ->
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(backResourceId),
                        contentDescription = null
                    )

                else -> {
                    // Computed before the joker check; only the text color and suit icon below use
                    // it.
                    val playingCardType = playingCard.toPlayingCardType()

                    when (playingCard.type) {
                        PlayingCardType.JOKER ->
                            Image(
                                modifier = Modifier.fillMaxSize(),
                                painter = painterResource(R.drawable.playing_card_joker),
                                contentDescription = null
                            )
                        else -> {
                            // Shows the card's letter at the width-derived font size, in the
                            // suit's color or black when the suit maps to no style.
                            Text(
                                text = playingCard.displayLetter,
                                style =
                                    TextStyle(
                                        color =
                                            playingCardType?.color
                                                ?: Color.Black,
                                        fontSize = fontSize,
                                        fontFamily =
                                            FontFamily(
                                                Font(R.font.roc_grotesk_condensed_medium)
                                            )
                                    )
                            )

                            // When there is no suit style or the icon is 0, an empty box of the
                            // same size stands in, so the letter sits where it does on suited
                            // cards.
                            when (playingCardType != null &&
                                playingCardType.icon != 0
                            ) {
                                true ->
                                    Image(
                                        modifier = Modifier.size(iconSize),
                                        painter = painterResource(playingCardType.icon),
                                        contentDescription = null
                                    )

                                false -> Box(modifier = Modifier.size(iconSize))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Interactive preview in which the buttons set one shared card state to a joker, a random card, or
 * null for the back. With isAnimation false, each change jumps straight to the new side.
 */
@Preview(showBackground = true)
@Composable
private fun PlayingCardViewPreview() {
    MBAppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            var card by remember {
                mutableStateOf<PlayingCard?>(null)
            }

            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // weight(1f) gives the card the row's spare width, and aspectRatio then fixes its
                // height, which also drives the font scaling.
                PlayingCardView(
                    modifier = Modifier.weight(1f),
                    card = card,
                    isAnimation = false
                )

                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Button(
                            onClick = {
                                card = PlayingCard.getJoker()
                            }
                        ) {
                            Text(text = "Joker")
                        }

                        Button(
                            onClick = {
                                card = PlayingCard.generateRandomPlayingCard()
                            }
                        ) {
                            Text(text = "Random card")
                        }

                        Button(
                            onClick = {
                                card = null
                            }
                        ) {
                            Text("Back")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps the card's suit to the style that supplies color and icon; any other suit value returns
 * null, which PlayingCardView renders as black text with an empty icon box.
 */
public fun PlayingCard.toPlayingCardType(): PlayingCardFaceAndColor? =
    when (this.suit) {
        PlayingCardSuit.HEART -> PlayingCardFaceAndColor.Heart
        PlayingCardSuit.DIAMOND -> PlayingCardFaceAndColor.Diamond
        PlayingCardSuit.SPADE -> PlayingCardFaceAndColor.Spade
        PlayingCardSuit.CLUB -> PlayingCardFaceAndColor.Club
        else -> null
    }
