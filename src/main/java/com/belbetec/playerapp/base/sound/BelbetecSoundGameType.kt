/*
 * Lists the games that can ask for background music, each with a string key; playBackgroundMusic
 * switches on the constant itself and has built-in tracks only for Slot3, Slot4 and Woulib.
 */
package com.belbetec.playerapp.base.sound

enum class BelbetecSoundGameType(val key: String) {
    Lottery("lottery"),
    TirajMix("tirajmix"),
    TirajPlus("tirajplus"),
    Soccer("soccer"),
    Woulib("woulib"),
    Keno("keno"),
    Keno2("keno2"),
    MiniRoulette("mini_roulette"),
    FullRoulette("full_roulette"),
    BigSix("big_six"),
    Slot3("slot3"),
    Slot4("slot4"),
    HiLo("hilo"),
    MinesSocial("mines_social"),
    Poker("poker"),
    Bingo("bingo"),
    DiceRoll("diceRoll"),
    ;
}
