/*
 * Extension helpers that keep a lottery wager form and its on-screen bet input in step. One
 * decides whether an existing BetView's bet type still fits the game type of the form's bet. The
 * other rebuilds a FrameLayout's content with a single BetView seeded from the form's bet numbers.
 * A caller can check the first before calling the second to skip needless rebuilds.
 */
package com.belbetec.game.lottery

import android.widget.FrameLayout
import com.belbetec.common.config.BetType
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.game.lottery.state.LotteryNewWagerForm
import com.belbetec.game.lottery.view.BetView

/**
 * Several game types share one bet type, so a view holding BetType.XXXX returns true for any of
 * the three QUATRE_CHIFFRES game types, and switching among them keeps the view.
 */
fun BetView.shouldBetViewNotBeReplaced(form: LotteryNewWagerForm): Boolean = when (form.bet.gameType) {
  GameType.DEGI -> betType is BetType.X
  GameType.BORLETTE -> betType is BetType.XX
  GameType.MARRIAGE -> betType is BetType.XX_XX
  GameType.TROIS_CHIFFRES -> betType is BetType.XXX
  GameType.QUATRE_CHIFFRES_1_2 -> betType is BetType.XXXX
  GameType.QUATRE_CHIFFRES_1_3 -> betType is BetType.XXXX
  GameType.QUATRE_CHIFFRES_2_3 -> betType is BetType.XXXX
  GameType.EXTRA_3_2 -> betType is BetType.XXX_XX
  GameType.EXTRA_3_3 -> betType is BetType.XXX_XX
  GameType.TRIPLE -> betType is BetType.XX_XX_XX
}

fun FrameLayout.createBetView(form: LotteryNewWagerForm) {
  // Clearing first means each call leaves at most one BetView in the frame.
  removeAllViews()

  when (val bet = form.bet) {
    is GameBet.Degi -> addView(BetView(context, BetType.X(bet.bet1)))
    is GameBet.Borlette -> addView(BetView(context, BetType.XX(bet.bet1)))
    is GameBet.Marrige -> addView(BetView(context, BetType.XX_XX(bet.bet1, bet.bet2)))
    is GameBet.TroisChiffres -> addView(BetView(context, BetType.XXX(bet.bet1)))
    is GameBet.QuatreChiffres_1_2 -> addView(BetView(context, BetType.XXXX(bet.bet1)))
    is GameBet.QuatreChiffres_1_3 -> addView(BetView(context, BetType.XXXX(bet.bet1)))
    is GameBet.QuatreChiffres_2_3 -> addView(BetView(context, BetType.XXXX(bet.bet1)))
    is GameBet.ExtraPlus2Eme -> addView(BetView(context, BetType.XXX_XX(bet.bet1, bet.bet2)))
    is GameBet.ExtraPlus3Eme -> addView(BetView(context, BetType.XXX_XX(bet.bet1, bet.bet2)))
    is GameBet.Triple -> addView(BetView(context, BetType.XX_XX_XX(bet.bet1, bet.bet2, bet.bet3)))
  }

  requestLayout()
}
