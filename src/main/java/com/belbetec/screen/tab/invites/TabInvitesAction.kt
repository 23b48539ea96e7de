/*
 * Actions the invites tab can send; the only one invites friends.
 */
package com.belbetec.screen.tab.invites

sealed class TabInvitesAction {

    data object InviteFriends : TabInvitesAction()

}
