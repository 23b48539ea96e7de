/*
 * Counts down once per second toward a target time in epoch milliseconds and shows the remainder
 * as zero-padded hours, minutes and seconds with an urgency color. Countdown holds the remaining
 * milliseconds and updates them only while the lifecycle is resumed. CountdownTimer splits that
 * value into fields and picks a color. CountDownTimerForDraw joins the fields as "hh:mm:ss".
 */
package com.belbetec.design.mb.component.countdowntext

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@Composable
fun Countdown(
    targetTime: Long,
    content: @Composable (Long) -> Unit,
) {
    // Keyed on targetTime, so a new target resets the value at once instead of waiting for the
    // next tick.
    val remainingTime = remember(targetTime) {
        mutableLongStateOf(targetTime - System.currentTimeMillis())
    }
    content(remainingTime.longValue)
    val isRunning = remember { mutableStateOf(false) }

    // Resume sets the flag and pause or disposal clears it; each change restarts the effect below,
    // whose loop then runs or exits.
    LifecycleResumeEffect(Unit) {
        isRunning.value = true
        onPauseOrDispose { isRunning.value = false }
    }

    LaunchedEffect(isRunning.value, targetTime) {
        while (isRunning.value) {
            remainingTime.longValue = targetTime - System.currentTimeMillis()
            delay(1000L)
        }
    }
}

@Composable
private fun nextLotteryColors(minutesLeft: Long): androidx.compose.ui.graphics.Color {
    var color = LocalMBCustomPalette.current.success
    val warning = LocalMBCustomPalette.current.warning
    val error = MaterialTheme.colorScheme.error
    // Under 5 minutes gives error, 5 to 14 gives warning, and anything else gives success.
    if (minutesLeft < 5) {
        color = error
    } else if (minutesLeft < 15) {
        color = warning
    }
    return color
}

@Composable
fun CountdownTimer(targetTime: Long, timeFormatted: @Composable (String, String, String, androidx.compose.ui.graphics.Color) -> Unit) {
    Countdown(targetTime) { remainingTime ->
        val hrs = TimeUnit.MILLISECONDS.toHours(remainingTime)
        // For example, 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5
        // seconds.
        val min = (TimeUnit.MILLISECONDS.toMinutes(remainingTime) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingTime)))
        val sec = (TimeUnit.MILLISECONDS.toSeconds(remainingTime) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime)))
        // Zero or negative fields, as after the target has passed, show "00".
        val hr = if (hrs > 0) String.format(
            Locale.getDefault(),
            "%02d",
            hrs
        ) else "00"
        val minute =
            if (min > 0) String.format(Locale.getDefault(), "%02d", min) else "00"
        val second =
            if (sec > 0) String.format(Locale.getDefault(), "%02d", sec) else "00"
        // Any full hour left counts as 60 minutes, which keeps the success color.
        val countdownTextColor = nextLotteryColors(
            if (hrs > 0) 60 else min
        )
        timeFormatted(hr, minute, second, countdownTextColor)
    }
}

@Composable
fun CountDownTimerForDraw(targetTime: Long, onTick: @Composable (String, androidx.compose.ui.graphics.Color) -> Unit) {
    CountdownTimer(targetTime) { hrs, min, sec, countdownTextColor ->
        onTick("$hrs:$min:$sec", countdownTextColor)
    }
}
