/*
 * Spins several reels on coroutines and publishes the visible grid as a StateFlow. Every reel step
 * rebuilds the full grid from all reels, one row per line, turning symbol keys into bitmap-backed
 * symbols. startSpinning cancels any earlier run, then gives each reel a stop count no lower than
 * the previous reel's.
 */
package com.belbetec.slots.screen.game

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

val slotSpinnerPrototype = listOf(
    SlotSymbolKey("A"),
    SlotSymbolKey("B"),
    SlotSymbolKey("C"),
    SlotSymbolKey("D"),
    SlotSymbolKey("E"),
    SlotSymbolKey("F"),
    SlotSymbolKey("G"),
)

/**
 * The key's position in A to G selects the bitmap index. An unknown key gives null, and a bitmap
 * list that is too short passes null to SlotSymbolUi.
 */
fun String.mapSymbolKeyToSlotSymbolUi(bitmaps: List<Bitmap>) = when(this) {
    "A" -> SlotSymbolUi(bitmaps.getOrNull(0)?.asImageBitmap())
    "B" -> SlotSymbolUi(bitmaps.getOrNull(1)?.asImageBitmap())
    "C" -> SlotSymbolUi(bitmaps.getOrNull(2)?.asImageBitmap())
    "D" -> SlotSymbolUi(bitmaps.getOrNull(3)?.asImageBitmap())
    "E" -> SlotSymbolUi(bitmaps.getOrNull(4)?.asImageBitmap())
    "F" -> SlotSymbolUi(bitmaps.getOrNull(5)?.asImageBitmap())
    "G" -> SlotSymbolUi(bitmaps.getOrNull(6)?.asImageBitmap())
    else -> null
}

/**
 * Ranges are checked in order, so a shared bound takes the earlier delay: 0.3 gives 40 ms and 0.5
 * gives 70 ms, while 1.0 falls through to 200 ms.
 */
fun Float.delayPerProgress(): Long = when {
    // Constant fast spin at the start
    this in (0.00f..0.3f) -> 40L
    // Gradually slowing down
    this in (0.3f..0.4f) -> 50L
    this in (0.4f..0.5f) -> 70L

    // Slowing down further towards the stop
    this in (0.5f..0.6f) -> 90L
    this in (0.6f..0.65f) -> 100L
    this in (0.65f..0.8f) -> 150L

    else -> 200L
}

data class SlotMachine(
    val numberOfReels: Int,
    val numberOfLines: Int,
    val reelSymbols: List<SlotSymbolKey>,
    val bitmaps: List<Bitmap>
) {
    private val reels = List(numberOfReels) { SlotReel(reelSymbols) }

    private val _state = MutableStateFlow(generateState())
    val state = _state as StateFlow<SlotMachineState>

    private var job: Array<Job?> = arrayOfNulls(numberOfReels)

    private fun rowForLine(index: Int) = reels.map { it.symbolForLine(index) }

    /**
     * mapNotNull drops keys that have no mapping, so a row can be shorter than the reel count.
     */
    private fun generateState() = SlotMachineState(
        List(numberOfLines) { lineIndex ->
            rowForLine(lineIndex).mapNotNull { it.symbol.mapSymbolKeyToSlotSymbolUi(bitmaps) }
        }
    )

    internal fun spin(reelIndex: Int) {
        reels[reelIndex].spin()
        _state.tryEmit(generateState())
    }

    fun startSpinning(coroutineScope: CoroutineScope) {
        // Stops the previous run's coroutines so they do not keep advancing reels alongside the
        // new run.
        job.forEach { it?.cancel() }

        var lastStopNumber = 100
        for (reelIndex in 0..<numberOfReels) {
            // Each reel's range starts at the prior reel's count, so stops stay ordered: if reel 0
            // picks 104, reel 1 picks from 104 to 114. The loop below runs count plus one steps.
            val stopAfterIterations = (lastStopNumber..(lastStopNumber + 10)).random()

            job[reelIndex] = coroutineScope.launch {
                (0..stopAfterIterations).forEach { index ->
                    val progress = index.toFloat() / stopAfterIterations.toFloat()
                    if (!isActive) return@launch
                    spin(reelIndex)
                    delay(progress.delayPerProgress())
                }
            }
            lastStopNumber = stopAfterIterations
        }
    }
}
