/*
 * Previews the whole slots screen in a ready-to-play state on a 360 by 640 dp window. The preview
 * decodes the slot sprites and builds a SlotsViewState by hand, with a machine grid, a five-entry
 * pay table and default balances. It then passes that state to SlotsActivityContent with an action
 * handler that does nothing.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.model.SlotHorizontalPayLine
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import com.belbetec.game.slots.util.toPlayButtonState
import com.belbetec.auth.balance.BalancesState
import com.belbetec.design.mvibase.EventEffect
import java.math.BigDecimal

@Preview
@Composable
private fun Preview() {
    // The sprites are decoded outside the theme and used below to turn lists of symbol names into
    // machine symbols.
    val sprites = loadSprites(
        LocalContext.current,
        "slots_chars.png",
        100,
        7
    )

    MBAppTheme {
        // Built inside MBAppTheme's content. None of it is Compose state, so the preview never
        // moves past ReadyToPlay. The machine gets five lists of five names, and the last three
        // all read A, B, C, A, A. The pay table maps keys 0 to 4 to an amount of ten each,
        // labelled "1" to "5".
        val viewState = SlotsViewState(
            balancesState = BalancesState(),
            screenState = SlotsScreenState.ReadyToPlay,
            slotMachineViewState = SlotMachineViewState(
                listOf(
                    listOf("A", "B", "C", "D", "E").map(sprites),
                    listOf("C", "D", "E", "F", "G").map(sprites),
                    listOf("A", "B", "C", "A", "A").map(sprites),
                    listOf("A", "B", "C", "A", "A").map(sprites),
                    listOf("A", "B", "C", "A", "A").map(sprites),
                ),
                5,
                5,
            ),
            payTable = mapOf(
                0 to SlotHorizontalPayLine(BigDecimal.TEN, "1"),
                1 to SlotHorizontalPayLine(BigDecimal.TEN, "2"),
                2 to SlotHorizontalPayLine(BigDecimal.TEN, "3"),
                3 to SlotHorizontalPayLine(BigDecimal.TEN, "4"),
                4 to SlotHorizontalPayLine(BigDecimal.TEN, "5"),
            ),
        )

        // onActionTriggered ignores every action, so buttons in the preview do nothing. The window
        // size is fixed, not measured from the device.
        SlotsActivityContent(
            viewState = viewState,
            colorTheme = slot3SlotTheme,
            windowSizeInfo = WindowSizeInfo(
                width = 360.dp,
                height = 640.dp,
            ),
            onActionTriggered = {}
        )
    }
}
