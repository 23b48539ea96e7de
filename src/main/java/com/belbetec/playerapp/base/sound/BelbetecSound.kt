/*
 * Names every sound effect that a sound manager can be asked to play, grouped by game.
 * BingoSoundManager keys its loaded samples and its active streams by these constants, and its
 * playSound ignores any member it loads no sample for.
 */
package com.belbetec.playerapp.base.sound

enum class BelbetecSound {
    KenoNotification,
    KenoError,
    KenoNumberMatched,
    KenoWonNonJackpot,
    KenoWonJackpot,
    KenoButtonPressed,
    KenoButtonPlay,
    KenoButtonClear,

    SoccerComboInsuranceAvailable,

    RouletteSingleCasinoChip,
    RouletteCasinoChipsStacksCollectSounds,
    RouletteWrongIncorrectFailureAnswer,
    RouletteBigCollectCasinoChips,
    RouletteMediumCollectCasinoChips,
    RouletteCasinoRouletteSpin,
    BigSixWheelClick,

    WoulibCarExploded,
    WoulibBeep,
    WoulibFinalBeep,

    PokerDealFiveCards,
    PokerDealOneCard,

    HiLoCountDown,
    HiLoButtonClick,

    SlotsWin,
    SlotsAirPlane,
    SlotsSlotMachineChinChin,

    MinesBoom,

    BingoAction,
    BingoSelect,
    BingoNumberMatch,
    BingoStartRound,
    BingoWinLine1,
    BingoWinSquare1,
    BingoWinX1,
    BingoWinCorners1,
    BingoWinBlackout1,
    /**
     * Has no sample of its own in BingoSoundManager; there it only keys the stream of the most
     * recently called number.
     */
    BingoNumber,
}
