/*
 * Models the play tab's three screen states; Failed keeps one error per game plus the slides, so
 * slides can still be shown after failures.
 */
package app.screen.main.tab.play

import com.belbetec.common.api.ApiError
import com.belbetec.common.config.SliderItem

sealed class TabPlayViewState {
    object Loading : TabPlayViewState()
    data class Loaded(val playMenu: List<PlayMenuItem>, val slides: List<SliderItem>) : TabPlayViewState()
    data class Failed(
            var errorLottery: ApiError,
            var errorKeno: ApiError,
            var errorRegularRoulette: ApiError,
            var errorMiniRoulette: ApiError,
            val slides: List<SliderItem>
    ) : TabPlayViewState()
}
