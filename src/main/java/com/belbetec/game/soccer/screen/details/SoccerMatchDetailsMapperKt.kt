/*
 * Builds the details view state for one match out of the shared fixtures state.
 */
@file:JvmName("SoccerMatchDetailsMapperKt")

package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.manager.fixture.FixturesState

/**
 * Loading and error are copied unchanged; if no fixture has this id, fixture is null.
 */
fun FixturesState.map(matchId: Int): SoccerMatchDetailsViewState =
    SoccerMatchDetailsViewState(
        isLoading = isLoading,
        fixture = fixtures.firstOrNull { it.id == matchId },
        error = error
    )
