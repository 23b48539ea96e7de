/*
 * Names two bet states, ACCEPTED and PROCESSED, in that declaration order.
 */
package com.belbetec.common.api.model.dominos

enum class DominoesBetStatus {
    ACCEPTED,
    PROCESSED,
}
