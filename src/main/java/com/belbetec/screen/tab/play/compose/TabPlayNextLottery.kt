/*
 * Shows a card listing upcoming lotteries, each with a live hours:minutes:seconds countdown to its
 * deadline. TabPlayNextLottery draws a header row whose hrs/min/sec labels share the column widths
 * of the item rows, then one NextLotteryItemComposable per list entry. Each item keeps its own
 * remaining-millisecond state, counts it down once per second with keyed LaunchedEffects, splits
 * it into hour, minute and second fields and takes a warning color from nextLotteryColors. Under
 * fifteen minutes the digits also pulse in scale on every tick.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.business.homeloader.content.NextLottery
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * An empty list still draws the header, with a count of 0 and no rows. The caller's modifier comes
 * before the width, background and padding.
 */
@Composable
fun TabPlayNextLottery(nextLotteries: List<NextLottery>, modifier: Modifier = Modifier) {

    val shape = MaterialTheme.shapes.medium

    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
            .background(MaterialTheme.colorScheme.surfaceVariant, shape = shape)
            .padding(
                start = 16.dp, top = 12.dp, end = 16.dp, bottom = 6.dp
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(), // fill max width and wrap content height
            verticalAlignment = Alignment.CenterVertically, // align children to center vertically
            horizontalArrangement = Arrangement.Start
        ) {
            // The title string gets the number of lotteries as its format argument, so the count
            // always matches the rows drawn below.
            Text(
                text = stringResource(R.string.next_lottery_banner_title2, nextLotteries.size.toString()),
                modifier = Modifier.weight(1f).alpha(alpha = 0.5f),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    color = MaterialTheme.colorScheme.onSurface
                )
            )
            // The unit labels are 42dp wide with 8dp spacers between them, the same widths as the
            // digit Texts and colon Texts in each item row, which keeps every label above its
            // digits; a width change on one side needs the same change on the other.
            Text(
                text = "hrs",
                modifier = Modifier.width(42.dp).alpha(alpha = 0.5f),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "min",
                modifier = Modifier.width(42.dp).alpha(alpha = 0.5f),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "sec",
                modifier = Modifier.width(42.dp).alpha(alpha = 0.5f),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            )
        }

        // Rows appear in list order; the list is not sorted or filtered here.
        nextLotteries.forEach {
            NextLotteryItemComposable(it)
        }
    }
}

/**
 * Red or orange applies only when no full hour is left, otherwise onSurface. For example 0 h 4 min
 * gives red, 0 h 10 min orange, and both 0 h 20 min and 1 h 2 min give onSurface. Zero or negative
 * remaining time splits into hour 0 and minute 0, so it gives red.
 */
@Composable
private fun nextLotteryColors(
    totalHour: Long, totalMinute: Long
): Color {

    // Default color is the onSurface color
    var color = MaterialTheme.colorScheme.onSurface

    // Warning colors, used when totalHour <= 0
    val orangeColor = Color(0xffff6333) // Orange color
    val redColor = Color(0xffff407f) // Red color


    if (totalHour <= 0) {
        // Based on the totalMinute, change the color
        if (totalMinute < 5) {
            color = redColor // If minutes are less than 5, the color is red
        } else if (totalMinute < 15) {
            color = orangeColor // If minutes are less than 15, the color is orange
        }
    }

    return color
}


/**
 * Renders one row with the lottery name and a countdown to nextLottery.deadline, which is
 * subtracted from Date().time and so is read as epoch milliseconds.
 */
