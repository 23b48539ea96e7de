/*
 * Draws a game screen header: a full-width title, then a row of selectable rules buttons, each
 * followed by a 16dp spacer. The composable has no layout container of its own, so the caller's
 * parent layout arranges its four children. Colors come from one GameScreenHeaderColors value.
 */
package com.belbetec.design.component.header

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.rules.RulesSelectableButtons
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp

/**
 * The title uses only headerTitleColor. The other color fields are mapped one-to-one into
 * SegmentedButtonsDefaults.colors, with backgroundColor becoming containerColor. The header holds
 * no selection state: selectedIndex and onItemSelected go unchanged to RulesSelectableButtons, so
 * the caller must keep the selected index and pass the new one back in.
 */
@Composable
fun GameScreenHeader(
    headerTitle: String,
    colors: GameScreenHeaderColors = GameScreenHeaderDefaults.colors(),
    selectedIndex: Int = 0,
    onItemSelected: (index: Int) -> Unit
) {

    //region TITLE
    Text(
        text = headerTitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyle(
            color = colors.headerTitleColor,
            fontSize = 24.nonScaledSp,
            fontWeight = FontWeight(400), //NOTE: Maybe we need to create a custom style
            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
            lineHeight = 32.nonScaledSp
        )
    )
    //endregion TITLE

    Spacer(Modifier.height(16.dp))

    // region BUTTONS
    RulesSelectableButtons(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        colors = SegmentedButtonsDefaults.colors(
            selectedTextColor = colors.selectedTextColor,
            selectedIconColor = colors.selectedIconColor,
            unselectedTextColor = colors.unselectedTextColor,
            unselectedIconColor = colors.unselectedIconColor,
            indicatorColor = colors.indicatorColor,
            outlineColor = colors.outlineColor,
            containerColor = colors.backgroundColor
        ),
        selectedIndex = selectedIndex,
        onItemSelected = onItemSelected
    )
    //endregion BUTTONS

    Spacer(Modifier.height(16.dp))
}

/**
 * Renders the header inside MBAppTheme, so the default colors resolve from that theme's color
 * scheme.
 */
@Preview
@Composable
fun GameScreenHeaderPreview() {
    // The trailing lambda is the no-op onItemSelected, and selectedIndex keeps its default of 0.
    MBAppTheme { GameScreenHeader(headerTitle = "Título de la pantalla") {} }
}
