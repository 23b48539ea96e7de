/*
 * Builds the root Keno2 screen: inside MBAppTheme it emits a full-size content surface, then a
 * dimmed loading overlay and a fading error overlay, in that order. Errors arrive as one-shot
 * events on viewState.error. EventEffect copies each event into the local errorState and reports
 * OnErrorConsumed back through onActionTriggered. The error overlay follows errorState, not the
 * event, so it stays visible after consumption; it receives errorState itself.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2Error
import com.belbetec.game.keno2.screen.model.Keno2ViewState

@Composable
internal fun Keno2ActivityContent(
    componentActivity: ComponentActivity,
    viewState: Keno2ViewState,
    onActionTriggered: (Keno2Action) -> Unit
) {
    // Held outside viewState so the error outlives the consumed event and drives the overlay until
    // it is set back to null.
    val errorState = remember { mutableStateOf<Keno2Error?>(null) }

    val navController = rememberNavController()
    // getTabItems builds a new list on every call, so remember keeps one instance across
    // recompositions.
    val tabBarItems = remember { getTabItems() }
    // Titles are the JVM class names of the tab objects, not display text, and are recomputed on
    // every recomposition.
    val tabBarItemTitles = tabBarItems.map { it::class.java.name }
    val progressBarComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.progress_anim)
    )

    //region Event handling
    EventEffect(
        event = viewState.error,
        onConsumed = { onActionTriggered(Keno2Action.OnErrorConsumed) },
    ) { error -> errorState.value = error }
    //endregion

    MBAppTheme {
        Surface(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxSize(),
            color = MainKeno2Theme.backgroundColor
        ) {
            Keno2ActivityContentMain(
                viewState,
                onActionTriggered,
                tabBarItems,
                navController,
                tabBarItemTitles,
                componentActivity
            )
        }

        // Shown only while configuration is loading.
        if (viewState.isLoadingConfiguration) {
            Surface(
                Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified
            ) {
                Keno2ActivityContentProgress(progressBarComposition)
            }
        }

        // Fading in and out is keyed on errorState becoming non-null or null.
        AnimatedVisibility(
            visible = errorState.value != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Keno2ActivityContentErrorOverlay(onActionTriggered, errorState)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}

/**
 * Four tabs in a fixed order: Game, TopBets, MyBets, Rules.
 */
fun getTabItems(): List<TabBarItem> {
    return listOf(
        TabBarItem.Game,
        TabBarItem.TopBets,
        TabBarItem.MyBets,
        TabBarItem.Rules
    )
}
