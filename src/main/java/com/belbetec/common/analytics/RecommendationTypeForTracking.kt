/*
 * Recommendation kinds, each carrying the title string sent as an analytics parameter value.
 */
package com.belbetec.common.analytics

enum class RecommendationTypeForTracking(val title: String) {
    Lottery("Lottery"),
    LotteryReverse("LotteryReverse"),
    TirajMix("TirajMix"),
    TirajPlus("TirajPlus"),
    LotoFoot("LotoFoot"),
    Invite("Invite")
}
