/*
 * Writes the drag handle's measured height, and its vertical offset relative to the scene, into
 * shared states so other composables can lay out against them.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class DragHandleContent(
    private val density: Density,
    private val dragHandlerHeight: MutableState<Dp>,
    private val scenePosition: MutableState<Dp>,
    private val bottomSheetOffset: MutableState<Dp>,
) {
    @Composable
    operator fun invoke() {
        // Both callbacks convert pixels to Dp through the given density. The offset is the
        // handle's root y minus scenePosition; for example, a handle at 300dp with the scene at
        // 100dp gives 200dp.
        DragHandle(
            modifier = Modifier.onSizeChanged { size ->
                dragHandlerHeight.value = with(density) { size.height.toDp() }
            }.onGloballyPositioned { coordinates ->
                // Offset of the handle in the root, measured from the scene's position
                bottomSheetOffset.value =
                    with(density) { coordinates.positionInRoot().y.toDp() } - scenePosition.value
            },
        )
    }
}
