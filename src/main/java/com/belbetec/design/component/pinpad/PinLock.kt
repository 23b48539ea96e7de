/*
 * Keeps the typed pin as a list of digits in local state; the key grid appends to it, backspace
 * trims it, and the dots are drawn from its size. Validation results arrive as StateEvents, each
 * handled by its own EventEffect together with its consumed callback. A failure stores a new seed,
 * which restarts a LaunchedEffect that runs the shake on an Animatable, and the dot row is offset
 * horizontally by the Animatable's current value.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEvent

/**
 * The pin pad: a row of [PinConst.PIN_LENGTH] dots, filled for each digit typed, over the keys
 * 1 to 9, 0 and backspace. A digit is taken only while the pin is shorter than PIN_LENGTH; the
 * full pin goes to onPinEntered. A failed validation shakes the dots and clears the pin, a
 * successful one clears it; each event is then reported consumed. For sign-in the full pin stays
 * until the validation answers; otherwise (choosing a pin) it is cleared as soon as it is handed
 * on, ready to be typed again.
 */
@Composable
fun PinLock(
    title: @Composable () -> Unit,
    isForSignIn: Boolean = false,
    pinValidationFailedEvent: StateEvent,
    pinValidationSuccessfulEvent: StateEvent,
    onPinCodeErrorConsumed: () -> Unit,
    onPinCodeConsumed: () -> Unit,
    onPinEntered: (List<Int>) -> Unit,
) {
    // The dots and the digit guard both read pin.size, so every change to this list must go
    // through it.
    val pin = rememberMutableStateListOf<Int>()
    // Saveable, so a rotation keeps the last seed; it starts at 0.
    var errorAnimationSeed by rememberSaveable { mutableLongStateOf(0L) }
    val shake = remember { Animatable(0f) }

    // Keyed on the seed: each new seed cancels a running shake and starts another one. The effect
    // also runs on first composition with the current seed.
    LaunchedEffect(errorAnimationSeed) { runErrorShake(errorAnimationSeed, shake) }
    EventEffect(event = pinValidationFailedEvent, onConsumed = onPinCodeErrorConsumed) {
        pin.clear()
        // The current time serves only as a value that differs from the last seed, so a second
        // failure retriggers the effect.
        errorAnimationSeed = System.currentTimeMillis()
    }
    EventEffect(event = pinValidationSuccessfulEvent, onConsumed = onPinCodeConsumed) {
        pin.clear()
    }

    // Shared by all ten digit keys.
    val onDigit: (Int) -> Unit = { digit ->
        if (pin.size < PinConst.PIN_LENGTH) {
            // The size check above stops digits once PIN_LENGTH is reached.
            pin.add(digit)
            if (pin.size == PinConst.PIN_LENGTH) {
                // toList() hands the caller a copy, so clearing pin right after does not empty
                // what the caller received.
                onPinEntered(pin.toList())
                // For sign-in the full pin stays on screen, and further digits are blocked by the
                // size check, until one of the events clears it.
                if (!isForSignIn) pin.clear()
            }
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        title()
        Spacer(Modifier.height(16.dp))
        // shake.value is read as dp, so the Animatable's value acts as a horizontal offset in dp.
        Row(
            modifier = Modifier.offset(x = shake.value.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A dot is filled when its index is below pin.size: with 2 digits typed, dots 0 and 1
            // are filled.
            repeat(PinConst.PIN_LENGTH) { index ->
                val filled = index < pin.size
                Box(
                    Modifier
                        .testTag(if (filled) "pin_dot_filled" else "pin_dot_empty")
                        .size(16.dp)
                        .border(1.dp, MaterialTheme.colorScheme.onSurface, CircleShape)
                        .background(if (filled) MaterialTheme.colorScheme.onSurface else Color.Transparent, CircleShape)
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // Three rows of three keys; the row below adds 0 and backspace.
        listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9)).forEach { keys ->
            Row {
                keys.forEach { digit -> PinKey(onClick = { onDigit(digit) }) { NumberLabel(digit) } }
            }
        }
        Row {
            // An empty KEY_SIZE slot under the 7 keeps the 0 centred under the 8.
            Spacer(Modifier.size(KEY_SIZE))
            PinKey(onClick = { onDigit(0) }) { NumberLabel(0) }
            // Backspace drops only the last digit, does nothing on an empty pin and reports
            // nothing to the caller.
            Box(
                modifier = Modifier
                    .testTag("pin_backspace")
                    .size(KEY_SIZE)
                    .clickable { if (pin.isNotEmpty()) pin.removeAt(pin.lastIndex) },
                contentAlignment = Alignment.Center,
            ) {
                backspaceIcon()
            }
        }
    }
}

/**
 * Shared by the keys, the empty slot and backspace, so that every row lines up.
 */
private val KEY_SIZE = 72.dp

/**
 * The padding comes before clickable, so a 72 dp cell has a 64 dp tappable area (4 dp off each
 * side), which leaves a gap between neighbouring keys.
 */
@Composable
private fun PinKey(onClick: () -> Unit, label: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .size(KEY_SIZE)
            .padding(4.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = label,
    )
}
