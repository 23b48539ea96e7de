/*
 * Shows the keno transaction details content for the given view state inside MBAppTheme, so the
 * content uses the app theme.
 */
package com.belbetec.screen.transactions.details.keno

import androidx.compose.runtime.Composable
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
internal fun TransactionKenoBetDetailsThemeContent(
    state: TransactionKenoDetailsViewModel.KenoTransactionDetailsViewState
) {
    MBAppTheme {
        TransactionKenoBetDetailsContent(
            state = state
        )
    }
}
