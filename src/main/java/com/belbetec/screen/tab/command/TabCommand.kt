/*
 * Tab commands, each with a mutable consumed flag starting false.
 */
package com.belbetec.screen.tab.command

sealed class TabCommand(
    var consumed: Boolean = false,
) {

    data class OpenSpecificTopUpProvider(val provider: String) : TabCommand()

}
