package com.belbetec.screen.tab.command

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TabCommandManagerImpl : TabCommandManager {

    // Holds the latest command; null until one is put.
    private val _command = MutableSharedFlow<TabCommand?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }
    override val command: Flow<TabCommand?> = _command

    override fun putCommand(command: TabCommand) {
        // Never suspends with DROP_OLDEST. A command equal to the current value is still emitted.
        _command.tryEmit(command)
    }

}
