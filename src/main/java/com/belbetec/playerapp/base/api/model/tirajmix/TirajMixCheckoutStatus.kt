/*
 * Enumerates four named checkout statuses with no data or behavior.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

enum class TirajMixCheckoutStatus {
    ACCEPTED,
    NEW,
    PROCESSED,
    ROLLED_BACK,
}
