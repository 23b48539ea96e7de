/*
 * Builds the bingo game screen and wires up its navigation. BingoActivityContent lays out a
 * Scaffold holding the top bar, the tab bar and a NavHost of the game tabs, then a loading veil,
 * the no-internet notice and a fading error overlay, all read from BingoViewState, with user
 * actions reported through onActionTriggered. Routes are Java class names of navigation objects,
 * so the names registered in bodyContent and the names navigate uses must match exactly.
 * NavigationEffects collects NavTarget events from a shared flow and hands each one on, while
 * navigate turns a NavTarget into a back-stack call and logs any failure instead of throwing.
 */
package com.belbetec.game.bingo.screen.ui

import android.app.Activity
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.base.navigation.BingoNavigation
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.component.nointernet.NoInternetDisclaimer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.rememberNavController
import androidx.navigation.get
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.base.navigation.NavTarget
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.bottomsheet.BottomSheetNavigator
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoError
import com.belbetec.game.bingo.screen.model.BingoViewState
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
@Suppress("MagicNumber")
fun BingoActivityContent(
    viewState: BingoViewState,
    windowSizeInfo: WindowSizeInfo,
    colorTheme: BingoBaseTheme,
    navController: NavHostController = rememberNavController(),
    onActionTriggered: (BingoAction) -> Unit
) {
    // Loaded from the raw resource and remembered across recompositions; its value stays null
    // until parsing finishes, and progressIndicator accepts that null.
    val progressBarComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_anim))
    // Holds the error now on screen; the overlay at the end is visible exactly while this is
    // non-null, and the same state object is handed to BingoAnimatedSurface.
    val error = remember { mutableStateOf<BingoError?>(null) }
    with(viewState) {
        // Copies apiError from the view state into the local error state and reports
        // OnErrorConsumed back. Both lambdas are remembered so recomposition passes stable
        // instances. onConsumed is rebuilt only when onActionTriggered changes. The action only
        // writes error, so it needs no key.
        EventEffect(
            event = apiError,
            onConsumed = remember(onActionTriggered) {
                { onActionTriggered(BingoAction.OnErrorConsumed) }
            },
            action = remember {
                { e: BingoError? -> error.value = e }
            }
        )
    }
    // True when rendered by the IDE preview; passed down to the card picker and lobby screens.
    val isPreviewMode = LocalInspectionMode.current
    // Stops are fractions of the gradient's height. On a 1000px tall area the middle colour sits
    // at 620px, blending from the first colour above it into the last colour below it.
    val backgroundGradientColors =
        arrayOf(
            0.00f to Color(0xFF91EAE4),
            0.62f to Color(0xFF91D5EA),
            1.00f to Color(0xFF2E328D)
        )
    with(viewState) {
        MBAppTheme {
            // The gradient is applied after safeDrawingPadding, so it covers only the area inside
            // system bars and cutouts.
            Scaffold(
                modifier =
                    Modifier
                        .safeDrawingPadding()
                        .fillMaxSize()
                        .background(
                            brush =
                                Brush.verticalGradient(
                                    colorStops = *backgroundGradientColors
                                )
                        ),
                topBar = { BingoActivityContentTopBar(viewState, colorTheme, onActionTriggered)() },
                bottomBar = { BingoActivityContentBottomTabBar(viewState, colorTheme, navController)() },
                containerColor = Color.Unspecified,
                content = { paddingValues ->
                    bodyContent(
                        viewState = viewState,
                        navController = navController,
                        isPreviewMode = isPreviewMode,
                        onActionTriggered = onActionTriggered,
                        windowSizeInfo = windowSizeInfo,
                        paddingValues = paddingValues
                    )
                }
            )

            // While loading, a full-screen translucent surface with the looping animation is laid
            // over the content.
            if (isLoading) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RectangleShape,
                    color = Color(0x80000000),
                    contentColor = Color.Unspecified
                ) {
                    progressIndicator(progressBarComposition.value)
                }
            }

            // Uses the same safe-drawing inset as the Scaffold, so the notice stays clear of
            // system bars.
            Box(
                modifier =
                    Modifier
                        .safeDrawingPadding()
                        .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // boxContent is given the BoxScope explicitly because it is not written as a
                // BoxScope extension.
                MBAppTheme { boxContent(this@Box, colorTheme) }
            }

            // Fades in once the event handler above has stored an error, and fades out when the
            // state goes back to null.
            AnimatedVisibility(
                visible = error.value != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                BingoAnimatedSurface(onActionTriggered, colorTheme, error).run { Content() }
            }
        }
    }
}

/**
 * Registers a bottom-sheet destination under a string route. provider[...] looks up the navigator
 * by class and throws if no BottomSheetNavigator was added to the controller, so that navigator
 * must be installed before this graph is built. Arguments and deep links are attached in list
 * order.
 */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) {
    addDestination(
        BottomSheetNavigator.Destination(
            provider[BottomSheetNavigator::class],
            content
        ).apply {
            this.route = route
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
        }
    )
}

/**
 * Same as the string overload, except that the route is derived from a class.
 */
