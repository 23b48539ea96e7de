/*
 * Builds the crash game's main screen: a scaffold with a top bar showing the balance and a logo
 * for the game type, a bottom tab bar, a NavHost that switches between the game, my-bets, top-bets
 * and rules tabs, and a loading overlay. All data comes in as parameters, and every user intent
 * goes out through the single action callback. The only state the screen keeps itself is the nav
 * controller and the Lottie composition. The back button and the tab bar share one nav controller,
 * so pressing back first unwinds tab history and only then asks the host to leave the game. Each
 * tab route is the Java class name of a TabBarItem type, and the NavHost starts on the Game one.
 */
package com.belbetec.game.woulib.screen.home.compose

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.balance.BalanceDefault
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.design.component.tabview.TabViewColors
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.design.mb.component.winners.WoulibCupPlayerCard
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.manager.model.WoulibConnectionState
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.game.woulib.screen.home.CrashViewState
import com.belbetec.game.woulib.screen.home.compose.mybets.CrashGameMyBetsScreen
import com.belbetec.game.woulib.screen.home.compose.rules.CrashGameRulesScreen
import com.belbetec.game.woulib.screen.home.compose.topbets.CrashGameLeaderboardScreen
import com.belbetec.game.woulib.screen.home.compose.topbets.CrashGameTopBetsScreen
import com.belbetec.game.woulib.screen.home.game.CrashSceneGame
import com.belbetec.game.woulib.screen.home.game.scene.SceneTheme
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.model.CrashGameType
import java.math.BigDecimal

/**
 * Recomposes whenever any argument changes, and the gameType in viewState decides the balance, the
 * logo, the leaderboard style and the rules currency shown.
 */
