/*
 * Routes navigation destinations into one modal bottom sheet. Navigation calls navigate and
 * popBackStack, which change the back stack held in the attached NavigatorState. The sheet content
 * collects that back stack and hosts only its last entry. The host reports back through callbacks:
 * showing the sheet completes the entry's transition, and dismissing it pops the entry. Until
 * onAttach runs, the content sees an empty stack.
 */
package com.belbetec.design.component.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetNavigator(
    animationSpec: AnimationSpec<Float> = SpringSpec<Float>(),
    skipPartiallyExpanded: Boolean = false,
): BottomSheetNavigator {
    // With skipPartiallyExpanded set to true, the sheet opens fully expanded and has no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
    )
    // Keyed on sheetState, so the navigator is rebuilt only when a new sheet state object appears,
    // not on every recomposition.
    return remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }
}

/**
 * A navigator whose destinations are shown as the content of a modal bottom sheet: the top entry
 * of its back stack is the sheet's content ([sheetContent]); hiding the sheet pops that entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    internal val sheetState: SheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    /**
     * Compose state, so content that reads backStack recomposes when attach happens and switches
     * to the real flow.
     */
    private var attached by mutableStateOf(false)

    /**
     * Reading state before onAttach is not allowed, so an empty flow stands in until then.
     */
    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    /** The state of the sheet that shows this navigator's destinations. */
    val navigatorSheetState = BottomSheetNavigatorSheetState(sheetState)

    /** The content of the sheet: the top entry of the back stack, if any. */
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        val entries by backStack.collectAsState()
        SheetContentHost(
            backStackEntry = entries.lastOrNull(),
            sheetState = sheetState,
            saveableStateHolder = saveableStateHolder,
            onSheetShown = { entry -> state.markTransitionComplete(entry) },
            onSheetDismissed = { entry ->
                if (entry in state.backStack.value) state.pop(entry, false)
            },
        )
    }

    /**
     * super.onAttach must run first: it stores state, which backStack reads once attached becomes
     * true.
     */
    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    /**
     * A destination made here renders nothing, because its content lambda is empty.
     */
    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        // Entries are pushed in order, so the last one becomes the top and is what the sheet
        // shows. Each stays in transition until onSheetShown marks it complete.
        entries.forEach { state.pushWithTransition(it) }
    }

    /**
     * Removes popUpTo and every entry above it as a transition. The content's dismissal callback
     * checks that an entry is still on the stack, so an entry popped here is not popped a second
     * time.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    /** A destination shown as the sheet's content. */
    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}