@Suppress("SpreadOperator")
fun NavGraphBuilder.bottomSheet(
    route: KClass<*>,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) {
    addDestination(
        BottomSheetNavigator.Destination(
            provider[BottomSheetNavigator::class],
            content
        ).apply {
            // Java names of nested classes use '$'. Replacing it turns, for example,
            // com.x.Screens$Detail into com.x.Screens.Detail.
            this.route = route.java.name.replace("$", ".")
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink ->
                addDeepLink(deepLink)
            }
        }
    )
}

/**
 * Maps a NavTarget onto the controller, using the destination's Java class name as the route, the
 * same form bodyContent registers.
 */
fun navigate(
    navController: NavHostController,
    navTarget: NavTarget
) {
    try {
        when (navTarget) {
            is NavTarget.NavigateBack -> {
                // Pops back to the entry whose route is the destination's class name, and also
                // removes that entry when inclusive is true. saveState false discards the state of
                // the popped entries.
                navController.popBackStack(
                    route = navTarget.destination::class.java.name,
                    inclusive = navTarget.inclusive,
                    saveState = false
                )
            }
            is NavTarget.NavigateTo -> navController.navigate(navTarget.destination::class.java.name)
            NavTarget.NavigateUp -> navController.navigateUp()
        }
    } catch (e: Exception) {
        // Any exception, such as navigating to a route the graph lacks, is logged and swallowed,
        // so a bad event does not crash the screen.
        Log.e("BingoActivity", "Navigation error", e)
    }
}

/**
 * Connects the navigation event stream to the controller while this composable is in composition.
 */
@Composable
fun NavigationEffects(
    navigationChannel: SharedFlow<NavTarget>,
    navHostController: NavHostController
) {
    val context = LocalContext.current
    // Null when the context is not an Activity.
    val activity = context as? Activity
    // Destination changes are currently not handled
    val listener = remember {
        // Remembered so that the instance added below is the same one later removed.
        NavController.OnDestinationChangedListener { _, destination, _ ->
        }
    }
    // Keyed on the controller: when a new controller arrives, the listener is removed from the old
    // one and added to the new one.
    DisposableEffect(navHostController) {
        navHostController.addOnDestinationChangedListener(listener)
        onDispose { navHostController.removeOnDestinationChangedListener(listener) }
    }
    // A change in any key cancels the running collection and starts a new one, so events go to the
    // current controller and activity.
    LaunchedEffect(
        key1 = activity,
        key2 = navHostController,
        key3 = navigationChannel
    ) {
        // launchIn ties collection to this effect's scope, which ends when the composable leaves
        // composition.
        navigationChannel.onEach { handleNavTarget(it, activity, navHostController) }
            .launchIn(this)
    }
}

/**
 * The tabs of the game, as the bottom tab bar names them (TabBarItem): the game tab is a graph of
 * the card picker, where a round starts, and the lobby, where it is played (the session's
 * navigation events move between them); then top bets, my bets and rules.
 */
@Composable
private fun bodyContent(
    viewState: BingoViewState,
    navController: NavHostController,
    isPreviewMode: Boolean,
    onActionTriggered: (BingoAction) -> Unit,
    windowSizeInfo: WindowSizeInfo,
    paddingValues: PaddingValues,
) {
    // Starts at the game graph's route, and that graph starts at the card picker. Routes are Java
    // class names, so nested classes such as BingoNavigation.BingoCardSelect keep their '$'.
    NavHost(
        navController = navController,
        startDestination = TabBarItem.Game.javaClass.name,
        modifier = Modifier.padding(paddingValues),
    ) {
        navigation(
            startDestination = BingoNavigation.BingoCardSelect::class.java.name,
            route = TabBarItem.Game.javaClass.name,
        ) {
            // Each screen builder is called with its inputs, and the composable it returns is run
            // with this scope and the back-stack entry.
            composable(BingoNavigation.BingoCardSelect::class.java.name) { entry ->
                BingoActivityContentCardPicker(paddingValues, isPreviewMode, viewState, navController, onActionTriggered)(this, entry)
            }
            composable(BingoNavigation.BingoLobby::class.java.name) { entry ->
                BingoActivityContentLobby(paddingValues, viewState, windowSizeInfo, isPreviewMode, navController, onActionTriggered)(this, entry)
            }
        }
        // The remaining tabs are top-level destinations beside the game graph.
        composable(TabBarItem.TopBets.javaClass.name) { entry ->
            BingoActivityContentTopBets(paddingValues, viewState, onActionTriggered)(this, entry)
        }
        composable(TabBarItem.MyBets.javaClass.name) { entry ->
            BingoActivityContentMyBets(paddingValues, viewState, onActionTriggered)(this, entry)
        }
        composable(TabBarItem.Rules.javaClass.name) { entry ->
            BingoActivityContentRules(viewState, onActionTriggered)(this, entry)
        }
    }
}

/** The loading animation, centred over the screen, looping. */
@Composable
private fun progressIndicator(progressBarComposition: LottieComposition?) {
    // The box fills the screen, so Center places the animation in the middle of the veil.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LottieAnimation(
            composition = progressBarComposition,
            modifier = Modifier.size(54.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}

/** Over the screen: the no-internet notice at the bottom. */
@Composable
private fun boxContent(scope: BoxScope, colorTheme: BingoBaseTheme) {
    // with(scope) brings align into reach, since align exists only inside BoxScope.
    with(scope) {
        NoInternetDisclaimer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}
