/*
 * Keeps a stack of home pages and publishes the top one as a StateFlow that starts at Home. Home
 * is only the flow's initial value and is never put on the stack.
 */
package com.belbetec.business.homeloader.content

import java.util.ArrayDeque
import java.util.Deque

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomePageNavigator {

    val menuCurrentNavigation: StateFlow<HomePageName>

    private val _menuNavigation: Deque<HomePageName> = ArrayDeque()
    private val _menuCurrentNavigation = MutableStateFlow(HomePageName.Home)

    init {
        menuCurrentNavigation = _menuCurrentNavigation
    }

    fun pushMenuNavigation(mode: HomePageName) {
        _menuNavigation.push(mode)
        // A StateFlow skips values equal to its current one, so pushing the page already shown
        // adds a stack entry but wakes no collectors.
        _menuCurrentNavigation.tryEmit(mode)
    }

    /**
     * Returns false on an empty stack. Otherwise it drops the top entry and emits the page below
     * it, or Home once the stack is empty. For example, push(Lotteries) then pop emits Home and
     * returns true.
     */
    fun popMenuNavigation(): Boolean {
        if (_menuNavigation.isEmpty()) return false
        _menuNavigation.pop()
        _menuNavigation.peek()?.let {
            _menuCurrentNavigation.tryEmit(it)
        } ?: run {
            _menuCurrentNavigation.tryEmit(HomePageName.Home)
        }
        return true
    }
}
