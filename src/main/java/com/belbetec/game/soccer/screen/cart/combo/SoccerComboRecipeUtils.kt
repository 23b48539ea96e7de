/*
 * Shows or hides the receipt note, the flex comment, the flex options frame and its label for a
 * chosen flex option, and sets the note text. Totals of 0 or 1 hide all four views, and a total of
 * 2 shows only the note. Above 2, an option whose index equals its total shows the note, frame and
 * label but not the comment. Any other index also shows the comment. The two nullable views are
 * skipped when null.
 */
package com.belbetec.game.soccer.screen.cart.combo

import android.view.View
import android.widget.TextView

fun SoccerComboFlexOption.showRecipeFooter(
    textViewReceiptNote: TextView,
    textViewFlexComment: TextView,
    textViewFlexOptionsLabel: TextView?,
    frameLayoutFlexOptions: View?
) {
    val flexTotal = total
    // Choice that covers every bet. For example, 4/4 reaches the last block of this branch: the
    // note is set with 4, the frame and label are shown, and the comment is hidden.
    if (index == flexTotal) {
        // Each early return ends the call once its four views are set, so no later block runs.
        if (flexTotal == 0) {
            textViewReceiptNote.visibility = View.GONE
            textViewFlexComment.visibility = View.GONE
            frameLayoutFlexOptions?.visibility = View.GONE
            textViewFlexOptionsLabel?.visibility = View.GONE
            return
        } else if (flexTotal == 1) {
            textViewReceiptNote.visibility = View.GONE
            textViewFlexComment.visibility = View.GONE
            frameLayoutFlexOptions?.visibility = View.GONE
            textViewFlexOptionsLabel?.visibility = View.GONE
            return
        } else if (flexTotal == 2) {
            textViewReceiptNote.visibility = View.VISIBLE
            textViewFlexComment.visibility = View.GONE
            frameLayoutFlexOptions?.visibility = View.GONE
            textViewFlexOptionsLabel?.visibility = View.GONE
            textViewReceiptNote.text = "Fòk ou genyen tou le 2 paryaj yo"
            return
        }
        textViewReceiptNote.visibility = View.VISIBLE
        textViewFlexComment.visibility = View.GONE
        frameLayoutFlexOptions?.visibility = View.VISIBLE
        textViewFlexOptionsLabel?.visibility = View.VISIBLE
        textViewReceiptNote.text = "Fòk ou genyen tou le $flexTotal paryaj yo"
        return
    }
    // Partial choice. For example, 3/5 falls through to the final block, which shows all four
    // views, puts 3 and 5 in the note and 3 in the comment.
    if (flexTotal == 0) {
        textViewReceiptNote.visibility = View.GONE
        textViewFlexComment.visibility = View.GONE
        frameLayoutFlexOptions?.visibility = View.GONE
        textViewFlexOptionsLabel?.visibility = View.GONE
        return
    } else if (flexTotal == 1) {
        textViewReceiptNote.visibility = View.GONE
        textViewFlexComment.visibility = View.GONE
        frameLayoutFlexOptions?.visibility = View.GONE
        textViewFlexOptionsLabel?.visibility = View.GONE
        return
    } else if (flexTotal == 2) {
        textViewReceiptNote.visibility = View.VISIBLE
        textViewFlexComment.visibility = View.GONE
        frameLayoutFlexOptions?.visibility = View.GONE
        textViewFlexOptionsLabel?.visibility = View.GONE
        textViewReceiptNote.text = "Fòk ou genyen tou le 2 paryaj yo"
        return
    }
    textViewReceiptNote.visibility = View.VISIBLE
    textViewFlexComment.visibility = View.VISIBLE
    frameLayoutFlexOptions?.visibility = View.VISIBLE
    textViewFlexOptionsLabel?.visibility = View.VISIBLE
    textViewReceiptNote.text = "Fòk ou genyen $index oswa plis nan $flexTotal paryaj"
    textViewFlexComment.text = "Se menm Payout la menm si ou genyen plis pase " + index + " paryaj"
}
