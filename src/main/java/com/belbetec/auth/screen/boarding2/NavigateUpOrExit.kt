package com.belbetec.auth.screen.boarding2

import androidx.navigation.NavHostController

/** Goes back one screen, or leaves the flow when there is nothing to go back to. */
private class NavigateUpOrExit(
    private val navController: NavHostController,
    private val onExit: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // navigateUp returns false when there is no earlier screen in the back stack, so the flow
        // exits instead.
        if (!navController.navigateUp()) {
            onExit()
        }
    }
}
