package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus

/**
 * A sports checkout the server has not decided yet (table soccer_pending_ticket); its status is
 * stored by name.
 */
data class SoccerPendingTicket(
    val id: Long,
    val status: SoccerCheckoutStatus
)
