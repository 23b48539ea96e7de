/*
 * Immutable snapshot of the invitations screen. By default the QR code is Loading and the share
 * event is consumed, so nothing fires initially.
 */
package com.belbetec.screen.tab.invites

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.consumed

data class TabInvitesViewState(
    val fullName: String = "",
    val invitationCode: String = "",
    val qrCode: InvitationQrCode = InvitationQrCode.Loading,
    val error: ApiError? = null,
    val shareInviteCodeEvent: StateEvent = consumed
)
