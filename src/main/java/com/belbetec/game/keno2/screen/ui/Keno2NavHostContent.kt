/*
 * Hosts the keno screen's tabbed navigation, using each tab title as a route. The NavHost starts
 * on the first title and maps four titles to screens. The main game entry and the rules page share
 * the view state and action callback passed in, while the top-bets and my-bets tabs each take
 * their own state from an activity-scoped view model.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.Keno2MyBetsViewModel
import com.belbetec.game.keno2.screen.Keno2TopBetsViewModel
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.screens.KenoMyBetsScreen
import com.belbetec.game.keno2.screen.ui.screens.KenoRulesScreen
import com.belbetec.game.keno2.screen.ui.screens.KenoTopBetsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Callers must supply at least four titles, since indexes 0 to 3 are read directly and a shorter
 * list throws when the host is composed.
 */
internal class Keno2NavHostContent(
    private val tabBarItemTitles: List<String>,
    private val navController: NavHostController,
    private val viewState: Keno2ViewState,
    private val onActionTriggered: (Keno2Action) -> Unit,
    private val componentActivity: ComponentActivity,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        NavHost(
            modifier = Modifier.padding(paddingValues),
            navController = navController,
            startDestination = tabBarItemTitles[0],
            builder = remember<NavGraphBuilder.() -> Unit>(
                tabBarItemTitles,
                viewState,
                onActionTriggered,
                componentActivity,
                paddingValues,
            ) {
                {
                    composable(tabBarItemTitles[0]) {
                        Keno2ActivityContentNavEntry(viewState, onActionTriggered).Content(this, it)
                    }

                    composable(tabBarItemTitles[1]) {
                        // Koin resolves this lazily from the activity's view model store, so
                        // leaving and returning to the tab reuses the same instance and its state.
                        val viewModel: Keno2TopBetsViewModel by componentActivity.viewModel()
                        val topViewState by viewModel.viewState.collectAsState()
                        KenoTopBetsScreen(paddingValues, topViewState)
                    }

                    composable(tabBarItemTitles[2]) {
                        val viewModel: Keno2MyBetsViewModel by componentActivity.viewModel()
                        val topViewState by viewModel.viewState.collectAsState()
                        // Keying the method reference on the view model gives the screen the same
                        // callback object across recompositions.
                        val onAction = remember(viewModel) { viewModel::onActionTriggered }
                        KenoMyBetsScreen(paddingValues, topViewState, onAction)
                    }

                    // The rules page reuses the main state and callback instead of a separate view
                    // model.
                    composable(tabBarItemTitles[3]) {
                        KenoRulesScreen(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MainKeno2Theme.backgroundColor),
                            viewState = viewState,
                            onActionTriggered = onActionTriggered,
                        )
                    }
                }
            },
        )
    }
}
