/*
 * Helpers that keep a FrameLayout's single BetView in step with the bet held by a NewWagerForm.
 * Callers can first ask shouldBetViewNotBeReplaced whether the current view's BetType already fits
 * the form's game type, and call createBetView only when it does not. The two functions must agree
 * on the same game-to-BetType mapping, or the view gets rebuilt on every check or never rebuilt.
 */
package app.screen.placeabet

import android.widget.FrameLayout

import app.screen.placeabet.state.NewWagerForm
import app.view.BetView

import com.belbetec.common.config.BetType
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType

// True when this view already shows the bet layout that the form's game type needs.
fun BetView.shouldBetViewNotBeReplaced(form: NewWagerForm): Boolean {
    // Used as an expression, this when must cover every GameType, so a new game type will not
    // compile until it is mapped here. Several games share a layout: switching from EXTRA_3_2 to
    // EXTRA_3_3 finds a BetType.XXX_XX view and returns true, so the existing view is kept.
    return when(form.bet.gameType) {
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
        GameType.SUPER_TRIPLE -> betType is BetType.XX_XX_XX
        GameType.SUPER_SEPT -> betType is BetType.XXX_XXXX
    }
}

/**
 * Replaces the frame's content with a BetView whose BetType matches the form's bet, seeded with
 * that bet's current numbers.
 */
fun FrameLayout.createBetView(form: NewWagerForm) {
    // Clearing first keeps at most one BetView in the frame, so repeated calls do not stack views.
    removeAllViews()
    // If form.bet matches none of these subtypes, the frame is left empty after the clear above.
    if (form.bet is GameBet.Degi) {
        addView(BetView(context, BetType.X((form.bet as GameBet.Degi).bet1)))
    } else if (form.bet is GameBet.Borlette) {
        addView(BetView(context, BetType.XX((form.bet as GameBet.Borlette).bet1)))
    } else if (form.bet is GameBet.Marrigae) {
        addView(BetView(context, BetType.XX_XX((form.bet as GameBet.Marrigae).bet1, (form.bet as GameBet.Marrigae).bet2)))
    } else if (form.bet is GameBet.TroisChiffres) {
        addView(BetView(context, BetType.XXX((form.bet as GameBet.TroisChiffres).bet1)))
    } else if (form.bet is GameBet.QuatreChiffres_1_2) {
        addView(BetView(context, BetType.XXXX((form.bet as GameBet.QuatreChiffres_1_2).bet1)))
    } else if (form.bet is GameBet.QuatreChiffres_1_3) {
        addView(BetView(context, BetType.XXXX((form.bet as GameBet.QuatreChiffres_1_3).bet1)))
    } else if (form.bet is GameBet.QuatreChiffres_2_3) {
        addView(BetView(context, BetType.XXXX((form.bet as GameBet.QuatreChiffres_2_3).bet1)))
    } else if (form.bet is GameBet.ExtraPlus2Eme) {
        addView(BetView(context, BetType.XXX_XX((form.bet as GameBet.ExtraPlus2Eme).bet1, (form.bet as GameBet.ExtraPlus2Eme).bet2)))
    } else if (form.bet is GameBet.ExtraPlus3Eme) {
        addView(BetView(context, BetType.XXX_XX((form.bet as GameBet.ExtraPlus3Eme).bet1, (form.bet as GameBet.ExtraPlus3Eme).bet2)))
    } else if (form.bet is GameBet.Triple) {
        addView(BetView(context, BetType.XX_XX_XX((form.bet as GameBet.Triple).bet1, (form.bet as GameBet.Triple).bet2, (form.bet as GameBet.Triple).bet3)))
    } else if (form.bet is GameBet.SuperTriple) {
        addView(BetView(context, BetType.XX_XX_XX((form.bet as GameBet.SuperTriple).bet1, (form.bet as GameBet.SuperTriple).bet2, (form.bet as GameBet.SuperTriple).bet3)))
    } else if (form.bet is GameBet.SuperSept) {
        addView(BetView(context, BetType.XXX_XXXX((form.bet as GameBet.SuperSept).bet1, (form.bet as GameBet.SuperSept).bet2)))
    }
    // Asks for a new layout pass so the swapped child is measured and drawn.
    requestLayout()
}
