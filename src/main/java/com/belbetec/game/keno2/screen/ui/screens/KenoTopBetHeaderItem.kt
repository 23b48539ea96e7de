/*
 * Wraps the top-bet bottom sheet header as a lazy-list item composable; invoking it ignores the
 * item scope and draws BottomSheetHeader for the held selected bet.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belbetec.game.keno2.screen.model.KenoBet

class KenoTopBetHeaderItem(
    private val selectedBet: KenoBet.Item
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        BottomSheetHeader(
            selectedBet = selectedBet
        )
    }
}
