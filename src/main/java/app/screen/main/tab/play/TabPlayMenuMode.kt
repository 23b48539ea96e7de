package app.screen.main.tab.play

/**
 * Play tab menu modes, chosen by which games the user can buy tickets for.
 */
enum class TabPlayMenuMode {

    /**
     * User have only lottery tickets available for buy.
     */
    OnlyLotteryGames,

    /**
     * User have tickets available to buy for multiple games.
     */
    MultipleGamesAvailable,
}
