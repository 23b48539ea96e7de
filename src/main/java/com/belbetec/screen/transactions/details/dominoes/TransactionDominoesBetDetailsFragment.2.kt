package com.belbetec.screen.transactions.details.dominoes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.TileValue
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.screen.R

import java.math.BigDecimal

import kotlin.math.min

@Composable
fun DominoesBetKeyComponentUI(
    modifier: Modifier = Modifier,
    key: DominoesBetKey?,
    highlighted: Boolean = false
) {
    val backgroundColor: Color
    val textColor: Color
    if (highlighted) {
        backgroundColor = Color(0xFFFFBA2C)
        textColor = Color(0xFF422C00)
    } else {
        backgroundColor = Color(0xFF343534)
        textColor = Color(0xFFE4E2E1)
    }
    val text = when (key) {
        null -> null
        DominoesBetKey.HIT -> stringResource(R.string.hit_combination)
        DominoesBetKey.MISS -> stringResource(R.string.miss_combination)
        DominoesBetKey.DOUBLE -> stringResource(R.string.double_combination)
        DominoesBetKey.TWO_HEADED -> stringResource(R.string.two_headed_combination)
    }
    // A null key renders nothing at all, not even the background box.
    if (text == null) return

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Box(
            Modifier
                .background(backgroundColor, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular)
                    ),
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

@Composable
fun DominoBoneUI(modifier: Modifier = Modifier, topNumber: Int, bottomNumber: Int, angle: Float = 90f) {
    Canvas(modifier = modifier) {
        drawDomino(
            value1 = topNumber,
            value2 = bottomNumber,
            x = 0f,
            y = 0f,
            width = size.width,
            height = size.height,
            angle = angle
        )
    }
}

fun DrawScope.drawDomino(
    value1: Int,
    value2: Int,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    initUnit: Float? = null,
    angle: Float = 0f
) {
    val centerX = x + width / 2
    val centerY = y + height / 2
    val center = Offset(centerX, centerY)
    // Without initUnit, every size scales from a thirtieth of the shorter side. For a 30 by 60
    // tile the unit is 1, so the centre nitch radius is 2, pips have radius 3.5 and sit 8 apart.
    val unit = initUnit.orElse(min(width, height) / 30f)
    val nitchRadius = unit * 2
    val dotRadius = unit * 3.5f
    val dotDistance = unit * 8f
    drawRoundRect(
        color = Color.White,
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(0.1f * width)
    )

    drawRoundRect(
        color = Color(0x26000000),
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(0.1f * width),
        style = Stroke(2f)
    )

    // The list always has exactly four offsets, so the four-way destructuring lines up: divider
    // start, divider end, then the centres of the value1 and value2 halves.
    val (lineStart, lineEnd, dot1Center, dot2Center) = when {
        angle == 0f -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width * 3 / 4, centerY),
            Offset(x + width / 4, centerY)
        )

        // -90 is matched here because -90 % 90 is 0, and the later 90-degree branch would
        // otherwise put value1 in the lower half instead of the upper half.
        angle == -90f -> listOf(
            Offset(x + 2.6f * unit, centerY),
            Offset(x + width - 2.6f * unit, centerY),
            Offset(centerX, y + height * 3 / 4),
            Offset(centerX, y + height / 4)
        )

        // This must be tested before the 90-degree branch, since every multiple of 180 is also a
        // multiple of 90. It covers 180, 360 and -180, with value1 on the left.
        angle == 180f || (angle % 180f == 0f) -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width / 4, centerY),
            Offset(x + width * 3 / 4, centerY)
        )

        // Reached by 90 and by multiples of 90 that are not multiples of 180, such as 270 and
        // -270; here value1 sits in the upper half.
        angle == 90f || (angle % 90f == 0f) -> listOf(
            Offset(x + 2.6f * unit, centerY),
            Offset(x + width - 2.6f * unit, centerY),
            Offset(centerX, y + height / 4),
            Offset(centerX, y + height * 3 / 4)
        )

        else -> listOf(
            Offset(centerX, y + 2.6f * unit),
            Offset(centerX, y + height - 2.6f * unit),
            Offset(x + width * 3 / 4, centerY),
            Offset(x + width / 4, centerY)
        )
    }

    drawLine(
        color = Color(0xFF949494),
        start = lineStart,
        end = lineEnd,
        strokeWidth = unit,
        cap = StrokeCap.Round
    )

    drawCircle(
        brush = Brush.radialGradient(
            listOf(Color(0xFFD9D9D9), Color(0xFFBDB3B3))
        ),
        radius = nitchRadius,
        center = center
    )

    // Pips are turned by angle minus 90, around their own half's centre, so the pip pattern
    // follows the tile's orientation.
    drawDots(value1, dot1Center, dotRadius, dotDistance, angle = angle-90f)
    drawDots(value2, dot2Center, dotRadius, dotDistance, angle = angle-90f)
}

