/*
 * Design-time preview of the small invites screen inside ItemPreview, fed a sample full name and
 * invitation code, with an action handler that ignores every action.
 */
package com.belbetec.screen.tab.invites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TabInvitesScreenSmallPreview() {
    ItemPreview {
        TabInvitesScreenSmall(
            viewState = TabInvitesViewState(
                fullName = "John Doe",
                invitationCode = "123456",
            ),
            action = {},
        )
    }
}
