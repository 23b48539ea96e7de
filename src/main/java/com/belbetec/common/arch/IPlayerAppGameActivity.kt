/*
 * Contract for an activity that exposes a list of PlayerAppGame entries.
 */
package com.belbetec.common.arch

import com.belbetec.common.deeplink.PlayerAppGame

interface IPlayerAppGameActivity {
    val games: List<PlayerAppGame>
}
