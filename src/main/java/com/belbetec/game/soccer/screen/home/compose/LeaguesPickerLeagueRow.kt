/*
 * Renders the three parts of one row in the leagues picker: the name text, a radio mark before it
 * and a check after it. The headline works out selection itself by comparing league.id with
 * selectedLeagueId. The leading and trailing parts take a ready isSelected flag instead, so the
 * caller must derive that flag from the same id for the three parts to agree.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SportEventGroup

/** The league's name in the picker, bold when it is the selected league. */
@Composable
internal fun LeaguesPickerLeagueHeadline(league: SportEventGroup, selectedLeagueId: String?) {
    // For selectedLeagueId "3", the league with id "3" is drawn Bold and every other league
    // Normal, all at 14sp in the same colour and font.
    Text(
        text = league.name,
        style = TextStyle(
            color = LotoColor.soccerTextPrimary,
            fontSize = 14.sp,
            fontWeight = if (league.id == selectedLeagueId) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
        ),
    )
}

/** A read-only radio mark before the league: filled for the selected league. */
@Composable
internal fun LeaguesPickerLeagueLeading(isSelected: Boolean, league: SportEventGroup) {
    // With onClick null the radio has no click handling of its own, so the tap that selects a
    // league must be caught by whatever wraps the row.
    RadioButton(
        selected = isSelected,
        onClick = null,
        colors = RadioButtonDefaults.colors(
            selectedColor = LotoColor.primary,
            unselectedColor = LotoColor.soccerTextSecondary,
        ),
    )
}

/** A check after the selected league; nothing after the others. */
@Composable
internal fun LeaguesPickerLeagueTrailing(isSelected: Boolean) {
    if (isSelected) {
        // contentDescription null marks the check as decorative for accessibility services;
        // unselected rows emit no icon at all and take no trailing width.
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LotoColor.primary,
        )
    }
}
