/*
 * Lays out a board of HiLoBigButton instances: a full-width Row, padded 16 dp, holds two
 * equal-weight Columns, with the left one using HiLoBigButtonStyle.Low and the right one
 * HiLoBigButtonStyle.High. Each column stacks five HiLoButtonState values in the same order
 * (Normal, Progress, Accepted, Win, Lose), so each state sits at the same height for both styles.
 * The content is a composable lambda value, not a function, so callers invoke it inside their own
 * composition. No state is kept, and every button gets an empty onClick and a plain Modifier.
 */
package com.belbetec.game.hilo.screen.ui.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Sample grid of the big buttons in every style and state.
@Suppress("ktlint:standard:function-naming", "UnusedReceiverParameter")
internal object BigButtonsSamples {
    internal val bigButtonsSample: @Composable () -> Unit = @Composable {
        // spacedBy puts 16 dp only between the two columns, and the padding covers the outer
        // edges. Alignment.Top starts both columns at the same top edge even if one grows taller.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns use weight(1f), so they split the width left after padding and the gap
            // in half. For example, 360 dp minus 32 dp of padding minus the 16 dp gap leaves 312
            // dp, or 156 dp per column.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The coefficient text is "x2" on every button, so the buttons differ only in
                // style, state and title string.
                HiLoBigButton(
                    title = "PIBA",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.Low,
                    state = HiLoButtonState.Normal,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.Low,
                    state = HiLoButtonState.Progress,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.Low,
                    state = HiLoButtonState.Accepted,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.Low,
                    state = HiLoButtonState.Win,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.Low,
                    state = HiLoButtonState.Lose,
                    modifier = Modifier,
                    onClick = {}
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This column mirrors the left one state for state, so the nth button in each
                // column has the same HiLoButtonState.
                HiLoBigButton(
                    title = "PIBA",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.High,
                    state = HiLoButtonState.Normal,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.High,
                    state = HiLoButtonState.Progress,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIBA",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.High,
                    state = HiLoButtonState.Accepted,
                    modifier = Modifier,
                    onClick = {}
                )
                HiLoBigButton(
                    title = "PIWO",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.High,
                    state = HiLoButtonState.Win,
                    modifier = Modifier,
                    onClick = {}
                )
                // Lose is last in both columns. A new state needs a button at the same position in
                // each column to keep the rows lined up.
                HiLoBigButton(
                    title = "PIBA",
                    coeff = "x2",
                    style = HiLoBigButtonStyle.High,
                    state = HiLoButtonState.Lose,
                    modifier = Modifier,
                    onClick = {}
                )
            }
        }
    }
}
