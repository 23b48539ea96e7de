/*
 * Wraps the selected bet as the header entry of a lazy list and renders BottomSheetHeader inside
 * the given LazyItemScope.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belbetec.game.keno2.screen.model.KenoBet

internal class KenoBetBottomSheetHeaderItem(private val selectedBet: KenoBet.Item) {

    /**
     * Because invoke is an operator, the caller writes item(scope) and passes the list's scope in
     * directly.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            BottomSheetHeader(item = selectedBet)
        }
    }
}
