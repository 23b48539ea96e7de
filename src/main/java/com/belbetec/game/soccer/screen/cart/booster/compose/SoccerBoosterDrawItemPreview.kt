/*
 * Renders SoccerBoosterDrawItemView for a SoccerBoosterCartItem.Draw. It wraps a
 * SoccerBoosterDrawConfig that combines a Borlette config built from its defaults with a
 * DrawShortConfig. That DrawShortConfig has lottery 1, a PM draw time and a UTC timezone.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.DrawShortConfig
import com.belbetec.common.config.DrawTime
import com.belbetec.common.config.LotteryResponse
import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

/**
 * A preview function has no parameters, so the draw config is built here from fixed values and the
 * clock.
 */
@Preview
@Composable
fun SoccerBoosterDrawItemPreview() {
    // LocalDate.now(), LocalTime.now() and Date() all read the device clock, so every date and
    // time shown changes on each render. drawTime and interval are the same clock time in this
    // sample.
    SoccerBoosterDrawItemView(
        SoccerBoosterCartItem.Draw(
            config = SoccerBoosterDrawConfig(
                createdAt = Date(),
                config = SoccerBoosterDrawConfig.Config.Borlette(),
                borletteConfig = DrawShortConfig(
                    id = 1,
                    lottery = LotteryResponse(1, "name", null),
                    drawDateTime = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            interval = LocalTime.now(),
                            drawTime = LocalTime.now(),
                            drawTimePeriod = "PM"
                        ),
                        startDate = Date(),
                        endDate = Date(),
                        timezone = "UTC"
                    )
                ),
                id = 1,
                lotteryName = "New York",
                minNumber = "2021-12-12T12:12:12",
                maxNumber = "2012-12-12",
                maxAmount = "PM",
                drawId = 1
            )
        )
    )
}
