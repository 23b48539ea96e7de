/*
 * Contract for reporting whether a user accepted or declined a recommendation.
 */
package com.belbetec.common.analytics

interface RecommendationTracking {
    fun trackAccept()
    fun trackDecline()
}
