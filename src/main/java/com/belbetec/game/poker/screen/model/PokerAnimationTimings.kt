package com.belbetec.game.poker.screen.model

/**
 * Normal and turbo sets share these fields. cardHighlightDelay has no comment of its own.
 */
sealed class PokerAnimationTimings(
    val roundDuration: Int,             // Общее время раунда
    val showResultDuration: Int,        // Время показа итогового результата
    val cardFlipDuration: Int,          // Время анимации поворота карты
    val cardFlipDelay: Int,             // Задержка между картами
    val combinationHighlightDelay: Int, // Задержка перед подсветкой текущей комбинации
    val endingMessageDelay: Int,        // Задержка перед финальным сообщением
    val cardHighlightDelay: Int
) {
    data object PokerAnimationTimingsNormal : PokerAnimationTimings(
        roundDuration = 500,
        showResultDuration = 1000,
        cardFlipDuration = 300,
        cardFlipDelay = 100,
        combinationHighlightDelay = 600,
        endingMessageDelay = 600,
        cardHighlightDelay = 600
    )

    /**
     * Every turbo value is half the normal one, e.g. roundDuration 500 becomes 250. Keep that
     * ratio when tuning either set.
     */
    data object PokerAnimationTimingsTurbo : PokerAnimationTimings(
        roundDuration = 250,
        showResultDuration = 500,
        cardFlipDuration = 150,
        cardFlipDelay = 50,
        combinationHighlightDelay = 300,
        endingMessageDelay = 300,
        cardHighlightDelay = 300
    )
}