@Composable
fun CrashGameScreen(
    sceneView: View,
    newScene: CrashSceneGame,
    sceneTheme: SceneTheme,
    multipliers: List<WoulibPastGame>,
    winners: List<CrashBetItem.Bet>,
    action: (CrashGameAction) -> Unit,
    timeBetweenMultiplierUpdateMillis: Long,
    gameState: WoulibGameState,
    viewState: CrashViewState,
    connectionState: WoulibConnectionState,
    loadingResourcesProgress: Float,
) {
    // One remembered controller is shared by the back handler, the bottom bar and the NavHost, so
    // all three see the same back stack across recompositions.
    val navHostController = rememberNavController()

    // The spinner animation is requested here at top level rather than inside the overlay, so it
    // loads whether or not isLoading is currently true.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim)
    )

    // safeDrawingPadding keeps the bars and the content out of system bars and cutouts.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        topBar = {
            val balance = when (viewState.gameType) {
                // Woulib shows the regular balance, and any other game type shows free tokens only
                // when there are some. For example, 0 tokens gives null, and 12.7 tokens is passed
                // to the floored money formatter.
                CrashGameType.Woulib ->
                    viewState.playerInfo.availableToPlayRegularBalance.toMoneyFlooredFormat()
                else ->
                    if (viewState.playerInfo.availableToPlayFreeTokens > BigDecimal.ZERO) {
                        viewState.playerInfo.availableToPlayFreeTokens.toMoneyFlooredFormat()
                    } else {
                        null
                    }
            }

            BelbetecToolBar(
                balance = balance,
                onBackPressed = {
                    // Leave the game only when there is no tab left to go back to
                    if (navHostController.previousBackStackEntry == null || !navHostController.popBackStack()) {
                        // The null check short-circuits, so on the start tab popBackStack is never
                        // called and Back is sent straight away; Back is also sent if a pop
                        // returns false.
                        action(CrashGameAction.Back)
                    }
                },
                onMutePressed = { action(CrashGameAction.Mute) },
                isMuted = viewState.isMuted,
                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                balanceTextStyle = BalanceDefault
                    .textStyle()
                    .copy(
                        color = Color.White,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold))
                    ),
                balanceBackgroundColor = Color.Transparent,
                logoContent = {
                    // WoulibCup shows the player's cup card in the bar; it renders nothing while
                    // myUserInfo is null.
                    if (viewState.gameType == CrashGameType.WoulibCup) {
                        viewState.myUserInfo?.let { WoulibCupPlayerCard(it) }
                    }
                    if (viewState.gameType == CrashGameType.Woulib) {
                        // Only Woulib gets the image logo, and any game type other than Woulib or
                        // WoulibCup leaves the logo slot empty.
                        Image(
                            painter = painterResource(R.drawable.ic_logo_woulib),
                            contentDescription = "Crash Logo",
                            alignment = Alignment.CenterStart,
                            contentScale = ContentScale.FillHeight
                        )
                    }
                },
            )
        },
        bottomBar = {
            if (viewState.tabBarItems.isNotEmpty()) {
                // The tab bar drives navHostController directly. Its onActionTriggered is empty,
                // so tab switches are not reported through action.
                BottomTabBar(
                    navController = navHostController,
                    tabBarItems = viewState.tabBarItems,
                    modifier = Modifier,
                    colors = TabViewColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer,
                        selectedIconColor = MaterialTheme.colorScheme.primary,
                        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        selectedIndicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    ),
                    onActionTriggered = {}
                )
            }
        },
    ) { contentPaddings ->
        if (viewState.tabBarItems.isNotEmpty()) {
            // When tabBarItems is empty, neither the tab bar nor this NavHost is composed, so the
            // content area shows nothing, not even the game scene. The padding is not applied
            // here; each tab receives contentPaddings and applies it itself.
            NavHost(
                navController = navHostController,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize(),
                startDestination = TabBarItem.Game::class.java.name
            ) {
                // The game tab receives every scene, timing and state argument unchanged, so it is
                // the only tab that depends on the live round.
                composable(TabBarItem.Game::class.java.name) {
                    CrashGameMainScreen(
                        sceneView = sceneView,
                        newScene = newScene,
                        contentPaddings = contentPaddings,
                        multipliers = multipliers,
                        winners = winners,
                        action = action,
                        timeBetweenMultiplierUpdateMillis = timeBetweenMultiplierUpdateMillis,
                        gameState = gameState,
                        viewState = viewState,
                        sceneTheme = sceneTheme,
                        connectionState = connectionState,
                        loadingResourcesProgress = loadingResourcesProgress
                    )
                }

                // The bet history and its pagination flag and list state come from viewState, and
                // paging requests go back out through action.
                composable(TabBarItem.MyBets::class.java.name) {
                    CrashGameMyBetsScreen(
                        contentPaddings = contentPaddings,
                        betsList = viewState.crashBetItemList,
                        canLoadMore = viewState.myBetHistoryCanPaginate,
                        myBetHistoryListState = viewState.myBetHistoryListState,
                        onActionTriggered = action
                    )
                }

                composable(TabBarItem.TopBets::class.java.name) {
                    val topBets = viewState.topBets
                    val topBetsTitle = viewState.topBetsTitle
                    // WoulibCup shows a leaderboard that gets the title as its description, and
                    // every other game type shows the plain top-bets list with it as a title.
                    if (viewState.gameType == CrashGameType.WoulibCup) {
                        CrashGameLeaderboardScreen(
                            contentPaddings = contentPaddings,
                            description = topBetsTitle,
                            betList = topBets
                        )
                    } else {
                        CrashGameTopBetsScreen(
                            contentPaddings = contentPaddings,
                            title = topBetsTitle,
                            betList = topBets
                        )
                    }
                }

                composable(TabBarItem.Rules::class.java.name) {
                    CrashGameRulesScreen(
                        availableWagers = viewState.wagersAllowed,
                        initialWager = viewState.defaultWager1,
                        contentPaddings = contentPaddings,
                        currency = if (viewState.gameType == CrashGameType.Woulib) {
                            viewState.playerInfo.currency
                        } else {
                            CurrencyViewCurrency.Points
                        },
                        maxMultiplier = viewState.maxMultiplier
                    )
                }
            }
        }
    }

    // The overlay is drawn after the Scaffold in the same composable, so it is stacked over the
    // bars and content. The color 0x80000000 is ARGB black at about half opacity.
    if (viewState.isLoading) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RectangleShape,
            color = Color(0x80000000),
            contentColor = Color.Unspecified
        ) {
            // A 54 dp spinner is centered on the dimmed surface and loops until isLoading turns
            // false and the overlay leaves composition.
            Box(contentAlignment = Alignment.Center) {
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(54.dp),
                    iterations = LottieConstants.IterateForever,
                )
            }
        }
    }
}

@Composable
private fun ControlPanelPreview() {
    // The theme gets the Belbetec palette through an anonymous provider, and the true flag is
    // passed positionally. The content block is empty, so nothing is drawn inside the theme.
    MBAppTheme(
        true,
        provider = object : MBAppThemeProvider {
            // The getter returns the same BelbetecMaterial3Palette object on every read.
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        }
    ) {
    }
}
