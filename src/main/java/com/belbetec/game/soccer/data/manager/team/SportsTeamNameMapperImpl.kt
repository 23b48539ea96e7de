/*
 * Maps remote configuration into a lookup of team names and answers queries from its latest
 * snapshot. The config flow becomes a StateFlow in this object's own IO scope, started by the init
 * collector; until a config arrives, every name maps to itself.
 */
package com.belbetec.game.soccer.data.manager.team

import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

class SportsTeamNameMapperImpl(
    remoteConfigManager: RemoteConfigManager
) : SportsTeamNameMapper, CoroutineScope {

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    private val teamNameMap: StateFlow<Map<String, SportsTeamName>> = remoteConfigManager.config
        .map { configuration ->
            configuration.teamNamesMapping.associateBy { it.fullName }
                .mapValues {
                    SportsTeamName(
                        origTeamName = it.value.fullName,
                        teamName = it.value.teamName,
                        cityName = it.value.cityName
                    )
                }
        }
        .stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = emptyMap()
        )

    init {
        // Keep the lazily started state flow subscribed so its value stays current
        launch {
            teamNameMap.collect { }
        }
    }

    override fun mapTeamName(teamName: String): SportsTeamName {
        // Unknown names yield a SportsTeamName whose original and display names both equal the
        // input, e.g. "Foo" gives ("Foo", "Foo", null).
        return teamNameMap.value[teamName] ?: SportsTeamName(teamName, teamName)
    }
}
