/*
 * Callbacks that PlayerNotFoundDialog sends before dismissing itself, one per user action.
 */
package app.screen.main.tab.transfers

interface PlayerNotFoundDialogListener {

    fun onPlayerNotFoundDialogDismissed()

    fun onPlayerNotFoundDialogTryAgainPressed()

    fun onPlayerNotFoundDialogInviteFriendsPressed()
}
