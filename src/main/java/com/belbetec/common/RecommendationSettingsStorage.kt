/*
 * Holds one do-not-show recommendations flag per listed game, each readable and writable.
 */
package com.belbetec.common

interface RecommendationSettingsStorage {
    var doNotShowRecommendationsLottery: Boolean
    var doNotShowRecommendationsLotteryReverse: Boolean
    var doNotShowRecommendationsMarriagePlus: Boolean
    var doNotShowRecommendationsTirajMix: Boolean
    var doNotShowRecommendationsLotoFoot: Boolean
}
