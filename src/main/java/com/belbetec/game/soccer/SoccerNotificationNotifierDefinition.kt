package com.belbetec.game.soccer

import com.belbetec.game.soccer.data.SoccerNotificationNotifier
import org.koin.core.module.Module

/**
 * Koin definition for [SoccerNotificationNotifier], registered as a singleton.
 */
internal val SoccerNotificationNotifierDefinition: Module.() -> Unit = {
  single { SoccerNotificationNotifier() }
}
