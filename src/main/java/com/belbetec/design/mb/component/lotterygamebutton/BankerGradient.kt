/*
 * Defines two diagonal linear gradient brushes and a Modifier extension that paints four
 * overlapping radial gradients, with previews showing each on a 100×56 dp box clipped to 8 dp
 * corners. The linear brushes use infinite offsets, which Compose resolves to the drawn bounds, so
 * the diagonal stretches to the element's size. The radial background places its centers and radii
 * at fixed dp values converted with the given density, so its layout does not scale with the
 * element.
 */
package com.belbetec.design.mb.component.lotterygamebutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * With no explicit stops, the three colors are spread evenly: cyan at the start, amber at the
 * midpoint, pink at the end.
 */
val bankerGradient2 = Brush.linearGradient(
    colors = listOf(
        Color(0xFF15D7EA),
        Color(0xFFFFB600),
        Color(0xFFFF3F7D)
    ),
    start = Offset(0f, Float.POSITIVE_INFINITY), // Начало (левый нижний угол)
    end = Offset(Float.POSITIVE_INFINITY, 0f)    // Конец (правый верхний угол)
)

/**
 * Same diagonal as bankerGradient2, but it blends only purple into cyan.
 */
val bankerGradient = Brush.linearGradient(
    colors = listOf(
        Color(0xFFCE67FC),
        Color(0xFF15D7EA)
    ),
    start = Offset(0f, Float.POSITIVE_INFINITY), // Начало (левый нижний угол)
    end = Offset(Float.POSITIVE_INFINITY, 0f)    // Конец (правый верхний угол)
)

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewBankerGradient2() {
    // Inside with, clip is called on the sized modifier, so the chain keeps width and height
    // before adding the clip and the fill.
    val modifier = with(Modifier.width(100.dp).height(56.dp)) {
        clip(RoundedCornerShape(8.dp))
            .background(bankerGradient2)
    }
    Box(modifier = modifier){
    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewBankerGradient() {
    val modifier = with(Modifier.width(100.dp).height(56.dp)) {
        clip(RoundedCornerShape(8.dp))
            .background(bankerGradient)
    }
    Box(modifier = modifier){
    }

}


@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview1() {
    val modifier = Modifier
        .width(100.dp)
        .height(56.dp)
        .run {
            clip(RoundedCornerShape(8.dp))
                .run {
                    // The border takes its own shape, so the 1 dp gradient stroke follows the same
                    // 8 dp corners as the clip.
                    border(1.dp, bankerGradient, RoundedCornerShape(8.dp))
                }
        }
    Box(modifier = modifier){

    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview2() {
    val modifier = Modifier
        .width(100.dp)
        .height(56.dp)
        .run {
            clip(RoundedCornerShape(8.dp))
        }
    // The density converts the dp centers and radii inside bankerBackground to pixels for the
    // current screen.
    val density = LocalDensity.current
    Box(modifier = modifier.bankerBackground(density))
}

@Composable
fun Modifier.bankerBackground(density : Density) : Modifier{
    // The draw lambda is rebuilt only when the density changes
    return this.drawBehind(remember<DrawScope.() -> Unit>(density) {
        {
            // At density 2 this center is (200, 0) px with a 400 px radius, which is the top-right
            // corner of the preview box.
            val radialGradient1 = Brush.radialGradient(
                0.0f to Color(0xFF15D7EA),
                1.0f to Color(0x00FFFFFF),
                center = Offset(density.run { 100.dp.toPx() }, density.run { 0.dp.toPx() }),
                radius = density.run { 200.dp.toPx() }
            )

            // This brush is fully transparent at 80% of the radius, which is 104 dp, and the
            // default clamp keeps it transparent beyond that.
            val radialGradient2 = Brush.radialGradient(
                0.0f to Color(0xFFCE67FC),
                0.8f to Color(0x00FF67B2),
                center = Offset(density.run { 80.dp.toPx() }, density.run { 40.dp.toPx() }),
                radius = density.run { 130.dp.toPx() }
            )

            // The center sits on the top-left corner, so only a quarter of the pink circle falls
            // inside the drawn area.
            val radialGradient3 = Brush.radialGradient(
                0.0f to Color(0xFFFF3F7D),
                1.0f to Color(0x00FF67B2),
                center = Offset(density.run { 0.dp.toPx() }, density.run { 0.dp.toPx() }),
                radius = density.run { 70.dp.toPx() }
            )

            // This amber spot is near the bottom-left of a 56 dp tall box and fades out 30 dp from
            // its center.
            val radialGradient4 = Brush.radialGradient(
                0.0f to Color(0xFFFFB700),
                0.6f to Color(0x00FF67B2),
                center = Offset(density.run { 20.dp.toPx() }, density.run { 46.dp.toPx() }),
                radius = density.run { 50.dp.toPx() }
            )

            // Each rect fills the whole draw size, and later rects paint over earlier ones, so
            // this order decides which glow lies on top.
            drawRect(brush = radialGradient1)
            drawRect(brush = radialGradient2)
            drawRect(brush = radialGradient3)
            drawRect(brush = radialGradient4)
        }
    })


}
