package com.belbetec.screen.tab.invites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders the small layout with the same sample state and a no-op action handler.
 */
@Preview
@Composable
private fun TabInvitesScreenSmallPreview() {
    ItemPreview {
        TabInvitesScreenSmall(
            state = TabInvitesViewState(
                invitee = "John Doe",
                inviteShareCode = "123456",
            ),
            onAction = {},
        )
    }
}
