/*
 * Holds the replay-last-ticket states: in progress, loaded with whether a ticket was found, or
 * failed with a mutable executed flag.
 */
package app.screen.placeabet.state

sealed class ReplayLastTicketViewState {
    object InProgress : ReplayLastTicketViewState()

    data class Loaded(val found: Boolean) : ReplayLastTicketViewState()

    data class Failed(val error: Throwable, var executed: Boolean = false) : ReplayLastTicketViewState()
}
