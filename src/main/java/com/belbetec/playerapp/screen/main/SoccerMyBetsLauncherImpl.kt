/*
 * Opens the my-bets screen for soccer bets, each method starting MyBetsActivity from the caller's
 * context with its own MyBetsType: Soccer for solo, SoccerCombo for combo, SoccerBooster for
 * booster.
 */
package com.belbetec.playerapp.screen.main

import android.content.Context
import com.belbetec.game.soccer.SportsMyBetsLauncher
import com.belbetec.screen.mybets.MyBetsActivity
import com.belbetec.screen.mybets.MyBetsType

class SoccerMyBetsLauncherImpl : SportsMyBetsLauncher {

    override fun openSoccerSoloMyBets(context: Context) {
        context.startActivity(MyBetsActivity.newIntent(context, MyBetsType.Soccer))
    }

    override fun openSoccerComboMyBets(context: Context) {
        context.startActivity(MyBetsActivity.newIntent(context, MyBetsType.SoccerCombo))
    }

    override fun openSoccerBoosterMyBets(context: Context) {
        context.startActivity(MyBetsActivity.newIntent(context, MyBetsType.SoccerBooster))
    }
}
