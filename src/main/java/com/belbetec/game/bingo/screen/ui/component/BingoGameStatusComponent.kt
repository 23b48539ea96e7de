/*
 * Draws the bingo status strip: a top band with the player avatars, one status message laid over
 * them and a count-over-total figure, and below it one equal-width chip per winning combination.
 * The parent passes the upcoming-game timer, the in-progress flag and the win event. The timer
 * drives a LaunchedEffect that picks the countdown text. The win event passes through EventEffect
 * into remembered state, which BingoWinner and AnimatedTextWithImage then show. BlinkingText and
 * buildCombinationText are shared helpers for the message and the chip labels.
 */
package com.belbetec.game.bingo.screen.ui.component

import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.belbetec.base.model.Avatar
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.bingo.BingoWinEvent
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.playerlist.PlayersListHorizontal
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.utils.forwardingPainter
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.manager.getName
import com.belbetec.game.bingo.screen.model.WinningCombination
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Message priority is a non-null upcomingGameTimer first, then isGameInProgress, then the last
 * winner. The count/total text is drawn only while the timer is null.
 */
@Composable
internal fun BingoGameStatusComponent(
    avatars: List<Avatar>,
    count: Int,
    total: Int,
    upcomingGameTimer: Int? = null,
    maxTimer: Int? = null,
    isGameInProgress: Boolean = false,
    winnerEvent: StateEventWithContent<BingoWinEvent?>,
    winningCombinations: List<WinningCombination>,
    onActionTriggered: (BingoAction) -> Unit
) {
    // These strings are resolved here because the LaunchedEffect body below is not composable, so
    // stringResource cannot be called inside it.
    val gameOverString = stringResource(R.string.game_over)
    val nextGameIn = stringResource(R.string.next_game_in)
    val secString = stringResource(R.string.sec)

    // This scope is bound to the composition, so the winner coroutine keeps running after the
    // EventEffect callback returns. Leaving the composition cancels it.
    val coroutineScope = rememberCoroutineScope()
    // Only the coroutine below sets this, so within this composition the last winner stays until a
    // newer event replaces it.
    val winEvent = remember { mutableStateOf<BingoWinEvent?>(null) }
    val showWinner = remember { mutableStateOf(false) }
    // Starts as the game-over text so the first frame has a value before the effect has run.
    val blinkingText = remember { mutableStateOf(gameOverString) }
    // Shortly after a game ends show "game over", afterwards the countdown to the next game
    LaunchedEffect(upcomingGameTimer) {
        // With maxTimer 30 and a timer of 27, the difference is 3, so the text is game over. With
        // a timer of 20, the difference is 10, so the countdown shows 20. A null maxTimer gives 0,
        // which is always game over. The effect is keyed only on upcomingGameTimer, so a change to
        // maxTimer alone does not recompute the text.
        val timerDiff = maxTimer?.minus(upcomingGameTimer.orZero()).orZero()
        blinkingText.value = if (timerDiff < 5) {
            gameOverString
        } else {
            // When the timer is null and the difference is at least 5, this returns and keeps the
            // old text. That text is not shown in that state anyway, because the message row only
            // reads it while the timer is non-null.
            upcomingGameTimer?.let { "$nextGameIn $upcomingGameTimer $secString" } ?: return@LaunchedEffect
        }
    }
    // The second lambda reports the event as handled back to the screen through
    // OnWinEventConsumed. The trailing lambda receives the event's content.
    EventEffect(
        winnerEvent,
        { onActionTriggered(BingoAction.OnWinEventConsumed) }
    ) {
        coroutineScope.launch {
            try {
                // The isActive check skips the update when the scope has already been cancelled.
                if (isActive) {
                    winEvent.value = it
                    // The 2400 ms wait outlasts the 200 + 1800 ms reveal in AnimatedTextWithImage.
                    delay(2400)
                }
            } catch (e: CancellationException) {
                Log.e("BingoGameStatus", "Coroutine cancelled")
            } finally {
                showWinner.value = false
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(mainBingoTheme.controlBackground)
            .padding(vertical = 8.dp, horizontal = 16.dp)
    ) {
        // This Box stacks three children: the avatars at the start, a full-width message row on
        // top of them, and the count at the end.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            PlayersListHorizontal(
                modifier = Modifier.align(Alignment.CenterStart),
                avatars = avatars,
                maxAvatars = 4,
                placeHolderTint = mainBingoTheme.greyTextColor,
                textColor = mainBingoTheme.greyTextColor
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // BlinkingText returns Unit, so the result of let is non-null. The run branch
                // therefore executes only when upcomingGameTimer is null.
                upcomingGameTimer?.let {
                    BlinkingText(
                        modifier = Modifier.fillMaxWidth(),
                        text = blinkingText.value,
                        blink = false
                    )
                } ?: run {
                    if (isGameInProgress) {
                        BlinkingText(
                            modifier = Modifier
                                .fillMaxWidth(),
                            blink = false,
                            text = stringResource(R.string.game_in_progress)
                        )
                    } else {
                        // The winner pill takes the start half of the row and is pushed to its
                        // right edge. The nickname gets weight 0.5 of what remains. The trailing
                        // 40 dp spacer keeps the nickname clear of the count text at CenterEnd.
                        winEvent.value?.let {
                            BingoWinner(it)
                            Spacer(modifier = Modifier.width(4.dp))
                            // Animates between nickname strings, and a null nickname becomes an
                            // empty string. Inside this block, it refers to the nickname, not the
                            // event.
                            AnimatedContent(
                                modifier = Modifier.weight(0.5f),
                                targetState = it.nickname ?: "",
                                label = ""
                            ) {
                                Text(
                                    modifier = Modifier.wrapContentSize(),
                                    text = it,
                                    color = mainBingoTheme.greyTextColor,
                                    fontSize = 12.nonScaledSp,
                                    fontFamily = FontFamily(Font(DesignR.font.satoshi_medium))
                                )
                            }
                            Spacer(modifier = Modifier.width(40.dp))
                        }
                    }
                }
            }
            // Uses the same condition as the run branch above. For count 1 and total 10, it draws
            // "1" at 14 sp followed by "/10" at 8 sp.
            if (upcomingGameTimer == null) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = mainBingoTheme.greyTextColor,
                                fontSize = 14.nonScaledSp,
                                fontFamily = FontFamily(Font(DesignR.font.satoshi_bold))
                            )
                        ) {
                            append("$count")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFE0E0FF),
                                fontSize = 8.nonScaledSp,
                                fontFamily = FontFamily(Font(DesignR.font.satoshi_medium))
                            )
                        ) {
                            append("/$total")
                        }
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every chip has weight 1f, so five combinations split the width left after four 8 dp
            // gaps into equal fifths. An empty list leaves the row empty.
            winningCombinations.forEach { item ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            color = item.color,
                            shape = RoundedCornerShape(2.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label text comes from the string resource that getName returns for each
                    // item's type.
                    Text(
                        text = buildCombinationText(
                            count = item.count,
                            combinationName = stringResource(item.type.getName())
                        ),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Fills half the available width and aligns its pill to the end, next to the nickname.
 * RoundedCornerShape(50) means 50 percent corners, which gives rounded ends. A null event falls
 * back to Color.Unspecified for the background.
 */
@Composable
private fun BingoWinner(event: BingoWinEvent?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedTextWithImage(
            prize = "+ " + event?.prize,
            avatarUrl = event?.avatarUrl,
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = event?.color ?: Color.Unspecified,
                    shape = RoundedCornerShape(50)
                )
        )
    }
}

/**
 * The avatar is always shown. The prize text slides in and out to its left inside the same pill.
 */
@Composable
fun AnimatedTextWithImage(prize: String, avatarUrl: String?, modifier: Modifier = Modifier) {
    val visible = remember { mutableStateOf(false) }

    // Briefly reveal the prize text each time it changes
    LaunchedEffect(prize) {
        delay(200)
        visible.value = true
        delay(1800)
        visible.value = false
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text slides in from one full width to its left while expanding, and reverses on
        // exit. Expanding and shrinking make the Row resize, so the pill grows and the avatar
        // moves with it.
        AnimatedVisibility(
            visible = visible.value,
            enter = slideInHorizontally(
                initialOffsetX = { -it },
                animationSpec = tween(durationMillis = 500)
            ) + expandHorizontally(),
            exit = slideOutHorizontally(
                targetOffsetX = { -it },
                animationSpec = tween(durationMillis = 500)
            ) + shrinkHorizontally()
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = prize,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_medium))
                )
            )
        }
        // One painter serves as both placeholder and error image. It is tinted with the theme's
        // control background using BlendMode.Hue.
        val imagePainter = painterResource(DesignR.drawable.ic_placeholder_user_bingo).forwardingPainter(
            colorFilter = ColorFilter.tint(
                mainBingoTheme.controlBackground,
                BlendMode.Hue
            )
        )
        // Because size comes before padding, the 24 dp slot holds a 22 dp image. The image is
        // clipped to a circle, and the white border is drawn inside that clip.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(1.dp)
                .clip(CircleShape)
                .border(1.dp, Color.White, CircleShape),
            placeholder = imagePainter,
            error = imagePainter
        )
    }
}

