/*
 * Lists the bet tabs, each with a numeric index counting from zero.
 */
package com.belbetec.game.woulib.manager

enum class WoulibBetsType(val index: Int) {
    AllBets(0), MyBets(1), Top25(2);
}
