/*
 * Design-time preview of the large invites screen inside ItemPreview, with a sample name and
 * invitation code and an action handler that does nothing.
 */
package com.belbetec.screen.tab.invites

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TabInvitesScreenBigPreview() {
    ItemPreview {
        TabInvitesScreenBig(
            viewState = TabInvitesViewState(
                fullName = "John Doe",
                invitationCode = "123456",
            ),
            action = {},
        )
    }
}
