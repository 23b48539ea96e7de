package com.belbetec.screen.tab.command

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class TabCommandManagerImpl : TabCommandManager {

    // Holds the latest command; null until one is put.
    private val _command = MutableStateFlow<TabCommand?>(null)
    override val command: Flow<TabCommand?> = _command

    override fun putCommand(command: TabCommand) {
        // Never suspends on a StateFlow. A command equal to the current value is not re-emitted.
        _command.tryEmit(command)
    }

}
