/*
 * Defines three fixed cash-out states: active, disabled and locked.
 */
package com.belbetec.playerapp.base.api.model.soccer

enum class SoccerCashOutStatus {
    ACTIVE, DISABLED, LOCKED
}
