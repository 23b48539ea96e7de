/*
 * Builds a list row from a Wager, copying its fields and picking a display mode.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.base.util.orFalse

fun Wager.toWagerItem(showTitle: Boolean, checked: Boolean? = null): WagerItem.Wager {
    return WagerItem.Wager(
        id = id,
        showTitle = showTitle,
        bet = bet,
        points = points,
        checked = checked.orFalse(),
        addedTimeStamp = addedTimeStamp,
        wrong = wrong,
        mode = when {
            // Any non-null checked, even false, forces SELECTION over PERMUTATION; a null checked
            // becomes false and lets the permutation flag decide.
            checked != null -> WagerItemMode.SELECTION
            isPermutationsAvailable -> WagerItemMode.PERMUTATION
            else -> WagerItemMode.REGULAR
        }
    )
}
