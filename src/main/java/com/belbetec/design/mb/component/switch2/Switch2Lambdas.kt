/*
 * Builds one composable preview block and stores it as a reusable lambda on a singleton object.
 * The block stacks a labelled toggle row above three bare Switch2 instances, each with a fixed
 * checked value and an empty change handler, so tapping never alters what is shown. All colours
 * are read from the current MaterialTheme colour scheme, so the preview follows whatever theme
 * wraps it.
 */
package com.belbetec.design.mb.component.switch2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Preview content: the switch inside a labelled row, followed by standalone switches in several sizes and states.
object Switch2Lambdas {
    /**
     * The block is wrapped with composableLambdaInstance using a fixed key and tracked set to
     * false. It is then cast to Function2<Composer, Int, Unit>, the underlying shape of a
     * parameterless composable lambda, so callers can invoke it directly with a Composer and an
     * Int. The cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    internal val switch2Samples = composableLambdaInstance(
        2007231706, false,
        @Composable {
            // Places 16dp between each of the four children: the row and the three standalone
            // switches.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The row is 28dp tall with an 8dp rounded background, and its children are
                // centred vertically inside it.
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.surfaceContainerHigh,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth()
                        .height(28.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label all the width left after the box, which pushes
                    // the box to the row's end edge.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        text = "AUTO PLAY",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontSize = 11.sp
                        )
                    )

                    // Padding comes before the size, so it sits outside it: the box takes 40 + 2 =
                    // 42dp of width and 2 + 24 + 2 = 28dp of height, exactly filling the row's
                    // height. The innerShadow call uses the same 8dp corner radius as the row
                    // background.
                    Box(
                        modifier = Modifier
                            .padding(top = 2.dp, end = 2.dp, bottom = 2.dp)
                            .width(40.dp)
                            .height(24.dp)
                            .innerShadow(
                                shape = RoundedCornerShape(8.dp),
                                color = Color(0xCB0C0B0B),
                                offsetY = 2.dp,
                                offsetX = 0.dp
                            )
                    ) {
                        // The switch's own 2dp top and bottom padding plus fillMaxSize leave it 40
                        // by 20dp inside the 40 by 24dp box. Both track colours are transparent,
                        // so whatever the box draws behind the switch stays visible, and only the
                        // thumb and border are coloured.
                        Switch2(
                            checked = false,
                            onCheckedChange = {},
                            modifier = Modifier
                                .padding(top = 2.dp, bottom = 2.dp)
                                .fillMaxSize(),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = MaterialTheme.colorScheme.primary,
                                checkedTrackColor = Color.Transparent,
                                uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                                uncheckedTrackColor = Color.Transparent,
                                uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                                checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                            )
                        )
                    }
                }

                // This switch is unchecked and sized 40 by 24dp, the same outer size as the box in
                // the row but without the inner padding. Its tracks use an opaque surfaceContainer
                // colour.
                Switch2(
                    checked = false,
                    onCheckedChange = {},
                    modifier = Modifier.size(width = 40.dp, height = 24.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.primary,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                )

                // The colours are the same as the switch above, but the size is 60 by 20dp and the
                // switch stays unchecked. The width-to-height ratio therefore changes from 40:24
                // to 60:20.
                Switch2(
                    checked = false,
                    onCheckedChange = {},
                    modifier = Modifier.size(width = 60.dp, height = 20.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.primary,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                )

                // This is the only switch in the block with checked set to true, so it is the one
                // place the primary-coloured checked thumb appears. Its size and colours match the
                // first standalone switch.
                Switch2(
                    checked = true,
                    onCheckedChange = {},
                    modifier = Modifier.size(width = 40.dp, height = 24.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.primary,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceContainer,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                    )
                )
            }
        }
    ) as Function2<Composer, Int, Unit>
}
