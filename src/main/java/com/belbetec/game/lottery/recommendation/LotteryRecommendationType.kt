/*
 * Chooses the recommendation dialog's texts; Reverse gets its own title and choice texts.
 */
package com.belbetec.game.lottery.recommendation

enum class LotteryRecommendationType {
    Normal,
    Reverse
}