private fun DrawScope.drawDots(
    value: Int,
    center: Offset,
    dotRadius: Float,
    dotSpacing: Float,
    angle: Float = 0f
) {
    val innerColors = listOf(
        Color(0xFF20B260) to Color(0x4D20B260),
        Color(0xFFA557E9) to Color(0x4DA557E9),
        Color(0xFF2797DB) to Color(0x4D2797DB),
        Color(0xFFE76237) to Color(0x4DE76237),
        Color(0xFFEBAB25) to Color(0x4DEBAB25),
        Color(0xFFE452CD) to Color(0x4DE452CD)
    )

    // 3x3 grid of pip positions around the center, row by row
    val offsets = listOf(
        Offset(-dotSpacing, -dotSpacing), Offset(0f, -dotSpacing), Offset(dotSpacing, -dotSpacing),
        Offset(-dotSpacing, 0f), Offset(0f, 0f), Offset(dotSpacing, 0f),
        Offset(-dotSpacing, dotSpacing), Offset(0f, dotSpacing), Offset(dotSpacing, dotSpacing)
    )

    // Indices refer to the 3x3 grid above, row by row, with 4 as the centre. A value outside 1..6
    // gets no pips. Because the colour lookup runs only per pip, a value of 0 never indexes
    // innerColors at -1.
    val circles = when (value) {
        1 -> listOf(4)
        2 -> listOf(2, 6)
        3 -> listOf(2, 4, 6)
        4 -> listOf(0, 2, 6, 8)
        5 -> listOf(0, 2, 4, 6, 8)
        6 -> listOf(0, 2, 3, 5, 6, 8)
        else -> emptyList()
    }

    withTransform({
        rotate(degrees = angle, pivot = center)
    }) {
        circles.forEach {
            drawCircle(
                innerColors[value - 1].first,
                radius = dotRadius,
                center = Offset(
                    center.x + offsets[it].x,
                    center.y + offsets[it].y
                )
            )
        }
    }
}

@Composable
private fun PreviousTiles(
    first: TileValue,
    second: TileValue,
    angleFirst: Float = 0f,
    angleSecond: Float = 0f
) {
    // Equal tiles are drawn once over the small line image. If both are EMPTY, only the line is
    // shown.
    if (first == second) {
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line_small),
                contentDescription = null
            )

            if (first != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .rotate(angleSecond),
                    topNumber = first.topNumber,
                    bottomNumber = first.bottomNumber
                )
            }
        }
    } else {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // rotate does not change layout size, so a 30 by 60 tile turned by ±90 looks 60 wide
            // but takes only 30. Shifting it outward by (60 − 30) / 2 = 15dp stops it overlapping
            // the line image.
            val startModifier = if (angleFirst == 90f || angleFirst == -90f) {
                Modifier.offset((-15).dp)
            } else {
                Modifier
            }
            val endModifier = if (angleSecond == 90f || angleSecond == -90f) {
                Modifier.offset(15.dp)
            } else {
                Modifier
            }

            if (first != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .then(startModifier)
                        .rotate(angleFirst),
                    topNumber = first.topNumber,
                    bottomNumber = first.bottomNumber
                )
            }

            Image(
                painter = painterResource(com.belbetec.design.R.drawable.ic_domino_line),
                contentDescription = null
            )

            if (second != TileValue.EMPTY) {
                DominoBoneUI(
                    modifier = Modifier
                        .size(width = 30.dp, height = 60.dp)
                        .then(endModifier)
                        .rotate(angleSecond),
                    topNumber = second.topNumber,
                    bottomNumber = second.bottomNumber
                )
            }
        }
    }
}

@Composable
fun DominoesBetDetailsItem(
    key: DominoesBetKey?,
    textMoneyLabelPoints: BigDecimal?,
    textMultiplier: BigDecimal?,
    textMoneyLabelWin: BigDecimal?,
    currency: CurrencyViewCurrency,
    textLabelColor: Color,
    textPrizeColor: Color
) {
    // Each of the four cells has weight 1, so each takes a quarter of the row width.
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textStyle = TextStyle(
            fontSize = 12.nonScaledSp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
            letterSpacing = 0.3.nonScaledSp,
            lineHeight = 16.nonScaledSp
        )
        DominoesBetKeyComponentUI(
            modifier = Modifier.weight(1f),
            key = key,
            highlighted = textMoneyLabelWin.isNullOrZero().not()
        )

        MoneyWithCurrencyLabel(
            Modifier.weight(1f),
            Arrangement.End,
            Alignment.CenterVertically,
            textMoneyLabelPoints?.toMoneyFlooredFormat(),
            CurrencyViewCurrency.Points,
            textStyle.copy(
                color = textLabelColor
            )
        )

        Text(
            modifier = Modifier.weight(1f),
            text = textMultiplier.toMultiplierFormatNullable(),
            maxLines = 1,
            style = textStyle.copy(
                color = textLabelColor
            ),
            textAlign = TextAlign.End
        )

        MoneyWithCurrencyLabel(
            Modifier.weight(1f),
            Arrangement.End,
            Alignment.CenterVertically,
            textMoneyLabelWin?.toMoneyFormatNullable(),
            currency,
            textStyle.copy(color = textPrizeColor),
            {}
        )
    }
}
