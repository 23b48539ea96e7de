/*
 * Contract for posting tab commands and observing them as a nullable flow.
 */
package com.belbetec.screen.tab.command

import kotlinx.coroutines.flow.Flow

interface TabCommandManager {

    val command: Flow<TabCommand?>

    fun putCommand(command: TabCommand)

}
