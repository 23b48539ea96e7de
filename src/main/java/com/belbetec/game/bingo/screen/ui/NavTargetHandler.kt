/*
 * Carries out a navigation target on the NavHostController and uses the destination's class name
 * as the route. It does nothing when the target is null or the activity is finishing, and it
 * prints any exception instead of throwing it.
 */
package com.belbetec.game.bingo.screen.ui

import android.app.Activity

import androidx.navigation.NavHostController

import com.belbetec.base.navigation.NavTarget

internal suspend fun handleNavTarget(
    navTarget: NavTarget?,
    activity: Activity?,
    navController: NavHostController
) {
    // A null activity counts as not finishing, so navigation still runs.
    if (activity?.isFinishing == true) {
        return
    }
    navTarget?.let { target ->
        try {
            // Routes come from the destination's class, so two destinations of the same class lead
            // to the same route.
            when (target) {
                NavTarget.NavigateUp -> navController.navigateUp()
                is NavTarget.NavigateTo -> navController
                    .navigate(target.destination::class.java.name)

                is NavTarget.NavigateBack -> navController
                    .popBackStack(
                        route = target.destination::class.java.name,
                        inclusive = target.inclusive,
                        saveState = false,
                    )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
