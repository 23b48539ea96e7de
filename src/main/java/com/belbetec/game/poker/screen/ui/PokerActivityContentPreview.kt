/*
 * Shows the poker activity's full content in two design-time previews, one across phone screen
 * sizes and one across tablets. Each builds the inputs the live screen receives (a view state, a
 * colour theme and a window size) from fixed values instead of the activity and its view model.
 * Every action is dropped in an empty lambda.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.PokerBaseTheme
import com.belbetec.game.poker.screen.model.PokerError
import com.belbetec.game.poker.screen.model.PokerViewState
import com.belbetec.game.poker.screen.nav.PokerNavigation
import com.belbetec.game.poker.screen.ui.screen.PokerGameScreen

/**
 * The device size changes from one render to the next, but the window size info stays
 * PortraitSmall in each. Any layout choice made from that info is therefore the same in all of
 * them.
 */
@PreviewScreenSizes
@Composable
private fun SmallPreview() {
    MBAppTheme {
        // The arguments follow PokerActivityContent's order: view state, colour theme, window size
        // info, then the action handler as the trailing lambda. The theme is built directly here,
        // whereas PokerScreenContent reads it from LocalPokerTheme.
        PokerActivityContent(PlaygroundViewState(), PokerBaseTheme(), PortraitSmall) {}
    }
}

@PreviewTablets
@Composable
private fun Preview() {
    MBAppTheme {
        // The inputs match the phone preview except for the window size info, so any difference
        // between the two comes only from size.
        PokerActivityContent(PlaygroundViewState(), PokerBaseTheme(), TabletSmall) {}
    }
}
