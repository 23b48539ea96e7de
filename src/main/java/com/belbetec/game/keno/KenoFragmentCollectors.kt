/*
 * Connects the keno fragment's views to its view model's flows. Each collector keeps a reference
 * to the KenoFragment and, on every emitted value, writes it into one view of the fragment's
 * binding or calls one fragment method. So values must be collected only while that binding
 * exists. Two small helpers serve the counters: a smooth scroller whose speed comes from a fixed
 * duration, and a touch listener that stops the user from scrolling.
 */
package com.belbetec.game.keno

import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.keno.view.KenoButtonState
import com.belbetec.playerapp.base.sound.BelbetecSound
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls a counter to its position in a fixed time: the speed a pixel is the duration over the
 * list's whole scroll range. [snapMode] -1 is SNAP_TO_START.
 */
internal class KenoSmoothScroller(
    private val snapMode: Int,
    private val duration: Float,
    private val recyclerView: RecyclerView,
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * The value is the snap preference that LinearSmoothScroller expects: -1 aligns the target to
     * the start, 1 to the end and 0 to whichever is nearest.
     */
    override fun getVerticalSnapPreference(): Int = snapMode

    /**
     * Returns milliseconds per pixel, so the duration is spread over the whole scroll range. For
     * example, a duration of 1000 over a range of 2000 px gives 0.5 ms per pixel, so a scroll of
     * 400 px takes about 200 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        duration / recyclerView.computeVerticalScrollRange()
}

/**
 * Claims every touch and drops it, so a counter moves only when the code scrolls it.
 */
internal class TouchBlocker : RecyclerView.OnItemTouchListener {
    /**
     * Returning true claims every gesture for this listener, and the listener then does nothing
     * with it.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    /**
     * Ignoring the request means a child cannot stop the interception.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}

internal class MuteCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // true means muted, so the icon shows music off; false shows the music note.
        fragment.binding.buttonMute.setImageResource(
            if (value) com.belbetec.design.R.drawable.ic_baseline_music_off_24
            else com.belbetec.design.R.drawable.ic_baseline_music_note_24
        )
    }
}

internal class NumbersCollector(private val fragment: KenoFragment) : FlowCollector<List<KenoButtonState>> {
    override suspend fun emit(value: List<KenoButtonState>) {
        // zip stops at the shorter list, so buttons without a state (or states without a button)
        // are left as they are.
        fragment.numberButtons.zip(value).forEach { (button, state) -> button.state = state }
    }
}

/** The ball counter scrolls to the count of picked numbers. */
internal class SelectedNumbersCollector(private val fragment: KenoFragment) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        with(fragment) {
            // An empty list scrolls the counter to position 0.
            binding.centralWidgetLeftBallCounter.rvCounter.smoothSnapToPosition(value.size)
        }
    }
}

internal class CanPlayCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The play button can be tapped only while the flow says a play is possible.
        fragment.binding.buttonPlay.isEnabled = value
    }
}

/** While a bet is ready to play, the play button shakes every 15 s to invite a play. */
internal class PlayButtonStateCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Only true starts the animation; false does nothing here.
            fragment.playPlayButtonAnimation(KenoFragment.PLAY_BUTTON_MORE_PLAY_ANIMATION_DELAY)
        }
    }
}

internal class WagerCollector(private val fragment: KenoFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Shown as the integer's text, for example 5 becomes "5"; null passes null to the stepper.
        fragment.binding.stepperWagers.selectedValue = value?.toString()
    }
}

internal class NumberOfDrawsCollector(private val fragment: KenoFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Same conversion as the wager stepper: for example 10 becomes "10", and null stays null.
        fragment.binding.stepperNumberOfDraws.selectedValue = value?.toString()
    }
}

internal class MultipleDrawsModeCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each value switches the fragment into or out of multiple-draw mode, so repeated values
        // repeat the call.
        if (value) fragment.enterMultipleDrawMode() else fragment.exitMultipleDrawMode()
    }
}

internal class ClearButtonEnabledCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.buttonClearSelection.isEnabled = value
    }
}

internal class TurboModeCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Turbo is shown through the selected state of the button's root view.
        fragment.binding.buttonTurbo.root.isSelected = value
    }
}

/** The view model's exit flag closes the game screen. */
internal class ExitCollector(private val fragment: KenoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only true closes the screen; false is ignored.
        if (value) fragment.requireActivity().finish()
    }
}

internal class PlaySoundEventCollector(private val fragment: KenoFragment) : FlowCollector<BelbetecSound?> {
    override suspend fun emit(value: BelbetecSound?) {
        // null means no sound to play; any other value goes to the view model's sound manager.
        value?.let { fragment.viewModel.soundManager.playSound(it) }
    }
}
