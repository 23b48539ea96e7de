/*
 * Composable lambdas that draw the rows of a Hi-Lo rules screen in a lazy list: a description
 * paragraph, two banners and two table headers. Most are LazyItemScope extensions, so a caller can
 * hand them straight to a list item. nextCardLabel and oddsLabel are plain composables that
 * sideBetsTableHeader passes into the label and value slots of HorizontalKeyValuePair. No state is
 * kept, and every text is read through stringResource except the game title. Each text style
 * builds the satoshi_regular FontFamily inline, so changing the font means editing every lambda.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.R

/**
 * Holds only vals, so each lambda is created once when the object is first used and is then reused
 * on every recomposition.
 */
internal object HiLoRulesScreenItems {
    /**
     * Full-width body paragraph that wraps inside the list width. A 24 sp line height on 16 sp
     * text gives a 1.5 line ratio, and FontWeight(400) is the normal weight. Its text color,
     * 0xFFBCEFBC, is the same as the banner text.
     */
    internal val description: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.hilo_rules_descr),
            style = TextStyle(
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_regular),
                ),
                color = Color(0xFFBCEFBC),
                letterSpacing = 0.5.nonScaledSp,
                lineHeight = 24.nonScaledSp,
            ),
        )
        
    }
    /**
     * Because background comes before padding in the chain, the 0xFF16441F band also covers the 4
     * dp of vertical padding, so the band is the text height plus 8 dp. The title is a literal
     * string rather than a resource, so it reads the same in every locale, unlike sideBetsBanner.
     */
    internal val gameTitleBanner: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF16441F))
                .padding(vertical = 4.dp),
            text = "PiwoPiba",
            style = TextStyle(
                fontSize = 22.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_regular),
                ),
                color = Color(0xFFBCEFBC),
                textAlign = TextAlign.Center,
                lineHeight = 28.nonScaledSp,
            ),
        )
        
    }
    /**
     * Header row for the odds table. Its 16 dp by 8 dp padding matches the row in sideBetsTableHeader.
     */
    internal val oddsTableHeader: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) makes this column take all the width left after the unweighted children
            // are measured. That pushes the two odds columns to the right edge, and SpaceBetween
            // has no spare room left to share. For example, a 360 dp row minus 32 dp of padding
            // leaves 328 dp; if each odds text measures 60 dp, this column gets 328 − 60 − 24 − 60
            // = 184 dp.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.displayed_card),
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.satoshi_regular),
                    ),
                    color = Color.White,
                    letterSpacing = 0.15.nonScaledSp,
                    lineHeight = 24.nonScaledSp,
                ),
            )
            // Has no weight or fixed width, so this column is exactly as wide as its translated
            // text and sits left of the hi column.
            Text(
                text = stringResource(id = R.string.lo_odds),
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.satoshi_regular),
                    ),
                    color = Color.White,
                    letterSpacing = 0.15.nonScaledSp,
                    lineHeight = 24.nonScaledSp,
                ),
            )
            // This fixed 24 dp is the only gap between the lo and hi columns, because the weighted
            // first column has already used up the free space.
            Spacer(modifier = Modifier.width(24.dp))
            // As the last child, this ends at the row's inner edge, 16 dp from its right side,
            // which is where oddsLabel ends in the side-bets header.
            Text(
                text = stringResource(id = R.string.hi_odds),
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.satoshi_regular),
                    ),
                    color = Color.White,
                    letterSpacing = 0.15.nonScaledSp,
                    lineHeight = 24.nonScaledSp,
                ),
            )
            
        }
        
    }
    /**
     * Uses the same banner styling as gameTitleBanner, with the title taken from resources; change the two
     * together.
     */
    internal val sideBetsBanner: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF16441F))
                .padding(vertical = 4.dp),
            text = stringResource(id = R.string.side_bets),
            style = TextStyle(
                fontSize = 22.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_regular),
                ),
                color = Color(0xFFBCEFBC),
                textAlign = TextAlign.Center,
                lineHeight = 28.nonScaledSp,
            ),
        )
        
    }
    /**
     * A plain () -> Unit rather than a LazyItemScope extension, because it fills the label slot of
     * HorizontalKeyValuePair in sideBetsTableHeader.
     */
    internal val nextCardLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.next_card),
            style = TextStyle(
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_regular),
                ),
                color = Color.White,
                letterSpacing = 0.15.nonScaledSp,
                lineHeight = 24.nonScaledSp,
            ),
        )
        
    }
    /**
     * Value slot for sideBetsTableHeader. TextAlign.End keeps the text at the right edge of the width the pair
     * gives it.
     */
    internal val oddsLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.odds),
            style = TextStyle(
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_regular),
                ),
                color = Color.White,
                textAlign = TextAlign.End,
                letterSpacing = 0.15.nonScaledSp,
                lineHeight = 24.nonScaledSp,
            ),
        )
        
    }
    /**
     * Uses the same modifier, alignment and arrangement as the oddsTableHeader row, so both header rows
     * line up.
     */
    internal val sideBetsTableHeader: @Composable LazyItemScope.() -> Unit = {
        HorizontalKeyValuePair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            label = nextCardLabel,
            value = oddsLabel,
        )
        
    }
}
