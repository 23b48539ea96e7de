/*
 * True when any checkout's status, with orElse falling back to NEW, equals NEW; an empty list
 * gives false.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.SoccerCheckoutStatus

val SoccerCheckoutResponse.hasPendingCheckouts: Boolean
  get() = checkouts.any { it.status.orElse(SoccerCheckoutStatus.NEW) == SoccerCheckoutStatus.NEW }