@Composable
private fun NextLotteryItemComposable(
    nextLottery: NextLottery
) {

    // remember has no key, so this value is computed only on first composition; a changed
    // nextLottery is handled by the effect below.
    val time = remember {
        // remaining time in milliseconds
        mutableLongStateOf(nextLottery.deadline - Date().time)
    }

    // On first composition this also runs, recomputing nearly the same value a moment later.
    LaunchedEffect(nextLottery) {
        // Reset time whenever nextLottery changes
        time.longValue = nextLottery.deadline - Date().time
    }

    if (time.value > 0) {
        // Keying on the current value means every decrement cancels this effect and starts a new
        // one, so each launch waits one second, subtracts 1000 and is then replaced. Once time is
        // zero or below, the if drops the effect and ticking stops; a start that is not a multiple
        // of 1000 ends negative, e.g. 1500, 500, -500.
        LaunchedEffect(key1 = time.value, block = {
            while (time.longValue > 0) {
                delay(1000)
                time.longValue -= 1000
            }
        })
    }

    // Shared scale for the three digit Texts; it rests at 1 and is driven only by the effect
    // below.
    val scaleAnimation = remember { Animatable(initialValue = 1f) }

    // Runs on every change of time, so below 15 total minutes, zero and negative included, each
    // tick plays a 300 ms grow to 1.2 and a 300 ms return to 1, done within the one-second tick.
    // Total minutes are used, so 1 h 10 min (70) does not pulse; the pulse starts where
    // nextLotteryColors turns orange.
    LaunchedEffect(time.longValue, block = {
        if(TimeUnit.MILLISECONDS.toMinutes(time.longValue) < 15) {
            val animationDuration = 300
            scaleAnimation.animateTo(
                targetValue = 1.2f,
                animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing)
            )
            scaleAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing)
            )
        }
    })

    // Hours are not wrapped at 24; minute and second are remainders after removing whole hours and
    // whole minutes. Example: 3,725,000 ms gives hour 1, minute 62 - 60 = 2, second 3725 - 3720 =
    // 5, shown as 01:02:05.
    val hour = TimeUnit.MILLISECONDS.toHours(time.longValue)
    val minute =
        TimeUnit.MILLISECONDS.toMinutes(time.longValue) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(time.longValue)
        )
    val second =
        TimeUnit.MILLISECONDS.toSeconds(time.longValue) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                time.longValue
            )
        )

    // Each field is padded to two digits, and zero or negative values print as 00, so a countdown
    // that overshoots zero shows 00:00:00; hours above 99 print three digits in the same 42dp
    // column.
    var hourStr: String
    var minuteStr: String
    var secondStr: String

    // add leading zeros
    hourStr = if (hour > 0) String.format("%02d", hour) else "00"
    minuteStr = if (minute > 0) String.format("%02d", minute) else "00"
    secondStr = if (second > 0) String.format("%02d", second) else "00"

    // The color comes from the split hour and minute, not from total minutes.
    val color = nextLotteryColors(hour, minute)

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(), // fill max width and wrap content height
        verticalAlignment = Alignment.CenterVertically, // align children to center vertically
        horizontalArrangement = Arrangement.Start
    ) {

        // The name takes the width left by the fixed digit and colon columns, less 16dp end
        // padding, and is upper-cased with Locale.ROOT so the result does not depend on the device
        // locale. AutoSizeText gets sizes from 28sp down to 10sp on one line.
        AutoSizeText(
            text = nextLottery.name.uppercase(
                Locale.ROOT
            ),
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            fontSize = 28.sp,
            minFontSize = 10.sp,
            maxLines = 1,
            style = TextStyle(
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(400),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            ),
        )

            // A monospaced font in a fixed 42dp box keeps the row from changing width as digits
            // change; the scale modifier only affects drawing, not the 42dp layout.
            Text(
                text = hourStr,
                modifier = Modifier.width(42.dp).scale(scaleAnimation.value),
                style = TextStyle(
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_mono_medium)),
                    fontWeight = FontWeight(400),
                    color = color,
                    textAlign = TextAlign.Center
                )
            )

            // Colons stay onSurface at half alpha instead of taking the warning color; this one is
            // raised by BaselineShift(0.2f), while the second colon has no shift.
            Text(
                text = ":",
                modifier = Modifier.width(8.dp).alpha(alpha = 0.5f),
                style = TextStyle(
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    baselineShift = BaselineShift(0.2f),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
            )
        Text(
            text = minuteStr,
            modifier = Modifier.width(42.dp).scale(scaleAnimation.value),
            style = TextStyle(
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_mono_medium)),
                fontWeight = FontWeight(400),
                color = color,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = ":",
            modifier = Modifier.width(8.dp).alpha(alpha = 0.5f),
            style = TextStyle(
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                fontWeight = FontWeight(400),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = secondStr,
            modifier = Modifier.width(42.dp).scale(scaleAnimation.value),
            style = TextStyle(
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_mono_medium)),
                fontWeight = FontWeight(400),
                color = color,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Dark-theme preview with one lottery due 100,000 ms from now, i.e. 00:01:40, so it starts red and
 * pulsing, with a long name in the weighted name column.
 */
@Preview
@Composable
private fun PreviewDark() {
    MBAppTheme(
        dark = true
    ) {
        TabPlayNextLottery(
            nextLotteries = listOf(
                NextLottery(1L, "MadurodromoEL QUINI 6Quini 6Quini 6", Date().time + 100000),
            )
        )
    }
}
