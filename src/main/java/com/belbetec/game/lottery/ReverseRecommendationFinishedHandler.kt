/*
 * When a reverse recommendation request finishes, posts false to the loading state and then calls
 * onFinished.
 */
package com.belbetec.game.lottery

internal class ReverseRecommendationFinishedHandler(
    private val model: LotteryActivityViewModel,
    private val onFinished: () -> Unit,
) {

    fun handle() {
        model.isDataLoadingState.postValue(false)
        onFinished()
    }
}
