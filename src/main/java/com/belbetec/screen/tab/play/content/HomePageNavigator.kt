/*
 * Keeps a back stack of opened play-menu pages and exposes the page on top as a StateFlow. When
 * the stack is emptied, the current page falls back to Home.
 */
package com.belbetec.screen.tab.play.content

import java.util.ArrayDeque
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomePageNavigator {
    private val _menuNavigation: ArrayDeque<HomePageName> = ArrayDeque<HomePageName>()

    private val _menuCurrentNavigation: MutableStateFlow<HomePageName> =
        MutableStateFlow(HomePageName.Home)
    val menuCurrentNavigation: StateFlow<HomePageName> = _menuCurrentNavigation

    fun pushMenuNavigation(mode: HomePageName) {
        _menuNavigation.push(mode)
        // MutableStateFlow.tryEmit always succeeds, but an equal value does not notify collectors
        // again.
        _menuCurrentNavigation.tryEmit(mode)
    }


    /**
     * Returns false only when nothing is left to pop. For example, after push(Sports) and
     * push(Slots), one pop shows Sports and the next shows Home.
     */
    fun popMenuNavigation(): Boolean {
        if (_menuNavigation.isEmpty()) return false
        _menuNavigation.pop()
        _menuNavigation.peek()
            ?.let(_menuCurrentNavigation::tryEmit)
            ?: run {
                _menuCurrentNavigation.tryEmit(HomePageName.Home)
            }

        return true
    }
}
