/*
 * Turns draw configurations into LotteryItem rows, sorted by display draw time and then by lottery
 * name, with both formatted strings taken from that same display time.
 */
@file:JvmName("DrawConfigResponseKt")

package com.belbetec.common.config

import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.common.lottery.LotteryItem

/**
 * For example, two draws at the same display time are ordered by name, so "A" comes before "B",
 * and a new list is returned.
 */
fun List<DrawConfigResponse>.map() = sortedWith(compareBy(
        { it.drawDate.displayDrawDateTimeUtc.time },
        { it.lottery.name }
)).map { drawConfig ->
    LotteryItem(
            drawConfig.lottery.id,
            drawConfig.lottery.name,
            LOTTERY_DRAW_TIME_FORMATTER.format(drawConfig.drawDate.displayDrawDateTimeUtc),
            SUPER_GAME_DATE_FORMATTER.format(drawConfig.drawDate.displayDrawDateTimeUtc),
            drawConfig.drawDate.drawTime.timeName,
            drawConfig.id,
            drawConfig.drawDate.displayDrawDateTimeUtc,
            drawConfig.toShortConfig()
    )
}
