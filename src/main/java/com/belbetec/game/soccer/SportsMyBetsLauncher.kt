/*
 * Declares three operations (solo, combo and booster), each taking an Android Context.
 */
package com.belbetec.game.soccer

import android.content.Context

interface SportsMyBetsLauncher {
    fun openSoccerSoloMyBets(context: Context)
    fun openSoccerComboMyBets(context: Context)
    fun openSoccerBoosterMyBets(context: Context)
}
