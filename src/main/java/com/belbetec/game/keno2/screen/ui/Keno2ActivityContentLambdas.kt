/*
 * Holds reassignable composable lambdas: one draws the keno logo, the other renders the activity
 * content with a fixed view state.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.game.keno2.R
import com.belbetec.game.keno2.screen.model.Keno2ViewState

object Keno2ActivityContentLambdas
{
    // Declared var, so code in the module can swap in another composable.
    internal var keno2Logo: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_logo_keno),
            contentDescription = "Video Poker Logo",
        )
    }

    // Passes a newly constructed ComponentActivity, a state with configuration loading off and a
    // default BalancesState, and a no-op trailing lambda.
    internal var keno2ActivityContentPreview: @Composable () -> Unit = {
        Keno2ActivityContent(componentActivity = ComponentActivity(), viewState = Keno2ViewState(isLoadingConfiguration = false, balance = BalancesState())) {}
    }
}
