/*
 * Wraps an optional list of sport events returned as soccer configuration.
 */
package com.belbetec.playerapp.base.api.model.soccer

data class SoccerConfigResponse(
        val config: List<SportEventResponse>?
)