/**
 * With blink set, alpha moves from 0.5 to 1 over 500 ms and back again, a one-second cycle. The
 * infinite transition is created even when blink is false, and then the text uses the plain grey
 * colour. Every call in this file passes false.
 */
@Composable
fun BlinkingText(
    modifier: Modifier,
    text: String,
    blink: Boolean = true
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    Text(
        modifier = modifier,
        text = text,
        color = if (!blink) mainBingoTheme.greyTextColor else mainBingoTheme.greyTextColor.copy(
            alpha = alpha
        ),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
        textAlign = TextAlign.Center,
    )
}

/**
 * Builds an AnnotatedString with no composable calls inside. For count 7, it appends "7 " at 12
 * sp, then the combination name at 8 sp, both in white.
 */
@Composable
fun buildCombinationText(count: Int, combinationName: String) = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 12.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.satoshi_medium))
        )
    ) {
        append("$count ")
    }
    withStyle(
        style = SpanStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 8.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.satoshi_medium))
        )
    ) {
        append(combinationName)
    }
}

/**
 * Passes 1000 avatars to exercise a long player list. With a consumed event, a null timer and
 * isGameInProgress false, the message row stays empty and "1/10" is shown. The combination types
 * and counts are random, so they change between renders.
 */
@Preview
@Composable
fun BingoGameStatusComponentPreview() {
    BingoGameStatusComponent(
        avatars = buildList {
            repeat(1_000) { add(Avatar(it.toString(), "https://avatars.example/user.png")) }
        },
        count = 1,
        total = 10,
        winnerEvent = consumed(),
        winningCombinations = List(5) {
            WinningCombination(
                type = BingoWinningCombinationType.entries.random(),
                multiplier = 1.5.toBigDecimal(),
                count = (0..100).random(),
                color = Color(0xFFFF2884)
            )
        },
        onActionTriggered = {}
    )
}
